/*
 * A dialog set up through its public fields before it is shown. onCreateView reads them once to
 * set each view's visibility, text and click handling, so changes made after the view exists are
 * not shown. newInstance stores the update bean in the arguments, while the views here are built
 * only from the fields.
 */
package net.galvoria.dqb.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.galvoria.dqb.R
import net.galvoria.dqb.databinding.DialogDownloadBinding
import net.galvoria.dqb.webscoket.bean.CheckUpdateBean

/** The new-version dialog: title, notes and an update button; closable by its icon while [canDismiss]. */
class DownLoadDialog : DialogFragment() {
    /**
     * Holds the binding of the most recently created view; null until onCreateView runs.
     */
    @JvmField
    var mBinding: DialogDownloadBinding? = null

    /**
     * Checked on each close-icon tap, so false keeps the dialog open even when the icon is
     * visible.
     */
    @JvmField
    var canDismiss = true

    /**
     * Each show flag hides its view with GONE when false; the matching text is still set either
     * way.
     */
    var showTitle = false
    var title: String? = null
    var showContent = false
    var content: String? = null
    var showButton = false
    var buttonText: String? = null
    var onButtonClick: View.OnClickListener? = null
    var showCloseIcon = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogDownloadBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_download, container, false)
        mBinding = binding
        val root = binding.root
        root.findViewById<TextView>(R.id.tv_title).apply {
            visibility = if (showTitle) View.VISIBLE else View.GONE
            text = title
        }
        root.findViewById<TextView>(R.id.tv_content).apply {
            visibility = if (showContent) View.VISIBLE else View.GONE
            text = content
        }
        root.findViewById<Button>(R.id.btn_update).apply {
            visibility = if (showButton) View.VISIBLE else View.GONE
            text = buttonText
            // A null onButtonClick leaves the button with no handler.
            setOnClickListener(onButtonClick)
        }
        root.findViewById<ImageView>(R.id.iv_close).apply {
            visibility = if (showCloseIcon) View.VISIBLE else View.GONE
            setOnClickListener { if (canDismiss) dismiss() }
        }
        // The progress area always starts hidden.
        binding.progressLayout.visibility = View.GONE
        return root
    }

    /**
     * Always uses the tag "DownLoadDialog".
     */
    fun show(manager: FragmentManager) = show(manager, "DownLoadDialog")

    companion object {
        fun newInstance(bean: CheckUpdateBean) = DownLoadDialog().apply {
            // The bean goes into the arguments as a Serializable, so it is kept with the
            // fragment's state.
            arguments = Bundle().apply { putSerializable("bean", bean) }
        }
    }
}
