/*
 * Loads the football matches for a chosen day through TradeViewModel, filters them locally and
 * shows them in a list under a bar of date tabs. lazyLoadData builds the tabs and selects the
 * first one. Each tab selection calls onRefresh, which sends the date string at the same index in
 * stringDataList to the view model. The observed response then passes through setMatchData, which
 * applies the cached filter in paresData and splits the items in setLimitList. stringTabList,
 * stringDataList and the tabs must stay index-aligned, because onRefresh looks up dates by tab
 * position.
 */
package net.galvoria.dqb.ui.main.warning

import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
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
import json.JsonUtils
import app.match3.MatchListResponse
import java.text.ParseException
import java.util.Calendar

class TradeFragment : BaseFragment<TradeViewModel, FragmentValueBinding>(R.layout.fragment_value) {
    /**
     * Today's date, set by getDate; it is the date the picker opens on.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Set in getDate and read by showDatePicker for maxDate, so getDate must run before the picker
     * opens.
     */
    private lateinit var cal: Calendar

    /**
     * Parallel lists: entry i holds the label and the request date for tab i.
     */
    private val stringTabList = ArrayList<String>()
    private val stringDataList = ArrayList<String>()

    private val mAdapter: TradeAdapter by lazy { TradeAdapter() }

    private var limitList = ArrayList<MatchListResponse.MatchItem>()
    private var waitingList = ArrayList<MatchListResponse.MatchItem>()
    /**
     * When true, the adapter shows the whole filtered list; when false, only waitingList.
     */
    private var showLimit = true

