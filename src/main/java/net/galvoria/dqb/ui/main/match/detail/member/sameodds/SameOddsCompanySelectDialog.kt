package net.galvoria.dqb.ui.main.match.detail.member.sameodds

import android.app.Dialog
import android.content.Context
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

/** Dialog choosing the odds companies of the same-odds lists. */
class SameOddsCompanySelectDialog(context: Context) : Dialog(context) {
    private var selectCompanyListener: CompanySelectListener? = null

    fun setSelectCompanyListener(listener: CompanySelectListener?) {
        selectCompanyListener = listener
    }

    /** Told the companies chosen. */
    interface CompanySelectListener {
        fun setOnSelectClick(list: MutableList<MatchCompanyBean>)
    }
}
