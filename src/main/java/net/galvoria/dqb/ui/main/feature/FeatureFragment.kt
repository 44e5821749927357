/*
 * Shows one day's match list, chosen by date tabs, with swipe refresh, a date picker that inserts
 * extra day tabs, a filter screen and a toggle between all rows and only rows not in match state
 * -1. Selecting a tab or refreshing sends the selected entry of stringDataList to the view model.
 * Its featureListLiveData result goes through handleWarningData, which filters by the stored
 * filter settings, splits the items into limitList and waitingList, and fills the adapter.
 * stringTabList, stringDataList and the tabs must stay index-aligned, because onRefresh looks up
 * the date string by the selected tab position.
 */
package net.galvoria.dqb.ui.main.feature

import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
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
import app.match4.MatchResponse
import util.DateUtil
import json.JsonUtils
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh

class FeatureFragment : BaseFragment<FeatureViewModel, FragmentValueBinding>(R.layout.fragment_value) {
    /**
     * Year, month and day recorded when getDate ran. They are the date picker's starting day.
     */
    private var day = 0//日
    private var year = 0//年
    private var month = 0//月
    /**
     * Set by getDate and read for the picker's maximum date, so the picker must not open before
     * getDate has run.
     */
    private lateinit var cal:Calendar
    /**
     * Tab labels and the date strings sent to the view model, kept at the same indices.
     */
    private var stringTabList = ArrayList<String>()
    private var stringDataList = ArrayList<String>()

