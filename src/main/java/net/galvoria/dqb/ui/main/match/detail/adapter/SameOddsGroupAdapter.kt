/*
 * Renders a collapsible list of analysis sections, one for each item string of the form
 * "title##payload". convert splits the item and shows the title. onCreteView then picks one of
 * three page views by that title and adds it to the item's datafl container, at most once per
 * holder. The click listener set up in init shows or hides that container and swaps the arrow on
 * clickTV. The adapter also supplies a draggable module so items can be reordered.
 */
package net.galvoria.dqb.ui.main.match.detail.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.RangePointPage
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameInfoPage
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SumSamePage

/** [titleColor], when given, colours the section titles (for a list on a dark ground). */
class SameOddsGroupAdapter(private val titleColor: Int? = null) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.activity_match_data_item4
), DraggableModule {
    init {
        // Registering clickTV here is what lets the child-click listener below receive its clicks.
        addChildClickViewIds(R.id.clickTV)
        // Expand or collapse the item's content and flip the arrow
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.clickTV) {
                val fl1 = adapter.getViewByPosition(position, R.id.datafl) as LinearLayout
                val visibility = fl1.visibility
                // viewLine takes the container's old visibility, so the line is visible exactly
                // while the content is hidden; for example, VISIBLE content becomes GONE and the
                // line becomes VISIBLE.
                adapter.getViewByPosition(position, R.id.viewLine)?.visibility = visibility
                val newVisibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                fl1.visibility = newVisibility
                val arrow =
                    if (newVisibility == View.VISIBLE) R.drawable.arrow_up else R.drawable.arrow_down
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
            }
        }
    }

    /**
     * Picks the page class from the title, scans datafl for a child already of that class, and
     * adds a new one only if none exists; any exception is logged under a tag that includes the
     * title.
     */
    private fun onCreteView(
        baseViewHolder: BaseViewHolder,
        title: String,
        entity: String
    ) {
        try {
            //同赔制导
            if (title == "同赔制导") {
                var sameInfoPage: SameInfoPage? = null
                val fl1 = baseViewHolder.getView<LinearLayout>(R.id.datafl)
                fl1.children.forEach { view ->
                    if (view is SameInfoPage) {
                        sameInfoPage = view
                    }
                }
                // A holder that already has this page (of the same item) returns here, keeping its
                // page and leaving the arrow as it is.
                if (sameInfoPage != null) {
                    return
                }
                fl1.addView(SameInfoPage(context, entity))
            } else if (title == "射程描点") {
                var rangePointPage: RangePointPage? = null
                val fl1 = baseViewHolder.getView<LinearLayout>(R.id.datafl)
                fl1.children.forEach { view ->
                    if (view is RangePointPage) {
                        rangePointPage = view
                    }
                }
                if (rangePointPage != null) {
                    return
                }
                fl1.addView(RangePointPage(context, entity))
            } else if (title == "轨迹测算") {
                var sumSamePage: SumSamePage? = null
                val fl1 = baseViewHolder.getView<LinearLayout>(R.id.datafl)
                fl1.children.forEach { view ->
                    if (view is SumSamePage) {
                        sumSamePage = view
                    }
                }
                if (sumSamePage != null) {
                    return
                }
                fl1.addView(SumSamePage(context, entity))
            }
            // Reached after a page is added, or when the title matches none of the three, and
            // marks the section as expanded.
            val tvTextView: TextView = baseViewHolder.getView(R.id.clickTV)
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.arrow_up, 0
            )
        } catch (e: Exception) {
            Log.e("ddddd---$title", e.toString())
        }

    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Expects at least two parts: "A##data" gives title "A" and entity "data", and any further
        // "##" parts are ignored.
        val entity = item.split("##")
        holder.setText(R.id.nameTv, entity[0])
        titleColor?.let { holder.setTextColorRes(R.id.nameTv, it) }
        // A holder rebound to another item (another section, or another company's data) drops its page
        holder.getView<LinearLayout>(R.id.datafl).run {
            if (tag != item) {
                removeAllViews()
                visibility = View.VISIBLE
                holder.getViewOrNull<View>(R.id.viewLine)?.visibility = View.GONE
            }
            tag = item
        }
        onCreteView(holder, entity[0], entity[1])

    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
