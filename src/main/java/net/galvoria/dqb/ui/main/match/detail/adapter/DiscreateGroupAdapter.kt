/*
 * Renders collapsible discrete-model sections from items of the form "title##payload". The page
 * of 离散指数 (DiscreteExponent) or 趋势分析 (DiscreteAnalysis) goes in the item's datafl container.
 * Tapping clickTV toggles that
 * container, a separator line and the arrow.
 */
package net.galvoria.dqb.ui.main.match.detail.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnAttach
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteAnalysis
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteExponent

/** The section list of the discrete-model pages (离散指数, 趋势分析). */
class DiscreateGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.activity_match_data_item4) {
    init {
        // Registering clickTV makes the item child click listener below fire for it.
        addChildClickViewIds(R.id.clickTV)
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.clickTV) {
                val fl1 = adapter.getViewByPosition(position, R.id.datafl) as LinearLayout
                val visibility = fl1.visibility
                // The separator takes the content's old visibility, so it shows exactly while the
                // section is closed: closing a VISIBLE section shows the line, and opening a GONE
                // one hides it.
                adapter.getViewByPosition(position, R.id.viewLine)?.visibility = visibility
                val newVisibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                fl1.visibility = newVisibility
                // The arrow points up while the section is open.
                val arrow = if (newVisibility == View.VISIBLE) R.drawable.arrow_up else R.drawable.arrow_down
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
            }
        }
    }

    private fun onCreteView(holder: BaseViewHolder, title: String, entity: String) {
        try {
            // Every bind resets the section to open: arrow up, content visible and separator gone.
            // A recycled holder therefore loses a collapsed state.
            holder.getView<TextView>(R.id.clickTV).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
            val container = holder.getView<LinearLayout>(R.id.datafl)
            container.visibility = View.VISIBLE
            holder.getViewOrNull<View>(R.id.viewLine)?.visibility = View.GONE
            // Clearing first keeps a rebound holder from stacking a second page.
            container.removeAllViews()
            val page: RBasePage<*> = when (title) {
                "离散指数" -> DiscreteExponent(context)
                "趋势分析" -> DiscreteAnalysis(context)
                else -> return
            }
            container.addView(page)
            // The pages get no data in their constructor; the payload reaches them only through
            // objectParame after attach.
            page.doOnAttach { page.objectParame = entity }
        } catch (e: Exception) {
            // A failure is logged with the section title, and the container may stay empty.
            Log.e("DiscreateGroupAdapter", "$title: $e")
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.nameTv, entity[0])
        // Each row must contain "##", because entity[1] is read here, outside onCreteView's try.
        onCreteView(holder, entity[0], entity[1])
    }
}
