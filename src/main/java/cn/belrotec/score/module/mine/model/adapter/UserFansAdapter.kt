/*
 * Binds one row of the fan list for each FansUserBean. The head image loads through Glide, with
 * default_profile passed to k, g and error. The nick and profile are shown, and a CheckBox
 * reflects whether the follow is mutual. LoadMoreModule lets the list request further pages as it
 * scrolls.
 */
package cn.belrotec.score.module.mine.model.adapter

import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fans.FanInfo
import net.galvoria.dqb.R

class UserFansAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.rv_item_user_fans),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a FansUserBean, or this cast throws ClassCastException.
        val args = item as FanInfo
        val options = RequestOptions()
            .placeholder(R.drawable.default_profile)
            .fallback(R.drawable.default_profile)
            .error(R.drawable.default_profile)
        val headerImv = holder.getView<ImageView>(R.id.header_imv)
        Glide.with(holder.itemView.context)
            .load(args.headimg)
            .apply(options)
            .into(headerImv)
        holder.setText(R.id.username_tv, args.nick)
        val profile = args.profile
        // A null or empty profile shows a fixed placeholder text in its place.
        val introduction = if (TextUtils.isEmpty(profile)) "暂无个人简介" else profile
        holder.setText(R.id.introduction_tv, introduction)

        val checkView = holder.getView<CheckBox>(R.id.reback_cb)
        // Only an is_each of exactly 1 counts as mutual. The box is checked when the follow is not
        // mutual, so is_each 0 gives a checked box with the follow-back label.
        val is_each = 1 == args.is_each
        checkView.isChecked = !is_each

        if (is_each) {
            checkView.text = "互关"
        } else {
            checkView.text = "回关"
        }
    }
}
