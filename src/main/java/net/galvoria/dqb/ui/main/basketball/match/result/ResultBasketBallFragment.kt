/*
 * Shows finished basketball matches for one day at a time, with one tab per date. On first load it
 * builds seven tabs, from six days ago through today, selects today and asks the view model for
 * that date's results. Selecting a tab, pulling to refresh or picking a date in the dialog starts
 * a new fetch, keyed by the string in stringDataList at the tab's position. Results arrive through
 * resultListLiveData and pass through the cached "FILTERBASKETBALLRESULT" filter in paresData
 * before reaching the adapter. A change to the app-wide filter re-runs that filtering on the last
 * results without fetching again.
 */
package net.galvoria.dqb.ui.main.basketball.match.result

import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import java.text.ParseException
import java.util.Calendar
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.FragmentScheduleOrResultBinding
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.galvoria.dqb.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.utils.DataCache
import util.DateUtil

class ResultBasketBallFragment : BaseFragment<ResultBasketBallViewModel, FragmentScheduleOrResultBinding>(R.layout.fragment_schedule_or_result),
    TabLayout.OnTabSelectedListener {
    /**
     * Holds the tab labels. stringDataList holds the date strings sent to the fetch. Both lists
     * must stay index-aligned with the tabs in tabLayout.
     */
    private val stringTabList = ArrayList<String>()
    private val stringDataList = ArrayList<String>()
    /**
     * Set in getDate and read by onDatePickClick as the picker's maximum date, so getDate must
     * have run before the picker opens.
     */
    private lateinit var cal: Calendar
    /**
     * The year, month and day are captured once in getDate and used as the dialog's initial
     * selection. The month is zero-based, as Calendar returns it.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    private val mAdapter: BasketBallMatchLiveAdapter by lazy {
        BasketBallMatchLiveAdapter(this, null, R.layout.item_basketball_result)
    }
    companion object {
        fun newInstance() = ResultBasketBallFragment()
    }

    override fun initView() {
        with(mBinding){
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Only child views with these ids are reported to onFocusClick.
            mAdapter.addChildClickViewIds(R.id.iv_focus, R.id.ll_focus)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                onFocusClick(mAdapter, adapter, view, position)
            }
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(mAdapter, adapter, view, position)
            }
            recyclerView.adapter = mAdapter
            swipeRefreshLayout.setupRefresh()
            swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
            imageView.setOnClickListener { onDatePickClick(it) }
            tabLayout.addOnTabSelectedListener(this@ResultBasketBallFragment)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getDate()

        for (i in stringTabList.indices) {
            // Passing i == 6 selects the seventh tab, which is today, as it is added.
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(stringTabList[i]), i, i == 6)
        }
        // The scroll is delayed briefly so the tab strip has been laid out before it scrolls to
        // the last tab.
        Handler().postDelayed({ scrollToLastTab() }, 50)
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.resultListLiveData.observe(viewLifecycleOwner, Observer {
            onListChanged(it)
        })
        // Any filter change re-filters the list already held in resultListLiveData and makes no
        // request.
        App.appViewModel.filterLiveData.observe(viewLifecycleOwner, Observer {
            onResultListChanged(it)
        })
    }

    private fun onResultListChanged(it: Any?) {
        val value = mViewModel.resultListLiveData.value
        if (value!=null) {
            handleArticleData(value)
        }
    }

    private fun scrollToLastTab() {
        mBinding.tabLayout.setScrollPosition(6, 0f, true)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // The tab position indexes stringDataList directly, which relies on both lists matching
        // the tab order.
        val position = tab!!.position
        val dateText = stringDataList[position]
        mViewModel.fetchFootballMatchResultList(dateText)
        CacheManager.resetFilter("FILTERBASKETBALLRESULT")
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun getDate() {
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)
        // Offsets run from i - 6 = -6 to 0. For example, i = 0 is six days ago and i = 6 is today,
        // which gets the fixed label instead of getDateLabel.
        for (i in 0..6) {
            stringDataList.add(DateUtil.getDateString(i - 6))
            if (i == 6) {
                stringTabList.add("今天")
            } else {
                stringTabList.add(DateUtil.getDateLabel(i - 6))
            }
        }
    }

    // Selects the tab of the picked date, inserting a new tab in date order when none exists yet.
    private fun addDate(dateText: String) {
        try {
            var date_String = dateText
            val date = DateUtil.parse(date_String)
            var index = 0
            while (index < stringDataList.size) {
                val date_1 = DateUtil.parse(stringDataList[index])
                // Dates are compared by epoch millis. An exact match just selects the existing
                // tab, which makes onTabSelected fetch its results.
                if (date.time == date_1.time) {
                    mBinding.tabLayout.getTabAt(index)!!.select()
                    return
                } else if (date.time < date_1.time) {
                    val tabText = DateUtil.format(date)
                    stringTabList.add(index, tabText)
                    stringDataList.add(index, date_String)
                    // The formatted label replaces date_String so the new tab shows the same text
                    // as stringTabList.
                    date_String = tabText
                    break
                }
                index++
            }
            // The tab is added as selected, which fires onTabSelected and fetches for its
            // position.
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setText(date_String),
                index,
                true
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun requestError(error: String?) {
        super.requestError(error)
        // Stops the refresh spinner that onTabSelected or onRefresh started.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onListChanged(it: List<BasketBallCellInfo>?) {
        if (it != null) {
            handleArticleData(it)
        }
    }

    private fun handleArticleData(list: List<BasketBallCellInfo>) {
        // Filtering works on a copy, not on the list held by the LiveData.
        val newList = ArrayList(list)
        mBinding.swipeRefreshLayout.isRefreshing = false
        mAdapter.run {
            val dataList = paresData(newList)
            // When filtering leaves nothing, the list is cleared and an empty view is shown
            // instead.
            if (dataList.isEmpty()) {
                setList(null)
                setEmptyView(mBinding.recyclerView.createEmptyView(""))
            } else {
                setList(dataList)
            }
        }
    }

    private fun onFocusClick(
        itemAdapter: BasketBallMatchLiveAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (view.id == R.id.ll_focus || view.id == R.id.iv_focus) {
            val item = itemAdapter.getItem(position) as LiveBattleSectionEntity
            val obj = item.`object` as BasketBallCellInfo
            // When force is 1 the request sends 2, otherwise it sends 1. The callback maps 2 back
            // to force 0 and 1 back to force 1.
            val operateOption = if (obj.force == 1) 2 else 1
            val reqId = obj.id
            mViewModel.run {
                fetchFootballMatchFocus(reqId!!.toInt(), operateOption,1) {
                    obj.force = if (operateOption == 2) 0 else 1
                    mAdapter.run { notifyItemChanged(position) }
                    // Publishes the new follow state app-wide so other screens can update the same
                    // match.
                    App.appViewModel.collectLiveData.value =
                        CollectData(obj.id!!.toInt(), null, obj.force==1)
                }
            }
        }
    }

    private fun onItemClick(
        itemAdapter: BasketBallMatchLiveAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val item = itemAdapter.getItem(position) as LiveBattleSectionEntity
        val obj = item.`object` as BasketBallCellInfo
        MatchBasketBallDetailActivity.launch(requireContext(), obj.id!!)
    }

    private fun paresData(list: List<BasketBallCellInfo>): List<LiveBattleSectionEntity> {
        // The filter tab chooses one rule. 0 keeps every match, 1 keeps leagues whose is_super is
        // "1", 2 keeps league id 1, and 3 and 4 test lottery_type bits 4 and 2. For example,
        // lottery_type 6 with tab 3 gives 6 and 4 = 4, so the match is kept.
        val tab = CacheManager.getFilterTab("FILTERBASKETBALLRESULT")
        val sectionEntityList = ArrayList<LiveBattleSectionEntity>()
        val count = list.size
        for (k in 0 until count) {
            val cellInfo = list[k]
            val leagueId = cellInfo.league_id
            if (leagueId != null) {
                // A match is dropped when its league_id is null or its league is not in DataCache,
                // even under tab 0.
                val leagueInfo = DataCache.instance.getLeague(leagueId) ?: continue
                if ("1" == leagueInfo.is_super && 1 == tab) {
                    sectionEntityList.add(LiveBattleSectionEntity(false, cellInfo, BasketBallMatchLiveAdapter.ITEM_BASKETBALLMATCH_CELL))
                } else if (1 == leagueInfo.id && 2 == tab) {
                    // This branch alone uses the schedule cell view type.
                    sectionEntityList.add(LiveBattleSectionEntity(false, cellInfo, BasketBallMatchLiveAdapter.ITEM_BASKETBALLSCHEDULE_CELL))
                } else if ((cellInfo.lottery_type and 2) == 2 && 4 == tab) {
                    sectionEntityList.add(LiveBattleSectionEntity(false, cellInfo, BasketBallMatchLiveAdapter.ITEM_BASKETBALLMATCH_CELL))
                } else if ((cellInfo.lottery_type and 4) == 4 && 3 == tab) {
                    sectionEntityList.add(LiveBattleSectionEntity(false, cellInfo, BasketBallMatchLiveAdapter.ITEM_BASKETBALLMATCH_CELL))
                } else if (0 == tab) {
                    sectionEntityList.add(LiveBattleSectionEntity(false, cellInfo, BasketBallMatchLiveAdapter.ITEM_BASKETBALLMATCH_CELL))
                }

            }
        }
        // The cached set holds league ids to hide, applied after the tab rule.
        val hashSet = CacheManager.getOtherFilterData("FILTERBASKETBALLRESULT")

        if (hashSet != null) {
            // The loop walks backwards so that removeAt does not shift entries that have not been
            // checked yet.
            for (index in sectionEntityList.size - 1 downTo 0) {
                val entity = sectionEntityList[index]
                val cellInfo = entity.`object` as BasketBallCellInfo
                if (hashSet.contains(cellInfo.league_id)) {
                    sectionEntityList.removeAt(index)
                }
            }
        }
        return sectionEntityList
    }

    private fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        Log.e("ScheduleActivity:", "Data:$year:$month:$day")
        // The picker's zero-based month is shifted by one, and fields are not zero-padded, so
        // month 0 and day 5 give "-1-5" parts.
        addDate(String.format("%d-%d-%d", year, month + 1, day))
    }

    private fun onDatePickClick(it: View) {
        val datePickerDialog =
            context?.let { DatePickerDialog(it, R.style.DatePickerDialogTheme, { picker, pickedYear, pickedMonth, pickedDay -> onDateSet(picker, pickedYear, pickedMonth, pickedDay) }, year, month, day) }
        // Limits picking to the moment cal was captured, so no later date can be chosen.
        datePickerDialog?.datePicker?.maxDate = cal.timeInMillis
        datePickerDialog?.show()
    }

    private fun onSwipeRefresh() {
        onRefresh()
    }

    override fun onDestroy() {
        // Clears the cached filter so the next instance starts unfiltered.
        CacheManager.resetFilter("FILTERBASKETBALLRESULT")
        super.onDestroy()
    }

    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Refreshes whatever date tab is currently selected.
        val position = mBinding.tabLayout.selectedTabPosition
        val date = stringDataList[position]
        mViewModel.fetchFootballMatchResultList(date)
    }
}
