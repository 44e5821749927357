/*
 * Shows the basketball match list as sectioned rows, rebuilt from the shared
 * App.appViewModel.basketballMatchesLiveData whenever it or the filter changes. handleArticleData
 * copies and sorts the matches, then paresData filters them by the cached filter tab and excluded
 * leagues and inserts a section header before the first match whose state is "-1". The other
 * observers on App.appViewModel patch single rows in place. They find the row by match id and
 * notify it at its data index plus headerLayoutCount. Swipe-to-refresh, login events,
 * refreshMatchLiveData and a 30-second loop all call mViewModel.fetchSquarePageList with the
 * cached lastSign, and requestError stops the refresh spinner.
 */
package net.galvoria.dqb.ui.main.basketball.match.all

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import com.youth.banner.listener.OnBannerListener
import java.util.Collections
import java.util.Objects
import kotlinx.coroutines.delay
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.galvoria.dqb.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.match.all.adapter.DiffMatchLiveoCallback
import net.galvoria.dqb.utils.DataCache
import net.galvoria.dqb.utils.MatchBannerInfoUtils
import converter.MatchInfoConverter
import util.StringFormatter

/**
 *  DESC：全部
 */
class AllBasketBallFragment :
    BaseFragment<AllBasketBallViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    private var defaultSelect = 0

    private var mPageNo = 0

    /**
     * Built lazily on first access and passed viewLifecycleOwner, so it must first be touched
     * after the view exists, as createObserve and initView do; include_header_live_match is its
     * header layout.
     */
    private val mAdapter by lazy {
        BasketBallMatchLiveAdapter(
            viewLifecycleOwner,
            OnBannerListener { data: Any, position ->
                //点击
                Objects.requireNonNull(MatchBannerInfoUtils.getInstance())
            }, R.layout.include_header_live_match
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        super.createObserve()
        // 全局共享数据: 注册事件监听

        App.appViewModel.basketballMatchesLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // Every non-null emission rebuilds the whole list from scratch; null emissions
                // leave the current rows untouched.
                handleArticleData(data)
            }
        }

        //接收登录事件
        App.appViewModel.loginSignLiveData.observe(viewLifecycleOwner) {
            // Shows the spinner and re-requests the list; the spinner is cleared later by
            // handleArticleData or requestError.
            onRefresh()
        }
        App.appViewModel.refreshMatchLiveData.observe(viewLifecycleOwner) {
            onRefresh()
        }
        //属于哪个收藏
        App.appViewModel.collectLiveData.observe(viewLifecycleOwner) { data ->
            for (index in mAdapter.data.indices) {
                // Rows whose object is not a BasketBallCellInfo, such as section headers, are
                // skipped.
                if (mAdapter.data[index].`object` is BasketBallCellInfo) {
                    val cellInfo = mAdapter.data[index].`object` as BasketBallCellInfo
                    var id: String? = cellInfo.id
                    // The string id is parsed to Int to compare with match_id; only the first
                    // matching row is updated because of the break.
                    if (id != null && id.toInt() == data.match_id) {
                        cellInfo.setForce(if (data.isCollect) 1 else 0)
                        // Adapter data indices exclude header views, so headerLayoutCount is added
                        // to get the RecyclerView position; e.g. data index 4 with one header is
                        // position 5.
                        mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                        break
                    }
                }
            }
        }
        App.appViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged();
        }
        //刷新更新所有的adapter列表
        App.appViewModel.tokenLiveData.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

        App.appViewModel.filterLiveData.observe(viewLifecycleOwner) {
            // Rebuilds the list from the current basketballMatchesLiveData value without issuing a request.
            var value = App.appViewModel.basketballMatchesLiveData.value
            // If no match list has arrived yet, a filter change does nothing until the next load.
            if (value != null) {
                handleArticleData(value)
            }
        }

        App.appViewModel.basketLiveScoreLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                for (index in mAdapter.data.indices) {
                    val basketBallCellInfo: BasketBallCellInfo
                    if (mAdapter.data[index].`object` is BasketBallCellInfo) {
                        basketBallCellInfo = mAdapter.data[index].`object` as BasketBallCellInfo
                        // Ids are compared as strings here, unlike the Int comparisons in the
                        // other observers.
                        if (basketBallCellInfo.id == data.id) {
                            // The incoming score object is converted and merged into the existing
                            // cell, so the row object keeps its identity and only its fields
                            // change.
                            MatchInfoConverter.update(basketBallCellInfo, MatchInfoConverter.convert(data))
                            // Two separate partial-bind payloads, 802 then 801, let the adapter
                            // refresh only those parts of the row instead of rebinding it fully.
                            mAdapter.notifyItemChanged(
                                index + mAdapter.headerLayoutCount,
                                802
                            )
                            mAdapter.notifyItemChanged(
                                index + mAdapter.headerLayoutCount,
                                801
                            )
                            break
                        }
                    }
                }
            }
        }

        // Three observers are registered on scheduleUpdateLiveData, and each runs on every
        // emission in registration order. A matching row therefore gets payload 805, then a full
        // item change (or a full data set change when isbAllUpdate), then ITEM_EXPLAIN_PAYLOAD.
        App.appViewModel.scheduleUpdateLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                for (index in mAdapter.data.indices) {
                    if (mAdapter.data[index].`object` is BasketBallCellInfo) {
                        val basketBallCellInfo: BasketBallCellInfo =
                            mAdapter.data[index].`object` as BasketBallCellInfo
                        if (basketBallCellInfo.id.toInt() == data.schedule_id) {
                            mAdapter.notifyItemChanged(
                                index + mAdapter.headerLayoutCount,
                                805
                            )
                            break
                        }
                    }
                }
            }
        }

        App.appViewModel.scheduleUpdateLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // isbAllUpdate rebinds every row and skips the per-id search.
                if (data.isbAllUpdate) {
                    mAdapter.notifyDataSetChanged()
                } else {
                    for (index in mAdapter.data.indices) {
                        if (mAdapter.data[index].`object` is BasketBallCellInfo) {
                            val id: String? =
                                (mAdapter.data[index].`object` as BasketBallCellInfo).id
                            // The null check guards toInt(); rows without an id never match.
                            if (id != null && id.toInt() == data.schedule_id) {
                                mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                break
                            }
                        }
                    }
                }
            }
        }

        //关注
        App.appViewModel.scheduleUpdateLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                run {
                    var count: Int = mAdapter.data.size
                    for (index in 0 until count) {
                        var bean: LiveBattleSectionEntity = mAdapter.data[index]
                        if (bean.`object` is BasketBallCellInfo) {
                            var reliabilityInfo: BasketBallCellInfo =
                                bean.`object` as BasketBallCellInfo
                            if (reliabilityInfo.id.toInt() == data.schedule_id) {
                                // ITEM_EXPLAIN_PAYLOAD asks the adapter for a partial rebind of
                                // this row only.
                                mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount, BasketBallMatchLiveAdapter.ITEM_EXPLAIN_PAYLOAD)
                                break
                            }
                        }
                    }
                }
            }
        }
    }


    override fun initView()  {
        val mRecyclerView = mBinding.recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)


        // The diff callback lets setList compute item-level changes rather than replacing every
        // row on each rebuild.
        mAdapter.setDiffCallback(DiffMatchLiveoCallback())

        //列表点击事件
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            // Taps on rows without a BasketBallCellInfo, such as section headers, are ignored by
            // the safe cast.
            var basketBallCellInfo = data.`object` as? BasketBallCellInfo ?: return@setOnItemClickListener
            MatchBasketBallDetailActivity.launch(
                requireContext(),
                basketBallCellInfo.id!!,
            )
        }

        // Both child views toggle the same follow state for the tapped match.
        mAdapter.addChildClickViewIds(R.id.baskball_attention, R.id.baskball_shoucou)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.baskball_attention, R.id.baskball_shoucou -> {
                    val data = mAdapter.getItem(position)
                    var basketBallCellInfo = data.`object` as BasketBallCellInfo
                    // force == 1 marks a followed match; collect 2 requests unfollow and 1
                    // requests follow. For example, force 1 gives collect 2, and then the callback
                    // sets force 0 and posts isCollect false.
                    val isCollect = basketBallCellInfo.force == 1
                    val collect = if (isCollect) 2 else 1
                    mViewModel.fetchFootballMatchFocus(basketBallCellInfo.id!!.toInt(), collect, 1) {
                        // This runs in the callback passed to fetchFootballMatchFocus, so the
                        // local flag changes only when the view model invokes it.
                        basketBallCellInfo.force = if (collect == 2) 0 else 1
                        //通知收藏
                        App.appViewModel.collectLiveData.value = CollectData(
                            basketBallCellInfo.id!!.toInt(),
                            isCollect = basketBallCellInfo.force == 1,
                        )
                        // Posting collectLiveData above also triggers this fragment's own collect
                        // observer, which notifies the same match row again.
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
        mRecyclerView.adapter = mAdapter
        val mSwipeRefreshLayout = mBinding.swipeRefreshLayout
        // Applies the shared refresh styling from the lib_base extension before the listener is
        // attached.
        mSwipeRefreshLayout.setupRefresh()

        mSwipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // Reload the list every 30 seconds while the fragment is resumed
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            for (i in 0 until Int.MAX_VALUE) {
                delay(30000)
                // lastSign is read from CacheManager on each pass, so the request uses its latest
                // cached value.
                var lastSign = CacheManager.lastSign
                mViewModel.fetchSquarePageList(lastSign)
            }
        }
    }

    override fun requestError(errmsg: String?) {
        super.requestError(errmsg)
        // Without this a failed request would leave the pull-to-refresh spinner running, since
        // only handleArticleData clears it otherwise.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }


    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        var lastSign = CacheManager.lastSign
        mViewModel.fetchSquarePageList(lastSign)
    }

    private fun handleArticleData(data: List<BasketBallCellInfo>) {
        // Sorting a copy keeps the list held by the LiveData unchanged for later rebuilds, such as
        // filter changes.
        val follow: List<BasketBallCellInfo> = data.toMutableList()

        mAdapter.let {
            //排序
            Collections.sort(follow) { lhs, rhs ->
                if (rhs.compareState == 3 && lhs.compareState == 3) {
                    lhs.match_time.toInt() - rhs.match_time.toInt()
                } else {
                    rhs.compareState - lhs.compareState
                }
            }
            val list = paresData(follow)
            // An empty result clears the rows and shows the empty view. paresData returns null
            // only for a null input, which cannot happen here because follow is a copied list.
            if (list != null && list.isEmpty()) {
                it.setList(null)
                it.setEmptyView(mAdapter.recyclerView.createEmptyView())
            } else {
                it.setList(list)
            }
            // Re-enables pull-to-refresh and stops the spinner after every rebuild, whatever
            // triggered it.
            mBinding.swipeRefreshLayout.isEnabled = true
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun paresData(beanList: List<BasketBallCellInfo>?): List<LiveBattleSectionEntity>? {
        // The tab value picks which matches are kept: 0 keeps all, 1 keeps leagues with is_super
        // "1", 2 keeps league id 1, 3 keeps lottery_type bit 4, and 4 keeps lottery_type bit 2.
        var filterTab = CacheManager.getFilterTab("FILTERBASKETBALLMATCH")
        var sectionList: MutableList<LiveBattleSectionEntity> = mutableListOf()
        if (beanList == null) return null
        for (index in beanList.indices) {
            val data = beanList[index]
            // The flag is set on every input bean, including those skipped by the checks below.
            data.setbShowDay(true)
            // Matches with no league_id, or whose league is absent from DataCache, are dropped
            // under every tab, including tab 0.
            val leagueId = data.league_id ?: continue
            val basketLeague: LeagueBean = DataCache.instance.getLeague(leagueId) ?: continue
            // match_state -1 and any positive state give 4002; 0 and other negative states give
            // 5003. The value is handed to StringFormatter.addSection with the cell.
            var compareState = if (data.match_state.toInt() <= 0) {
                if (data.match_state.toInt() == -1) {
                    4002
                } else {
                    5003
                }
            } else {
                4002
            }
            // Keep only the matches that belong to the selected filter tab
            if ("1" == basketLeague.is_super && filterTab == 1) {
                StringFormatter.addSection(false, data, compareState, sectionList)
            } else if (1 == basketLeague.id && filterTab == 2) {
                StringFormatter.addSection(false, data, compareState, sectionList)
            }  else if ((data.lottery_type and 2) == 2 && filterTab == 4) {
                StringFormatter.addSection(false, data, compareState, sectionList)
            }else if ((data.lottery_type and 4) == 4 && filterTab == 3) {
                StringFormatter.addSection(false, data, compareState, sectionList)
            } else if ( filterTab == 0) {
                StringFormatter.addSection(false, data, compareState, sectionList)
            }
        }

        //根据赛事
        val list: List<String>? = CacheManager.getHomeFilterData(filterTab, 2)
        // The list holds league ids to hide; iterating backwards keeps removeAt from shifting
        // entries not yet visited.
        if (list != null) {
            for (index in sectionList.size - 1 downTo 0) {
                (sectionList[index].`object` as BasketBallCellInfo).let {
                    if (list.contains(it.league_id)) {
                        sectionList.removeAt(index)
                    }
                }
            }
        }

        var mLiveCount = 0
        var match_status_in_palyer = false
        // The size is captured before the loop, so the break after the insert is what stops
        // reading shifted entries.
        var count1 = sectionList.size;
        for (index in 0 until count1) {
            var data = sectionList[index].`object` as BasketBallCellInfo
            // Only the first match in state "-1" gets a header section inserted before it. For
            // example, states [2, -1, -1] put the header at index 1 and set mLiveCount to 1.
            if ("-1" == data.match_state) {
                match_status_in_palyer = true
                sectionList.add(
                    index, LiveBattleSectionEntity(
                        true,
                        ""
                    )
                )
                mLiveCount = index
                break
            }
        }

        var mSquareList = emptyList<LiveBattleSectionEntity>()
        if (!mSquareList.isNullOrEmpty()) {
            if (mLiveCount < 2 && match_status_in_palyer) {
                if (sectionList.size < 3) {//列表太少，放底部
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            mSquareList,
                            4001
                        )
                    )
                } else {
                    if (match_status_in_palyer) {
                        sectionList.add(
                            3,
                            LiveBattleSectionEntity(
                                false,
                                mSquareList,
                                4001
                            )
                        )
                    } else {
                        sectionList.add(
                            2,
                            LiveBattleSectionEntity(
                                false,
                                mSquareList,
                                4001
                            )
                        )
                    }
                }
            } else {
                if (sectionList.size < 3) {//列表太少，放底部
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            mSquareList,
                            4001
                        )
                    )
                } else {
                    sectionList.add(
                        2,
                        LiveBattleSectionEntity(
                            false,
                            mSquareList,
                            4001
                        )
                    )
                }
            }
        }
        // Holds the filtered match sections plus at most one inserted section header.
        return sectionList
    }


    companion object {
        /**
         * Takes no arguments, so every instance starts with the same defaults.
         */
        fun newInstance(): AllBasketBallFragment {
            return AllBasketBallFragment()
        }
    }
}
