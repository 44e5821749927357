package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lc.HundredAvgItem
import net.galvoria.dqb.R

/** The hundred-company average odds of a match, one row per time (start, now). */
class BiFaIndexHundredAvgAdapter : BaseQuickAdapter<HundredAvgItem, BaseViewHolder>(R.layout.item_bifa_hundred_avg) {
    override fun convert(holder: BaseViewHolder, item: HundredAvgItem) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_win, item.win)
        holder.setText(R.id.tv_draw, item.draw)
        holder.setText(R.id.tv_lose, item.lose)
    }
}
