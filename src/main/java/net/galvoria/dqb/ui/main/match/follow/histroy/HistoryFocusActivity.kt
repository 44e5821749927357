/*
 * Shows a paged list of followed football matches between a start date and an end date. From it
 * the user can change either date, filter by league, unfollow a match or open its details. The two
 * date texts in the binding are also the request range: every date change, pull-to-refresh or
 * load-more reads them and asks the view model for currentPage. Responses arrive through the view
 * model's LiveData in createObserve, which stores the pages in footballCellInfoList.
 * updateDataList then puts a filtered copy, built by paresData, into the adapter. Filter choices
 * live in CacheManager under the "FILTERFOCUSE" key, which FilterActivity also uses, and they are
 * reset when the activity is destroyed.
 */
package net.galvoria.dqb.ui.main.match.follow.histroy

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.widgets.CheckedImageView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.ActivityUserPointBinding
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.utils.DataCache
import util.DateUtil
import json.JsonUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HistoryFocusActivity : BaseActivity<HistoryFocusViewModel, ActivityUserPointBinding>(R.layout.activity_user_point),
    View.OnClickListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * These are the parts of the end date. The month is kept 1-based, as in the yyyy-MM-dd text,
     * not 0-based as the date picker reports it.
     */
    private var day1 = 0
    private var month1 = 0
    private var year1 = 0
    /**
     * These are the parts of the start date, also stored with a 1-based month.
     */
    private var day = 0
    private var month = 0
    private var year = 0

    /**
     * These are epoch-millisecond bounds shared by both date pickers. They are set once in
     * initDate.
     */
    private var maxDate: Long = 0
    private var minDate: Long = 0
    private var nodeAdapter: MatchHistroyFocuseAdapter? = null
    /**
     * This is the page sent with the next request. It is reset to 1 on refresh or on a date
     * change, and it moves forward only after a response of 20 or more rows.
     */
    private var currentPage = 1
    /**
     * This holds every row received since the last page-1 response. paresData filters this whole
     * list, not just the latest page.
     */
    private var footballCellInfoList: ArrayList<FootballCellInfoBean>? = null
    private var otherList: List<String> = arrayListOf()
    /**
     * These are the raw rows of the latest response. updateDataList uses their count for paging
     * and then empties the list, so later calls take its no-new-rows branch.
     */
    private var footballCellInfoCurList: List<FootballCellInfoBean>? = null

    companion object {
        fun launch(context: Context) {
            // The activity is started with no extras. Its state comes from the date defaults and
            // the cached filters.
            val intent = Intent(context, HistoryFocusActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun doMatchFocuseHistoryRequest() {
        // The texts on screen are the request range, so initDate must fill them before the first
        // request.
        val beginTimeStr = mBinding.ruleText.text.toString()
        val endTimeStr = mBinding.balanceText.text.toString()
        mViewModel.fetchMatchFocuseHistoryList(beginTimeStr, endTimeStr, currentPage)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initDate() {
        val cal = Calendar.getInstance()
        val end_date = Date()
        cal.time = end_date
        // The default start is three months before now. The same Calendar later gives minDate, so
        // no earlier day can be picked.
        cal.add(Calendar.MONTH, -3)
        val d = cal.time
        val sp = SimpleDateFormat("yyyy-MM-dd")
        val endDate: String = sp.format(d)
        // The fixed substrings rely on a zero-padded yyyy-MM-dd text: characters 0–3 hold the
        // year, 5–6 the month and 8–9 the day.
        year = endDate.substring(0, 4).toInt()
        month = endDate.substring(5, 7).toInt()
        day = endDate.substring(8, 10).toInt()
        // The default end is the string DateUtil.getNextDay returns for today's short date. It is
        // cut with the same offsets.
        val endDate1 = DateUtil.getNextDay(DateUtil.getStringDateShort())
        year1 = endDate1.substring(0, 4).toInt()
        month1 = endDate1.substring(5, 7).toInt()
        day1 = endDate1.substring(8, 10).toInt()
        mBinding.balanceText.text = endDate1
        mBinding.ruleText.text = endDate

        // Selectable range for the date pickers
        minDate = cal.timeInMillis
        try {
            // maxDate is parsed from that same default-end string. If parsing fails, it stays 0.
            maxDate = DateUtil.parse(DateUtil.getNextDay(DateUtil.getStringDateShort())).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun initListen() {
        mBinding.ruleText.setOnClickListener(this)
        mBinding.balanceText.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitle("关注历史")
        // The filter icon sends the full stored list, as JSON, to FilterActivity under the
        // "FILTERFOCUSE" key that paresData reads back.
        mBinding.titleLayout.addRightIcon(R.mipmap.sift_icon) {
            val jsonArray = JsonUtils.toJson(footballCellInfoList)
            FilterActivity.launch(this, "FILTERFOCUSE", jsonArray)

        }
        initDate()
        // The adapter must exist before the first request sent by updateDateText, because the
        // response goes into it.
        initRecycleView()
        initListen()
        // -1 leaves both date texts as they are and only loads the list
        updateDateText(-1)

        // A toast appears only when the cached focus type is 1 to 4. Any other value gives an
        // empty label and no toast. Html.fromHtml followed by toString leaves plain text, so the
        // colour markup is not shown.
        val selectStr = getSelectStr()
        if (!TextUtils.isEmpty(selectStr)) {
            val tx = String.format("当前筛选赛事列表为:<font color=\"#d93030\">【%s】</font>赛事", selectStr)
            val value = Html.fromHtml(tx).toString()
            val toast = Toast.makeText(applicationContext, value, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

    }

    private fun getSelectStr(): String {
        val focuseSelectType = CacheManager.focuseSelectType
        var selectStr = ""
        when (focuseSelectType) {
            1 -> selectStr = "一级"
            2 -> selectStr = "竞彩"
            3 -> selectStr = "北单"
            4 -> selectStr = "足彩"
        }
        return selectStr
    }

    private fun updateDateText(i: Int) {
        // Case 0 rewrites the start text and case 1 the end text. Each resets to page 1 because
        // the range has changed. Numbers are written without padding, so month 3 and day 5 appear
        // as 3 and 5, not 03 and 05.
        when (i) {
            0 -> {
                currentPage = 1
                mBinding.ruleText.text = String.format("%d-%d-%d", year, month, day)
            }
            1 -> {
                currentPage = 1
                mBinding.balanceText.text = String.format("%d-%d-%d", year1, month1, day1)
            }
        }
        // The request is sent for every value of i, including -1.
        doMatchFocuseHistoryRequest()
    }

    override fun onClick(v: View) {
        if (v === mBinding.ruleText) {
            // The picker opens on the stored start date. The month passed to it is month - 1
            // because the picker counts months from 0.
            val startDialog = DatePickerDialog(
                this,
                R.style.MyDatePickerDialogTheme,
                { _, selectedYear, selectedMonth, selectedDay ->
                    this.year = selectedYear
                    // The picker reports a 0-based month. Adding 1 keeps the field 1-based: March
                    // arrives as 2 and is stored as 3.
                    this.month = selectedMonth + 1
                    this.day = selectedDay
                    updateDateText(0)
                },
                year,
                month - 1,
                day
            )
            val dpStart = startDialog.datePicker
            // Both pickers share the same minDate and maxDate range.
            dpStart.minDate = minDate
            dpStart.maxDate = maxDate
            startDialog.show()
        }
        if (v === mBinding.balanceText) {
            // This mirrors the start picker, but works on year1, month1 and day1 and on the end
            // text.
            val endDialog = DatePickerDialog(
                this,
                R.style.MyDatePickerDialogTheme,
                { _, selectedYear, selectedMonth, selectedDay ->
                    this.year1 = selectedYear
                    this.month1 = selectedMonth + 1
                    this.day1 = selectedDay
                    updateDateText(1)
                },
                year1,
                month1 - 1,
                day1
            )
            val dpEnd = endDialog.datePicker
            dpEnd.minDate = minDate
            dpEnd.maxDate = maxDate
            endDialog.show()
        }
    }

    private fun initLoadMore() {
        // Load-more sends the same request. updateDataList has already moved currentPage forward,
        // so this fetches the following page.
        nodeAdapter!!.loadMoreModule.setOnLoadMoreListener { doMatchFocuseHistoryRequest() }
        nodeAdapter!!.loadMoreModule.isAutoLoadMore = true
        // Load-more does not fire while the rows don't fill the screen.
        nodeAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun initRecycleView() {
        mBinding.swipeRecyclerBinding.swipeRefreshLayout.setBackgroundColor(resources.getColor(R.color.mainThemeBg))
        mBinding.swipeRecyclerBinding.swipeRefreshLayout.setOnRefreshListener {
            // A refresh goes back to page 1. The response to it then replaces both the stored list
            // and the adapter content.
            currentPage = 1
            doMatchFocuseHistoryRequest()
        }
        mBinding.swipeRecyclerBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The adapter and its listeners are built only once, even if initRecycleView runs again.
        if (nodeAdapter == null) {
            nodeAdapter = MatchHistroyFocuseAdapter(R.layout.list_item_histroy_layout).apply {
                // Only these child ids are reported to onItemChildClick. The activity receives
                // both child clicks and whole-row clicks.
                addChildClickViewIds(R.id.iv_focused, R.id.infoLayout)
            }
            nodeAdapter!!.setOnItemChildClickListener(this)
            nodeAdapter!!.setOnItemClickListener(this)
            initLoadMore()
        }
        mBinding.swipeRecyclerBinding.recyclerView.adapter = nodeAdapter
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.iv_focused -> {
                // The toggle is flipped on screen and the row is removed before the request goes
                // out. The request sends 1 when the icon ends up checked and 2 otherwise. The
                // match id must be present and numeric, or !! and toInt throw.
                val followIv = view as CheckedImageView
                followIv.isChecked = !followIv.isChecked
                val info: FootballCellInfoBean =
                    nodeAdapter!!.getItem(position) as FootballCellInfoBean
                val matchId = info.id
                nodeAdapter!!.removeAt(position)
                val isFocused: Int = if (followIv.isChecked) 1 else 2
                mViewModel.fetchFootballMatchFocus(matchId!!.toInt(), isFocused, 1)
            }
            R.id.infoLayout, R.id.scoreText -> {
                val info: FootballCellInfoBean =
                    nodeAdapter!!.getItem(position) as FootballCellInfoBean
                //计划总数大于0可以点击
                if (info.plan_total == 0) return
                // Details are opened with the extra argument "1". A whole-row click in onItemClick
                // passes no such argument.
                MatchDetailActivity.launch(this, info.id!!, "1")
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // This opens the details of the tapped row with its id alone.
        MatchDetailActivity.launch(this, (nodeAdapter!!.getItem(position) as FootballCellInfoBean).id!!)
    }

    private fun updateDataList() {
        val footballCellInfoViewList = paresData()
        // When the last response had rows, page 1 replaces the adapter content and later pages are
        // added to it.
        if (footballCellInfoCurList!!.isNotEmpty()) {
            if (currentPage == 1) {
                nodeAdapter!!.setList(footballCellInfoViewList)
                currentPage = 1
            } else {
                nodeAdapter!!.addData(footballCellInfoViewList.filter { row -> footballCellInfoCurList!!.any { it === row } })
            }
            // Paging is judged on the raw page size, not on the filtered count. For example, 20
            // raw rows with only 3 left after filtering still move to the next page, while 19 raw
            // rows end load-more.
            if (footballCellInfoCurList!!.size < 20) {
                nodeAdapter!!.loadMoreModule.loadMoreEnd(false)
            } else {
                currentPage++
                nodeAdapter!!.loadMoreModule.loadMoreComplete()
            }
            // The list is emptied so that a repeat call, such as from appState, neither adds rows
            // again nor moves the page forward.
            footballCellInfoCurList =  arrayListOf()
        } else {
            // With no new rows, the filtered list is set again. The load-more state read before
            // setList is applied again afterwards, and a pending load-more is ended.
            val currentStatus = nodeAdapter!!.loadMoreModule.loadMoreStatus
            nodeAdapter!!.setList(footballCellInfoViewList)
            if (currentStatus === LoadMoreStatus.End || currentStatus === LoadMoreStatus.Loading) nodeAdapter!!.loadMoreModule.loadMoreEnd(false) else if (currentStatus === LoadMoreStatus.Complete) nodeAdapter!!.loadMoreModule.loadMoreComplete()
        }
    }

    private fun paresData(): List<FootballCellInfoBean> {
        val footballCellInfoViewList: MutableList<FootballCellInfoBean> = ArrayList()
        // Before the first response the result is an empty list.
        if (null == footballCellInfoList) return footballCellInfoViewList

        val cellInfoList: List<FootballCellInfoBean> =
            footballCellInfoList as MutableList<FootballCellInfoBean>

        // filterTab picks one rule. Tab 0 keeps every row, 1 keeps super leagues, 2 needs
        // lottery_type bit 1, 4 needs bit 2, and 3 needs bit 4. For example, lottery_type 5 passes
        // tabs 2 and 3 but not tab 4.
        val filterTab = CacheManager.getFilterTab("FILTERFOCUSE")
        for (fbc in cellInfoList) {
            // Rows with no league_id, or whose league DataCache can't find, are dropped under
            // every tab, including tab 0.
            val leagueId = fbc.league_id ?: continue
            val leagueModel =
                DataCache.instance.getLeague(leagueId)
            if (null != leagueModel) {
                //一级
                if ("1" == leagueModel.is_super && filterTab == 1) {
                    footballCellInfoViewList.add(fbc)
                } else if (fbc.lottery_type.and(1) == 1 && filterTab == 2) {
                    footballCellInfoViewList.add(fbc)

                } else if (fbc.lottery_type.and(2) == 2 && filterTab == 4) {
                    footballCellInfoViewList.add(fbc)

                } else if (fbc.lottery_type.and(4) == 4 && filterTab == 3) {
                    footballCellInfoViewList.add(fbc)
                } else if (filterTab == 0) {
                    footballCellInfoViewList.add(fbc)
                }
            }
        }


        //其他筛选
        val otherList = CacheManager.getOtherFilterData("FILTERFOCUSE")
        if (otherList != null) {
            // Walking the list backwards lets removeAt work without shifting rows that are still
            // to be checked.
            for (i in footballCellInfoViewList.indices.reversed()) {
                val bean = footballCellInfoViewList[i]
                if (otherList.contains(bean.league_id)) {
                    footballCellInfoViewList.removeAt(i)
                }
            }
        }

        return footballCellInfoViewList
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.footballCellHistroyList.observe(this) {
            // The refresh spinner stops even for a null value, which is otherwise ignored.
            mBinding.swipeRecyclerBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                footballCellInfoCurList = it
                // A page-1 response replaces the stored list. Later pages add to it, which relies
                // on an earlier page-1 response having created it.
                if (currentPage == 1) {
                    footballCellInfoList = it as ArrayList<FootballCellInfoBean>
                    if (it.isEmpty()) {
                        // The empty view is set only when page 1 itself comes back empty.
                        nodeAdapter?.let { mAdapter ->
                            mAdapter.setEmptyView(mBinding.swipeRecyclerBinding.recyclerView.createEmptyView("列表为空"))
                        }
                    }
                } else {
                    footballCellInfoList!!.addAll(it)
                }
                updateDataList()

                val pareseData = paresData()
                otherList = (pareseData as List<String>).toList()
            }
        }
        App.appViewModel.filterLiveData.observe(this) {
            // A saved filter calls updateDataList again. With the latest page already
            // emptied, this applies the current filters to the stored list once more.
            updateDataList()
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Errors also stop the refresh spinner, just as responses do.
        mBinding.swipeRecyclerBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        // The shared "FILTERFOCUSE" filter is cleared on exit: the other-filter list becomes empty
        // and the tab becomes 0. The next opening therefore starts unfiltered.
        val fileName = "FILTERFOCUSE"
        CacheManager.apply {
            saveOtherFilterData(fileName, ArrayList<String>())
            setFilterTab(fileName, 0)
        }
        super.onDestroy()
    }
}
