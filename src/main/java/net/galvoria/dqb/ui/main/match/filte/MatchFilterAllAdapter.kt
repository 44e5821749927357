/*
 * Binds a sectioned list of league filters. Header rows carry a title string, and normal rows
 * carry a FilterLeague whose name and selection drive a checkbox. The header layout is fixed,
 * while the item layout comes from the constructor.
 */
package net.galvoria.dqb.ui.main.match.filte

import android.widget.CheckedTextView
import android.widget.TextView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import filter.FilterLeague

class MatchFilterAllAdapter(normalLayout: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.item_match_filter_head) {
    init {
        // Registers the caller's item layout for normal rows, which must contain the appcompat
        // checkbox id used in convert.
        setNormalLayout(normalLayout)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        // Normal rows must wrap a FilterLeague, or this cast throws.
        val data: FilterLeague = item.getObject() as FilterLeague
        val checkBox = holder.getView<CheckedTextView>(androidx.appcompat.R.id.checkbox)
        checkBox.isChecked = data.isSelect
        checkBox.text = data.league_name
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val tv = helper.getView<TextView>(R.id.tv_text)
        var text: String = item.getObject() as String
        // The title "!" marks the hot-events section: it gets the icon_hoy drawable and the label
        // 热门赛事. Any other title clears the drawable, so a recycled header does not keep the icon.
        if ("!" == text) {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hoy, 0, 0, 0)
            text = "热门赛事"
        } else tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        helper.setText(R.id.tv_text, text)
    }
}
