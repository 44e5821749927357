/*
 * Shows a date-tabbed list of football match warnings and lets the user filter, split and open
 * them. getDate fills two parallel lists of seven query dates and tab labels, and lazyLoadData
 * turns them into tabs. Selecting a tab makes the view model fetch that date's list. Each result,
 * and each filter or toggle change, runs through handleWarningData: it filters by the cached
 * filter state, splits items into limitList and waitingList and hands one set to WarningAdapter.
 * Picking a date in the dialog inserts a new tab in date order, keeping both lists aligned with
 * the tab indices.
 */
package net.galvoria.dqb.ui.main.warning

import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import android.widget.DatePicker
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.evbevia.lib_base.ext.setupRefresh
import com.evbevia.lib_base.ext.createEmptyView
import java.text.ParseException
import java.util.Calendar
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentValueBinding
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.utils.DataCache
import util.DateUtil
import beans.WarningRecord
import json.JsonUtils

class WarningFragment : BaseFragment<WarningViewModel, FragmentValueBinding>(R.layout.fragment_value) {

    companion object {

        /**
         * Key under which CacheManager stores and resets this screen's filter state; it is also
         * passed to FilterActivity.
         */
        const val fromFilter: String = "FILTERWARNING"

        fun newInstance(): WarningFragment {
            return WarningFragment()
        }
    }
    /**
     * Tab labels, and the date strings sent to the fetch; both lists share indices with the tabs,
     * so any insertion must touch all three at the same position.
     */
    private var stringTabList = ArrayList<String>()
    private var stringDataList = ArrayList<String>()


    /**
     * Set by getDate: cal fixes the latest date the picker allows, and year, month (zero-based, as
     * Calendar gives it) and day seed the picker's initial selection.
     */
    private lateinit var cal: Calendar
    private var month = 0
    private var day = 0
    private var year = 0

    private val mAdapter: WarningAdapter by lazy { WarningAdapter()  }

    //受限
    private var limitList = arrayListOf<WarningRecord.WarningItem>()
    //等待
    private var waitingList = arrayListOf<WarningRecord.WarningItem>()
    /**
     * When true the adapter shows every item that passed the filter; when false it shows only
     * waitingList. secondTextView toggles it.
     */
    private var showLimit = true

    override fun createObserve() {
        super.createObserve()
        // Each fetch result stops the refresh spinner; a null result or null list leaves the
        // adapter untouched.
        mViewModel.warnListLiveData.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (null != it) {
                it.list?.let { list->
                    handleWarningData(list)
                }
                mBinding.firstTextView.text = String.format("", it.count)
            }
        }

        // A filter change re-filters the last fetched result locally without a new request;
        // nothing happens before the first result arrives.
        App.appViewModel.filterLiveData.observe(viewLifecycleOwner) {
            if(null != mViewModel.warnListLiveData.value) {
                val warn = mViewModel.warnListLiveData.value
                if (warn?.list!=null){
                    handleWarningData(warn.list!!)
                }
            }
        }

