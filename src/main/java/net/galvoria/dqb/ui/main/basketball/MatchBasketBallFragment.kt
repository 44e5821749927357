/*
 * Hosts the basketball match screen: a ViewPager2 with four child pages (all, schedule, results,
 * follow) driven by a tab strip, plus a second three-tab strip of quick league filters. Page
 * changes push the position to an activity-scoped MatchCenterViewModel, toggle the filter and
 * history buttons, refresh the follow badge and restore the quick-filter tab cached for that page.
 * Picking a quick-filter tab reads the current page's match list, groups the matches into
 * FilterLeague buckets by league and lottery flags, marks one bucket as selected and hands it to
 * onSure. onSure caches the choice through CacheManager and publishes ids on App's
 * filterLiveData, which this fragment also observes, so every save re-runs updateFilterTab.
 * The filter button instead opens FilterBasketBallActivity with the page's raw list as JSON.
 */
package net.galvoria.dqb.ui.main.basketball

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evbevia.lib_base.BaseApp
import filter.FilterLeague
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.FragmentMatchBinding
import net.galvoria.dqb.ui.main.basketball.match.all.AllBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.filter.FilterBasketBallActivity
import net.galvoria.dqb.ui.main.basketball.match.follow.FollowBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.result.ResultBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.result.ResultBasketBallViewModel
import net.galvoria.dqb.ui.main.basketball.match.schedule.ScheduleBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.schedule.ScheduleBasketBallViewModel
import net.galvoria.dqb.ui.main.match.MatchCenterViewModel
import net.galvoria.dqb.ui.main.match.MatchViewModel
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity
import net.galvoria.dqb.ui.setting.SettingActivity
import net.galvoria.dqb.utils.DataCache
import com.google.gson.reflect.TypeToken
import java.util.TreeMap

/**
 * Its own MatchViewModel is used only for showFilterLiveData; all other state comes from App,
 * CacheManager and the child pages' view models.
 */
class MatchBasketBallFragment : BaseFragment<MatchViewModel, FragmentMatchBinding>(R.layout.fragment_match) {

    companion object {
        fun newInstance() = MatchBasketBallFragment()
    }

    /**
     * Order matters: index i here must match mFragmentList[i] and the currentTab values 0..3
     * tested in the click handler, allData and onSure.
     */
    private val mTitleList = arrayListOf("全部", "赛程", "赛果", "关注")
    /**
     * Quick-filter titles; the selected index becomes filterTab in allData, where 0 keeps every
     * league, 1 picks leagues whose is_super is "1" and 2 picks the league whose id is "1".
     */
    private val filtrtitles = arrayOf("全部", "一级", "NBA")
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Filled once in init and handed out by createFragment, so the pager always gets these same
     * four instances; the filter code also uses entries 1 and 2 as ViewModelStoreOwners to reach
     * their view models.
     */
    private val mFragmentList = ArrayList<Fragment>()

    /**
     * Scoped to the activity, so this MatchCenterViewModel instance is shared with other fragments
     * of that activity; lazy because requireActivity only works once the fragment is attached.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            MatchCenterViewModel::class.java
        )
    }

    init {
        mFragmentList.add(AllBasketBallFragment.newInstance())
        mFragmentList.add(ScheduleBasketBallFragment.newInstance())
        mFragmentList.add(ResultBasketBallFragment.newInstance())
        mFragmentList.add(FollowBasketBallFragment.newInstance())
    }

    /**
     * Runs on every page switch; it sets pageSelect before calling updateFocus and
     * updateFilterTab, which both read it.
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            parentViewModel.selectMatchTab.value = position
            mBinding.historyView.visibility = if (position == 3) View.VISIBLE else View.GONE
            mBinding.filterView.visibility =
                if (position == 3 || position == 4) View.GONE else View.VISIBLE
            pageSelect = position
            updateFocus()
            updateFilterTab()
        }
    }
    /**
     * Last selected pager position; written only by the page callback.
     */
    private var pageSelect = 0

