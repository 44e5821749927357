package util

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

/** Small UI helpers of the request screens. */
object RequestEventFactory {
    /** Shows [message] as a toast for [duration] (Toast.LENGTH_SHORT / LENGTH_LONG). */
    fun showToast(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    /**
     * Labels [button] with [text], gives it [visibility] (View.VISIBLE is 0) and returns the view
     * [nextId] of [root], so a header's buttons and group can be set up in a chain.
     */
    fun bindRadioButton(button: RadioButton, text: String, visibility: Int, root: View, nextId: Int): View {
        button.text = text
        button.visibility = visibility
        return root.findViewById(nextId)
    }
}
