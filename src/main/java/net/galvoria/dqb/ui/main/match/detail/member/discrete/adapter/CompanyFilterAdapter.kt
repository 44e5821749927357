/*
 * Fills a list of company rows, each showing the company name in a checked text view inside the
 * layout the caller supplies.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete.adapter

import android.widget.CheckedTextView
import androidx.appcompat.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

class CompanyFilterAdapter(layoutResId: Int):

    BaseQuickAdapter<MatchCompanyBean, BaseViewHolder>(layoutResId){


    override fun convert(helper: BaseViewHolder, item: MatchCompanyBean) {
        helper.setText(R.id.checkbox,item.companyName)
        // Set on every bind, because a recycled row would otherwise keep the check state of the
        // item it showed before.
        helper.getView<CheckedTextView>(R.id.checkbox).isChecked = item.isSelect
    }
}