        // When user info reports is_vip == 1 the current date is fetched again; exceptions from
        // onRefresh are swallowed, such as the one raised before any tab exists, when
        // selectedTabPosition is -1.
        App.appViewModel.userInfoLiveData.observe(this, { it ->
            if (null != it && it.is_vip==1){
                try {
                    onRefresh()
                }catch (e: Exception){}
            }
        })

    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mAdapter.addChildClickViewIds(R.id.unlockItemLl,R.id.rlView)
        // The unlock row sends a logged-out user to login first, and otherwise opens the profile
        // screen with the fixed argument; a row click opens match detail only when the item has an
        // id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.unlockItemLl) {
                //解锁专家推荐
                if (!UserManager.isLogin()) {
                    LoginActivity.launch(requireContext(), 0)
                    return@setOnItemChildClickListener
                }
                UserDecisionProfileActivity.launch(requireContext(), "27")
            }

            if (view.id == R.id.rlView) {
                val bean = adapter.getItem(position) as WarningRecord.WarningItem
                bean.id?.run {
                    MatchDetailActivity.launch(requireContext(),this)
                }
            }
        }
        mBinding.recyclerView.adapter = mAdapter
        mBinding.swipeRefreshLayout.apply {
            setupRefresh()
            setOnRefreshListener {
                //下拉刷新
                onRefresh()
            }
        }
        // Selecting a tab, including the initial selection made in lazyLoadData, fetches that date
        // and clears the cached filter so the previous filter choice is not applied to it.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onRefresh()
                CacheManager.resetFilter(fromFilter)//清除筛选
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        mBinding.secondImageView.setOnClickListener {
            onDateClick()
        }

        mBinding.firstImageView.setOnClickListener {
            onFilterClick()
        }

        mBinding.secondTextView.setOnClickListener {
            // Flips which set is shown and re-renders from the last result without fetching.
            showLimit = !showLimit
            if (null != mViewModel.warnListLiveData.value){
                val warn = mViewModel.warnListLiveData.value
                if (warn?.list!=null){
                    handleWarningData(warn.list!!)
                }
            }
        }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getDate()
        // Tabs are rebuilt from scratch; adding index 0 with the selected flag true dispatches
        // onTabSelected, which triggers the first fetch.
        mBinding.tabLayout.removeAllTabs()
        for (i in stringTabList.indices) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(stringTabList[i]), i, i == 0)
        }
    }
    override fun onDestroy() {
        // Clears this screen's filter state so it does not persist after the fragment is gone.
        CacheManager.resetFilter(fromFilter)//清除筛选
        super.onDestroy()
    }

    override fun requestError(errorMsg: String?) {
        super.requestError(errorMsg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onRefresh() {
        // The selected tab's index looks up the date string, so tab order must match
        // stringDataList; with no selected tab the index is -1 and the lookup throws.
        mBinding.swipeRefreshLayout.isRefreshing = true
        //请求网络
        mViewModel.fetchFootballWarnList(stringDataList[mBinding.tabLayout.selectedTabPosition])
   }

    private fun onFilterClick() {
        // Passes the full unfiltered last result, not the displayed subset, serialized as JSON
        // under the fromFilter key.
        FilterActivity.launch(requireContext(), fromFilter, JsonUtils.toJson(mViewModel.warnListLiveData.value?.list))
   }

    private fun handleWarningData(oList: List<WarningRecord.WarningItem>) {
        mBinding.swipeRefreshLayout.isRefreshing = false
        // setLimitList must run on the filtered list before the choice below reads limitList and
        // waitingList.
        val list = paresData(oList)
        setLimitList(list)
        val filterList = if (showLimit) list else waitingList
        // An empty selection clears the adapter and installs an empty view instead of leaving
        // stale rows.
        if (filterList.isEmpty()) {
            mAdapter.apply {
                setList(null)
                val emptyView = mBinding.recyclerView.createEmptyView("")
                setEmptyView(emptyView)
            }
        } else {
            mAdapter.setList(filterList)
        }
        mBinding.secondTextView.text = String.format("", if (showLimit) "" else "", limitList.size)
    }

    //解析数据
    private fun paresData(list: List<WarningRecord.WarningItem>): MutableList<WarningRecord.WarningItem> {
        //cache筛选
        val tab = CacheManager.getFilterTab(fromFilter)
        // An item is kept only if its league_id is set and DataCache knows the league. Filter tab
        // 1 keeps super leagues; tabs 2, 4 and 3 test lottery_type bits 1, 2 and 4; tab 0 keeps
        // everything. In Kotlin, infix and binds tighter than ==. Example: lottery_type 5 passes
        // tab 2, since 5 and 1 is 1, and tab 3, since 5 and 4 is 4, but fails tab 4, since 5 and 2
        // is 0.
        val tempList = arrayListOf<WarningRecord.WarningItem>()
        for (i in 0 until list.size) {
            val bean = list[i]
            val leagueId = bean.league_id
            if (null != leagueId) {
                val league = DataCache.instance.getLeague(leagueId)
                if (null != league) {
                    if ("1" == league.is_super && tab == 1) {
                        tempList.add(bean)
                    } else if (bean.lottery_type.toInt() and 1 == 1 && tab == 2) {
                        tempList.add(bean)
                    } else if (bean.lottery_type.toInt() and 2 == 2 && tab == 4) {
                        tempList.add(bean)
                    } else if (bean.lottery_type.toInt() and 4 == 4 && tab == 3) {
                        tempList.add(bean)
                    } else {
                        if (tab == 0) {
                            tempList.add(bean)

                        }
                    }
                }
            }

        }
        val otherFilterData = CacheManager.getOtherFilterData(fromFilter)
        otherFilterData?.let {
            // Walks backward so that removeAt does not shift indices still to be visited; items
            // whose league_id appears in otherFilterData are dropped.
            for (i in tempList.size - 1 downTo 0) {
                if (otherFilterData.contains(tempList[i].league_id)) {
                    tempList.removeAt(i)
                }
            }
        }
        return tempList
    }

    //划分两个集合
    private fun setLimitList(list: List<WarningRecord.WarningItem>){
        // Both lists are fields reused across calls, so they are emptied first.
        limitList.clear()
        waitingList.clear()
        for (i in list) {
            // match_state must be non-null and numeric or this throws. Only state -1 goes to
            // limitList; every other value, 0 included, goes to waitingList.
            val state = i.match_state!!.toInt()
            if (state==0 || state!=-1){
                waitingList.add(i)
            }else{
                limitList.add(i)
            }
        }

    }


    private fun onDateClick() {
        val dialog = context?.let {
            DatePickerDialog(
                it, R.style.DateStyle,
                { view, year, month, day ->
                    onDatePicked(view, year, month, day)
                }, year, month, day)
        }
        if (null != dialog) {
            val datePicker: DatePicker = dialog.datePicker
            // The picker cannot go past the moment getDate last ran.
            datePicker.maxDate = cal.timeInMillis
            dialog.show()
        }
    }

    private fun onDatePicked(view: DatePicker, year: Int, month: Int, day: Int) {
        Log.e("ScheduleActivity:", "Data:$year:$month:$day")
        // DatePicker months are zero-based, hence month + 1.
        addDate(String.format("", year, month + 1, day))
    }


    /**
     * 添加选中的日期 tab
     */
    private fun addDate(date: String) {
        // A ParseException from DateUtil.parse is raised before any list or tab changes, so the
        // insertion is simply abandoned.
        try {
            var date = date
            val realDate = DateUtil.parse(date)

            //判断日期是否添加过
            for (i in stringDataList.indices) {
                // An equal date just selects its existing tab, which triggers a fetch. An earlier
                // date is inserted before entry i; otherwise the date goes right before the next
                // later entry, or at the end. Example: with [d1, d3] and d2 picked, i = 0 is
                // neither equal nor earlier, and d2 < d3, so d2 lands at index 1.
                val strDate = stringDataList[i]
                val addedDate = DateUtil.parse(strDate)
                if (realDate.getTime().equals(addedDate.getTime())) {
                    val tab = mBinding.tabLayout.getTabAt(i)
                    tab!!.select()
                    return
                }
                if (realDate.getTime() < addedDate.getTime()) {
                    val label = DateUtil.format(realDate)
                    stringTabList.add(i, label)
                    stringDataList.add(i, date)
                    // From here date holds the display label, which becomes the new tab's text.
                    date = label
                    //插入到倒数第二位时,tab 追加到末尾
                    if (i == stringDataList.size - 2) {
                        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date), true)
                        moveTabIndex(mBinding.tabLayout.tabCount - 1)
                    } else {
                        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date), i, true)
                        moveTabIndex(i)
                    }
                    return
                }
                if (i + 1 < stringDataList.size) {
                    val strNextDate = stringDataList[i + 1]
                    val nextDate = DateUtil.parse(strNextDate)
                    if (realDate.getTime() < nextDate.getTime()) {
                        val label = DateUtil.format(realDate)
                        stringTabList.add(i + 1, label)
                        stringDataList.add(i + 1, date)
                        date = label
                        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date), i + 1, true)
                        moveTabIndex(i + 1)
                        return
                    }
                } else {
                    val label = DateUtil.format(realDate)
                    stringTabList.add(i + 1, label)
                    stringDataList.add(i + 1, date)
                    date = label
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date), true)
                    moveTabIndex(mBinding.tabLayout.tabCount - 1)
                    return
                }
            }
            // Reached only when stringDataList is empty, because the loop's last iteration always
            // returns.
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date), 0, true)
            moveTabIndex(0)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    /**
     * 添加日期
     */
    private fun getDate() {
        // Resets both lists to seven entries built from offsets 0 through 6 and captures the
        // current time as the picker's upper bound; dates added earlier through the picker are
        // discarded.
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        Log.i("", "year$year")
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DATE)
        stringDataList.clear()
        stringTabList.clear()
        for (i in 0 until 7) {
            stringDataList.add(DateUtil.getDateString(i))
            stringTabList.add(DateUtil.getDateLabel(i))
        }
    }

    private fun moveTabIndex(i: Int) {
        // The scroll runs 50 ms later on the current thread's looper, after addTab has returned,
        // rather than immediately.
        Handler().postDelayed({ scrollToTab(i) }, 50)
    }

    private fun scrollToTab(position: Int) {
        // Moves the indicator and scroll to the tab without changing the selection; true also
        // updates the selected text state.
        mBinding.tabLayout.setScrollPosition(position, 0f, true)
    }
}
