/*
 * Shows one paged list of football matches per day for the "FILTSAMEODDS" source, with the
 * selected date tab, company choice and cached league filters deciding what is fetched and shown.
 * Tabs come from getDate, and custom dates are merged in by addDate. Selecting a tab, refreshing,
 * choosing a company or a user-info change each reset paging and call onRefresh, which asks
 * SameViewModel for the selected day's page. Loaded data comes back through observers and is
 * filtered by paresData, split into limited and waiting matches, and shown by handleProfitData.
 * The same fields drive both fetching and rendering: currentPage, companyId, showLimit and
 * companyList.
 */
package net.galvoria.dqb.ui.main.profit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import util.StringFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.material.tabs.TabLayout
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import entity.CompanyBean
import util.DateUtil
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import json.JsonUtils
import match.OddsMatchPage
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentDiscreateBinding
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameOddsCompanySelectDialog
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.ui.main.warning.SameViewModel
import net.galvoria.dqb.ui.member.UserMemberActivity
import net.galvoria.dqb.utils.DataCache
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SameFragment : BaseFragment<SameViewModel, FragmentDiscreateBinding>(R.layout.fragment_discreate),
    LoadMoreModule {

    //筛选日期
    private var stringTabList = arrayListOf<String>()//用于显示时间段
    private var stringDataList = arrayListOf<String>()//用于传参数请求获取时间段下的数据
    private val mAdapter by lazy { SameAdapter() }

    /**
     * Both lists are rebuilt by setLimitList on each render. Matches with match_state -1 go here,
     * and all others go to waitingList.
     */
    private var limitList = arrayListOf<OddsMatchPage.OddsMatchItem>()//限制中的赛事
    private var waitingList = arrayListOf<OddsMatchPage.OddsMatchItem>()//等待中的赛事

    /**
     * When true, the list shows every filtered match. When false, it shows only waitingList. The
     * dAllWarnText2 click flips this value.
     */
    private var showLimit = true

    private var sameOddsCompanySelectDialog: SameOddsCompanySelectDialog? = null//盘口公司选择弹窗

    private var companyList: List<MatchCompanyBean>? = null//公司列表


    /**
     * The company id sent with each fetch. It is converted with toInt, so it must stay a numeric
     * string.
     */
    private var companyId = "0"//默认为0
    /**
     * The page that the next onRefresh requests. reset sets it to 1, and each loaded page moves it
     * forward.
     */
    private var currentPage = 1//当前分页号

    /**
     * Initial date for the date picker, taken from the Calendar in getDate. month is zero-based,
     * as Calendar gives it.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * Set in getDate. The picker reads it for its maximum date, so getDate must run before the
     * date view is clicked.
     */
    private lateinit var cal: Calendar

    companion object {

        fun newInstance(): SameFragment {
            return SameFragment()
        }

        /**
         * Key for this screen's filter entries in CacheManager. It is also passed to
         * FilterActivity so that the filters it saves land under the same key.
         */
        const val fromFilter = "FILTSAMEODDS"//跳转至过滤页面时的来源标识

    }



    /**
     * 添加新的日期
     */
    private fun addDate(date: String) {
        // If parsing fails, the ParseException handler only logs it, and neither the lists nor the
        // tabs change.
        var dateString = date//拿到传入进来的时间
        var tabRoll = 0//新tab的位置

        try {
            //获取到需要添加的日期
            var newData = DateUtil.parse(dateString)
            //循环判断
            var i = 0
            // Walks the date list to find where the new date goes. An exact match selects the
            // existing tab and returns. Otherwise the date goes before the first entry that is
            // later than it, or after the last entry it is not earlier than. Example: with [d1,
            // d3], adding d2 gives i=0; d2 is after d1 and d3 is after d2, so datePlus is 1.
            while (i < stringDataList.size) {
                //当前循环到的日期
                var dataBDay: Date = DateUtil.parse(stringDataList[i])
                //当前日期和添加日期一样的话，选中该日期并结束
                if (newData.time == dataBDay.time) {
                    //选中当前tab
                    mBinding.sTabLayout.getTabAt(i)!!.select()
                    return
                } else {
                    var datePlus: Int
                    if (newData.time < dataBDay.time) {//说明添加的日期早于循环的条目
                        //就选择在当前位置添加新日期
                        datePlus = i
                    } else if (i + 1 < stringDataList.size) {
                        val dateB1 = DateUtil.parse(stringDataList[i + 1])
                        // If the next entry is the same as or earlier than the new date, the loop
                        // moves on instead of inserting here.
                        if (newData.time >= dateB1!!.time) {
                            i++
                            continue
                        } else {
                            datePlus = i + 1
                        }
                    } else {
                        datePlus = i + 1
                    }
                    // The tab list gets the formatted label, but stringDataList keeps the raw
                    // input string, which is what gets sent as the query day.
                    dateString = DateUtil.format(newData)
                    stringTabList.add(datePlus, dateString) // 在指定的位置 添加新的日期
                    stringDataList.add(datePlus, date)
                    tabRoll = datePlus
                    break
                }
            }

            // After the insert, this holds when the loop stopped at what is now the second-to-last
            // entry, and then the tab is appended at the end. Otherwise it is inserted at tabRoll.
            // Adding the tab as selected also fires onTabSelected.
            if (i == stringDataList.size - 2) {
                mBinding.sTabLayout.addTab(
                    mBinding.sTabLayout.newTab().setText(dateString),
                    true
                )
                moveTabIndex(mBinding.sTabLayout.tabCount - 1)
            } else {
                mBinding.sTabLayout.addTab(
                    mBinding.sTabLayout.newTab().setText(dateString),
                    tabRoll,
                    true
                )
                moveTabIndex(tabRoll)
            }


        } catch (e: ParseException) {
            e.printStackTrace()
        }



    }

    //添加新的tab后延时滚动到对应位置
    private fun moveTabIndex(tabRoll: Int) {

        // The 50 ms delay lets the TabLayout lay out the new tab before it scrolls to it.
        // Handler() binds to the current thread's looper, which here is the main thread.
        val handler = Handler()
        handler.postDelayed(Runnable {
            mBinding.sTabLayout.setScrollPosition(tabRoll, 0f, true)
        }, 50)
    }

    /**
     * 获取日期和星期
     */
    private fun getDate() {

        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)

        // Clearing first makes repeated lazy loads rebuild the seven days instead of adding to
        // them. Offsets 0 through 6 give DateUtil's label and query string for each day.
        stringTabList.clear()
        stringDataList.clear()
        for (i in 0..6) {
            stringTabList.add(DateUtil.getDateLabel(i))
            stringDataList.add(DateUtil.getDateString(i))
        }

    }

    override fun initView() {
        // Registered here, during view setup, because Activity Result launchers have to be
        // registered before the fragment is started. It receives the result of the login screen
        // opened from onItemChildClick.
        val member = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            this.onMemberActivityResult(it)
        }

        val rv = mBinding.recyclerView
        rv.setLayoutManager(LinearLayoutManager(rv.context))
        val adapter = mAdapter
        // Child clicks are only delivered for view ids registered here, and onItemChildClick
        // handles only this id.
        adapter.addChildClickViewIds(R.id.item_profit_statistics)        // 添加子视图，用于响应子项点击的事件
        adapter.setOnItemChildClickListener({ adapter, view, position ->
            onItemChildClick(member, adapter, view, position)
        })                             // 设置子项点击事件监听器，用于处理子项的点击事件
        adapter.setOnItemClickListener({ adapter, view, position ->
            this.onMatchItemClick(adapter, view, position)
        })                             // 设置条目点击事件监听器，用于处理条目的点击事件
        this.initLoadMore()                        // 初始化加载更多
        rv.setAdapter(adapter)                                        // 为列表设置适配器
        val refresh = mBinding.refreshLayout
        refresh.setupRefresh()
        // A pull-to-refresh restarts from page 1 with an empty list before fetching again.
        refresh.setOnRefreshListener({
            this.reset()
            this.onRefresh()
        })     // 设置下拉刷新的监听器，重置后重新请求


        //给顶部的日期添加点击事件 日期选择器
        val tabText = mBinding.dDataView
        var datePickerDialog: DatePickerDialog? = null
        val clickListener = View.OnClickListener {
            datePickerDialog = this.context?.let { mContext ->
                DatePickerDialog(
                    mContext,
                    R.style.DatePicker, DatePickerDialog.OnDateSetListener { view, year, month, day ->
                        Log.e("ScheduleActivity:", "Data:" + year + ":" + (month) + ":" + day)

                        // The picker gives a zero-based month, so month + 1 is passed on. The
                        // fetch uses page 1 after reset, and addDate then selects or inserts the
                        // matching tab.
                        this.reset()
                        this.mViewModel.fetchFootballSameOddsList(
                            String.format("", year, month + 1, day),
                            this.currentPage,
                            this.companyId.toInt()
                        )
                        //选中对应tab
                        this.addDate(String.format("", year, month + 1, day))

                    },
                    this.year,
                    this.month,
                    this.day
                )
            }
            datePickerDialog?.apply {
                // Dates after the moment stored by getDate cannot be picked.
                datePicker.maxDate = cal.timeInMillis
                show()
            }
        }
        tabText.setOnClickListener(clickListener)


        // Each tab change throws away the loaded pages and fetches page 1 for the new day. It also
        // clears this screen's cached filter, so the next render uses default filtering.
        mBinding.sTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                reset()
                onRefresh()
                //每次选中一个tab就清理保存在缓存中的FILTSAMEODDS类型
                StringFormatter.clearFilter(CacheManager, fromFilter)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


        //日期选择器 ↑ 至此为止

        //打开数据过滤页面
        val filterView = mBinding.dFilterView
        val onClickListener = View.OnClickListener {

            //跳转至过滤Activity
            FilterActivity.launch(
                this.requireContext(),
                fromFilter,
                JsonUtils.toJson(mViewModel.sameAllListLiveData.value)//将列表数据对象转化为json数据
            )
        }
        filterView.setOnClickListener(onClickListener)



        //切换是否只显示等待中的赛事
        val allLiveView = mBinding.dAllWarnText2
        // Switches between all matches and waiting matches only, and re-renders the cached list
        // without a network call. The paging state is then worked out again from the last loaded
        // page.
        val onClick2Listener = View.OnClickListener {
            showLimit = !showLimit

            val itemData = mViewModel.sameAllListLiveData.value

            if (itemData != null) {
                this.handleProfitData(itemData!!)
            }
            val mPage = mViewModel.sameListLiveData.value
            if (mPage != null) {
                // Example: on page 2 of 3, the next page is 3 and loading more continues. On page
                // 3 of 3, currentPage stays 3 and load-more is marked as ended.
                if (mPage.page < mPage.lagePage) {
                    this.currentPage = mPage.page + 1
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    this.currentPage = mPage.page
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
        allLiveView.setOnClickListener(onClick2Listener)



        val tvFilterView = mBinding.dFilterAllView
        val onClick3Listener = View.OnClickListener {
            this.showFilterDialog()
        }
        tvFilterView.setOnClickListener(onClick3Listener)


        //获取过滤公司列表
        mViewModel.fetchFootballVipCompany()


    }

    /**
     * 初始化加载更多
     */
    private fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener { this.onLoadMoreRequested() }
        // Scrolling to the end loads the next page on its own. Loading does not start when the
        // first page does not fill the screen.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * 创建并监听数据变化
     */
    override fun createObserve() {
        super.createObserve()
        //全部列表的数据监听
        val sameListLiveData = mViewModel.sameListLiveData
        val observer = Observer<OddsMatchPage?> { sameListData ->
            this.onListLoaded(sameListData)
        }
        // The view model's lists are observed with the fragment as owner. The App-level streams
        // below mostly use viewLifecycleOwner, so they stop with the view.
        sameListLiveData.observe(this, observer)


        val companyData = mViewModel.companyInfo
        val companyDataObserver = Observer<Any?> { companyData ->
            this.onCompanyInfoLoaded(companyData)
        }
        companyData.observe(this, companyDataObserver)


        // 公司筛选变化
        App.appViewModel.companyFilterLiveData.observe(this.viewLifecycleOwner, Observer { filter ->
            this.onFilterChanged(filter)
        })

        // 筛选条件更新
        App.appViewModel.filterLiveData.observe(this.viewLifecycleOwner, Observer { filterData ->
            this.onSameListLoaded(filterData)
        })

        App.appViewModel.userInfoLiveData.observe(this, Observer { userInfo ->
            onUserInfoChanged(userInfo)
        })

        App.appViewModel.messageLiveData.observe(this, Observer { typeFloat ->
            onRefreshSignal(typeFloat)
        })
    }

    /**
     * 公司数据列表变化（监听）
     * @data : Any?
     */
    private fun onCompanyInfoLoaded(data: Any?) {
        if (data != null) {
            val matchCompanyBeanList = ArrayList<MatchCompanyBean>()
            try {
                // The value is written to JSON and read back as an array, and each element becomes
                // a CompanyBean. Every company starts out unselected. companyList is assigned only
                // after the whole loop, so a JSONException leaves the old list in place.
                val jsonArray = JSONArray(JsonUtils.toJson(data))

                for (i in 0 until jsonArray.length()) {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                    val jsonString = jsonObject.toString()
                    val companyBean = JsonUtils.fromJson(jsonString, CompanyBean::class.java)
                    val matchCompanyBean = MatchCompanyBean()
                    matchCompanyBean.companyId = companyBean.company_id
                    matchCompanyBean.companyName = companyBean.company_name
                    matchCompanyBean.isSelect = false
                    matchCompanyBeanList.add(matchCompanyBean)
                }

                companyList = matchCompanyBeanList

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


    }

    /**
     * 公司筛选变化（监听），页面暂停时不处理
     * @string : String?
     */
    private fun onFilterChanged(string: String?) {
        // Company changes that arrive while the fragment is paused are dropped. The value must be
        // non-null when it is handled.
        if (this.mPauseFragment) {
            return
        }
        this.onSetFilterWithUpdate(string!!)
    }


    /**
     * 筛选条件更新后重新显示列表（监听）
     * @data : Any?
     */
    private fun onSameListLoaded(data: Any?) {

        // Uses the view model's cached full list and last page, so applying new filters needs no
        // new request.
        val itemData = mViewModel.sameAllListLiveData.value

        if (itemData != null) {
            this.handleProfitData(itemData)
        }

        val mPage = mViewModel.sameListLiveData.value
        if (mPage != null) {
            if (mPage.page < mPage.lagePage) {
                this.currentPage = mPage.page + 1
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                this.currentPage = mPage.page
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }


    }


    /**
     * 用户数据信息变化（监听）
     * @userInfo : UserInfoDataBean?
     */
    private fun onUserInfoChanged(userInfo: UserInfoDataBean?) {
        this.onUserInfoDataChange(userInfo)
    }

    /**
     * 刷新信号变化（监听），值为23时重新请求列表
     * @typeFloat : Any?
     */
    private fun onRefreshSignal(typeFloat: Any?) {

        // Only a message whose string form is "23" triggers a refetch, and it refetches the
        // current page without a reset.
        if (typeFloat != null && typeFloat.toString() == "23") {
            this.onRefresh()
        }
    }


    /**
     * 生成日期tab
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        this.getDate()
        // Tabs are rebuilt from stringTabList by index, with only index 0 selected. That selection
        // fires onTabSelected once the listener from initView is attached, which loads the first
        // day.
        mBinding.sTabLayout.removeAllTabs()

        for (i in 0..stringTabList.size - 1) {
            mBinding.sTabLayout.addTab(
                mBinding.sTabLayout.newTab().setText(stringTabList[i]),
                i, i == 0
            )
        }


    }

    /**
     * 页面销毁的时候把过滤缓存也一起清了
     */
    override fun onDestroy() {
        // The cached filter is cleared before super.onDestroy, so the next instance of this screen
        // starts without it.
        StringFormatter.clearFilter(CacheManager, fromFilter)
        super.onDestroy()
    }

    override fun requestError(errorMsg: String?) {
        super.requestError(errorMsg)
        // Stops the spinner that onRefresh started, since a failed request never reaches
        // onListLoaded.
        mBinding.refreshLayout.isRefreshing = false
    }

    private fun onListLoaded(data: OddsMatchPage?) {
        mBinding.refreshLayout.isRefreshing = false
        //显示数据
        if (data != null) {
            // The list is drawn from sameAllListLiveData, not from the page object itself. The
            // page object only supplies the paging numbers and the count text.
            val itemData = mViewModel.sameAllListLiveData.value

            if (itemData != null) {
                this.handleProfitData(itemData!!)
            }


            if (data.page < data.lagePage) {
                this.currentPage = data.page + 1
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                this.currentPage = data.page
                mAdapter.loadMoreModule.loadMoreEnd()
            }


            val str = String.format("", data.count)
            mBinding.dAllCountText.text = str

        }


    }

    private fun onRefresh() {
        mBinding.refreshLayout.isRefreshing = true
        val currentPosition = mBinding.sTabLayout.selectedTabPosition
        // Reads the query day of the selected tab. It requires a selected tab whose index is valid
        // in stringDataList.
        val APIQueryDay: String = stringDataList[currentPosition]
        mViewModel.fetchFootballSameOddsList(APIQueryDay, this.currentPage, this.companyId.toInt())
    }

    private fun reset() {
        this.currentPage = 1
        // Load-more is switched off and the list emptied, so no stale page can ask for more while
        // page 1 is loading. onListLoaded turns it back on through loadMoreComplete or
        // loadMoreEnd.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.setList(null)
    }


    private fun onUserInfoDataChange(userInfo: UserInfoDataBean?) {
        if (userInfo == null) {
            return
        }
        // Any exception from resetting or refreshing is ignored here.
        try {
            this.reset()
            this.onRefresh()
        } catch (e: Exception) {
        }
    }


    /**
     * 按比赛状态拆分为限制中和等待中两个列表
     */
    private fun setLimitList(list: MutableList<OddsMatchPage.OddsMatchItem>) {
        limitList.clear()
        waitingList.clear()
        for (item in list) {
            val state = item.match_state!!.toInt()
            // This holds only when state is -1. Every other state, including 0, counts as waiting.
            // A null match_state throws at the non-null assertion.
            if (state != 0 && -1 == state) {
                limitList.add(item)
            } else {
                waitingList.add(item)
            }
        }
    }


    /**
     * 过滤后设置新的数据
     * @selectText : String
     */
    private fun onSetFilterWithUpdate(selectText: String) {
        // An empty selection changes nothing. Otherwise only the company whose id equals the
        // selection is marked, and paging restarts for that company.
        if (TextUtils.isEmpty(selectText as? String)) {
            return
        }

        if (null != companyList) {
            for (i in companyList!!.indices) {
                companyList!![i].isSelect = false

                if (selectText == companyList!![i].companyId) {
                    companyList!![i].isSelect = true
                }
            }
        }

        this.companyId = selectText
        this.reset()
        this.onRefresh()
    }


    /**
     * 显示过滤弹窗
     */
    private fun showFilterDialog() {
        // The dialog is created once and reused. It opens only after the company list has loaded.
        if (sameOddsCompanySelectDialog == null) {
            sameOddsCompanySelectDialog = SameOddsCompanySelectDialog(requireContext())
            sameOddsCompanySelectDialog?.setSelectCompanyListener(CompanySelectHandler())
        }
        if (companyList != null) {
            sameOddsCompanySelectDialog!!.show(companyList!!)
        }
    }

    class CompanySelectHandler :
        SameOddsCompanySelectDialog.CompanySelectListener {

        //点击选择事件
        override fun setOnSelectClick(list: MutableList<MatchCompanyBean>) {

        }

    }

    /**
     * 子项点击：未登录先跳转登录，已登录跳转到用户决策资料页面
     * @launcher : ActivityResultLauncher<Intent>
     * @adapter : BaseQuickAdapter<*, *>
     * @child : View
     * @pos : Int
     */
    private fun onItemChildClick(
        launcher: ActivityResultLauncher<Intent>,
        adapter: BaseQuickAdapter<*, *>,
        child: View,
        pos: Int
    ) {
        when (child.id) {
            R.id.item_profit_statistics -> {
                // Users who are not logged in go to login through the launcher, and a successful
                // login opens the member screen in onMemberActivityResult. Logged-in users go
                // straight to the decision profile with type "23".
                if (!UserManager.isLogin()) {
                    val context = this.requireContext()
                    var intent = LoginActivity.createIntent(context)
                    launcher.launch(intent)
                } else {
                    val context = this.requireContext()
                    val type = "23"
                    UserDecisionProfileActivity.launch(context, type)
                }

            }
        }
    }

    /**
     * 条目点击：跳转到比赛详情
     * @adapter : BaseQuickAdapter<*, *>
     * @child : View
     * @position : Int
     */
    private fun onMatchItemClick(
        adapter: BaseQuickAdapter<*, *>,
        child: View,
        position: Int
    ) {
        // Items whose id is null are ignored. Any other item opens its match detail.
        val item = adapter.getItem(position) as OddsMatchPage.OddsMatchItem
        val matchId = item.id
        when (matchId) {
            null -> {

            }
            else -> {
                val context: Context = this.requireContext()
                MatchDetailActivity.launch(context, matchId)
            }
        }
    }

    /**
     * 登录页返回的结果
     * @result : ActivityResult
     */
    private fun onMemberActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {//登录成功
            //跳转到会员界面
            val context: Context = this.requireContext()
            UserMemberActivity.launch(context)
        }

    }

    /**
     * 过滤数据，标记选中的公司，并刷新列表
     * @list : List<OddsMatchPage.OddsMatchItem>
     */
    private fun handleProfitData(list: List<OddsMatchPage.OddsMatchItem>) {
        mBinding.refreshLayout.isRefreshing = false
        // paresData gives back only the matches that pass the league and level filters.
        var filterList = this.paresData(list)
        filterList.let {
            //按第一条数据的公司标记选中的公司
            if (it.isNotEmpty() && companyList != null) {
                for (position in companyList!!.indices) {
                    companyList!![position].isSelect = false

                    // The company marked as selected follows the first filtered item's company,
                    // which overrides any earlier choice in the dialog.
                    if (filterList[0].sameOddsInfo?.companyId == companyList!![position].companyId) {
                        companyList!![position].isSelect = true
                    }
                }
            }

        }


        //拆分限制中和等待中的列表
        setLimitList(filterList)
        // setLimitList runs on the full filtered list, so limitList.size counts limited matches
        // even while only the waiting list is shown.
        if (!showLimit) {
            filterList = waitingList
        }


        //渲染
        if (filterList.isEmpty()) {
            mAdapter.setList(null)
            // An empty result clears the adapter and puts up an empty view instead of keeping old
            // rows.
            mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
        } else {
            mAdapter.setList(filterList)
        }


        // The toggle text is built from the current mode and the number of limited matches.
        val str = String.format(
            "",
            if (!showLimit) "" else "",
            limitList.size
        )
        mBinding.dAllWarnText2.text = str


    }

    /**
     * 解析数据，按赛事等级筛选，并剔除被过滤的联赛
     * @list : List<OddsMatchPage.OddsMatchItem>
     * @return : MutableList<OddsMatchPage.OddsMatchItem>
     */
    private fun paresData(list: List<OddsMatchPage.OddsMatchItem>): MutableList<OddsMatchPage.OddsMatchItem> {

        //赛事等级
        val filterType = CacheManager.getFilterTab(fromFilter)
        //创建一个空的数据列表
        var resultList = arrayListOf<OddsMatchPage.OddsMatchItem>()

        // Items with no league_id, or whose league is not in DataCache, are dropped. For the rest,
        // the item id is copied into sameOddsInfo.matchId before filtering.
        list.forEach { item ->
            //按联赛信息和赛事等级筛选
            val leagueId = item.league_id
            if (leagueId != null) {
                var leagueInfo = DataCache.instance.getLeague(leagueId)
                if (leagueInfo == null) {
                    return@forEach
                } else item.sameOddsInfo?.matchId = item.id
                // Level filter: 0 keeps every item, 1 keeps super leagues, 2 needs lottery_type
                // bit 1, 4 needs bit 2, and 3 needs bit 4. Example: lottery_type 5 (binary 101)
                // passes filters 2 and 3 but not 4.
                when {
                    "1" == leagueInfo.is_super && filterType == 1 -> {
                        resultList.add(item)
                    }
                    (item.lottery_type and 1) == 1 && filterType == 2 -> {
                        resultList.add(item)
                    }
                    (item.lottery_type and 2) == 2 && filterType == 4 -> {
                        resultList.add(item)
                    }
                    (item.lottery_type and 4) == 4 && filterType == 3 -> {
                        resultList.add(item)
                    }
                    filterType == 0 -> {
                        resultList.add(item)
                    }
                }
            }

        }

        //过滤自定义的联赛ID
        var filterData = CacheManager.getOtherFilterData(fromFilter)
        if (filterData != null) {
            // 倒序遍历，如果联赛ID在过滤列表中存在，则删除
            for (i in (resultList.size - 1) downTo 0) {
                if (filterData.contains(resultList[i].league_id)) {
                    resultList.removeAt(i)
                }
            }
        }
        return resultList
    }


    private fun onLoadMoreRequested() {
        // Loading more reuses onRefresh, which asks for currentPage of the selected day. That
        // value was already moved to the next page when the previous page arrived.
        this.onRefresh()
    }


}
