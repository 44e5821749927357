/*
 * Renders collapsible sections from items of the form "title##payload", where only one title gets
 * a page. For that title, a StaticPredictPage built from the payload is added to the item's datafl
 * container, at most once per holder. Tapping clickTV toggles that container, a separator line and
 * the arrow, and the draggable module lets items be reordered.
 */
package net.galvoria.dqb.ui.main.match.detail.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.doOnAttach
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.qiuce.ui.main.match.detail.member.staticpredict.StaticPredictPage
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import net.galvoria.dqb.R

class StaticPredictGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.activity_match_data_item4
), DraggableModule {
    init {
        addChildClickViewIds(R.id.clickTV)
        // Expand or collapse the item's content and flip the arrow
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.clickTV) {
                val fl1 = adapter.getViewByPosition(position, R.id.datafl) as LinearLayout
                val visibility = fl1.visibility
                // Uses the container's old visibility, so the separator shows only while the
                // content is collapsed.
                adapter.getViewByPosition(position, R.id.viewLine)?.visibility = visibility
                val newVisibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                fl1.visibility = newVisibility
                val arrow =
                    if (newVisibility == View.VISIBLE) R.drawable.arrow_up else R.drawable.arrow_down
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
            }
        }
    }

    private fun onCreteView(
        baseViewHolder: BaseViewHolder,
        title: String,
        entity: String
    ) {
        try {
            if (title == "双方基本面数据") {
                // Set if datafl already holds this page, as it can on a reused holder; the method
                // then hands it the new payload and returns before adding a second copy or
                // touching the arrow.
                var staticPredictPage: StaticPredictPage? = null
                val fl1 = baseViewHolder.getView<LinearLayout>(R.id.datafl)
                fl1.children.forEach { view ->
                    if (view is StaticPredictPage) {
                        staticPredictPage = view
                    }
                }
                staticPredictPage?.let { existing ->
                    existing.doOnAttach { existing.objectParame = entity }
                    return
                }
                // The page draws new data only once it is on screen.
                val page = StaticPredictPage(context)
                fl1.addView(page)
                page.doOnAttach { page.objectParame = entity }
            } else {
                val datafl = baseViewHolder.getView<LinearLayout>(R.id.datafl)
                datafl.children.filterIsInstance<StaticPredictPage>().toList().forEach { datafl.removeView(it) }
            }
            // Any other title gets no page but still gets the up arrow.
            val tvTextView: TextView = baseViewHolder.getView(R.id.clickTV)
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.arrow_up, 0
            )
        } catch (e: Exception) {
            Log.e("ddddd---$title", e.toString())
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The item must contain "##"; the first part serves as both the label and the page
        // selector, and the second is the page's data.
        val entity = item.split("##")
        holder.setText(R.id.nameTv, entity[0])
        onCreteView(holder, entity[0], entity[1])
    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
