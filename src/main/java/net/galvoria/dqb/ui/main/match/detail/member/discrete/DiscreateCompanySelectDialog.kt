/*
 * A bottom dialog lets the user pick companies from a three-column grid and publishes the ids of
 * those chosen. show stores the given list in filterList and builds or refreshes the adapter.
 * Checkbox clicks and the select-all and invert buttons all change isSelect on those same beans,
 * then refresh the selected count. Confirm gathers the selected ids and refuses an empty choice
 * with a toast; otherwise it posts them as JSON to App's selectedCompanies and closes. Although it
 * extends DialogFragment, it shows and dismisses its own Dialog built in init.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.R as AppCompatR
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.BaseApp

import listener.ClickHandler

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.ui.main.match.detail.member.discrete.adapter.CompanyFilterAdapter
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import json.JsonUtils

/**
 * One instance can be shown repeatedly: init builds the views once, and each show call only swaps
 * in a new list.
 */
class DiscreateCompanySelectDialog(private val mContext: Context) : DialogFragment(), View.OnClickListener, ClickHandler {
    private var selectCompanyListener: CompanySelectListener? = null
    /**
     * The Dialog actually on screen; it is created in init with the mystyle theme, so it exists
     * before show is first called.
     */
    var mDialog: Dialog
    var selectList: MutableList<String> = mutableListOf()
    lateinit var defaultText: TextView
    lateinit var resetText: TextView
    lateinit var selectText: TextView
    lateinit var mSure: Button

    lateinit var mView: View
    lateinit var rllMain: View
    private val rvAllList: RecyclerView

    /**
     * Holds the caller's list itself, not a copy, so selection changes are written straight into
     * the caller's MatchCompanyBean objects.
     */
    var filterList: List<MatchCompanyBean> = mutableListOf()
    private var companyFilterAdapter: CompanyFilterAdapter? = null

    init {

        // company selection dialog layout
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_expond_company_select, null)
        mDialog = Dialog(mContext, R.style.mystyle)
        mDialog.let {
            it.setContentView(mView)
            // Gravity BOTTOM, full screen width in pixels and wrap-content height pin the panel to
            // the lower edge across the whole width.
            val window = it.window!!
            window.let { w ->
                w.setGravity(Gravity.BOTTOM)
                w.setWindowAnimations(R.style.register_animation)
                val wlp = w.attributes
                wlp.width = mContext.resources.displayMetrics.widthPixels
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
                w.setAttributes(wlp)
            }
            it.setCanceledOnTouchOutside(true)
        }

        val re = mView.findViewById<TextView>(R.id.tv_reset)
        defaultText = mView.findViewById(R.id.tv_default)
        defaultText.setOnClickListener(this)
        resetText = re
        re.setOnClickListener(this)
        selectText = mView.findViewById(R.id.tv_select)
        mSure = mView.findViewById(R.id.btn_confirm)

        mSure.setOnClickListener {
            val result = getFilterResult(filterList)

            // With nothing selected the dialog stays open and nothing is posted.
            if(result.isEmpty()){
                Toast.makeText(BaseApp.instance, "请至少选择一个公司", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The ids are serialized into one JSON string before posting, in the same order as
            // filterList.
            App.appViewModel.selectedCompanies.postValue(JsonUtils.toJson(result))
            dismiss()
        }

        rllMain = mView.findViewById(R.id.vw_space)
        // Tapping vw_space closes the dialog without posting any selection.
        rllMain.setOnClickListener {
            dismiss()
        }

        rvAllList = mView.findViewById(R.id.list_all)
    }

    /**
     * @desc 只保留选中公司的 id
     */
    private fun getFilterResult(taskList: List<MatchCompanyBean>): List<String> {
        // Selected beans with a null companyId are skipped, so a choice made only of such beans
        // still counts as empty at confirm.
        val selectList: MutableList<String> = java.util.ArrayList<String>()
        for (i in taskList.indices) {
            val bean = taskList[i]
            if (bean.isSelect) {
                bean.companyId?.let { selectList.add(it) }
            }
        }
        return selectList
    }

    fun setSelectCompanyListener(selectCompanyListener: CompanySelectListener?) {
        this.selectCompanyListener = selectCompanyListener
    }

    fun clearSelect() {
        selectList.clear()
    }


    private fun onUpdataView() {
        // The grid, adapter and child-click wiring are created only on the first show; later calls
        // just replace the adapter's list.
        if (companyFilterAdapter == null) {
            val layoutManager = GridLayoutManager(
                this.context, 3)
            rvAllList.layoutManager = layoutManager
            companyFilterAdapter = CompanyFilterAdapter(R.layout.item_checkout)
            rvAllList.adapter = companyFilterAdapter
            // Child clicks are registered for the AppCompat checkbox id, so the item layout's
            // CheckedTextView must carry that id for onItemChildClick to fire.
            companyFilterAdapter!!.addChildClickViewIds(AppCompatR.id.checkbox)
            companyFilterAdapter!!.setOnItemChildClickListener(this)
        }
        companyFilterAdapter!!.setList(filterList)
        updateCountMatch(filterList)
    }

    /**
     * 全选或反选公司
     */
    private fun selectAllLeague(isSelectAll: Boolean) {
        // The two buttons' selected state shows which of the two actions was applied last.
        defaultText.isSelected = isSelectAll
        resetText.isSelected = !isSelectAll
        for (bean in filterList) {
            if (isSelectAll) {
                bean.isSelect = true
            } else {
                // Invert flips every bean, so with 3 of 5 selected, 2 are selected afterwards.
                bean.isSelect = !bean.isSelect
            }
        }
        // The whole list is redrawn because any item may have changed.
        companyFilterAdapter!!.notifyDataSetChanged()
        updateCountMatch(filterList)
    }


    /**
     * 更新选中的公司
     */
    private fun updateCheckList(position: Int, isSelect: Boolean) {
        // Only the bean and the counter change here; the caller has already toggled the clicked
        // view, so the adapter is not refreshed.
        filterList[position].isSelect = isSelect
        updateCountMatch(filterList)
    }

    interface CompanySelectListener {
        fun setOnSelectClick(list: List<*>?)
    }

    fun show(taskList: List<MatchCompanyBean>) {
        // Because the list is kept by reference, selections already set on these beans show up
        // again.
        filterList = taskList
        filterList.size

        clear()

        onUpdataView()
        mDialog.show()

    }

    private fun clear() {

    }

    /**
     * Both the confirm and vw_space paths close the Dialog built in init through this override.
     */
    override fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * 已选几家公司
     * @param taskList
     */
    private fun updateCountMatch(taskList: List<MatchCompanyBean>) {
        var count = 0
        for (i in taskList.indices) {
            val bean = taskList[i]
            if (bean.isSelect) {
                count++
            }
        }
        // The count goes inside an HTML font tag, and FROM_HTML_MODE_LEGACY turns it into a
        // colored span in the label.
        selectText.text = HtmlCompat.fromHtml(
            String.format(
                "已选择:<font color=\"#E65353\">%d</font>家公司",
                count
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun onClick(v: View) {
        // Compared by identity with the views captured in init.
        if (v === defaultText) {
            selectAllLeague(true)
        }
        if (v === resetText) {
            selectAllLeague(false)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            AppCompatR.id.checkbox -> {
                // The view is toggled first, and its new checked state is then written into the
                // bean at position.
                val checkedTextView = view as CheckedTextView
                checkedTextView.isChecked = !checkedTextView.isChecked
                updateCheckList(position, checkedTextView.isChecked)
            }
        }
    }
}
