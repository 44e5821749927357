/*
 * Lists sign-in coupons in two layouts picked by each entity's itemType: 1 uses
 * item_welfare_sign_in_head and 2 uses item_welfare_sign_in. Both branches cast the entity's
 * object to CouponBean and fill the same view ids: icon, title, value, "x"-prefixed count and the
 * signed flag. They differ only in that type 2 loads its icon at a fixed 26dp square. An entity of
 * any other type binds nothing.
 */
package cn.belrotec.score.module.mine.model.signin

import android.util.TypedValue
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import welfare.UserWelfareCenterSignInBean.CouponBean

/**
 * 福利中心签到adapter
 */
class UserWelfareCenterSignInAdapter :
    BaseMultiItemQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>() {

    /**
     * The type-to-layout pairs are registered at construction, before any row is created, since
     * the base adapter picks the layout by itemType.
     */
    init {
        addItemType(1, R.layout.item_welfare_sign_in_head)
        addItemType(2, R.layout.item_welfare_sign_in)
    }

    override fun convert(holder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {
        if(liveBattleSectionEntity.itemType == 1){
            // The cast throws ClassCastException if the object is not a CouponBean.
            val data = liveBattleSectionEntity.`object` as CouponBean
            val couponTypeImg = holder.getView<ImageView>(R.id.ivCouponType)
            Glide.with(context).load(data.c_image_icon).into(couponTypeImg)
            holder.setText(R.id.tvHeadTitle, data.c_center)
            holder.setText(R.id.tvHeadValue, data.c_value)
            // A c_number of 3 gives "x3".
            holder.setText(R.id.tvHeadNumber, String.format("x%s", data.c_number))
            // The signed flag is visible only while isbSign is true.
            holder.setVisible(R.id.ivCouponFlagSign, data.isbSign)
        }
        if(liveBattleSectionEntity.itemType == 2){
            val data = liveBattleSectionEntity.`object` as CouponBean
            val couponTypeImg = holder.getView<ImageView>(R.id.ivCouponType)
            // 26dp in pixels
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 26f, context.resources.displayMetrics
            ).toInt()
            // override makes Glide decode the icon at that square pixel size, not at the view's
            // measured size.
            Glide.with(context).load(data.c_image_icon)
                .override(size, size)
                .into(couponTypeImg)
            holder.setText(R.id.tvHeadTitle, data.c_center)
            holder.setText(R.id.tvHeadValue, data.c_value)
            holder.setText(R.id.tvHeadNumber, String.format("x%s", data.c_number))
            holder.setVisible(R.id.ivCouponFlagSign, data.isbSign)
        }
    }

}
