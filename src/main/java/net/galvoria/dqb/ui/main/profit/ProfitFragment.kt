/*
 * Shows a list of match items for one date, with each date as a tab. Each tab's position maps to
 * an entry in a parallel list of date strings. Selecting a tab, pulling to refresh, or certain
 * user-info and message events asks the view model for that date's list. Results arrive through
 * profitListLiveData and go through handleProfitData, which applies the filter cached under the
 * fromFilter key, splits items by match_state and shows either all filtered items or only those
 * not at -1. A date picker inserts a tab for the chosen date in date order, and the cached filter
 * is cleared on tab selection and on destroy.
 */
package net.galvoria.dqb.ui.main.profit

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import android.widget.DatePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import profitlist.ProfitListBean
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.material.tabs.TabLayout
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import util.DateUtil
import json.JsonUtils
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
import net.galvoria.dqb.ui.main.warning.ProfitViewModel
import net.galvoria.dqb.ui.member.UserMemberActivity
import net.galvoria.dqb.utils.DataCache
import java.text.ParseException
import java.util.Calendar

/**
 *@Description: 收益率
 */
class ProfitFragment : BaseFragment<ProfitViewModel, FragmentValueBinding>(R.layout.fragment_value), LoadMoreModule {

    companion object {
        fun newInstance(): ProfitFragment {
            return ProfitFragment()
        }

        /**
         * Key under which CacheManager stores this screen's filter choices; FilterActivity is also
         * given this key.
         */
        const val fromFilter = "FILTERPROFIT"
    }

    /**
     * Today's year, zero-based month and day, set by getDate; they are the date picker's initial
     * selection.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Set only in getDate; the date picker uses it as its latest allowed date, so getDate must run
     * before that click.
     */
    private lateinit var cal: Calendar
    /**
     * Tab labels and date strings are kept index-aligned with the tab strip, and onRefresh reads
     * the date at the selected tab's index.
     */
    private val stringTabList = ArrayList<String>()
    private val stringDataList = ArrayList<String>()
    private val mAdapter by lazy { ProfitAdapter() }
    /**
     * Rebuilt on every handleProfitData call: limitList gets items whose match_state is -1, and
     * waitingList gets all others.
     */
    private val limitList = ArrayList<ProfitListBean.HitRateMatchItem>()
    private val waitingList = ArrayList<ProfitListBean.HitRateMatchItem>()

    /**
     * When true the list shows every filtered item; when false it shows only waitingList.
     */
    private var showLimit: Boolean = true


