/*
 * Shows a paged list of football matches under date tabs: each tab has a date key, and onRefresh
 * asks DiscreateViewModel for the selected date, currentPage and the chosen company ids. When
 * discreateListLiveData answers, the full list in discreateAllListLiveData is filtered by the
 * cached filter tab and excluded leagues in paresData, split by match state in setLimitList and
 * shown by handleProfitData. currentPage then moves to the next page, or load-more is ended.
 * lazyLoadData builds the tab strip from getDate, and a date picker can insert extra date tabs in
 * date order. reset must come before a fresh first-page load, since it sets currentPage back to 1
 * and empties the adapter.
 */
package net.galvoria.dqb.ui.main.profit

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import json.JsonUtils
import match.MatchPage
import util.DateUtil
import entity.CompanyBean
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentDiscreateBinding
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.discreate.DiscreateViewModel
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreateCompanySelectDialog
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.ui.member.UserMemberActivity
import net.galvoria.dqb.utils.DataCache
import org.json.JSONArray
import org.json.JSONException

/**
 * BaseFragment drives this class: initView wires the views, createObserve the LiveData observers,
 * and lazyLoadData the date tabs that onRefresh indexes into.
 */
@SuppressLint("SetTextI18n")
class DiscreateFragment : BaseFragment<DiscreateViewModel, FragmentDiscreateBinding>(R.layout.fragment_discreate),
    LoadMoreModule {

    /**
     * Tab labels, index-aligned with stringDataList; getDate fills both and addDate extends both
     * together.
     */
    private var stringTabList = ArrayList<String>()
    /**
     * Date keys sent to the view model; the selected tab position indexes this list in onRefresh.
     */
    private var stringDataList = ArrayList<String>()
    private val mAdapter by lazy { DiscreateAdapter() }

    /**
     * Rebuilt on every render by setLimitList: matches whose match_state is -1 go here, all other
     * states go to waitingList.
     */
    private val limitList = arrayListOf<MatchPage.MatchItem>()
    private val waitingList = arrayListOf<MatchPage.MatchItem>()
    /**
     * True shows the whole filtered list, false only waitingList; clicks on dAllWarnText2 toggle
     * it.
     */
    private var showLimit: Boolean = true

    /**
     * Comma-joined ids of the selected companies sent with each request, for example "3,7"; it
     * stays empty until onSetFilterWithUpdate runs.
     */
    private var companyId = ""
    /**
     * Page to request next; reset sets it to 1 and the observers advance it once a page arrives.
     */
    private var currentPage = 1
    /**
     * Assigned in getDate; the date-picker click reads it, so lazyLoadData must have run first.
     */
    private lateinit var cal: Calendar
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    /**
     * Built from companyInfo with every company selected; it is null until that data arrives, and
     * until then the filter dialog does not open.
     */
    private var companyList: List<MatchCompanyBean>? = null
    private var discreateCompanySelectDialog: DiscreateCompanySelectDialog? = null

    companion object {
        const val fromFilter = "FILTDISCREATE"

        fun newInstance(): DiscreateFragment {
            return DiscreateFragment()
        }
    }

    override fun initView() {
        // After a successful login started from the VIP icon, the member screen is opened.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    UserMemberActivity.launch(requireContext())
                }
            }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter.apply {
                addChildClickViewIds(R.id.ivVipView)
                // The VIP icon sends logged-out users to login through launcher and logged-in
                // users to the decision profile.
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.ivVipView) {
                        if (UserManager.isLogin().not()) {
                            launcher.launch(LoginActivity.createIntent(requireContext()))
                        } else {
                            UserDecisionProfileActivity.launch(requireContext(), "22")
                        }
                    }
                }
                setOnItemClickListener { adapter, view, position ->
                    val bean = adapter.getItem(position) as MatchPage.MatchItem
                    // Items without an id open nothing.
                    bean.id?.let {
                        MatchDetailActivity.launch(
                            requireContext(),
                            it
                        )
                    }
                }
            }
            initLoadMore()
            adapter = mAdapter
        }
        mBinding.refreshLayout.setupRefresh()
        // A pull-to-refresh reloads page 1 of the selected date.
        mBinding.refreshLayout.setOnRefreshListener {
            reset()
            onRefresh()
        }
        mBinding.dDataView.setOnClickListener {
            val dialog = context?.let {
                // Starts at the date getDate stored; the chosen date is requested from page 1 and
                // then given a tab.
                DatePickerDialog(
                    it,
                    R.style.DatePickerDialog,
                    { datePicker, year, month, day ->
                        Log.e("ScheduleActivity:", "Data:$year:$month:$day")
                        reset()
                        mViewModel.fetchFootballDiscreteList(String.format("", year, month + 1, day), currentPage, "")
                        // addDate selects the new or matching tab, and selecting a different tab
                        // also runs onTabSelected, which resets and reloads.
                        addDate(String.format("", year, month + 1, day))
                    },
                    year,
                    month,
                    day
                )
            }
            val datePicker = dialog?.datePicker
            // Dates after the moment getDate ran cannot be picked.
            datePicker?.maxDate = cal.timeInMillis
            dialog?.show()
        }
        mBinding.sTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Switching date clears the cached league exclusions and sets the filter tab to 0, so
            // the new date starts unfiltered.
            override fun onTabSelected(tab: TabLayout.Tab) {
                reset()
                onRefresh()
                CacheManager.saveOtherFilterData(fromFilter, ArrayList())
                CacheManager.setFilterTab(fromFilter, 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        mBinding.dFilterView.setOnClickListener {
            // The current full list is passed as JSON; paresData later reads the filter tab and
            // excluded leagues from CacheManager under the same fromFilter key.
            FilterActivity.launch(requireContext(), fromFilter, JsonUtils.toJson(mViewModel.discreateAllListLiveData.value))
        }

        mBinding.dAllWarnText2.setOnClickListener {
            // Re-renders the already loaded list in the other view, then repeats the paging
            // decision from the last page response without a new request.
            showLimit = !showLimit
            mViewModel.discreateAllListLiveData.value?.let {
                handleProfitData(it)
            }
            mViewModel.discreateListLiveData.value?.let { data1 ->
                if (data1.page < data1.lagePage) {
                    currentPage = data1.page + 1
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    currentPage = data1.page
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }

        mBinding.dFilterAllView.setOnClickListener {
            showFilterDialog()
        }
        // Loads the company data that the companyInfo observer turns into companyList.
        mViewModel.fetchFootballVipCompany()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Rebuilds the seven date entries and the tabs from scratch; only the tab at index 0 is
        // selected.
        getDate()
        mBinding.sTabLayout.removeAllTabs()
        for (i in 0 until stringTabList.size) {
            mBinding.sTabLayout.addTab(mBinding.sTabLayout.newTab().setText(stringTabList[i]), i, i == 0)
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Each page response first clears the cached filter, so paresData reads tab 0 and an empty
        // exclusion list when it renders.
        mViewModel.discreateListLiveData.observe(this) { data ->
            CacheManager.saveOtherFilterData(fromFilter, ArrayList())
            CacheManager.setFilterTab(fromFilter, 0)
            mBinding.refreshLayout.isRefreshing = false
            data?.let {
                // The rows come from discreateAllListLiveData, not from data itself; data supplies
                // only page, lagePage and count.
                mViewModel.discreateAllListLiveData.value?.let { list ->
                    handleProfitData(list)
                }
                if (data.page < data.lagePage) {
                    currentPage = data.page + 1
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    currentPage = data.page
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                mBinding.dAllCountText.text = String.format("", data.count)
            }
        }

        // A filter change re-renders the loaded list under the new cached filter and recomputes
        // currentPage the same way as the page observer.
        App.appViewModel.filterLiveData.observe(viewLifecycleOwner) {
            mViewModel.discreateAllListLiveData.value?.let { list ->
                handleProfitData(list)
            }
            mViewModel.discreateListLiveData.value?.let { data1 ->
                if (data1.page < data1.lagePage) {
                    currentPage = data1.page + 1
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    currentPage = data1.page
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }

        // Any new user info reloads page 1; exceptions thrown by that reload are swallowed.
        App.appViewModel.userInfoLiveData.observe(this) { data ->
            data?.let {
                try {
                    reset()
                    onRefresh()
                } catch (e: Exception) {
                }
            }
        }

        mViewModel.companyInfo.observe(this, Observer {
            it?.let {
                val liveCompany = ArrayList<CompanyBean>()
                try {
                    // The items are serialised to JSON and parsed back one object at a time into
                    // CompanyBean.
                    val jsonArray = JSONArray(JsonUtils.toJson(it))
                    for (key in 0 until jsonArray.length()) {
                        val json = JsonUtils.fromJson(jsonArray.getJSONObject(key).toString(), CompanyBean::class.java)
                        liveCompany.add(json)
                    }
                    val list = mutableListOf<MatchCompanyBean>()
                    for (bean in liveCompany) {
                        val companyBean = MatchCompanyBean().apply {
                            companyId = bean.company_id
                            companyName = bean.company_name
                            // Every company starts selected.
                            isSelect = true
                        }
                        list.add(companyBean)
                    }
                    companyList = list
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

        App.appViewModel.selectedCompanies.observe(this, Observer {
            // Company selections are ignored while mPauseFragment is true.
            if (mPauseFragment.not()) {
                onSetFilterWithUpdate(it)
            }
        })

        App.appViewModel.messageLiveData.observe(this) { pIndex ->
            when (pIndex.toString()) {
                "22" -> {
                    onRefresh()
                }
            }
        }
    }

    override fun requestError(error: String?) {
        super.requestError(error)
        // Stops the spinner on a failed request; currentPage and the list stay as they were.
        mBinding.refreshLayout.isRefreshing = false
    }

    /**
     * Items with no league_id, or whose league is not in DataCache, are dropped. For the others,
     * the discrete field gets the match id and the JSON of companyList before the tab test.
     */
    private fun paresData(data: List<MatchPage.MatchItem>): MutableList<MatchPage.MatchItem> {
        val type = CacheManager.getFilterTab(fromFilter)
        val result = mutableListOf<MatchPage.MatchItem>()
        for (bean in data) {
            val leagueId = bean.league_id ?: continue
            DataCache.instance.getLeague(leagueId)?.let { leagueBean ->
                bean.discrete?.matchId = bean.id
                bean.discrete?.companyId = JsonUtils.toJson(companyList)
                // Tab 0 keeps every item and tab 1 keeps super leagues; tabs 2, 4 and 3 test
                // lottery_type bits 1, 2 and 4. For example, lottery_type 3 passes tabs 2 and 4
                // but not tab 3. The first matching branch adds an item only once.
                when {
                    "1" == leagueBean.is_super && type == 1 -> result.add(bean)
                    bean.lottery_type.and(1) == 1 && type == 2 -> result.add(bean)
                    bean.lottery_type.and(2) == 2 && type == 4 -> result.add(bean)
                    bean.lottery_type.and(4) == 4 && type == 3 -> result.add(bean)
                    type == 0 -> result.add(bean)
                }
            }
        }

        CacheManager.getOtherFilterData(fromFilter)?.let {
            // Removes, through the iterator, each kept item whose league_id is in the cached
            // excluded list; items without a league_id stay.
            val iterator = result.listIterator(result.size)
            while (iterator.hasPrevious()) {
                val value = iterator.previous().league_id ?: continue
                if (it.contains(value)) {
                    iterator.remove()
                }
            }
        }
        return result
    }

    // With showLimit the whole filtered list is shown, otherwise only the waiting matches
    private fun handleProfitData(list: List<MatchPage.MatchItem>) {
        mBinding.refreshLayout.isRefreshing = false
        // The filtered list is always split, so the limitList count in the label covers the full
        // filtered list even when only waiting matches are shown.
        var data: List<MatchPage.MatchItem> = paresData(list)
        setLimitList(data)
        if (showLimit.not()) {
            data = waitingList
        }
        // The empty view appears only for an empty first page; on later pages an empty result just
        // clears the rows.
        if (data.isEmpty() && currentPage == 1) {
            mAdapter.setList(null)
            mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
        } else {
            mAdapter.setList(data)
        }
        mBinding.dAllWarnText2.text = String.format("", if (showLimit) "" else "", limitList.size)
    }

    private fun setLimitList(list: List<MatchPage.MatchItem>) {
        limitList.clear()
        waitingList.clear()
        for (bean in list) {
            // match_state must be non-null and numeric, or this line throws; -1 goes to limitList,
            // and 0 and every other value go to waitingList.
            when (bean.match_state!!.toInt()) {
                0 -> {
                    waitingList.add(bean)
                }
                -1 -> {
                    limitList.add(bean)
                }
                else -> {
                    waitingList.add(bean)
                }
            }
        }
    }

    private fun getDate() {
        // Also stores the current year, month and day as the date picker's starting values.
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)

        stringDataList.clear()
        stringTabList.clear()

        // Offsets 0 to 6 give seven entries; DateUtil decides the key and the label for each one.
        for (i in 0 until 7) {
            stringDataList.add(DateUtil.getDateString(i))
            stringTabList.add(DateUtil.getDateLabel(i))
        }
    }

    // Inserts the picked date into the tabs in date order, or selects its tab if it is already there
    private fun addDate(date: String) {
        // If the date or any compared key fails to parse, the lists and tabs stay unchanged,
        // because inserts come only after the parses at each step.
        try {
            val newDate: Date = DateUtil.parse(date)
            var newPos = 0
            var checkedPos = 0
            var newDateTabKey: String = date

            // The walk stops at the first key later than the date, or before a next key that is
            // later, or after the last key; checkedPos keeps the index where it stopped.
            for (i in 0 until stringDataList.size) {
                checkedPos = i
                val oldDate: Date = DateUtil.parse(stringDataList[i])
                if (newDate.time == oldDate.time) {
                    mBinding.sTabLayout.getTabAt(i)!!
                        .select()
                    return
                }
                if (newDate.time < oldDate.time) {
                    newPos = i
                    newDateTabKey = DateUtil.format(newDate)
                    stringDataList.add(newPos, date)
                    stringTabList.add(newPos, newDateTabKey)
                    break
                }
                if (i + 1 < stringDataList.size) {
                    val nextDate: Date = DateUtil.parse(stringDataList[i + 1])
                    if (newDate.time < nextDate.time) {
                        newPos = i + 1
                        newDateTabKey = DateUtil.format(newDate)
                        stringDataList.add(newPos, date)
                        stringTabList.add(newPos, newDateTabKey)
                        break
                    }
                } else {
                    newPos = i + 1
                    newDateTabKey = DateUtil.format(newDate)
                    stringDataList.add(newPos, date)
                    stringTabList.add(newPos, newDateTabKey)
                    break
                }
            }

            // After the insert the list is one longer, so checkedPos equal to size - 2 means the
            // walk stopped at the last old entry and the tab is appended. Example: seven keys and
            // a date after all of them stop the walk at 6, the list grows to 8, and 6 == 8 - 2.
            if (checkedPos == stringDataList.size - 2) {
                mBinding.sTabLayout.addTab(mBinding.sTabLayout.newTab().setText(newDateTabKey), true)
                moveTabIndex(mBinding.sTabLayout.tabCount - 1)
            } else {
                mBinding.sTabLayout.addTab(mBinding.sTabLayout.newTab().setText(newDateTabKey), newPos, true)
                moveTabIndex(newPos)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun moveTabIndex(position: Int) {
        // The scroll runs 50 ms later on the current thread's Looper, after addTab has returned.
        val h = Handler()
        h.postDelayed({
            mBinding.sTabLayout.setScrollPosition(position, 0f, true)
        }, 50)
    }

    private fun initLoadMore() {
        mAdapter.loadMoreModule.apply {
            // Load-more fetches currentPage, which the observers have already moved to the next
            // page.
            setOnLoadMoreListener {
                onRefresh()
            }
            isAutoLoadMore = true
            // Load-more does not trigger while the rows do not fill the screen.
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    private fun onRefresh() {
        mBinding.refreshLayout.isRefreshing = true
        val pos = mBinding.sTabLayout.selectedTabPosition
        // Throws if no tab is selected, since position -1 is out of range.
        val date = stringDataList[pos]
        mViewModel.fetchFootballDiscreteList(date, currentPage, companyId)
    }

    private fun showFilterDialog() {
        // The dialog is built once and reused; its selection callback does nothing here.
        if (discreateCompanySelectDialog == null) {
            discreateCompanySelectDialog = DiscreateCompanySelectDialog(requireContext())
            discreateCompanySelectDialog?.setSelectCompanyListener(object : DiscreateCompanySelectDialog.CompanySelectListener {
                override fun setOnSelectClick(company: List<*>?) {
                }
            })
        }
        // Before companyList arrives the click does nothing.
        companyList?.let {
            discreateCompanySelectDialog?.show(it)
        }
    }

    private fun onSetFilterWithUpdate(it: String) {
        val type = object : TypeToken<List<String>>() {}.type
        // The JSON array holds company ids; ids that are not in companyList are ignored.
        val array: List<String> = JsonUtils.fromJson(it, type)
        val result = StringBuffer("")
        companyId = ""
        // Before the company list is in, no company is picked and the request asks for all.
        for (bean in companyList.orEmpty()) {
            bean.isSelect = false
            for (selectId in array) {
                if (selectId == bean.companyId) {
                    bean.isSelect = true
                    // Ids are appended in companyList order: for companies A, B, C and picked [C,
                    // A], companyId becomes "A,C" once the trailing comma is removed below.
                    result.append(bean.companyId)
                    result.append(",")
                    break
                }
            }
        }
        if (result.isNotEmpty()) {
            result.deleteCharAt(result.length - 1)
        }
        companyId = result.toString()
        reset()
        onRefresh()
    }

    private fun reset() {
        // Load-more is disabled and the rows are cleared, so the next response starts from page 1.
        currentPage = 1
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.setList(null)
    }

    override fun onDestroy() {
        // Clears the cached filter so it does not carry over to the next instance.
        CacheManager.saveOtherFilterData(fromFilter, ArrayList())
        CacheManager.setFilterTab(fromFilter, 0)
        super.onDestroy()
    }
}
