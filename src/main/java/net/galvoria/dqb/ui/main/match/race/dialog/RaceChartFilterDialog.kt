package net.galvoria.dqb.ui.main.match.race.dialog

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseDialogFragment

/**
 * A filter dialog of the trend charts: one labelled text field per condition ([fields]: label
 * and hint), 重置 to empty them and 确定 to hand their texts, in order, to [onSure] and close.
 * A field left empty means no condition. The texts stay between showings.
 */
abstract class RaceChartFilterDialog : BaseDialogFragment() {

    protected abstract val title: String

    /** Label and hint of each field. */
    protected abstract val fields: List<Pair<String, String>>

    protected abstract fun onSure(values: List<String>)

    /** Extra views of the dialog, added under the fields. */
    protected open fun addExtraViews(container: LinearLayout) {}

    protected open fun onReset() {}

    private val values = mutableMapOf<Int, String>()
    private val edits = mutableListOf<EditText>()

    override fun getLayoutId() = R.layout.dialog_race_chart_filter

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tv_title)?.text = title
        val container: LinearLayout = view.findViewById(R.id.ll_fields) ?: return
        edits.clear()
        fields.forEachIndexed { index, (label, hint) ->
            container.addView(TextView(view.context).apply { text = label })
            val edit = EditText(view.context).apply {
                this.hint = hint
                inputType = InputType.TYPE_CLASS_TEXT
                setText(values[index].orEmpty())
            }
            edits += edit
            container.addView(edit, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        addExtraViews(container)
        view.findViewById<View>(R.id.tv_reset)?.setOnClickListener {
            edits.forEach { it.setText("") }
            onReset()
        }
        view.findViewById<View>(R.id.tv_sure)?.setOnClickListener {
            val texts = edits.map { it.text.toString().trim() }
            texts.forEachIndexed { index, text -> values[index] = text }
            onSure(texts)
            dismiss()
        }
    }
}