    /**
     * Rebuilds both lists from scratch with seven entries, one for each i from 0 to 6, so index i
     * matches the tab added at position i.
     */
    private fun getDate() {
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)
        stringDataList.clear()
        stringTabList.clear()
        for (i in 0..6) {
            stringDataList.add(DateUtil.getDateString(i))
            stringTabList.add(DateUtil.getDateLabel(i))
        }
    }


    /**
     * Keeps stringDataList in ascending order by inserting the picked date before the first later
     * entry. For example, a date after all seven entries reaches the last branch at position 6 and
     * is appended at index 7. A date equal to an existing entry only selects that tab.
     */
    private fun addDate(initialDate: String) {
        try {
            var resultString: String? = initialDate
            var indexPosition = 0
            var currentPosition = 0
            val dateDate = DateUtil.parse(initialDate)
            // The raw picked string goes into stringDataList, while the tab and stringTabList get
            // DateUtil.format of the parsed date.
            loop@ for (position in stringDataList.indices) {
                currentPosition = position
                val dateDate2 = DateUtil.parse(stringDataList[position])
                if (dateDate.time == dateDate2.time) {
                    val tab = mBinding.tabLayout.getTabAt(position)
                    tab!!.select()
                    return
                } else if (dateDate.time < dateDate2.time) {
                    indexPosition = position
                    resultString = DateUtil.format(dateDate)
                    stringTabList.add(position, resultString)
                    stringDataList.add(position, initialDate)
                    break@loop
                } else if (position + 1 < stringDataList.size) {
                    if (dateDate.time < DateUtil.parse(stringDataList[position + 1]).time) {
                        indexPosition = position + 1
                        resultString = DateUtil.format(dateDate)
                        stringTabList.add(position + 1, resultString)
                        stringDataList.add(position + 1, initialDate)
                        break@loop
                    }
                } else {
                    indexPosition = position + 1
                    resultString = DateUtil.format(dateDate)
                    stringTabList.add(position + 1, resultString)
                    stringDataList.add(position + 1, initialDate)
                    break@loop
                }
            }
            // After an insert the list has grown by one, so this holds when the loop stopped at
            // the last original entry; the new tab is then appended rather than inserted.
            if (currentPosition == stringDataList.size - 2) {
                // 直接添加
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(resultString), true)
                moveTabIndex(mBinding.tabLayout.tabCount - 1)
            } else {
                mBinding.tabLayout.addTab(
                    mBinding.tabLayout.newTab().setText(resultString),
                    indexPosition,
                    true
                )
                moveTabIndex(indexPosition)
            }
        } catch (e: ParseException) {
            // On a parse failure no tab is added, although onDateSet has already requested that
            // date's list.
            e.printStackTrace()
        }

    }

    override fun createObserve() {
        super.createObserve()
        // Observed with the fragment as owner, while the filter observer uses viewLifecycleOwner.
        mViewModel.profitListLiveData.observe(this) { t ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (t != null) {
                t.list?.let {
                    handleProfitData(it)
                }
                // The count goes through Float to Int, which drops any fraction before it is
                // formatted.
                mBinding.firstTextView.text = String.format("", t.count.toFloat().toInt())
            }
        }
        App.appViewModel.filterLiveData.observe(viewLifecycleOwner) {
            // A filter change re-filters the list already held by the view model and makes no new
            // request.
            mViewModel.profitListLiveData.value?.list?.let { list ->
                handleProfitData(list)
            }
        }
        App.appViewModel.userInfoLiveData.observe(this) {
            if (it != null && it.is_vip == 1) {
                // onRefresh indexes stringDataList with the selected tab position, which is -1
                // while no tab is selected, so any error here is swallowed.
                try {
                    onRefresh()
                } catch (e: Exception) {
                }
            }
        }
        App.appViewModel.messageLiveData.observe(this) {
            if (it != null && it.toString() == "28") {
                onRefresh()
            }
        }
    }

    override fun initView() {
        // If login returns RESULT_OK, the member screen opens next.
        val resultLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                UserMemberActivity.launch(requireContext())
            }
        }
        //RecyclerView
        mBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            mAdapter.run {
                addChildClickViewIds(R.id.btn_enter_btn)
                setOnItemChildClickListener { _, view, _ ->
                    if (view.id == R.id.btn_enter_btn) {
                        // Logged-out users are sent to login for a result; logged-in users go
                        // straight to the decision profile.
                        if (!UserManager.isLogin()) {
                            resultLauncher.launch(LoginActivity.createIntent(requireContext()))
                        } else {
                            UserDecisionProfileActivity.launch(requireContext(), "28")
                        }

                    }
                }
                setOnItemClickListener { adapter, _, position ->
                    val bean = adapter.getItem(position) as ProfitListBean.HitRateMatchItem
                    // Items without an id do not open a detail screen.
                    bean.id?.let { id ->
                        MatchDetailActivity.launch(requireContext(), id)
                    }
                }
            }

            it.adapter = mAdapter
        }
        mBinding.swipeRefreshLayout.let {
            it.setupRefresh()
            it.setOnRefreshListener {
                onRefresh()
            }
        }
        mBinding.secondTextView.setOnClickListener {
            // The toggle only re-filters the cached list, with no network request.
            showLimit = !showLimit
            mViewModel.profitListLiveData.value?.list?.let {
                handleProfitData(it)
            }
        }
        mBinding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The new tab's date is fetched, then the saved filter for this screen is cleared.
                onRefresh()
                CacheManager.resetFilter(fromFilter)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        mBinding.firstImageView.setOnClickListener {
            context?.let {
                context ->
                val datePickerDialog =
                    DatePickerDialog(
                        context,
                        R.style.DatePickerDialogTheme,
                        object : DatePickerDialog.OnDateSetListener {
                            // DatePicker months are zero-based, hence month + 1 in both the
                            // request and the new tab's date string.
                            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                                Log.e("ScheduleActivity:", "Data:$year:$month:$dayOfMonth")
                                mViewModel.fetchFootballBetFaList(String.format("", year, month + 1, dayOfMonth))
                                addDate(
                                    String.format(
                                        "",
                                        year,
                                        month + 1,
                                        dayOfMonth
                                    )
                                )
                            }
                        },
                        year,
                        month,
                        day
                    )

                //获取当前日期
                datePickerDialog.datePicker.maxDate = cal.timeInMillis
                //显示日期选择框
                datePickerDialog.show()
            }
        }
        mBinding.secondImageView.setOnClickListener {
            // The filter screen receives the unfiltered current list as JSON.
            FilterActivity.launch(requireContext(), fromFilter, JsonUtils.toJson(mViewModel.profitListLiveData.value?.list))
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getDate()
        mBinding.tabLayout.removeAllTabs()
        // Adding the first tab as selected fires the tab listener once it is attached in initView,
        // and that listener requests the first date's list.
        for (i in 0 until stringTabList.size) {
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setText(stringTabList[i]),
                i,
                i == 0
            )
        }

    }

    /**
     * Shows the spinner until the observer or requestError clears it.
     */
    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        val date = stringDataList[mBinding.tabLayout.selectedTabPosition]
        mViewModel.fetchFootballBetFaList(date)
    }

    override fun onDestroy() {
        CacheManager.resetFilter(fromFilter)
        super.onDestroy()
    }

    /**
     * Keeps an item only if its league_id is non-null and DataCache knows the league. The filter
     * then applies: 1 keeps leagues with is_super "1", 2 tests lottery_type bit 1, 4 tests bit 2,
     * 3 tests bit 4, 0 keeps all, and any other value keeps none. For example, lottery_type 6
     * passes filter 3 (6 and 4 = 4) but fails filter 2 (6 and 1 = 0).
     */
    private fun paresData(list: List<ProfitListBean.HitRateMatchItem>): List<ProfitListBean.HitRateMatchItem> {
        val filterList = CacheManager.getFilterTab(fromFilter)
        val tempList = ArrayList<ProfitListBean.HitRateMatchItem>()
        list.forEach { footballCellInfo ->
            footballCellInfo.league_id?.let { leagueId ->
                DataCache.instance.getLeague(leagueId)?.let {
                    when {
                        "1" == it.is_super && filterList == 1 -> {
                            tempList.add(footballCellInfo)
                        }
                        1 == (footballCellInfo.lottery_type.toInt() and 1) && filterList == 2 -> {
                            tempList.add(footballCellInfo)
                        }

                        2 == (footballCellInfo.lottery_type.toInt() and 2) && filterList == 4 -> {
                            tempList.add(footballCellInfo)
                        }

                        4 == (footballCellInfo.lottery_type.toInt() and 4) && filterList == 3 -> {
                            tempList.add(footballCellInfo)
                        }
                        0 == filterList -> {
                            tempList.add(footballCellInfo)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        val filterName = CacheManager.getOtherFilterData(fromFilter)
        filterName?.let {
            // Walking backwards lets removeAt shift only entries that have already been checked.
            for (index in tempList.size - 1 downTo 0) {
                if (it.contains(tempList[index].league_id)) {
                    tempList.removeAt(index)
                }
            }
        }
        return tempList
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }


    private fun handleProfitData(list: List<ProfitListBean.HitRateMatchItem>) {
        // The spinner is cleared here and in the observer, so both data paths end the refresh
        // state.
        mBinding.swipeRefreshLayout.isRefreshing = false
        mAdapter.let {
            val all = paresData(list)
            setLimitList(all)
            val showList = if (showLimit) all else waitingList
            if (showList.isEmpty()) {
                // Clearing the data makes the adapter show the empty view set next.
                it.setList(null)
                it.setEmptyView(mBinding.recyclerView.createEmptyView(""))
            } else {
                it.setList(showList)
            }
            // The label shows the size of limitList, the -1 items, whichever mode is active.
            mBinding.secondTextView.text = String.format(
                "",
                if (showLimit) "" else "",
                limitList.size
            )
        }
    }

    private fun setLimitList(all: List<ProfitListBean.HitRateMatchItem>) {
        limitList.clear()
        waitingList.clear()
        all.forEach {
            // A null match_state throws here, and a value that does not parse as Int fails in
            // toInt.
            when (it.match_state!!.toInt()) {
                -1 -> {
                    limitList.add(it)
                }
                else -> {
                    waitingList.add(it)
                }
            }
        }
    }

    private fun moveTabIndex(position: Int) {
        // The no-argument Handler posts to the calling thread's looper, so the scroll runs 50 ms
        // later instead of during the tab add.
        Handler().postDelayed({ mBinding.tabLayout.setScrollPosition(position, 0f, true) }, 50)
    }
}