    companion object {
        /**
         * Key under which CacheManager stores and resets this screen's filter, also passed to
         * FilterActivity.
         */
        const val fromFilter = "FILTERTRAND"

        fun newInstance() = TradeFragment()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.tradeListLiveData.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                // A response with a null list leaves the adapter as it is, but the spinner still
                // stops.
                it.list?.let { list -> setMatchData(list) }
                mBinding.firstTextView.text = String.format("", it.count)
            }
        }
        // A VIP user update reloads the current tab; errors are swallowed, for example when no tab
        // is selected yet and the position is -1.
        App.appViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.is_vip == 1) {//VIP用户刷新列表
                    try {
                        onRefresh()
                    } catch (e: Exception) {

                    }
                }
            }
        }
        // A filter change re-filters the last response without a new request.
        App.appViewModel.filterLiveData.observe(this) {
            mViewModel.tradeListLiveData.value?.list?.let { setMatchData(it) }
        }
    }

    override fun initView() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            mAdapter.addChildClickViewIds(R.id.tvOpen, R.id.lineA)
            // tvOpen opens the profile screen, or login when logged out; lineA opens match detail,
            // skipped when the item id is null.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tvOpen) {
                    if (UserManager.isLogin()) {
                        UserDecisionProfileActivity.launch(requireContext(), "25")
                    } else {
                        LoginActivity.launch(requireContext(), 0)
                    }
                }
                if (view.id == R.id.lineA) {
                    (adapter.getItem(position) as MatchListResponse.MatchItem).id?.let {
                        MatchDetailActivity.launch(requireContext(), it)
                    }
                }
            }
            adapter = mAdapter
        }

        mBinding.swipeRefreshLayout.run {
            setupRefresh()
            setOnRefreshListener {
                onRefresh()
            }
        }
        // Selecting a tab fetches that tab's date and clears the stored filter.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onRefresh()
                CacheManager.resetFilter(fromFilter)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        mBinding.secondImageView.setOnClickListener {//筛选
            openFilter(it)
        }
        mBinding.firstImageView.setOnClickListener {//选择时间
            showDatePicker(it)
        }
        mBinding.secondTextView.setOnClickListener {//限制级
            toggleLimitFilter(mBinding.secondTextView)
        }
    }

    /**
     * Adding tab 0 with setSelected true fires onTabSelected, which triggers the first fetch.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        getDate()
        mBinding.tabLayout.run {
            removeAllTabs()
            for (i in stringTabList.indices) {
                addTab(newTab().setText(stringTabList[i]), i, i == 0)
            }

        }
    }

    /**
     * Clears the filter so the screen's next instance starts unfiltered.
     */
    override fun onDestroy() {
        CacheManager.resetFilter(fromFilter)
        super.onDestroy()
    }

    /**
     * Stops the spinner on failure, since no LiveData update will come.
     */
    override fun requestError(code: String?) {
        super.requestError(code)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Refreshes today's date and rebuilds the seven tab entries, passing offsets 0 through 6 to
     * DateUtil.
     */
    private fun getDate() {
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        Log.i("", "" + "year" + year)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)
        stringDataList.clear()
        stringTabList.clear()
        for (i in 0..6) {
            stringDataList.add(DateUtil.getDateString(i))
            stringTabList.add(DateUtil.getDateLabel(i))
        }
    }

    private fun showDatePicker(view: View) {
        val datePickerDialog = context?.let {
            DatePickerDialog(it, R.style.MyDatePickerDialogTheme, { datePicker, year, month, dayOfMonth ->
                Log.e("ScheduleActivity:", "Data:$year:$month:$dayOfMonth")
                // DatePicker months are zero-based, hence month + 1.
                val s = String.format("", year, month + 1, dayOfMonth)
                addDate(s)
            }, year, month, day)
        }
        // maxDate set to today blocks future dates; with no context the dialog is null and nothing
        // is shown.
        datePickerDialog?.datePicker?.maxDate = cal.timeInMillis
        datePickerDialog?.show()
    }

    private fun openFilter(view: View) {
        // Sends the current list as JSON, or a null list if nothing has loaded yet.
        FilterActivity.launch(requireContext(), fromFilter, JsonUtils.toJson(mViewModel.tradeListLiveData.value?.list))
    }

    /**
     * Adds a picked date to the tab bar in date order, or selects its tab if it is already listed.
     * The walk expects stringDataList in ascending order. With dates d0 < d1 < d2 and a pick
     * between d0 and d1, i=0 is neither equal nor earlier, and d1 is not ≤ the pick, so the date
     * is inserted at index 1.
     */
    private fun addDate(str: String) {
        try {
            val date = DateUtil.parse(str)
            var index = 0
            var date2 = str
            var i = 0
            while (i < stringDataList.size) {
                val parse = DateUtil.parse(stringDataList[i])
                if (date.time == parse.time) {//选中的日期在日期列表中
                    val tabAt = mBinding.tabLayout.getTabAt(i)
                    tabAt!!.select()
                    return
                }
                if (date.time < parse.time) {
                    date2 = DateUtil.format(date)
                    stringTabList.add(i, date2)
                    stringDataList.add(i, str)
                    index = i
                    break
                }
                // Moves on while the next entry is still at or before the picked date; otherwise
                // the date goes right after entry i.
                if (i + 1 < stringDataList.size) {
                    val parse2 = DateUtil.parse(stringDataList[i + 1])
                    if (date.time >= parse2.time) {
                        i++
                        continue
                    }
                }
                date2 = DateUtil.format(date)
                stringTabList.add(i + 1, date2)
                stringDataList.add(i + 1, str)
                index = i + 1
                break
            }
            // The lists have grown by one here, so i two below the size means the date went in at
            // the last index.
            if (i == stringDataList.size - 2) {//选中的日期在日期列表最后边
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date2), true)
                moveTabIndex(mBinding.tabLayout.tabCount - 1)
                return
            }
            // The tab goes in at the same index as the lists, and selecting it fetches that date.
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date2), index, true)
            moveTabIndex(index)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun moveTabIndex(index: Int) {
        // Delayed 50 ms so the scroll runs after the newly added tab is laid out.
        Handler().postDelayed({
            var index1 = index
            mBinding.tabLayout.setScrollPosition(index1, 0f, true)
        }, 50)
    }

    private fun setMatchData(list: MutableList<MatchListResponse.MatchItem>?) {
        mBinding.swipeRefreshLayout.isRefreshing = false
        var datas = mutableListOf<MatchListResponse.MatchItem>()
        list?.let {
            datas = paresData(it)
            setLimitList(datas)
            if (!showLimit) {
                datas = waitingList
            }
        }
        mBinding.secondTextView.text = String.format("", if (showLimit) "" else "", limitList.size)

        // An empty result clears the adapter and shows the empty view.
        if (datas.isEmpty()) {
            mAdapter.setList(null)
            mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
        } else {
            mAdapter.setList(datas)
        }
    }

    /**
     * Keeps items whose league is in DataCache and matches the stored handicap: 0 keeps all, 1
     * keeps leagues with is_super "1", 2 tests lottery_type bit 1, 4 tests bit 2, and 3 tests bit
     * 4. For example, lottery_type 5 passes with handicap 2 or 3 but not 4. Items with a null
     * league_id are always dropped.
     */
    private fun paresData(mList: MutableList<MatchListResponse.MatchItem>): MutableList<MatchListResponse.MatchItem> {//筛选
        val handicap = CacheManager.getFilterTab(fromFilter)
        val mTargetList = ArrayList<MatchListResponse.MatchItem>()
        for (item in mList) {
            item.league_id?.let {
                val league = DataCache.instance.getLeague(it)
                if (league != null) {
                    if ("1" == league.is_super && handicap == 1) {//仅顶级赛事
                        mTargetList.add(item)
                    } else if ((item.lottery_type.toInt() and 1) == 1 && handicap == 2) {//仅亚盘
                        mTargetList.add(item)
                    } else if ((item.lottery_type.toInt() and 2) == 2 && handicap == 4) {//仅让球
                        mTargetList.add(item)
                    } else if ((item.lottery_type.toInt() and 4) == 4 && handicap == 3) {//大小球
                        mTargetList.add(item)
                    } else if (handicap == 0) {//全部
                        mTargetList.add(item)
                    }
                }
            }

        }
        val data = CacheManager.getOtherFilterData(fromFilter)
        if (data != null) {
            // Runs backwards so removeAt does not shift the indices still to be visited.
            for (i in mTargetList.indices.reversed()) {
                if (data.contains(mTargetList[i].league_id)) {
                    mTargetList.removeAt(i)
                }
            }
        }
        return mTargetList
    }

    /**
     * match_state -1 goes to limitList and every other state goes to waitingList; match_state must
     * be non-null and numeric, or this throws.
     */
    private fun setLimitList(mList: MutableList<MatchListResponse.MatchItem>) {//添加限制级
        limitList.clear()
        waitingList.clear()
        for (matchItem in mList) {
            val match_state_score = matchItem.match_state!!.toInt()
            when (match_state_score) {
                0 -> {
                    waitingList.add(matchItem)
                }
                -1 -> {
                    limitList.add(matchItem)
                }
                else -> {
                    waitingList.add(matchItem)
                }
            }
        }
    }

    /**
     * 限制级过滤切换
     */
    private fun toggleLimitFilter(view: TextView) {
        // Re-renders from the cached response without fetching again.
        showLimit = !showLimit
        mViewModel.tradeListLiveData.value?.list?.let { setMatchData(it) } // 切换显示时刷新数据
    }

    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Relies on the tab order matching stringDataList; with no selected tab the position is -1
        // and the lookup throws.
        val tabSelectedIndex = mBinding.tabLayout.selectedTabPosition
        mViewModel.fetchFootballTradeList(stringDataList[tabSelectedIndex])
    }
}
