/*
 * Binds each key-value item's name and value strings into the row's two text views, in list order,
 * with no formatting or filtering.
 */
package net.galvoria.dqb.ui.main.basketball.detail.team.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import db.TeamBaseInfo
import net.galvoria.dqb.R

/** A team's base facts, one "name  value" row each. */
class TeamBaseInfoAdapter : BaseQuickAdapter<TeamBaseInfo.KeyValueItem, BaseViewHolder>(R.layout.item_team_base_info) {
    override fun convert(holder: BaseViewHolder, item: TeamBaseInfo.KeyValueItem) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_value, item.value)
    }
}
