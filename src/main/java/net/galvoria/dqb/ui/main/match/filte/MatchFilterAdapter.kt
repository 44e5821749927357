/*
 * Shows each FilterLeague as one checkable row, with the league name as its text and isSelect
 * as its checked state.
 */
package net.galvoria.dqb.ui.main.match.filte

import android.widget.CheckedTextView

import androidx.appcompat.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import filter.FilterLeague

class MatchFilterAdapter : BaseQuickAdapter<FilterLeague, BaseViewHolder>(net.galvoria.dqb.R.layout.item_match_filter) {

    override fun convert(helper: BaseViewHolder, item: FilterLeague) {
        // R here is androidx.appcompat.R, so the view is found by appcompat's checkbox id inside
        // the app's item_match_filter layout.
        helper.setText(R.id.checkbox, item.league_name)
        helper.getView<CheckedTextView>(R.id.checkbox).isChecked = item.isSelect
    }

}
