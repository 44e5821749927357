package net.galvoria.dqb.ui.main.match.detail.adapter

import android.widget.LinearLayout
import cn.belrotec.score.module.main.model.datail.member.recordaspect.RecordAapectPage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/**
 * The match-feature tab's sections from rows "title##json": the title (tapping it folds the
 * section) and, for 赛事特征, a RecordAapectPage of the JSON, made again only when it changes.
 */
class RecordAapectGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_record_aapect_group) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.file_table, entity[0])
        val container = holder.getView<LinearLayout>(R.id.file_container)
        if (container.tag == item) return
        container.tag = item
        container.removeAllViews()
        if (entity[0] == "赛事特征") container.addView(RecordAapectPage(context, entity.getOrElse(1) { "" }))
    }
}
