package net.galvoria.dqb.ui.main.match.detail.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/** Rows of three columns: the home side's value, what it is, the away side's value. */
class LiveStatAdapter : BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_live_stat) {
    override fun convert(holder: BaseViewHolder, item: List<String>) {
        holder.setText(R.id.tv_home, item[0])
        holder.setText(R.id.tv_name, item[1])
        holder.setText(R.id.tv_away, item[2])
    }
}
