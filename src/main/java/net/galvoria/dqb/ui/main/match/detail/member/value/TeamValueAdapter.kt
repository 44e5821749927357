/*
 * Section adapter for team win, draw and loss statistics. The header layout is fixed, and the
 * caller chooses the item layout through the constructor. Headers bind nothing. Each item is cast
 * to TeamDataBean and shows percentages in the bean's colours, with counts carrying a match
 * suffix.
 */
package net.galvoria.dqb.ui.main.match.detail.member.value

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

class TeamValueAdapter(val layoutId: Int) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
    R.layout.live_zq_hy_qds_item_head, null
) {

    init {
        setNormalLayout(layoutId)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val dataBean = item.`object` as TeamDataBean
        holder.setText(R.id.tv_team_name, dataBean.name)

        holder.setText(R.id.tv_sb, dataBean.winPer)
        holder.setTextColor(R.id.tv_sb, dataBean.winColor)
        holder.setText(R.id.tv_sb_bef, dataBean.win.toString() + "场")

        holder.setText(R.id.tv_draw, dataBean.drawPer)
        holder.setTextColor(R.id.tv_draw, dataBean.drawColor)
        holder.setText(R.id.tv_draw_bef, dataBean.draw.toString() + "场")

        holder.setText(R.id.tv_fb, dataBean.lossPer)
        holder.setTextColor(R.id.tv_fb, dataBean.lossColor)
        holder.setText(R.id.tv_fb_bef, dataBean.loss.toString() + "场")

        // The divider is hidden on the row flagged as bottom.
        holder.setVisible(R.id.iv_line, dataBean.isBottom.not())
        // A value of -1 means no help icon, so the layout's own image is left in place.
        if (dataBean.helpRes != -1) {
            holder.setImageResource(R.id.iv_help, dataBean.helpRes)
        }
    }

    override fun convertHeader(baseViewHolder: BaseViewHolder, playerDataBean: LiveBattleSectionEntity) {
    }
}
