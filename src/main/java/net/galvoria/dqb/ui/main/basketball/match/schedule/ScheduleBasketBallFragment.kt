/*
 * Shows basketball matches for one chosen day, with one tab per day. getDate fills two parallel
 * lists: date strings for the ViewModel and tab labels. lazyLoadData rebuilds the tabs from them,
 * and onRefresh or a tab selection asks the ViewModel for the selected day's matches.
 * featureListLiveData then feeds handleArticleData, which reverses the list, filters it using
 * cached settings under one key, and gives section entities to the adapter. The date picker can
 * insert a later day in sorted order through addDate. Follow toggles go out through App's
 * collectLiveData, which this fragment also observes to update matching rows.
 */
package net.galvoria.dqb.ui.main.basketball.match.schedule

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import android.widget.DatePicker
import androidx.recyclerview.widget.LinearLayoutManager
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
import util.StringFormatter

class ScheduleBasketBallFragment :
    BaseFragment<ScheduleBasketBallViewModel, FragmentScheduleOrResultBinding>(R.layout.fragment_schedule_or_result),
    TabLayout.OnTabSelectedListener {

    companion object {
        fun newInstance(): ScheduleBasketBallFragment = ScheduleBasketBallFragment()
    }

    /**
     * Set in getDate and used as the picker's minimum date, so the calendar click requires
     * lazyLoadData to have run first, or the lateinit access throws.
     */
    private lateinit var cal: Calendar
    /**
     * year, month and day hold the date read in getDate, used as the picker's starting date; month
     * is zero-based, as Calendar gives it.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private val mAdapter by lazy { BasketBallMatchLiveAdapter(this, null, R.layout.item_schedule) }
    /**
     * Index i of this list labels the day whose date string sits at index i of stringDataList. A
     * tab position indexes straight into stringDataList, so both lists must be cleared and
     * inserted together.
     */
    private val stringTabList = ArrayList<String>()//tab list
    private val stringDataList = ArrayList<String>()//data list

    override fun initView() {
        // RecyclerView
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            mAdapter.addChildClickViewIds(R.id.img_select, R.id.img_collect)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.img_select, R.id.img_collect -> {
                        val data = mAdapter.getItem(position) as LiveBattleSectionEntity
                        val liveData = data.`object` as BasketBallCellInfo
                        // Sends 2 when the match is currently followed (force 1) and 1 otherwise.
                        val force = if (liveData.force == 1) 2 else 1
                        liveData.let {
                            mViewModel.fetchFootballMatchFocus(liveData.id!!.toInt(), force, 1) {
                                // Runs only in the success callback: a request of 2 leaves force
                                // at 0, a request of 1 sets it to 1, so force 1 goes to 0 and back
                                // again.
                                liveData.force = if (force == 2) 0 else 1
                                mAdapter.notifyItemChanged(position)
                                // Publishes the new state, and the collectData observer in
                                // createObserve receives it too.
                                App.appViewModel.collectLiveData.value =
                                    CollectData(liveData.id!!.toInt(), isCollect = liveData.force == 1)
                            }
                        }
                    }
                }
            }
            mAdapter.setOnItemClickListener { _, _, position ->
                val data = mAdapter.getItem(position) as LiveBattleSectionEntity
                MatchBasketBallDetailActivity.launch(requireContext(), (data.`object` as BasketBallCellInfo).id!!)
            }
            adapter = mAdapter
        }
        // SwipeRefreshLayout
        mBinding.swipeRefreshLayout.run {
            setupRefresh()
            setOnRefreshListener { onRefresh() }
        }

        //日历
        mBinding.imageView.setOnClickListener {
            val datePickerDialog =
                context?.let { DatePickerDialog(it, R.style.DatePickerDialogTheme, DatePickerDialog.OnDateSetListener{
                        _, year, month, dayOfMonth ->
                    //赛程
                    Log.e("ScheduleActivity:","Data:$year:${month}:$dayOfMonth")
                    // The picker gives a zero-based month, hence the +1. Month 0 and day 5 give
                    // "year-1-5", with no zero padding.
                    addDate(String.format("%d-%d-%d", year, month + 1, dayOfMonth))
                }, year, month, day) }
            if (datePickerDialog != null) {
                val datePicker: DatePicker = datePickerDialog.datePicker
                // Days before the moment getDate ran cannot be picked, so addDate only gets dates
                // from today onward.
                datePicker.minDate = cal.timeInMillis
                datePickerDialog.show()
            }
        }

        mBinding.tabLayout.apply {
            // The listener is added before the tabs, so adding tab 0 as selected already calls
            // onTabSelected.
            addOnTabSelectedListener(this@ScheduleBasketBallFragment)
            for (i in 0 until stringTabList.size) {
                val tab=newTab().setText(stringTabList[i])
                addTab(tab,i,i == 0)
            }
        }
    }

    private fun moveTabIndex(index: Int) {
        val handler = Handler()
        // Posting with a 50 ms delay lets the scroll run after the new tab has been laid out.
        handler.postDelayed({
            mBinding.tabLayout.setScrollPosition(index, 0f, true)
        }, 50)
    }

    override fun onDestroy() {
        // Clears the filter stored under this fragment's key so it does not carry over to a later
        // instance.
        StringFormatter.clearFilter(CacheManager, "FILTERBASKETBALLSCHEDULE")
        super.onDestroy()
    }

    //选择入口
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Shows the spinner, requests the matches for the selected tab's date, then clears the
        // cached filter for the new day.
        mBinding.swipeRefreshLayout.isRefreshing = true
        val currTab = tab!!.position
        mViewModel.getMatchFeature(stringDataList[currTab])
        StringFormatter.clearFilter(CacheManager, "FILTERBASKETBALLSCHEDULE")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getDate()
        // Rebuilding from the freshly filled lists selects tab 0, so the following onRefresh
        // requests the first day's date.
        mBinding.tabLayout.removeAllTabs()
        for (i in 0 until stringTabList.size){
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(stringTabList[i]),i,i == 0)
        }

        onRefresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            //赛程、赛果
            featureListLiveData.observe(viewLifecycleOwner) {
                it?.let { list ->
                    handleArticleData(list)
                }
            }
        }

        //事件
        App.appViewModel.apply {
            // Finds the row with the same id, copies the collect flag into force and redraws only
            // that row. The loop stops at the first match.
            collectLiveData.observe(viewLifecycleOwner) { data ->
                mAdapter.data.forEachIndexed { index, bean ->
                    val match = (bean as LiveBattleSectionEntity).`object` as BasketBallCellInfo
                    if (match.id!!.toInt() == data.match_id) {
                        match.force = if (data.isCollect) 1 else 0
                        mAdapter.notifyItemChanged(index)
                        return@observe
                    }
                }
            }
            // This observer is bound to the fragment's lifecycle, not the view's, so it stays
            // active while the view is gone.
            tokenLiveData.observe(this@ScheduleBasketBallFragment) {
                mAdapter.notifyDataSetChanged()
            }
            // When the filter changes, the last loaded list is run through filtering again without
            // a new request.
            filterLiveData.observe(viewLifecycleOwner){
                val data = mViewModel.featureListLiveData.value
                data?.run {
                    this@ScheduleBasketBallFragment.handleArticleData(data)
                }
            }
        }
    }

    private fun addDate(time: String) {
        try {
            val searchTime = DateUtil.parse(time)
            // text of the new tab: the formatted date once it has been inserted into the lists
            var tabText = time
            // Walks backwards from the latest date. An equal date selects its existing tab and
            // returns. The first earlier date gets the new day inserted right after it in both
            // lists.
            var find_index = stringDataList.size - 1
            while (find_index >= 0) {
                val startTime = DateUtil.parse(stringDataList[find_index])
                if (searchTime.time == startTime.time) {
                    val currentTab = mBinding.tabLayout.getTabAt(find_index)
                    currentTab!!.select()
                    return
                } else if (searchTime.time > startTime.time) {
                    val formatTime = DateUtil.format(searchTime)
                    if (find_index == stringTabList.size - 1) {
                        stringTabList.add(formatTime)
                        stringDataList.add(time)
                    } else {
                        stringTabList.add(find_index + 1, formatTime)
                        stringDataList.add(find_index + 1, time)
                    }
                    tabText = formatTime
                    break
                } else {
                    find_index--
                }
            }
            // The insertion has already made the list one longer, so size-2 means the new day was
            // appended. Example: seven days, with the pick after the last one: find_index is 6,
            // size is 8, the tab is added at the end and scrolled to. A pick between indexes 2 and
            // 3 gives a tab at 3.
            if (find_index == stringDataList.size - 2) {
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tabText), true)
                moveTabIndex(mBinding.tabLayout.tabCount - 1)
            } else {
                mBinding.tabLayout.addTab(
                    mBinding.tabLayout.newTab().setText(tabText), find_index + 1, true)
                moveTabIndex(find_index +1)
            }
        } catch (e: ParseException) {
            // An unparsable date is only printed, leaving the tabs and lists unchanged.
            e.printStackTrace()
        }
    }

    override fun requestError(errorInfo: String?) {
        super.requestError(errorInfo)
        // Stops the spinner that onRefresh or onTabSelected started.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun getDate() {
        cal = Calendar.getInstance()
        //获取年
        year = cal[Calendar.YEAR]
        Log.i("wxy","year$year")
        //获取月
        month = cal[Calendar.MONTH]
        //获取日
        day = cal[Calendar.DAY_OF_MONTH]

        stringDataList.clear()
        stringTabList.clear()
        // Builds seven days: index 0 gets a fixed label, the others use DateUtil.getDateLabel, and
        // each date string comes from DateUtil.getDateString(i).
        for (i in 0..6) {
            stringDataList.add(DateUtil.getDateString(i))
            if (i == 0) {
                stringTabList.add("今天")
            } else {
                stringTabList.add(DateUtil.getDateLabel(i))
            }
        }
    }


    /**
     * 界面刷新
     */
    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Relies on a selected tab, since the position indexes straight into stringDataList.
        val currTab = mBinding.tabLayout.selectedTabPosition
        mViewModel.getMatchFeature(stringDataList[currTab])
    }

    /**
     * 处理加载到的数据
     */
    private fun handleArticleData(data: List<BasketBallCellInfo>) {
        val adapter = mAdapter
        // Reverses the incoming order before building sections.
        val templist=data.reversed()
        val newData =paresData(templist)
        // With an empty result, the list is cleared and an empty view is shown instead of stale
        // rows.
        if (newData.isEmpty()) {
            adapter.setList(null)
            adapter.setEmptyView(adapter.recyclerView.createEmptyView())
        } else {
            adapter.setList(newData)
        }
        //刷新状态
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun paresData(it: List<BasketBallCellInfo>): List<LiveBattleSectionEntity> {
        // 筛选
        val filterTab = CacheManager.getFilterTab("FILTERBASKETBALLSCHEDULE")
        val arrayList = ArrayList<LiveBattleSectionEntity>()

        val size = it.size
        for (index in 0 until size) {
            val dataItem = it[index]
            dataItem.league_id?.let { leagueId -> DataCache.instance.getLeague(leagueId) }?.run {
                if ("1" == this.is_super && filterTab == 1) {
                    StringFormatter.addSection(false, dataItem, BasketBallMatchLiveAdapter.ITEM_BASKETBALLSCHEDULE_CELL, arrayList)
                } else if (1 == this.id && filterTab == 2) {
                    StringFormatter.addSection(false, dataItem, BasketBallMatchLiveAdapter.ITEM_BASKETBALLSCHEDULE_CELL, arrayList)
                } else if ((dataItem.lottery_type and 2) == 2 && filterTab == 4) {
                    StringFormatter.addSection(false, dataItem, BasketBallMatchLiveAdapter.ITEM_BASKETBALLSCHEDULE_CELL, arrayList)
                } else if ((dataItem.lottery_type and 4) == 4 && filterTab == 3) {
                    StringFormatter.addSection(false, dataItem, BasketBallMatchLiveAdapter.ITEM_BASKETBALLSCHEDULE_CELL, arrayList)
                } else if (filterTab == 0) {
                    StringFormatter.addSection(false, dataItem, BasketBallMatchLiveAdapter.ITEM_BASKETBALLSCHEDULE_CELL, arrayList)
                }
            }
        }
        // 过滤联赛
        val strings: List<String>? = CacheManager.getOtherFilterData("FILTERBASKETBALLSCHEDULE")
        if (strings != null) {
            // Walks backwards so removeAt does not shift indexes still to be visited.
            for (index in arrayList.size - 1 downTo 0) {

                val element = arrayList[index]
                val itemData = element.`object` as BasketBallCellInfo
                // Drops every match whose league_id is in the cached exclusion list.
                if (strings.contains(itemData.league_id)) {
                    arrayList.removeAt(index)
                }
            }
        }
        return arrayList
    }
}
