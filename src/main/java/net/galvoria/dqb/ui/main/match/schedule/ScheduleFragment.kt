/*
 * Shows a football schedule split into one tab per date, loading the selected date's matches
 * through the view model and listing them after a local filter. getDate fills two parallel lists,
 * tab labels and request dates, which must stay index-aligned with the TabLayout tabs, because
 * onTabSelected and onRefresh use the selected tab position to pick the date to request. Results
 * come back through featureListLiveData, pass through paresData, and replace the adapter contents.
 * Follow toggles go out through the view model and are broadcast as collect events, so other
 * screens and this list stay in step. The date picker can add extra date tabs, inserted in date
 * order.
 */
package net.galvoria.dqb.ui.main.match.schedule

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
import java.util.ArrayList
import java.util.Calendar
import util.StringFormatter
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.FragmentScheduleOrResultBinding
import net.galvoria.dqb.ui.main.match.bean.FootballFeatureBean
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.utils.DataCache
import util.DateUtil

class ScheduleFragment :
    BaseFragment<ScheduleViewModel, FragmentScheduleOrResultBinding>(R.layout.fragment_schedule_or_result),
    TabLayout.OnTabSelectedListener {

    private val mAdapter: MatchFeatureAdapter by lazy { MatchFeatureAdapter() }
    /**
     * Set in getDate to the moment the tabs were built; the date picker uses it as its minimum
     * date, so earlier days cannot be picked.
     */
    private lateinit var cal: Calendar

    /**
     * Picker start date, taken from cal; month is zero-based as in Calendar.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * Tab labels, index-aligned with stringDataList and with the tabs.
     */
    private val stringTabList = ArrayList<String>()
    /**
     * Date strings sent to getMatchFeature, one per tab at the same index.
     */
    private val stringDataList = ArrayList<String>()

    companion object {
        fun newInstance(): ScheduleFragment {
            return ScheduleFragment()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        super.createObserve()
        mViewModel.featureListLiveData.observe(viewLifecycleOwner, {
            it?.let { list -> handleArticleData(list) }
        })
        // Finds the first row whose id matches the event and updates only its follow flag. Events
        // posted by this fragment's own toggle also arrive here, where the flag already matches.
        App.appViewModel.collectLiveData.observe(viewLifecycleOwner) {
            val all: List<FootballFeatureBean> = mAdapter.data
            for (i in all.indices) {
                if (all[i].id!!.toInt() == it.match_id) {
                    all[i].is_attach = if (it.isCollect) 1 else 0
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
        // Re-runs the filter and list build on the last loaded data when a filter was saved.
        App.appViewModel.filterLiveData.observe(this, {
            val list: List<FootballFeatureBean>? = mViewModel.featureListLiveData.value
            if (list != null) {
                handleArticleData(list)
            }
        })
        App.appViewModel.userInfoLiveData.observe(viewLifecycleOwner, {
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mAdapter.apply {
            addChildClickViewIds(R.id.ll_collect, R.id.tv_collect)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ll_collect, R.id.tv_collect -> {
                        val bean = mAdapter.getItem(position)
                        // 1 asks to follow and 2 to unfollow, chosen from the current flag.
                        val focus = if (bean.is_attach == 1) 2 else 1
                        mViewModel.fetchFootballMatchFocus(
                            bean.id!!.toInt(),
                            focus,
                            1
                        ) {
                            // Only in the callback is the row updated and the collect event
                            // posted, so the local flag follows the request instead of the tap.
                            bean.is_attach = if (focus == 2) 0 else 1
                            mAdapter.notifyItemChanged(position)
                            App.appViewModel.collectLiveData.value = CollectData(
                                bean.id!!.toInt(),
                                isCollect = bean.is_attach == 1
                            )
                        }
                    }
                    else -> {}
                }
            }
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                MatchDetailActivity.launch(requireContext(), bean.id!!)
            }
        }
        mBinding.recyclerView.adapter = mAdapter

        mBinding.swipeRefreshLayout.apply {
            setupRefresh()
            setOnRefreshListener {
                this@ScheduleFragment.onRefresh()
            }
        }
        mBinding.imageView.setOnClickListener {
            // 日期选择器
            val datePickerDialog =
                context?.let {
                    // DatePicker months are zero-based, so selectedMonth + 1 is added. A
                    // selectedMonth of 2 becomes "3" in the d-M-d style string, with no zero
                    // padding.
                    DatePickerDialog(it, R.style.AlertDialogCustom, { _, selectedYear, selectedMonth, dayOfMonth ->
                        Log.e("ScheduleActivity:", "Data:$selectedYear:$selectedMonth:$dayOfMonth")
                        addDate(
                            String.format(
                                "%d-%d-%d",
                                selectedYear, selectedMonth + 1, dayOfMonth
                            )
                        )
                    }, year, month, day)
                }
            val datePicker: DatePicker? = datePickerDialog?.datePicker
            datePicker?.minDate = cal.timeInMillis
            datePickerDialog?.show()
        }
        mBinding.tabLayout.addOnTabSelectedListener(this)
        for (index in stringTabList.indices) {
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setText(stringTabList[index]),
                index,
                index == 0
            )
        }
    }

    /**
     * Rebuilds the dates from the current day on each load, then re-creates the tabs. Adding the
     * first tab as selected notifies onTabSelected through the listener registered in initView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        getDate()
        mBinding.tabLayout.removeAllTabs()

        for (index in stringTabList.indices) {
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setText(stringTabList[index]),
                index,
                index == 0
            )
        }
        onRefresh()
    }

    override fun onDestroy() {
        // Clears the schedule filter stored under this key, so it does not carry over to the next
        // time the fragment is created.
        StringFormatter.clearFilter(CacheManager, "FILTERSCHEDULE")
        super.onDestroy()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The position indexes stringDataList directly, so tabs and that list must have the same
        // order.
        val pos = tab!!.position
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.getMatchFeature(stringDataList[pos])
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun requestError(code: String?) {
        super.requestError(code)
        // Stops the spinner on failure; success stops it in handleArticleData.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * 赛程列表数据
     */
    private fun handleArticleData(list: List<FootballFeatureBean>) {
        // 数据Copy
        val newList = list.toMutableList()
        // The list's beans are marked to show the follow control before filtering.
        for (bean in newList) {
            bean.setShowatten(true)
        }
        val data = paresData(newList)
        mAdapter.apply {
            // An empty result after filtering clears the list and shows the empty view instead of
            // stale rows.
            if (data.isEmpty()) {
                setList(null)
                setEmptyView(recyclerView.createEmptyView())
            } else {
                setList(data)
            }
        }
        mBinding.swipeRefreshLayout.isEnabled = true
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * 获取日期数据
     */
    private fun getDate() {
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        Log.i("wxy", "year$year")
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)
        stringDataList.clear()
        stringTabList.clear()
        // 今天起7个日期
        for (i in 0 until 7) {
            stringDataList.add(DateUtil.getDateString(i))
            if (i == 0) {
                stringTabList.add("今天")
            } else {
                stringTabList.add(DateUtil.getDateLabel(i))
            }
        }
    }

    /**
     * Walks the dates from last to first. An equal date only selects that tab. Otherwise the
     * picked date is inserted after the latest date before it. For example, with today through
     * today+6 and a pick of today+10, i=6 matches, so the date is appended and dateIndex 6 equals
     * size-2 (8-2), which adds the tab at the end.
     */
    private fun addDate(string: String) {
        var dateStr = string
        try {
            // 解析日期
            val now = DateUtil.parse(dateStr)
            var dateIndex = -1
            for (i in stringDataList.size - 1 downTo 0) {
                val d = DateUtil.parse(stringDataList[i])
                if (now.time == d.time) {
                    val tab: TabLayout.Tab? = mBinding.tabLayout.getTabAt(i)
                    tab!!.select()
                    return
                }
                if (now.time > d.time) {
                    dateIndex = i
                    // The tab label uses DateUtil's formatting, while stringDataList keeps the
                    // picker string as given.
                    dateStr = DateUtil.format(now)
                    if (i == stringTabList.size - 1) {
                        stringTabList.add(dateStr)
                        stringDataList.add(string)
                    } else {
                        stringTabList.add(i + 1, dateStr)
                        stringDataList.add(i + 1, string)
                    }
                    break
                }
            }
            // Both lists are updated before the tab is added, because adding it as selected fires
            // onTabSelected, which reads stringDataList at the new position.
            if (dateIndex == stringDataList.size - 2) {
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(dateStr), true)
                moveTabIndex(mBinding.tabLayout.tabCount - 1)
            } else {
                mBinding.tabLayout.addTab(
                    mBinding.tabLayout.newTab().setText(dateStr),
                    dateIndex + 1,
                    true
                )
                moveTabIndex(dateIndex + 1)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * tab移动到指定页
     */
    private fun moveTabIndex(index: Int) {
        // The scroll is posted with a 50 ms delay so it runs after the current message, once the
        // tab has been added.
        Handler().postDelayed({
            mBinding.tabLayout.setScrollPosition(index, 0f, true)
        }, 50)
    }

    /**
     * Keeps a match only if its league is found in DataCache, so matches with unknown leagues drop
     * out even for tab 0. Tab 1 keeps super leagues. Tabs 2, 4 and 3 test lottery_type bits 1, 2
     * and 4. For example, a lottery_type of 6 passes tabs 4 and 3 but not tab 2.
     */
    private fun paresData(featureLeagueList: List<FootballFeatureBean>): MutableList<FootballFeatureBean> {
        val tabType = CacheManager.getFilterTab("FILTERSCHEDULE")
        val selfList = mutableListOf<FootballFeatureBean>()
        featureLeagueList.forEach {
            val league = it.league_id?.let { it1 ->
                DataCache.instance.getLeague(
                    it1
                )
            }

            if (league != null) {
                if ("1" == league.is_super && tabType == 1
                    || (it.lottery_type.toInt() and 1) == 1 && tabType == 2
                    || (it.lottery_type.toInt() and 2) == 2 && tabType == 4
                    || (it.lottery_type.toInt() and 4) == 4 && tabType == 3
                    || tabType == 0 // 全部
                ) {
                    selfList.add(it)
                }
            }
        }
        val list = CacheManager.getOtherFilterData("FILTERSCHEDULE")

        if (list != null) {
            // Iterates backwards, so removeAt does not shift entries that are still to be checked.
            // Matches whose league_id is in the stored exclusion list are removed.
            for (i in selfList.size - 1 downTo 0) {
                val featureLeagueBean = selfList[i]
                if (list.contains(featureLeagueBean.league_id)) {
                    selfList.removeAt(i)
                }
            }
        }
        return selfList
    }

    /**
     * 刷新赛程
     */
    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // The date is taken from the selected tab, so the refresh reloads the same day that is on
        // screen.
        val pos = mBinding.tabLayout.selectedTabPosition
        mViewModel.getMatchFeature(stringDataList[pos])
    }
}
