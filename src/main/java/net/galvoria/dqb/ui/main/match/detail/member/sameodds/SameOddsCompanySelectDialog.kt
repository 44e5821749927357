/*
 * Builds one Dialog at construction, pinned to the bottom at full screen width, that lists
 * companies in single-choice rows. A tap only records pendingBean and redraws, leaving the beans'
 * isSelect flags alone. Dismissing through the space view or an outside touch therefore keeps the
 * previous selection. Confirm copies the pending choice into isSelect, passes the selected beans
 * to the optional listener, posts the first selected company's id and closes. Each show supplies
 * the list and clears the pending choice.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

/** A bottom dialog choosing the one odds company of the same-odds data; confirm posts its id to App's companyFilterLiveData. */
class SameOddsCompanySelectDialog(private val mContext: Context) {
    private var selectCompanyListener: CompanySelectListener? = null
    private lateinit var mDialog: Dialog
    private var companyList: List<MatchCompanyBean> = mutableListOf()
    /**
     * Null until a row is tapped during the current showing; while it is null, each row shows its
     * bean's own isSelect.
     */
    private var pendingBean: MatchCompanyBean? = null
    private val companyAdapter = object : BaseQuickAdapter<MatchCompanyBean, BaseViewHolder>(
        android.R.layout.simple_list_item_single_choice
    ) {
        override fun convert(holder: BaseViewHolder, item: MatchCompanyBean) {
            val row = holder.getView<CheckedTextView>(android.R.id.text1)
            row.text = item.companyName
            // Identity comparison: after a tap exactly the tapped bean is checked, whatever the
            // isSelect flags say.
            row.isChecked = pendingBean?.let { it === item } ?: item.isSelect
        }
    }

    init {
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_expond_company_select, null)
        mDialog = Dialog(mContext)
        mDialog.setContentView(view)
        mDialog.window?.let { w ->
            w.setGravity(Gravity.BOTTOM)
            val wlp = w.attributes
            wlp.width = mContext.resources.displayMetrics.widthPixels
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            w.attributes = wlp
        }
        mDialog.setCanceledOnTouchOutside(true)
        val list = view.findViewById<RecyclerView>(R.id.list_all)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = companyAdapter
        // One company at a time: a tap checks that row and unchecks the others; confirm applies it
        companyAdapter.setOnItemClickListener { _, _, position ->
            pendingBean = companyList[position]
            // The whole list is redrawn because the previously checked row changes as well.
            companyAdapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.vw_space).setOnClickListener { mDialog.dismiss() }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { onConfirm() }
    }

    private fun onConfirm() {
        // With no tap since show, isSelect is left as it is and the current selection is sent
        // again.
        pendingBean?.let { p -> companyList.forEach { it.isSelect = it === p } }
        // If no bean is selected, the listener still receives an empty list and nothing is posted
        // below; if several are selected, only the first id is posted.
        val selected = companyList.filter { it.isSelect }.toMutableList()
        selectCompanyListener?.setOnSelectClick(selected)
        selected.firstOrNull()?.companyId?.let { App.appViewModel.companyFilterLiveData.postValue(it) }
        mDialog.dismiss()
    }

    fun setSelectCompanyListener(selectCompanyListener: CompanySelectListener?) {
        this.selectCompanyListener = selectCompanyListener
    }

    /** Shows [list] (its beans themselves, so their isSelect marks the current company). */
    fun show(list: List<MatchCompanyBean>) {
        companyList = list
        // Resets the choice so that a tap from an earlier showing is not applied on this confirm.
        pendingBean = null
        companyAdapter.setList(list)
        mDialog.show()
    }

    interface CompanySelectListener {
        fun setOnSelectClick(list: MutableList<MatchCompanyBean>)
    }
}
