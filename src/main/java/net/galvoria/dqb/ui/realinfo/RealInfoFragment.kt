/*
 * Shows a goal banner above a list of broadcast items. The banner copies goals from the app-wide
 * liveScoreDatas into the fragment's own datas list and hides its container when that list is
 * empty. Tapping a page opens MatchDetailActivity for that page's schedule id. The list is filled
 * from RealInfoViewModel's homePageWholeV2, which is requested on lazy load and on
 * pull-to-refresh, and each result also stops the refresh spinner.
 */
package net.galvoria.dqb.ui.realinfo

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.FragmentRealinfoBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.webscoket.bean.LiveScoreBean

class RealInfoFragment: BaseFragment<RealInfoViewModel, FragmentRealinfoBinding>(R.layout.fragment_realinfo) {
    companion object

    val mUserRealInfoAdapter: UserRealInfoAdapter by lazy { UserRealInfoAdapter() }
    val mGoalAdapter: RealInfoBannerAdapter by lazy { RealInfoBannerAdapter() }

    val datas = ArrayList<LiveScoreBean>()
    override fun initView() {
        mBinding.run {
            swipeRefreshLayout.setOnRefreshListener {
                mViewModel.fetchFootballPageWholeV2()
            }

            // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0), so
            // dragging while the bar is collapsed does not start a refresh.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                swipeRefreshLayout.isEnabled = verticalOffset == 0
            })

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            mUserRealInfoAdapter.setOnItemClickListener { _, _, _ ->
            }
            recyclerView.adapter = mUserRealInfoAdapter

            banner.setAdapter(mGoalAdapter)
            banner.addBannerLifecycleObserver(this@RealInfoFragment)
            banner.setOnBannerListener { data, _ ->
                val liveBean = data as LiveScoreBean?
                MatchDetailActivity.launch(requireContext(), liveBean?.schedule_id.toString())
            }

            // Sets the starting visibility from whatever datas holds now; the liveScoreDatas
            // observer repeats the same check on every update.
            bannerContainer.visibility = if (datas.size == 0) View.GONE else View.VISIBLE
            mGoalAdapter.setDatas(datas)
        }

    }

    override fun createObserve() {
        super.createObserve()
        App.appViewModel.liveScoreDatas.observe(this) {
            // The list is cleared and refilled in place, so the adapter keeps working with this
            // same datas instance.
            datas.clear()
            datas.addAll(it)
            mGoalAdapter.setDatas(datas)
            mBinding.bannerContainer.visibility = if (datas.size == 0) View.GONE else View.VISIBLE
        }

        mViewModel.homePageWholeV2.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            mUserRealInfoAdapter.setNewInstance(it.yqkb)
        }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.fetchFootballPageWholeV2()

    }
}
