package net.galvoria.dqb.ui.main.match.detail.adapter

import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.member.extremerebound.ExtremeReboundPage

/**
 * The extreme-rebound tab's sections from rows "title##json": the title (tapping it folds the
 * section) and, for 极限战绩, an ExtremeReboundPage of the JSON, made again only when it changes.
 */
class ExtremeReboundGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_extreme_rebound_group) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.item_extreme_rebound_more_layout, entity[0])
        val container = holder.getView<LinearLayout>(R.id.ll_extreme_rebound_chall)
        if (container.tag == item) return
        container.tag = item
        container.removeAllViews()
        if (entity[0] == "极限战绩") {
            // The page draws its data once it is on screen (it makes its list there).
            val page = ExtremeReboundPage(context)
            container.addView(page)
            page.doOnAttach { page.objectParame = entity.getOrElse(1) { "" } }
        }
    }
}
