package net.galvoria.dqb.ui.examples.popwidows

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import net.galvoria.dqb.data.bean.BannerBean

/**
 * The membership offer: the new-user coupon (type 3), the renewal offer (type 2), or a banner's
 * picture; its button runs the sure-button listener and closes the dialog.
 */
class NewPeopleDialog private constructor(
    private val type: Int,
    private val bannerBean: BannerBean?
) : DialogFragment() {

    constructor() : this(0, null)

    constructor(type: Int) : this(type, null)

    /** [isTextOnly] false shows the banner's picture. */
    constructor(isTextOnly: Boolean, bannerBean: BannerBean) : this(if (isTextOnly) 2 else 0, bannerBean)

    /** Told when the dialog's button is tapped. */
    interface OnItemClickListener {
        fun setOnItemClick()
    }

    private var sureListener: OnItemClickListener? = null

    fun setSureButtonListener(listener: OnItemClickListener) {
        sureListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog brought back by the fragment manager has lost its type, banner and listener;
        // the screen that wanted it shows a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
            if (bannerBean != null && type == 0) {
                addView(ImageView(context).also { Glide.with(this@NewPeopleDialog).load(bannerBean.getCover1()).into(it) },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600))
            } else {
                addView(TextView(context).apply {
                    textSize = 16f
                    text = if (type == 3) "新人专享：会员优惠券已到账，立即使用" else "您的会员即将到期，续费享专属优惠"
                })
            }
            addView(TextView(context).apply {
                text = if (type == 3) "立即使用" else if (type == 2) "立即续费" else (bannerBean?.title ?: "查看")
                gravity = Gravity.CENTER
                setPadding(0, 36, 0, 0)
                setOnClickListener {
                    sureListener?.setOnItemClick()
                    dismiss()
                }
            })
        }
    }
}
