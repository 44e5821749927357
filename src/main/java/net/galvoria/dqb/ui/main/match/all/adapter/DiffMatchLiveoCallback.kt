/*
 * Tells DiffUtil how to compare rows in the live-match list. Rows count as the same item when
 * their FootballCellInfoBean ids match. Their contents count as unchanged while is_attach stays
 * equal. A flip of is_attach produces payload 901, so the row can be partly rebound.
 */
package net.galvoria.dqb.ui.main.match.all.adapter

import androidx.recyclerview.widget.DiffUtil
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean

class DiffMatchLiveoCallback : DiffUtil.ItemCallback<LiveBattleSectionEntity>() {

    override fun areItemsTheSame(
        oldItem: LiveBattleSectionEntity,
        newItem: LiveBattleSectionEntity
    ): Boolean {
        // The object of each item must be a FootballCellInfoBean, or this cast throws
        // ClassCastException; the other two methods cast the same way.
        val oldInfoInfoBean = oldItem.`object` as FootballCellInfoBean
        val newInfoBean = newItem.`object` as FootballCellInfoBean
        return oldInfoInfoBean.id == newInfoBean.id
    }

    override fun areContentsTheSame(
        oldItem: LiveBattleSectionEntity,
        newItem: LiveBattleSectionEntity
    ): Boolean {
        val oldInfoBean = oldItem.`object` as FootballCellInfoBean
        val newInfoBean = newItem.`object` as FootballCellInfoBean
        // Only is_attach is compared, so a change to any other field of the bean does not cause
        // the row to be rebound.
        return oldInfoBean.is_attach == newInfoBean.is_attach
    }

    override fun getChangePayload(
        oldItem: LiveBattleSectionEntity,
        newItem: LiveBattleSectionEntity
    ): Any? {
        val oldInfoBean = oldItem.`object` as FootballCellInfoBean
        val newInfoBean = newItem.`object` as FootballCellInfoBean
        // Payload 901 marks a change of the attach state only
        return if (oldInfoBean.is_attach != newInfoBean.is_attach) {
            901
        } else {
            null
        }
    }

}
