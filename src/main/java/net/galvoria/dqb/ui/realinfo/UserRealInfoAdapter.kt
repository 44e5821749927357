/*
 * Binds each broadcast item of the realinfo list to its row, showing a cover image, the title, and
 * the item's time as a date.
 */
package net.galvoria.dqb.ui.realinfo

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import util.DateUtil

import net.galvoria.dqb.R
import net.galvoria.dqb.ui.home.bean.HomePageWholeV2Bean

class UserRealInfoAdapter : BaseQuickAdapter<HomePageWholeV2Bean.BroadcastBean, BaseViewHolder>(R.layout.item_realinfo_layoutv2) {

    override fun convert(baseViewHolder: BaseViewHolder, userUniversityItemBean: HomePageWholeV2Bean.BroadcastBean) {
        // team_icon is shown while loading, when cover is null, and when the load fails.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val img = baseViewHolder.getView<ImageView>(R.id.iv)
        // Any exception from starting the Glide load is caught and dropped, so the row's title and
        // date are still set.
        try {
            Glide.with(context).load(userUniversityItemBean.cover).apply(options).into(img)
        } catch (e: Exception) {
        }

        baseViewHolder.setText(R.id.tv_title, userUniversityItemBean.title)
        // The time goes to DateUtil.format with a date-only pattern, so the hour and minute are
        // not shown.
        baseViewHolder.setText(R.id.tv_time, DateUtil.format(userUniversityItemBean.time, "yyyy-MM-dd"))
    }
}
