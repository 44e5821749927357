package widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import net.galvoria.dqb.R

/** The avatar chooser at the bottom of the screen: album, camera or cancel. */
class PhotoPopupWindow(private val activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.popup_change_head_icon, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
) {
    /** Told when its choice is tapped; the argument is the tapped view. */
    interface PhotoItemListener {
        fun setOnItemClick(o: Any)
    }

    init {
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        contentView.setOnClickListener { dismiss() }
    }

    fun setAlbumButtonListener(listener: PhotoItemListener) {
        contentView.findViewById<TextView>(R.id.tv_album).setOnClickListener { listener.setOnItemClick(it) }
    }

    fun setCamerButtonListener(listener: PhotoItemListener) {
        contentView.findViewById<TextView>(R.id.tv_camera).setOnClickListener { listener.setOnItemClick(it) }
    }

    /** Shows the chooser over the activity's window. */
    fun showPopupWindows() {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
