/*
 * Renders sections from items of the form "title##payload" or "title##payload##time". A BFWinPage
 * or BFLetWinPage, chosen by title, is placed into the item's datafl container at most once per
 * holder. When a time part is present, clickTV shows a colored how-long-ago text. The draggable
 * module lets items be reordered.
 */
package net.galvoria.dqb.ui.main.match.detail.adapter

import android.text.Html
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.member.trade.BFLetWinPage
import net.galvoria.dqb.ui.main.match.detail.member.trade.BFWinPage
import util.DateUtil
import java.util.Date

class TransGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.activity_match_data_item4
), DraggableModule {
    private fun onCreteView(
        baseViewHolder: BaseViewHolder,
        title: String,
        entity: String
    ) {
        try {
            if (title == "官网支持度分析") {
                var bFWinPage: BFWinPage? = null
                val fl1 = baseViewHolder.getView<LinearLayout>(R.id.datafl)
                fl1.children.filter { it is BFLetWinPage }.toList().forEach { fl1.removeView(it) }
                fl1.children.forEach { view ->
                    if (view is BFWinPage) {
                        bFWinPage = view
                    }
                }
                // Returns early when datafl already holds this page, so a reused holder keeps its
                // existing page and data.
                if (bFWinPage != null) {
                    return
                }
                fl1.addView(BFWinPage(context, entity))
            } else if (title == "官网让球支持度分析") {
                var bFWinPage: BFLetWinPage? = null
                val fl1 = baseViewHolder.getView<LinearLayout>(R.id.datafl)
                fl1.children.filter { it is BFWinPage }.toList().forEach { fl1.removeView(it) }
                fl1.children.forEach { view ->
                    if (view is BFLetWinPage) {
                        bFWinPage = view
                    }
                }
                if (bFWinPage != null) {
                    return
                }
                fl1.addView(BFLetWinPage(context, entity))
            }
            // Marks the section as expanded after a page is added, or when the title matches
            // neither case.
            var tvTextView: TextView = baseViewHolder.getView(R.id.clickTV)
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.arrow_up, 0
            )
        } catch (e: Exception) {
            Log.e("ddddd---$title", e.toString())
        }

    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        if (entity.size == 3) {
            // The third part must parse as a Long and is passed to DateUtil.timeAgo alongside the
            // current time in epoch seconds; a non-numeric value throws NumberFormatException
            // here, outside the try in onCreteView.
            var overTime =
                DateUtil.timeAgo(entity[2].toLong(), Date().time / 1000)
            // Wraps the relative time in a font color tag ahead of a fixed suffix, and
            // Html.fromHtml turns that into styled text for clickTV.
            var time = String.format("<font color=\"${"#319de8"}\">%s</font>前更新", overTime)
            var ht = Html.fromHtml(time)
            holder.setText(R.id.clickTV, ht)
        }
        holder.setText(R.id.nameTv, entity[0])
        onCreteView(holder, entity[0], entity[1])
    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
