/*
 * Binds league standings split into sections. convertHeader renders each section's title, optional
 * subtitle and optional icon from a "##"-separated string, and convert fills a standings row from
 * LeagueIntegralRankBean.BaseBean. Each row's position is reduced by indexHeader and
 * headerLayoutCount, so the stripes stay aligned across section headers.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import android.view.View
import android.widget.ImageView

import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

import bean.LeagueIntegralRankBean

class LeagueIntegralRankAdapter(normalLayout: Int, layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutResId) {

    init {
        setNormalLayout(normalLayout)
    }

    /**
     * Counts the section headers before the row being bound; it belongs to this adapter instance and
     * is not shared.
     */
    private var indexHeader = 0
    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as LeagueIntegralRankBean.BaseBean
        holder.setText(R.id.tv_t_name, bean.total_name)
        holder.setText(R.id.tv_total_count, bean.total_match)
        holder.setText(R.id.tv_win, bean.total_win)
        // tv_draw is optional, so a row layout without that view skips the draw count instead of
        // looking up a missing id.
        if (holder.getViewOrNull<View>(R.id.tv_draw) != null) {
            holder.setText(R.id.tv_draw, bean.total_draw)
        }
        holder.setText(R.id.tv_lose, bean.total_loss)
        holder.setText(R.id.tv_goal, bean.total_get)
        holder.setText(R.id.tv_loss, bean.total_lose)
        holder.setText(R.id.tv_total_integral, bean.total_score)
        holder.setText(R.id.tv_integral_rank, bean.total_rank)
        holder.setText(R.id.tv_total_win_rate, bean.total_per_win)

        // Example: with one adapter header view and one bound section header, the first row at
        // position 2 gives (2-1-1)%2 = 0 and gets title_bg.
        indexHeader = data.take(holder.layoutPosition - headerLayoutCount).count { it.isHeader }
        if ((holder.layoutPosition - indexHeader - headerLayoutCount) % 2 == 0) {
            holder.setBackgroundResource(R.id.layout_rank_bg, R.color.title_bg)
        } else {
            holder.setBackgroundResource(R.id.layout_rank_bg, R.color.line_color)
        }
    }

    override fun convertHeader(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val data = item.`object` as String
        // Header text is "title##content##iconUrl", trailing empty parts dropped
        val array = data.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Requires a non-empty title, because an empty string splits to nothing once trailing
        // blanks are dropped, and array[0] would then throw.
        holder.setText(R.id.tv_table_name, HtmlCompat.fromHtml(array[0], HtmlCompat.FROM_HTML_MODE_LEGACY))
        if (array.size > 1) {
            holder.setText(R.id.tv_title_content, HtmlCompat.fromHtml(array[1], HtmlCompat.FROM_HTML_MODE_LEGACY))
        } else {
            holder.setText(R.id.tv_title_content, "")
        }
        if (array.size > 2) {
            holder.setVisible(R.id.iv_icon, true)
            val imageView = holder.getView<ImageView>(R.id.iv_icon)
            // Glide loads array[2] into iv_icon asynchronously, using the adapter's context.
            Glide.with(context).load(array[2]).into(imageView)
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_icon))
            holder.setGone(R.id.iv_icon, true)
        }
        indexHeader++
    }
}
