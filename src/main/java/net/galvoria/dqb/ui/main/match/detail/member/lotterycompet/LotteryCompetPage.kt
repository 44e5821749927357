/*
 * Shows the lottery comparison of match objectParame inside another page: it reuses the
 * fragment's layout and LotteryCompetModel, fetches with odds type "1" and, like
 * LotteryCompetFragment, shows the list for a payload and the empty layout otherwise.
 */
package net.galvoria.dqb.ui.main.match.detail.member.lotterycompet

import android.content.Context
import android.text.TextUtils
import android.view.View
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.FragmentZqHyJctyBinding

class LotteryCompetPage : RBasePage<FragmentZqHyJctyBinding> {

    private val mViewModel = LotteryCompetModel()

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    fun setObjectParame(id: String?) {
        objectParame = id
    }

    override fun loadViewLayout(): Int = R.layout.fragment_zq_hy_jcty

    override fun initData() {
        onRefresh()
    }

    override fun renderView() {
        // The page sits inside a section that has its own title.
        mBinding.titleBar.visibility = View.GONE
        mBinding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    override fun createObserve() {
        mViewModel.lotteryInfo.observeForever {
            mBinding.swipeRefresh.isRefreshing = false
            val resultString = if (it == null) "" else JsonUtils.toJson(it)
            showContent(!(TextUtils.isEmpty(resultString) || "[]" == resultString || "null" == resultString))
        }
        mViewModel.lotteryErrInfo.observeForever {
            mBinding.swipeRefresh.isRefreshing = false
            showContent(false)
        }
        mViewModel.lotterySuperInfo.observeForever {
            mBinding.swipeRefresh.isRefreshing = false
            showContent(true)
        }
        // Any other failure, or a request that throws, only stops the spinner.
        mViewModel.errorResponse.observeForever { mBinding.swipeRefresh.isRefreshing = false }
        mViewModel.exception.observeForever { mBinding.swipeRefresh.isRefreshing = false }
    }

    override fun onDataSetChanged() {
        onRefresh()
    }

    private fun onRefresh() {
        val matchId = objectParame?.toString()?.toIntOrNull() ?: -1
        if (matchId != -1) {
            mBinding.swipeRefresh.isEnabled = true
            mBinding.swipeRefresh.isRefreshing = true
            mViewModel.fetchFootballVipJcSame(matchId, "1")
        } else {
            mBinding.swipeRefresh.isEnabled = false
        }
    }

    private fun showContent(hasData: Boolean) {
        mBinding.swipeRefresh.visibility = View.VISIBLE
        mBinding.layoutEmpty.root.visibility = if (hasData) View.GONE else View.VISIBLE
    }
}
