/*
 * Section adapter of the historical upset analysis. Each header holds one side's strings: the
 * team name, the rates text (HTML), the logo and "1" when the side is the stronger one. The caller
 * passes the item and header layouts.
 */
package net.galvoria.dqb.ui.main.match.detail.member.falseball

import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

class HistoricalFalseBallAdapter(layoutResId: Int, sectionHeadResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(sectionHeadResId, layoutResId, null) {

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        @Suppress("UNCHECKED_CAST")
        val info = item.`object` as List<String>
        helper.setText(R.id.tv_team_name, info.getOrNull(0))
        helper.setText(R.id.tv_rate, HtmlCompat.fromHtml(info.getOrNull(1) ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
        Glide.with(context).load(info.getOrNull(2)).placeholder(R.drawable.team_icon)
            .error(R.drawable.team_icon).into(helper.getView<ImageView>(R.id.iv_team_icon))
        helper.setGone(R.id.tv_strong, "1" != info.getOrNull(3))
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {}
}
