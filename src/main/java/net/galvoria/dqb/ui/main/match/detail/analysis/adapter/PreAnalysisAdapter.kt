/*
 * Binds a pre-match analysis list in which both rows and headers write a String payload into
 * tv_table_name. Rows show the text as given, while headers first pass it through
 * JsonUtils.fromHtml with 0.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

import json.JsonUtils

class PreAnalysisAdapter(normalLayout: Int, layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutResId) {

    init {
        setNormalLayout(normalLayout)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        // Assumes a String payload; any other object type throws ClassCastException.
        val data = item.`object` as String
        holder.setText(R.id.tv_table_name, data)
    }

    override fun convertHeader(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val title = item.`object` as String
        holder.setText(R.id.tv_table_name, JsonUtils.fromHtml(title, 0))
    }
}
