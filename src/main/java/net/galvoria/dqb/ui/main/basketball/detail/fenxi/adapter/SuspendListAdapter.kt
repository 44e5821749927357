/*
 * Both layouts come from the caller. Heads are filled by bindSectionHead from the entity's String
 * object. Each row casts its object to SuspendListBean.Item and shows the player's name, position
 * and reason.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import beans.SuspendListBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

/** Each team's injured and suspended players: a head per team, then its players. */
class SuspendListAdapter(normalLayout: Int, headLayout: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(headLayout) {

    init {
        setNormalLayout(normalLayout)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as SuspendListBean.Item
        holder.setText(R.id.tv_name, bean.name)
        holder.setText(R.id.tv_position, bean.position)
        holder.setText(R.id.tv_reason, bean.reason)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // The parts returned by bindSectionHead are not read here, so a head shows only name,
        // league text and logo.
        bindSectionHead(helper, item.`object` as String)
    }
}
