package net.galvoria.dqb.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog made of the layout [getLayoutId], set up by [initViews]. */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View)

    private var gravity = Gravity.CENTER

    /** Where the dialog sits on the screen (a Gravity value). */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(gravity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false).also { initViews(it) }
}
