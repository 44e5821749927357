/*
 * Shows the user's followed basketball matches in a pull-to-refresh list and keeps each row
 * current. A refresh asks the view model for the list, and showMatchList wraps the result into
 * section entities for the adapter. App-wide LiveData for live scores and schedule updates patch
 * single rows in place, while a follow change made on another screen triggers a full reload.
 * Unfollowing a row calls the view model; on success the change is broadcast through
 * collectLiveData, tagged with this fragment's name, and the row is removed locally.
 */
package net.galvoria.dqb.ui.main.basketball.match.follow

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.galvoria.dqb.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.webscoket.bean.basket.BasketLiveScoreBean

import converter.MatchInfoConverter

import schedule.ScheduleUpdate

/**
 * 篮球关注赛事 fragment
 */
class FollowBasketBallFragment : BaseFragment<FollowBasketBallViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    //创建adapter
    private val mAdapter: BasketBallMatchLiveAdapter by lazy {
        // The adapter starts with no data; rows arrive only through setList in showMatchList.
        BasketBallMatchLiveAdapter(this, null, R.layout.item_basketball_match_live_battle)
    }

    override fun initView() {
        mBinding.let {
            it.recyclerView.layoutManager = LinearLayoutManager(it.recyclerView.context)
            // Only these child ids reach onFollowClick, and of them only iv_might and
            // iv_might_text trigger an action.
            mAdapter.addChildClickViewIds(R.id.iv_might, R.id.ll_score_tag, R.id.iv_might_text, R.id.ll_record)
            mAdapter.setOnItemChildClickListener(::onFollowClick)
            mAdapter.setOnItemClickListener(::openMatchDetail)
            it.recyclerView.adapter = mAdapter
            it.swipeRefreshLayout.setupRefresh()
            it.swipeRefreshLayout.setOnRefreshListener(::onSwipeRefresh)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first visible load turns the spinner on and fetches the list.
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.followListLiveData.observe(viewLifecycleOwner, ::showMatchList)
        App.appViewModel.collectLiveData.observe(viewLifecycleOwner, ::onCollectChanged)
        //实时比分
        App.appViewModel.basketLiveScoreLiveData.observe(viewLifecycleOwner, ::updateScore)
        App.appViewModel.scheduleUpdateLiveData.observe(viewLifecycleOwner, ::updateSchedule)
    }

    override fun requestError(errorMsg: String?) {
        super.requestError(errorMsg)
        // On failure showMatchList never runs, so the spinner must be cleared here or it keeps
        // spinning.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onRefresh() {
        // The spinner stays on until showMatchList or requestError turns it off.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballMatchFollowList()
    }

    private  fun updateScore(liveScoreBean: BasketLiveScoreBean?) {
        liveScoreBean?.let {live->
            for (index in mAdapter.data.indices) {
                // These casts assume every item is a LiveBattleSectionEntity wrapping a
                // BasketBallCellInfo, which is how showMatchList builds them.
                val section = mAdapter.data[index] as LiveBattleSectionEntity
                val info = section.t as BasketBallCellInfo
                if (info.id == live.id) {
                    val liveId = live.id.toInt()
                    // The row's new values come from the app-wide match list, not from the live
                    // bean. If no entry has the id, the row is left unchanged, and only the first
                    // matching row is updated.
                    val matchesBean = App.appViewModel.basketballMatchesLiveData.value?.find {
                        it.id?.toInt() == liveId
                    } ?: return
                    MatchInfoConverter.update(info, MatchInfoConverter.convert(matchesBean))
                    mAdapter.notifyItemChanged(index)
                    return
                }
            }
            return
        }
    }

    private fun updateSchedule(data: ScheduleUpdate?) {
        data?.let {
            for (index in mAdapter.data.indices) {
                val section = mAdapter.data[index] as LiveBattleSectionEntity
                //解析数据
                val info = section.t as BasketBallCellInfo
                // The row id is converted to Int before comparing, so a null id never matches.
                if (info.id?.toInt() == data.schedule_id) {
                    val matchesBean = App.appViewModel.basketballMatchesLiveData.value?.find {
                        it.id?.toInt() == data.schedule_id
                    } ?: return
                    MatchInfoConverter.update(info, MatchInfoConverter.convert(matchesBean))
                    mAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    private fun onCollectChanged(collectData: CollectData) {
        // Events tagged with this fragment's own name come from onFollowClick, which already
        // removed the row, so reloading is skipped. Any other sender causes a full refresh.
        if (collectData.from != mSimpleName) {
            onRefresh()
        }
    }

    private fun onSwipeRefresh() {
        onRefresh()
    }

    private fun openMatchDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val section = mAdapter.getItem(position) as LiveBattleSectionEntity
        val info = section.t as BasketBallCellInfo
        // The id must be non-null here, or the click throws.
        MatchBasketBallDetailActivity.launch(requireContext(), info.id!!)
    }

    private fun onFollowClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_might, R.id.iv_might_text -> {
                val section = mAdapter.getItem(position) as LiveBattleSectionEntity
                val info = section.t as BasketBallCellInfo
                val focus = 2
                mViewModel.fetchFootballMatchFocus(info.id!!.toInt(), focus, 1) {
                    // Because focus is fixed at 2, force always becomes 0, so the broadcast
                    // reports the match as unfollowed.
                    info.force = if (focus == 2) 0 else 1
                    App.appViewModel.collectLiveData.value = CollectData(info.id!!.toInt(), mSimpleName, info.force == 1)
                    // The row's current position is looked up when the callback runs.
                    val current = mAdapter.data.indexOf(section)
                    if (current >= 0) {
                        mAdapter.remove(current)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun showMatchList(list: List<BasketBallCellInfo>) {
        mBinding.swipeRefreshLayout.isRefreshing = false
        mAdapter.run {
            if (list.isEmpty()) {
                // An empty result clears the adapter and shows the empty view instead of leaving
                // old rows.
                setList(null)
                setEmptyView(recyclerView.createEmptyView())
            } else {
                val data: MutableList<LiveBattleSectionEntity> = arrayListOf()
                list.forEach {
                    // A match_state above 0 or equal to -1 gets header 4002, and any other value
                    // gets 5003; for example, state 0 gives 5003.
                    var header: Int = when {
                        it.match_state.toInt() > 0 -> {
                            4002
                        }
                        it.match_state.toInt() == -1 -> {
                            4002
                        }

                        else -> {
                            5003
                        }
                    }
                    // Every row is marked as followed, since this list contains only followed
                    // matches.
                    it.force = 1
                    data.add(LiveBattleSectionEntity(false, it, header))
                }
                setList(data)
            }
        }
        // The published count equals the size of the incoming list, so it is 0 when the list is
        // empty.
        App.appViewModel.basketFocusCountLiveData.value = list.size
    }

    companion object {
        fun newInstance(): FollowBasketBallFragment {
            return FollowBasketBallFragment()
        }
    }
}