    override fun initView() {
        //状态页配置
        for (i in mFragmentList.indices) {
            childFragmentManager.findFragmentByTag("f$i")?.let { mFragmentList[i] = it }
        }
        mFragmentStateAdapter = object :
            FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int {
                return mTitleList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        mBinding.viewPager.apply {
            adapter = mFragmentStateAdapter
            // Keeps all four pages created alongside the current one instead of only its
            // neighbours.
            offscreenPageLimit = mFragmentList.size
            registerOnPageChangeCallback(mPageChangeCallback)
        }
        // Binds the tab strip to the pager so tapping a tab and swiping stay in sync; titles come
        // from mTitleList.
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitleList)
        mBinding.filterTabLayout.setTabData(filtrtitles)
        // Selecting a quick-filter tab rebuilds the league buckets for the current page at once;
        // reselecting the same tab does nothing.
        mBinding.filterTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                allData(position)
            }

            override fun onTabReselect(position: Int) {

            }

        })
        mBinding.historyView.setOnClickListener { HistoryBasketBallFocusActivity.launch(requireContext()) }
        // Builds the arguments for FilterBasketBallActivity: the current page's raw match list,
        // serialized to JSON, plus a cache key naming that page.
        mBinding.filterView.setOnClickListener {
            var key = "筛选错误"
            val value: Any? = when (mBinding.tabLayout.currentTab) {
                // The all page reads App's basketballMatchesLiveData, here and in allData.
                0 -> App.appViewModel.basketballMatchesLiveData.value
                // ViewModelProvider on the child fragment returns the ScheduleBasketBallViewModel
                // already stored for it, if any, so this reads the list that page loaded.
                1 -> {
                    //赛程
                    ViewModelProvider(
                        mFragmentList[1],
                        ViewModelProvider.NewInstanceFactory()
                    ).get(ScheduleBasketBallViewModel::class.java).featureListLiveData.value
                }
                2 -> {
                    //赛果
                    ViewModelProvider(
                        mFragmentList[2],
                        ViewModelProvider.NewInstanceFactory()
                    ).get(ResultBasketBallViewModel::class.java).resultListLiveData.value
                }
                else -> {
                    Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
                    "筛选错误"
                }
            }
            // The key is chosen apart from the value; each page has its own cache key, so saving a
            // filter for one page leaves the others' stored filters alone.
            when (mBinding.tabLayout.currentTab) {
                0 -> key = "FILTERBASKETBALLMATCH"
                1 -> key = "FILTERBASKETBALLSCHEDULE"
                2 -> key = "FILTERBASKETBALLRESULT"
                4 -> key = "FILTERBASKETBALLFOCUSE"
                else -> Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
            }
            // value is null when the page's LiveData has no value yet; it goes to JsonUtils.toJson
            // as it is.
            FilterBasketBallActivity.launch(requireContext(), key, JsonUtils.toJson(value))
        }
        mBinding.settingView.setOnClickListener { SettingActivity.launch(requireContext()) }
    }

    /**
     * 按筛选标签整理联赛数据
     *@param filterTab 0全部 1 一级 2 NBA
     */
    private fun allData(filterTab: Int) {
        // Starts non-null so the null check below only stops when a page's LiveData holds no value
        // yet.
        var filterResult: Any? = "筛选错误"
        when (mBinding.tabLayout.currentTab) {
            0 -> {
                filterResult = App.appViewModel.basketballMatchesLiveData.value
            }
            1 -> {
                //赛程
                filterResult =
                    ViewModelProvider(
                        mFragmentList[1],
                        ViewModelProvider.NewInstanceFactory()
                    ).get(ScheduleBasketBallViewModel::class.java).featureListLiveData.value
            }
            2 -> {
                //赛果
                filterResult =
                    ViewModelProvider(
                        mFragmentList[2],
                        ViewModelProvider.NewInstanceFactory()
                    ).get(ResultBasketBallViewModel::class.java).resultListLiveData.value
            }
            else -> Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
        }
        // No data loaded for this page yet: nothing to group, and the cached filter stays
        // unchanged.
        if (filterResult == null) {
            return
        }

        // Only allDataFilter, spDataFilter and intelliDataFilter match the three quick-filter
        // tabs; the lottery-type lists serve filterTab 3 and 4.
        val allDataFilter: ArrayList<FilterLeague> = ArrayList<FilterLeague>()
        val primaryDataFilter: ArrayList<FilterLeague> = ArrayList<FilterLeague>()
        val intelliDataFilter: ArrayList<FilterLeague> = ArrayList<FilterLeague>()
        val spDataFilter: ArrayList<FilterLeague> = ArrayList<FilterLeague>()
        val spfDataFilter: ArrayList<FilterLeague> = ArrayList<FilterLeague>()
        val rqspfDataFilter: ArrayList<FilterLeague> = ArrayList<FilterLeague>()

        // Round-trips through JSON so whatever element type the source LiveData holds is read back
        // as FootballCellInfoBean, the type whose fields are used below.
        val cellInfoBeans =
            JsonUtils.fromJson(
                JsonUtils.toJson(filterResult),
                object : TypeToken<List<FootballCellInfoBean>>() {}.type
            ) as List<FootballCellInfoBean>
        // Keyed by a sort letter; TreeMap orders String keys by char value, so "!" (code 33, hot
        // leagues) sorts before "#" (35) and both before "A" (65).
        val dataList: TreeMap<String, MutableList<FilterLeague>> =
            TreeMap<String, MutableList<FilterLeague>>()
        // Each match lands in every bucket whose condition it meets; within one bucket,
        // FilterLeague entries are unique by league_id and collect the ids of that league's
        // matches.
        for (index in cellInfoBeans.indices) {
            val bean: FootballCellInfoBean = cellInfoBeans[index]
            // Matches without a league id, or whose league is not in DataCache, are left out of
            // every bucket.
            val leagueId = bean.league_id ?: continue
            val league: LeagueBean? =
                DataCache.instance.getLeague(leagueId)
            if (league != null) {
                if ("1" == league.is_super) {
                    var temp = true
                    // Linear search for an entry of this league: if found, the match id is
                    // appended, otherwise a new entry is created; the same pattern repeats for
                    // every bucket below.
                    for (index1 in spDataFilter.indices) {
                        val info: FilterLeague = spDataFilter[index1]
                        if (info.league_id == bean.league_id) {
                            temp = false
                            info.matchids.add(bean.id)
                            break
                        }
                    }
                    if (temp) {
                        val filterInfo = FilterLeague()
                        filterInfo.league_id = bean.league_id
                        filterInfo.league_name = league.name_cn_short
                        filterInfo.matchids.add(bean.id)
                        spDataFilter.add(filterInfo)
                    }
                }
                if (1 == league.id) {
                    var temp = true
                    for (index1 in intelliDataFilter.indices) {
                        val info: FilterLeague = intelliDataFilter[index1]
                        if (info.league_id == bean.league_id) {
                            temp = false
                            info.matchids.add(bean.id)
                            break
                        }
                    }
                    if (temp) {
                        val filterInfo = FilterLeague()
                        filterInfo.league_id = bean.league_id
                        filterInfo.league_name = league.name_cn_short
                        filterInfo.matchids.add(bean.id)
                        intelliDataFilter.add(filterInfo)
                    }
                }
                // lottery_type is a bit mask: bit 1 feeds primaryDataFilter, bit 2 spfDataFilter,
                // bit 4 rqspfDataFilter. For example, 5 (binary 101) goes into primary and rqspf
                // but not spf, and 0 goes into none.
                if (bean.lottery_type and 1 == 1) {
                    var temp = true
                    for (index1 in primaryDataFilter.indices) {
                        val info: FilterLeague = primaryDataFilter[index1]
                        if (info.league_id == bean.league_id) {
                            temp = false
                            info.matchids.add(bean.id)
                            break
                        }
                    }
                    if (temp) {
                        val filterInfo = FilterLeague()
                        filterInfo.league_id = bean.league_id
                        filterInfo.league_name = league.name_cn_short
                        filterInfo.matchids.add(bean.id)
                        primaryDataFilter.add(filterInfo)
                    }
                }
                if (bean.lottery_type and 2 == 2) {
                    var temp = true
                    for (index1 in spfDataFilter.indices) {
                        val info: FilterLeague = spfDataFilter[index1]
                        if (info.league_id == bean.league_id) {
                            temp = false
                            info.matchids.add(bean.id)
                            break
                        }
                    }
                    if (temp) {
                        val filterInfo = FilterLeague()
                        filterInfo.league_id = bean.league_id
                        filterInfo.league_name = league.name_cn_short
                        filterInfo.matchids.add(bean.id)
                        spfDataFilter.add(filterInfo)
                    }
                }
                if (bean.lottery_type and 4 == 4) {
                    var temp = true
                    for (index1 in rqspfDataFilter.indices) {
                        val info: FilterLeague = rqspfDataFilter[index1]
                        if (info.league_id == bean.league_id) {
                            temp = false
                            info.matchids.add(bean.id)
                            break
                        }
                    }
                    if (temp) {
                        val filterInfo = FilterLeague()
                        filterInfo.league_id = bean.league_id
                        filterInfo.league_name = league.name_cn_short
                        filterInfo.matchids.add(bean.id)
                        rqspfDataFilter.add(filterInfo)
                    }
                }
                // Group key: "!" for hot leagues, otherwise the league's first letter, or "#" when
                // that letter is empty.
                var firstIndex: String

                if ("1" == league.is_hot) {
                    firstIndex = "!"
                } else {
                    if (TextUtils.isEmpty(league.letter_first)) {
                        firstIndex = "#"
                    } else {
                        firstIndex = league.letter_first
                    }
                }

                // Same find-or-create pattern, scoped to this letter group.
                val subTypes: MutableList<FilterLeague>? = dataList.get(firstIndex)
                if (subTypes != null) {
                    //包含大类
                    var hasSubType = false
                    for (i in subTypes.indices) {
                        val info: FilterLeague = subTypes.get(i)
                        if (info.league_id == bean.league_id) {
                            //已经有
                            info.matchids.add(bean.id)
                            hasSubType = true
                            break
                        }
                    }
                    if (!hasSubType) {
                        //没有小类 创建一个小类
                        val filterInfo = FilterLeague()
                        filterInfo.league_id = bean.league_id
                        filterInfo.league_name = league.name_cn_short
                        filterInfo.matchids.add(bean.id)
                        subTypes.add(filterInfo)
                    }
                } else {
                    val newSubTypes = mutableListOf<FilterLeague>()
                    val filterInfo = FilterLeague()
                    filterInfo.league_id = bean.league_id
                    filterInfo.league_name = league.name_cn_short
                    filterInfo.matchids.add(bean.id)
                    newSubTypes.add(filterInfo)
                    dataList.put(firstIndex, newSubTypes)
                }
            }
        }
        // Flattens the groups in TreeMap key order, so allDataFilter lists hot leagues first, then
        // "#" leagues, then by letter; within a group, leagues keep first-seen order.
        for (index in dataList.keys) {
            allDataFilter.addAll(dataList.get(index) as Collection<FilterLeague>)
        }

        // 选中当前标签对应的联赛
        val selectFilter = when (filterTab) {
            1 -> spDataFilter
            2 -> intelliDataFilter
            3 -> rqspfDataFilter
            4 -> spfDataFilter
            else -> allDataFilter
        }
        for (filterLeague in selectFilter) {
            filterLeague.isSelect = true
        }
        // A filterTab above 4 yields null, which onSure passes on to the helpers.
        val filterBean = when (filterTab) {
            // 0全部 1 一级 2 NBA
            0 -> {
                allDataFilter
            }
            1 -> {
                spDataFilter
            }

            2 -> {
                intelliDataFilter
            }
            3 -> {
                rqspfDataFilter
            }
            4 -> {
                spfDataFilter
            }
            else -> null
        }

        onSure(filterTab, filterBean)
    }

    private fun onSure(filterTab: Int, filterBean: List<FilterLeague>?) {
        // Only the all, schedule and results pages have a cache key; on any other page onSure
        // returns here and the cache is left untouched.
        val key = when (mBinding.tabLayout.currentTab) {
            0 -> {
                "FILTERBASKETBALLMATCH"
            }
            1 -> {
                "FILTERBASKETBALLSCHEDULE"
            }
            2 -> {
                "FILTERBASKETBALLRESULT"
            }
            else -> return
        }
        val filterResult = getFilterResult(filterBean, true)
        if (filterResult.isEmpty()) {

        }
        // Stores the tab index per page; updateFilterTab reads it back through
        // CacheManager.getFilterTab. The ids are then published on filterLiveData, which
        // triggers this fragment's observer.
        CacheManager.setFilterTab(key, filterTab)
        // What gets saved and published is the ids of leagues whose isSelect is false in
        // filterBean, not the selected ones.
        val filterIds: List<String> = getUnFilterSelectResult(filterBean)
        // The all page uses a separate home store that also receives filterTab and the constant 2.
        if ("FILTERBASKETBALLMATCH" == key) {
            CacheManager.saveHomeFilterData(
                filterTab,
                filterIds,
                2
            )
        } else {
            CacheManager.saveOtherFilterData(key,  filterIds)
        }
        /**
         *
         * 1 赛程。2，赛果
         */
        App.appViewModel.filterLiveData.value = filterIds
    }

    /**
     * Collects ids from entries whose isSelect is true: league ids when isLeague is set, otherwise
     * every match id of those entries. Example: A (selected, matches 1 and 2) and B (not selected)
     * give [A's league id], or [1, 2] with isLeague false. A null list throws NullPointerException
     * through the !!.
     */
    private fun getFilterResult(filters: List<FilterLeague>?, isLeague: Boolean = true): List<String> {
        val list = mutableListOf<String>()
        for (index in filters!!.indices) {
            val filter = filters[index]
            if (filter.isSelect) {
                if (isLeague) {
                    list.add(filter.league_id)
                } else {
                    list.addAll(filter.matchids)
                }
            }
        }
        return list
    }

    /**
     * Mirror of getFilterResult that keeps the entries whose isSelect is false, with the same
     * non-null requirement.
     */
    private fun getUnFilterSelectResult(
            filters: List<FilterLeague>?,
            isLeague: Boolean = true
    ): List<String> {
        val list = mutableListOf<String>()
        for (index in filters!!.indices) {
            val filter = filters[index]
            if (!filter.isSelect) {
                if (isLeague) {
                    list.add(filter.league_id)
                } else {
                    list.addAll(filter.matchids)
                }
            }
        }
        return list
    }

    /**
     * Restores the quick-filter strip to the tab cached for the current page; pages without a key
     * hide the strip and return.
     */
    private fun updateFilterTab() {
        val key = when (pageSelect) {
            0 -> {
                "FILTERBASKETBALLMATCH"
            }
            1 -> {
                "FILTERBASKETBALLSCHEDULE"
            }

            2 -> {
                "FILTERBASKETBALLRESULT"
            }
            else -> {
                mBinding.filterTabLayout.visibility = View.GONE
                return
            }
        }
        mBinding.filterTabLayout.visibility = View.VISIBLE
        val filterTab = CacheManager.getFilterTab(key)
        // -1 means no tab is stored for this key, so the strip keeps whatever tab it shows.
        if (filterTab != -1) {
            // If setting currentTab throws, the stored index is logged under mSimpleName and the
            // strip keeps its current tab.
            try {
                mBinding.filterTabLayout.currentTab = filterTab
            } catch (e: Exception) {
                Log.e(mSimpleName, filterTab.toString())
            }
        }

    }

    /**
     * Shows the follow count as a badge on the tab strip, with negatives clamped to 0; the badge
     * is hidden when the count is 0 or pageSelect is 3. Does nothing while basketFocusCountLiveData has
     * no value.
     */
    private fun updateFocus() {
        App.appViewModel.basketFocusCountLiveData.value?.let {
            val count = if (it > 0) it else 0
            mBinding.tabLayout.showMsg(count)
            mBinding.tabLayout.setMsgMargin(4, 30f)
            if (count == 0 || pageSelect == 3) {
                mBinding.tabLayout.hideMsg()
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Owned by the view's lifecycle, like the two observers below, which also
        // use viewLifecycleOwner.
        App.appViewModel.basketFocusCountLiveData.observe(viewLifecycleOwner) {
            mBinding.apply {
                it?.let { updateFocus() }
            }
        }
        // onSure (and the filter screen) publishes here after every save, so the strip re-reads the cached tab for the
        // current page.
        App.appViewModel.filterLiveData.observe(viewLifecycleOwner) {
            updateFilterTab()
        }
        // A request from MatchViewModel reuses the filter button's click handler, so both paths
        // send the same data.
        mViewModel.showFilterLiveData.observe(viewLifecycleOwner) {
            mBinding.filterView.performClick()
        }
    }


    /**
     * Unregisters the callback registered in initView so the pager stops calling into this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

}
