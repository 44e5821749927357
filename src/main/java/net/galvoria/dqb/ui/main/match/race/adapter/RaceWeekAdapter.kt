/*
 * Binds RaceWeekItem entries: showType picks which view appears, and isSelect drives dayCtv's
 * checked state.
 */
package net.galvoria.dqb.ui.main.match.race.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.RaceWeekItem
import net.galvoria.dqb.R

class RaceWeekAdapter :
    BaseQuickAdapter<RaceWeekItem, BaseViewHolder>(R.layout.item_match_race_week) {

    override fun convert(baseViewHolder: BaseViewHolder, item: RaceWeekItem) {

        baseViewHolder.setGone(R.id.dayCtv, item.showType != 2)
        // dayCtv shows only when showType is 2. monthTv stays visible only for showType 0, and is
        // otherwise hidden while still taking up space.
        baseViewHolder.setVisible(R.id.monthTv, item.showType == 0)
        val dayCtv = baseViewHolder.getView<CheckedTextView>(R.id.dayCtv)
        baseViewHolder.setText(R.id.dayCtv, item.weekName)
        // The checked state is set on every bind because recycled holders keep their old state.
        dayCtv.isChecked = item.isSelect
        // 绘制月份
        baseViewHolder.setText(R.id.monthTv, item.weekName)
    }
}