    private val mAdapter: FeatureAdapter by lazy {
        FeatureAdapter()
    }
    /**
     * Inserts a picked date into the lists and adds a matching selected tab, or only selects the
     * existing tab when that date is already present. The loop walks stringDataList as if it were
     * in ascending order. It advances while the date is at or after the next entry, then inserts
     * before the first later entry or right after the current one. For dates A<B<C and a pick
     * after C, i reaches 2 and the date goes to index 3. The list then holds four entries, so i
     * equals size minus 2 and the tab is appended at the end.
     */
    private fun addDate(time:String) {

        try {
            val date = DateUtil.parse(time)
            var insertIndex = 0
            var tmpTime = time
            var i = 0
            while (i < stringDataList.size) {
                val dateScheduleTab = DateUtil.parse(stringDataList[i])
                // Dates are compared by parsed time, not by text, so two strings that parse to the
                // same instant count as equal.
                if (date.time == dateScheduleTab.time) {
                    // 日期已存在，直接选中对应标签
                    mBinding.tabLayout.getTabAt(i)!!.select()
                    return
                }
                if (date.time < dateScheduleTab.time) {
                    insertIndex = i
                    stringTabList.add(i, DateUtil.format(date))
                    stringDataList.add(i, time)
                    // The list keeps the raw string for requests, while the tab shows
                    // DateUtil.format of the parsed date.
                    tmpTime = DateUtil.format(date)
                    break
                }
                if ((i + 1) < stringDataList.size) {
                    val dateYestoday = DateUtil.parse(stringDataList[i + 1])
                    if (date.time >= dateYestoday.time) {
                        i++
                        continue
                    }
                }
                insertIndex = i + 1
                stringTabList.add(insertIndex, DateUtil.format(date))
                stringDataList.add(i + 1, time)
                tmpTime = DateUtil.format(date)
                break
            }
            if (i == stringDataList.size - 2) {
                // Adding a tab with selected true fires onTabSelected, which reloads for the new
                // date and resets the filter.
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tmpTime), true)
                moveTabIndex(mBinding.tabLayout.tabCount - 1)
                return
            }
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setText(tmpTime), insertIndex, true
            )
            moveTabIndex(insertIndex)
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
    }
    // 延迟滚动标签栏到指定位置
    private fun moveTabIndex(showIndex: Int) {
        Handler().postDelayed(
            {
                mBinding.tabLayout.setScrollPosition(showIndex, 0f, true)
            }, 50
        )
    }
    /**
     * Resets both lists to seven entries built by DateUtil for offsets 0 to 6. It also records the
     * current year, day and month, which is 0-based as Calendar gives it.
     */
    private fun getDate() {
        // 初始化日期
        cal = Calendar.getInstance()
        year = cal[Calendar.YEAR]
        Log.i("", "year$year")
        month = cal[Calendar.MONTH]
        day = cal[Calendar.DAY_OF_MONTH]
        stringDataList.clear()
        stringTabList.clear()
        for (i in 0..6) {
            stringDataList.add(DateUtil.getDateString(i))
            stringTabList.add(DateUtil.getDateLabel(i))
        }
    }
    /**
     * Filled by setLimitList: limitList holds items in match state -1, and waitingList holds all
     * the others.
     */
    private var limitList = ArrayList<MatchResponse.MatchItem>()//截止
    private var waitingList = ArrayList<MatchResponse.MatchItem>()//未开赛
    /**
     * When true, the adapter gets every filtered item; when false, only waitingList. Toggled by
     * secondTextView.
     */
    private var showLimit = true//是否显示截止
    /**
     * Re-renders from a full response list: it filters, splits, picks the list to show, and writes
     * the limitList count to secondTextView. All three callers pass the unfiltered response list,
     * so filters are never applied twice.
     */
    private fun handleWarningData(expertsDataList: List<MatchResponse.MatchItem>) {
        mBinding.swipeRefreshLayout.isRefreshing = false
        val parseData = paresData(expertsDataList)
        setLimitList(parseData)
        val showList = if(showLimit) parseData else waitingList
        if (showList.isEmpty()) {
            // An empty result clears the adapter and shows the empty view instead of keeping old
            // rows.
            mAdapter.setList(null)
            mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
        } else {
            mAdapter.setList(showList)
        }
        mBinding.secondTextView.text = String.format("", if (showLimit) "" else "", limitList.size)
    }
    /**
     * Keeps only items whose league is in DataCache and that pass the filter tab stored under
     * fromFilter. Tab 0 keeps all, tab 1 keeps super leagues, and tabs 2, 4 and 3 test bits 0x01,
     * 0x02 and 0x04 of lottery_type. For example, lottery_type "5" passes tabs 2 and 3 but not 4.
     * lottery_type must parse as an integer, because the bit tests sit left of the filterTab check
     * and run even when filterTab is 0.
     */
    private fun paresData(expertsDataList: List<MatchResponse.MatchItem>):List<MatchResponse.MatchItem> {
        val sourceList = expertsDataList
        val filterTab = CacheManager.getFilterTab(fromFilter)
        val tmpList = ArrayList<MatchResponse.MatchItem>()
        for (i in sourceList.indices) {
            val matchInfo = sourceList[i]
            val leagueItem = matchInfo.league_id?.let { DataCache.instance.getLeague(it) }
             if (leagueItem == null) continue
            if ("1" == leagueItem.is_super && filterTab == 1) {
                // 是否是超级联赛
                tmpList.add(matchInfo)
            } else if ((Integer.parseInt(matchInfo.lottery_type) and 0x01) == 1 && filterTab == 2) {
                // 经彩胜负彩
                tmpList.add(matchInfo)
            } else if ((Integer.parseInt(matchInfo.lottery_type) and 0x02) == 2 && filterTab == 4) {
                // 任彩选场
                tmpList.add(matchInfo)
            } else if ((Integer.parseInt(matchInfo.lottery_type) and 0x04) == 4 && filterTab == 3) {
                // 传彩进球彩
                tmpList.add(matchInfo)
            } else if (filterTab == 0) { // 全部
                tmpList.add(matchInfo)
            }
        }
        val orderList = CacheManager.getOtherFilterData(fromFilter)
        if (orderList != null) { // 赛程过滤，剔除筛选页面联赛列表选中的联赛
            // Iterating backwards keeps removeAt from shifting indices not yet visited.
            for (i in tmpList.indices.reversed()) {
                val strLeagueId = tmpList[i].league_id
                if (orderList.contains(strLeagueId)) {
                    tmpList.removeAt(i)
                }
            }
        }
        return tmpList
    }
    /**
     * Splits by match_state: only state -1 goes to limitList, and every other integer state, 0
     * included, goes to waitingList. match_state must be non-null and numeric, or the !! or toInt
     * throws.
     */
    private fun setLimitList(expertsDataList: List<MatchResponse.MatchItem>) {
        limitList.clear()
        waitingList.clear()
        for (expertInfo in expertsDataList) {
            val status =
                expertInfo.match_state!!.toInt()
            if (status == 0 || (!("-1" == java.lang.String.valueOf(status)))) {
                waitingList.add(expertInfo)
            } else {
                limitList.add(expertInfo)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        // New data stops the spinner, re-renders the list and shows the count in firstTextView. A
        // null response or list leaves the rows as they were.
        mViewModel.featureListLiveData.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                val expertsDataList = it.list
                if (expertsDataList != null) {
                    handleWarningData(expertsDataList)
                }
                mBinding.firstTextView.text = String.format("", it.count)

            }
        }
        // Becoming VIP reloads the current day so rows can show VIP content. Exceptions from the
        // reload are swallowed.
        App.appViewModel.userInfoLiveData.observe(viewLifecycleOwner) { vipChangeEvent ->
            if (vipChangeEvent != null) {
                if (vipChangeEvent.is_vip == 1) {
                    try {
                        onRefresh()
                    } catch (ex: Exception) {
                    }
                }
            }
        }
        // A filter change re-renders from the cached response without a new request.
        App.appViewModel.filterLiveData.observe(this) {
            val response = mViewModel.featureListLiveData.value
            if (response != null) {
                val expertsDataList = response.list
                if (expertsDataList != null) {
                    handleWarningData(expertsDataList)
                }
            }
        }
        // Message type 31, compared as text, triggers a reload.
        App.appViewModel.messageLiveData.observe(this) {messageType ->
            messageType?.let {
                if ("${messageType}" == "31") {
                    onRefresh()
                }
            }

        }

    }
    /**
     * Requests the list for the date string at the selected tab's index. A tab must be selected,
     * because selectedTabPosition is -1 when none is, and it is used directly as the index.
     */
    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        val curTabIndex = mBinding.tabLayout.selectedTabPosition
        mViewModel.fetchFootballTradeList(stringDataList[curTabIndex])
    }
    companion object {
        fun newInstance(): FeatureFragment {
            return FeatureFragment()
        }
        /**
         * Key under which CacheManager keeps this screen's filter tab and league exclusions. It is
         * also passed to FilterActivity.
         */
        const val fromFilter = "FILTERFEATURE"
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mAdapter.addChildClickViewIds(R.id.ivAdvanced,R.id.tvGoDetail)

        // ivAdvanced opens the profile screen for logged-in users and the login screen otherwise.
        // tvGoDetail opens match detail only when the item has an id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            if(view.id ==  R.id.ivAdvanced)
            {
                if(UserManager.isLogin()) {
                    UserDecisionProfileActivity.launch(requireContext(),"31")
                }else{
                    LoginActivity.launch(requireContext())
                }
            }
            if(view.id == R.id.tvGoDetail)
            {
                val matchInfo = adapter.getItem(position) as MatchResponse.MatchItem
                matchInfo.id?.let { MatchDetailActivity.launch(requireContext(),it) }
            }
        }
        mBinding.recyclerView.adapter = mAdapter
        mBinding.swipeRefreshLayout.setupRefresh()
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onRefresh()
                // Switching days clears the filter stored under fromFilter.
                CacheManager.resetFilter(fromFilter)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        mBinding.secondImageView.setOnClickListener {
            // The dialog starts on the day recorded by getDate. Its month argument is 0-based,
            // matching Calendar.MONTH.
            val dialog = context?.let {
                DatePickerDialog(
                    it,
                    R.style.DialogTheme,
                    { datePicker, yearSelect, monthSelect, daySelect ->
                        Log.e(
                            "ScheduleActivity:",
                            "Data:$yearSelect:$monthSelect:$daySelect"
                        )
                        //点击日期控件时的年月日为monthSelect+1
                        addDate(String.format("", yearSelect, monthSelect + 1, daySelect))
                    },
                    year,
                    month,
                    day
                )
            }
            if (dialog != null) {
                // The maximum date comes from cal, fixed when getDate ran, so later days cannot be
                // picked.
                val datePicker = dialog.datePicker
                //设置日期控件最大时日期
                datePicker.maxDate = cal.timeInMillis
                dialog.show()
            }
        }

        mBinding.firstImageView.setOnClickListener {
            // Hands the current unfiltered list to the filter screen as JSON.
            FilterActivity.launch(requireContext(),fromFilter,JsonUtils.toJson(mViewModel.featureListLiveData.value?.list))
        }
        mBinding.secondTextView.setOnClickListener {
            // Flips between all filtered rows and waitingList only, then re-renders from the
            // cached response.
            showLimit = !showLimit
            val response = mViewModel.featureListLiveData.value
            if (response != null) {
                val expertsDataList = response.list
                if (expertsDataList != null) {
                    handleWarningData(expertsDataList)
                }
            }
        }
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        // Rebuilds the seven day tabs. Only the first is added selected, which fires onTabSelected
        // when its listener is attached, and that starts the first load.
        getDate()

        mBinding.tabLayout.removeAllTabs()
        for (i in 0 until stringTabList.size) {
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setText(stringTabList[i]), i, i == 0
            )
        }




    }

    override fun onDestroy() {
        // Clears this screen's stored filter so it does not carry over to a later instance.
        CacheManager.resetFilter(fromFilter)
        super.onDestroy()
    }

    override fun requestError(error: String?) {
        super.requestError(error)
        // A failed request still stops the refresh spinner.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
