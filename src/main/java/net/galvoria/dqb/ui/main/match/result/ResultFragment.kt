/*
 * Shows football match results for one day at a time, with a tab per date from six days ago
 * through today plus any earlier date picked in a date dialog. stringTabList holds each tab's
 * label and stringDataList the date string sent to the view model for the same index, so both must
 * stay aligned with tab positions. Selecting a tab or pulling to refresh requests that tab's date;
 * results arrive on resultListLiveData and pass through paresData, which applies the cached
 * "FILTERRESULT" settings, before reaching MatchResultAdapter. A change on the app-wide
 * filterLiveData re-filters the last result list without a new request.
 */
package net.galvoria.dqb.ui.main.match.result

import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import java.text.ParseException
import java.util.Calendar
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.FragmentScheduleOrResultBinding
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.utils.DataCache
import util.DateUtil
import util.StringFormatter
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh

class ResultFragment : BaseFragment<ResultViewModel, FragmentScheduleOrResultBinding>(
    R.layout.fragment_schedule_or_result) , TabLayout.OnTabSelectedListener {

    /**
     * Set in getDate when lazyLoadData runs, and used as the latest date the picker allows.
     */
    private lateinit var cal: Calendar
    private var year = 0
    private var month = 0
    private var day = 0
    private val stringTabList = ArrayList<String>()
    /**
     * Holds the date string passed to fetchFootballMatchResultList for the tab at the same index
     * in stringTabList.
     */
    private val stringDataList = ArrayList<String>()

    private val mAdapter by lazy { MatchResultAdapter() }


    companion object {
        fun newInstance(): ResultFragment {
            return ResultFragment()
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.resultListLiveData.observe(viewLifecycleOwner, Observer { articleList ->
            if (articleList != null) {
                handleArticleData(articleList)
            }
        })
        // Re-applies the current filter to the last received list, so a filter change needs no
        // network request.
        App.appViewModel.filterLiveData.observe(viewLifecycleOwner,{
            val list = mViewModel.resultListLiveData.value
            if (list != null) {
                handleArticleData(list)
            }
        })
    }

    override fun initView() {
        with(mBinding){
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                mAdapter.setOnItemClickListener { adapter, _, position ->
                    val bean = adapter.data[position] as FootballCellInfoBean
                    // Opens the detail screen with the tapped match's id.
                    MatchDetailActivity.launch(requireContext(), bean.id!!)
                }
            }
            swipeRefreshLayout.apply {
                setupRefresh()
                setOnRefreshListener { onRefresh() }
            }

            imageView.setOnClickListener {
                val dialog = context?.let {
                    DatePickerDialog(it, R.style.datePickerTheme,
                        { _, selectedYear, selectedMonth, selectedDay ->
                            Log.e("ScheduleActivity:", "Data:$selectedYear:$selectedMonth:$selectedDay")
                            // The picker's month is zero-based, so it is shifted by one and
                            // written without zero padding, e.g. month index 2 with day 5 becomes
                            // "-3-5" after the year.
                            addDate(String.format("%d-%d-%d", selectedYear, selectedMonth + 1, selectedDay))
                        },
                        year,
                        month,
                        day)
                }
                //设置今天的最大时间
                if (dialog != null) {
                    // Dates after the moment stored in cal cannot be chosen.
                    dialog.datePicker.maxDate = cal.timeInMillis
                    dialog.show()
                }
            }

            tabLayout.addOnTabSelectedListener(this@ResultFragment)
        }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        getDate()
        for (i in 0 until stringTabList.size) {
            mBinding.tabLayout.run {
                // Tabs follow stringTabList order, and only index 6, today, is selected as it is
                // added.
                addTab(newTab().setText(stringTabList[i]), i, i == 6)
            }
        }
        // Scrolls the strip to today's tab at index 6, deferred by 50 ms rather than run at once.
        Handler().postDelayed(Runnable {
            with(mBinding){
                tabLayout.setScrollPosition(6, 0f, true)
            }
        }, 50)
        onRefresh()
    }

    override fun onDestroy() {
        // Drops this screen's cached league filter when the fragment is destroyed.
        StringFormatter.clearFilter(CacheManager, "FILTERRESULT")
        super.onDestroy()
    }


    private fun getDate() {
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)
        // Offsets -6 through 0 give seven dates, oldest first, so index 6 is today and is labelled
        // 今天 instead of a DateUtil label.
        for (i in 0..6) {
            stringDataList.add(DateUtil.getDateString(i - 6))
            if (i == 6) {
                stringTabList.add("今天")
            } else {
                stringTabList.add(DateUtil.getDateLabel(i - 6))
            }
        }
    }

    private fun handleArticleData(articleList: List<FootballCellInfoBean>) {
        articleList.let { list ->
            val tempData = list.toMutableList()
            // Any response, even an empty one, stops the refresh spinner.
            mBinding.swipeRefreshLayout.isRefreshing = false
            mAdapter.run {
                val pares = paresData(tempData)
                if (pares.isEmpty()) {
                    // Clears the old rows before showing the empty view.
                    setList(null)
                    setEmptyView(mBinding.recyclerView.createEmptyView(""))
                } else {
                    setList(pares)
                }
            }
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * 下拉刷新触发的方法.
     */
    private fun onRefresh() {
        mBinding.swipeRefreshLayout.setRefreshing(true)
        val position = mBinding.tabLayout.selectedTabPosition
        // Requests the date of whichever tab is selected at that moment.
        mViewModel.fetchFootballMatchResultList(stringDataList[position])
    }



    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * tablayout点击事件
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab!!.position
        mBinding.swipeRefreshLayout.setRefreshing(true)
        mViewModel.fetchFootballMatchResultList(stringDataList[position])
        //清除联赛赛事筛选缓存
        StringFormatter.clearFilter(CacheManager, "FILTERRESULT")
    }


    private fun paresData(originData: MutableList<FootballCellInfoBean>): MutableList<FootballCellInfoBean> {
        //获取联赛赛事筛选缓存信息
        val resuLtFilter = CacheManager.getFilterTab("FILTERRESULT")
        //筛选标签
        var list: MutableList<FootballCellInfoBean> = arrayListOf<FootballCellInfoBean>().apply {
            // resuLtFilter picks one rule: 1 keeps leagues with is_super "1", 2 keeps lottery_type
            // bit 1, 4 keeps bit 2, 3 keeps bit 4, and 0 keeps all. For example, lottery_type 6
            // passes filters 3 and 4 but not 2. A match whose league is not in DataCache is
            // dropped under every filter.
            for (data in originData) {
                val league = data.league_id?.let { DataCache.instance.getLeague(it) }
                league?.let {
                    if ("1" == league.is_super && resuLtFilter == 1) {
                        add(data)
                        return@let
                    }

                    if (data.lottery_type and 1 == 1 && resuLtFilter == 2) {
                        add(data)
                        return@let
                    }

                    if (data.lottery_type and 2 == 2 && resuLtFilter == 4) {
                        add(data)
                        return@let
                    }
                    if (data.lottery_type and 4 == 4 && resuLtFilter == 3) {
                        add(data)
                        return@let
                    }
                    if (resuLtFilter == 0) {
                        add(data)
                    }
                }
            }
        }

        // Removes matches whose league_id is in the excluded set, walking backwards so removeAt
        // never shifts an index not yet checked.
        val filterData = CacheManager.getOtherFilterData("FILTERRESULT")
        filterData?.let { filterLeague ->
            var index = list.size - 1
            while (index >= 0) {
                if (filterLeague.contains(list[index].league_id))
                    list.removeAt(index)
                index--
            }
        }

        return list
    }

    /**
     * Walks the existing dates oldest first: an equal date selects its tab and returns, while the
     * first later date marks where the new date goes, inserted into both lists at that index so
     * labels and request dates stay aligned. The tab label becomes DateUtil.format of the parsed
     * date while stringDataList keeps the picker's string. For example, a date older than six days
     * ago stops the walk at index 0 and is inserted at the front.
     */
    private fun addDate(date: String) {
        var tempDate = date
        try {
            val curDate = DateUtil.parse(tempDate)
            // 把当前时间和添加进来的时间进行对比
            var i = 0
            while (i < stringDataList.size) {
                val nextDate = DateUtil.parse(stringDataList[i])
                val nCur = curDate.time
                val nNext = nextDate.time
                if (nCur == nNext) { //日期已存在，直接选中
                    val tab = mBinding.tabLayout.getTabAt(i)
                    tab!!.select()
                    return
                } else if (nCur < nNext) {
                    val dataStr = DateUtil.format(curDate)
                    stringTabList.add(i, dataStr)
                    stringDataList.add(i, tempDate)
                    tempDate = dataStr
                    break
                }
                i++
            }
            // Adding the tab selected fires onTabSelected, which requests stringDataList at that
            // position.
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tempDate), i, true)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }


}
