/*
 * Shows football match trend rows in a list next to a TrendView ball chart, for one of four tabs
 * picked by the "POINTTYPE_TAB" argument. selectTab decides which header layout is visible, which
 * adapter is built, how the chart is sized and which bean fields go into each chart entry.
 * doRequest sends the tab and every filter field to the view model, and the result observer fills
 * the adapter and rebuilds the chart from the same rows. The filter dialogs overwrite their own
 * group of fields and request again. initView must run before any result arrives, because the
 * observer casts nodeAdapter according to selectTab.
 */
package net.galvoria.dqb.ui.main.match.race

import bean.RaceChartCommonBean
import bean.RaceChartGoalInfo
import bean.RaceChartSpfInfo
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.widgets.TrendView
import com.chad.library.adapter.base.listener.OnItemClickListener
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.FragmentRaceChartBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.race.adapter.RaceChartCommonGoalAdapter
import net.galvoria.dqb.ui.main.match.race.adapter.RaceChartCommonSpfAdapter
import net.galvoria.dqb.ui.main.match.race.dialog.RaceChartFilterGoalDialog
import net.galvoria.dqb.ui.main.match.race.dialog.RaceChartFilterSpfDialog
import net.galvoria.dqb.ui.main.match.race.dialog.RaceChartFilterTimeDialog

class RaceChartCommonFragment: BaseFragment<RaceChartCommonViewModel, FragmentRaceChartBinding>(R.layout.fragment_race_chart), View.OnClickListener, OnItemClickListener, TrendView.OnItemSelectedListener {
    /**
     * Read from the argument in initView. Tabs 0, 2 and 3 use the spf adapter and bean type; 1 and
     * any other value use the goal ones.
     */
    private var selectTab = 0//1总进球数 2大小球 3让球盘
    /**
     * Assigned in initRecycleView. The observer and itemSelected cast it by selectTab, so
     * selectTab must not change after it is built.
     */
    private lateinit var nodeAdapter: BaseQuickAdapter<*,*>
    /**
     * The three dialogs are created on first use and then reused, so their sure listeners are
     * attached only once.
     */
    private var raceChartFilterGoalDialog: RaceChartFilterGoalDialog? = null
    private var raceChartFilterSpfDialog: RaceChartFilterSpfDialog? = null
    private var raceChartFilterTimeDialog: RaceChartFilterTimeDialog? = null

    /**
     * Set by the time dialog together with the start time, end time and issue number, and sent
     * unchanged in every request.
     */
    private var m_nWeekSelectPos = 0
    /**
     * One list instance is cleared and refilled on each result and handed to the chart again each
     * time.
     */
    private val mBallList: MutableList<Map<String, Any>> = ArrayList()
    //筛选条件变量
    private var mStartTime = "" //开始时间 默认为空
    /**
     * Filter values start empty and persist across refreshes until a dialog overwrites them. mRang
     * is only declared and sent here, so it always goes out empty.
     */
    private var mEndTime = "" //结束时间 默认为空
    private var mIssueNum = "" //期号 默认为空
    private var mOddsWinRange = "" //胜 赔率范围
    private var mOddsDrawRange = "" //平 赔率范围
    private var mOddsLossRange = "" //负 赔率范围
    private var mStreakWin = "" //连胜
    private var mStreakDraw = "" //连平
    private var mStreakLoss = "" //连负
    private var mGoalNum = "" //总进 球
    private var mStreakZero = "" //0
    private var mStreakOne = "" //1
    private var mStreakTwo = "" //2
    private var mStreakThree = "" //3
    private var mStreakFour = "" //4
    private var mStreakFive = "" //5
    private var mStreakSix = "" //6
    private var mStreakSeven = "" //7
    private var mRang = ""

    override fun createObserve() {
        super.createObserve()
        // Every result stops the refresh spinner, replaces the adapter rows and rebuilds the chart
        // from the same rows.
        mViewModel.resultListLiveData.observe(viewLifecycleOwner) { result ->
            mBinding.swipeLayout.isRefreshing = false
            // Serialising and parsing again turns the result into the info type of the current
            // tab.
            val json = JsonUtils.toJson(result)
            // These branches must match initRecycleView, or the adapter cast fails.
            if(selectTab == 0 || selectTab == 2 || selectTab == 3){
                val info = JsonUtils.fromJson(json, RaceChartSpfInfo::class.java)
                (nodeAdapter as RaceChartCommonSpfAdapter).setList(info.list)
                setBallList(info.list)
            }else{
                val info = JsonUtils.fromJson(json, RaceChartGoalInfo::class.java)
                (nodeAdapter as RaceChartCommonGoalAdapter).setList(info.list)
                setBallList(info.list)
            }
            // When the result list is empty, the scroll container is stretched to full height so
            // the empty view fills the list area. The ball chart is also cleared.
            if (nodeAdapter.data.isEmpty()) {
                //空布局填充整个列表
                val params = mBinding.nsLayout.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.nsLayout.layoutParams = params
                nodeAdapter.setEmptyView(R.layout.view_empty)
                setBallList(ArrayList())
            }
        }
    }

    override fun initView() {
        initListen()
        //1总进球数 2大小球 3让球盘
        arguments?.let {
            // A missing argument gives tab 0; a non-numeric string makes toInt throw.
            selectTab = it.getString("POINTTYPE_TAB")?.toInt() ?: 0
        }
        // Exactly one header layout shows for tabs 0 to 3, and none for any other value.
        mBinding.layoutGoal.visibility = if(selectTab==0) View.VISIBLE else View.GONE
        mBinding.layoutTime.visibility = if(selectTab==1) View.VISIBLE else View.GONE
        mBinding.layoutCompare.visibility = if(selectTab==2) View.VISIBLE else View.GONE
        mBinding.layoutSmallBig.visibility = if(selectTab==3) View.VISIBLE else View.GONE
        initRecycleView()
        // Spf tabs get a 105dp chart column with size-35 balls and no circles. The goal tab gets
        // 144dp, size 18 and circles. At density 3.0, 105dp becomes 315px.
        if(selectTab == 0 || selectTab == 2 || selectTab == 3){
            mBinding.flContent.layoutParams = LinearLayout.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    105F,
                    requireContext().resources.displayMetrics
                ).toInt(),
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            mBinding.flContent.setBallSize(35F)//单个的大小
            mBinding.flContent.setShow(true)
            mBinding.flContent.setDrawCircle(false)
        }else{
            mBinding.flContent.layoutParams = LinearLayout.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    144F,
                    requireContext().resources.displayMetrics
                ).toInt(),
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            mBinding.flContent.setBallSize(18F)//单个的大小
            mBinding.flContent.setShow(false)
            mBinding.flContent.setDrawCircle(true)
        }
        mBinding.flContent.setItemSelectedListener(this)
        // Pull-to-refresh repeats the request with the current filters.
        mBinding.swipeLayout.setOnRefreshListener { doRequest() }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load comes here, after initView has set selectTab and the adapter.
        doRequest()
    }

    private fun initListen(){
        mBinding.imgTime.setOnClickListener(this)
        // The filter icon gets its listener but starts hidden, so the spf and goal dialogs open
        // only while it is visible.
        mBinding.ivFilter.apply {
            setOnClickListener(this@RaceChartCommonFragment)
            visibility = View.GONE
        }
    }

    private fun initRecycleView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tabs 0, 2 and 3 share the spf adapter; tab 1 and any other value get the goal adapter.
        nodeAdapter = when(selectTab){
            0 ->{
                RaceChartCommonSpfAdapter().apply {
                    setOnItemClickListener(this@RaceChartCommonFragment)
                }
            }
            1 -> {
                RaceChartCommonGoalAdapter().apply {
                    setOnItemClickListener(this@RaceChartCommonFragment)
                }
            }
            2 ->{
                RaceChartCommonSpfAdapter().apply {
                    setOnItemClickListener(this@RaceChartCommonFragment)
                }
            }
            3 ->{
                RaceChartCommonSpfAdapter().apply {
                    setOnItemClickListener(this@RaceChartCommonFragment)
                }
            }
            else -> {
                RaceChartCommonGoalAdapter().apply {
                    setOnItemClickListener(this@RaceChartCommonFragment)
                }
            }
        }
        mBinding.recyclerView.adapter = nodeAdapter
    }

    /**
     * Builds one map per row, with keys redResult, red and num0 to num2, plus same for tab 3. For
     * any other selectTab each map stays empty but is still added.
     */
    private fun setBallList(list: List<RaceChartCommonBean>) {
        mBallList.clear()
        for (i in 0 until list.size) {
            val bean = list[i]
            val map: MutableMap<String, Any> = HashMap()
            when (selectTab) {
                0 -> {
                    // The odds of the result become the label, and red is matchResult minus one.
                    // For example, matchResult 2 gives redResult = odds2 and red = 1, while
                    // matchResult 0 gives an empty label and red = -1.
                    if (bean.matchResult == 1) {
                        map["redResult"] = bean.odds1
                    } else if (bean.matchResult == 2) {
                        map["redResult"] = bean.odds2
                    } else if (bean.matchResult == 3) {
                        map["redResult"] = bean.odds3
                    } else {
                        map["redResult"] = ""
                    }
                    map["red"] = bean.matchResult - 1
                    map["num0"] = bean.odds1
                    map["num1"] = bean.odds2
                    map["num2"] = bean.odds3
                }
                1 -> {
                    map["redResult"] = bean.totalGoal.toString()
                    // Totals of 7 or more are capped at 7. A total of 3 with matchState "-1" gives
                    // red 3, and any other state gives -1.
                    if (bean.totalGoal >= 7) {
                        map["red"] = 7
                    } else if ("-1" == bean.matchState) {
                        map["red"] = bean.totalGoal
                    } else {
                        map["red"] = -1
                    }
                    map["num0"] = bean.odds1
                    map["num1"] = bean.odds2
                    map["num2"] = bean.odds3
                }
                2 -> {
                    // The label is still chosen by matchResult, but red comes from
                    // overunderResult.
                    if (bean.matchResult == 1) {
                        map["redResult"] = bean.upOdds
                    } else if (bean.matchResult == 2) {
                        map["redResult"] = bean.goal
                    } else if (bean.matchResult == 3) {
                        map["redResult"] = bean.downOdds
                    } else {
                        map["redResult"] = ""
                    }
                    map["red"] = bean.overunderResult - 1
                    map["num0"] = bean.upOdds
                    map["num1"] = bean.goal
                    map["num2"] = bean.downOdds
                }
                3 -> {
                    if (bean.matchResult == 1) {
                        map["redResult"] = bean.upOdds
                    } else if (bean.matchResult == 2) {
                        map["redResult"] = bean.goal
                    } else if (bean.matchResult == 3) {
                        map["redResult"] = bean.downOdds
                    } else {
                        map["redResult"] = ""
                    }
                    // red comes from handicapResult and same from isUpOdds, both shifted down by
                    // one, so a value of 1 becomes 0.
                    map["red"] = bean.handicapResult - 1
                    map["same"] = bean.isUpOdds - 1
                    map["num0"] = bean.upOdds
                    map["num1"] = bean.goal
                    map["num2"] = bean.downOdds
                }
            }
            mBallList.add(map)
        }
        // The chart is hidden when there are no rows and shown again when rows return.
        mBinding.flContent.setBallDataList(mBallList)
        mBinding.flContent.visibility = if (mBallList.size == 0) View.GONE else View.VISIBLE
    }

    private fun doRequest(){
        // The tab is sent one-based, so tab 0 goes as 1. The arguments are positional and must
        // keep the view model's order.
        mViewModel.fetchFootballMatchTrendList(selectTab + 1,
            mStartTime, mEndTime, m_nWeekSelectPos,
            mIssueNum, mOddsWinRange, mOddsDrawRange,
            mOddsLossRange, mStreakWin, mStreakDraw,
            mStreakLoss, mGoalNum, mStreakZero,
            mStreakOne, mStreakTwo, mStreakThree,
            mStreakFour, mStreakFive, mStreakSix,
            mStreakSeven, mRang)
    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }

    /**
     * Chart positions are used as one-based, so position 1 opens the first row. Positions above
     * the row count are ignored.
     */
    override fun itemSelected(position: Int) {
        nodeAdapter.data.takeIf {
            it != null && position <= it.size
        }?.let {
            // The row is cast to RaceChartCommonBean, which both adapter row types must satisfy.
            val bean = it[position-1] as RaceChartCommonBean
            MatchDetailActivity.launch(requireContext(), bean.id)
        }

    }

    /**
     * List clicks use the adapter's zero-based position directly to open the match detail.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as RaceChartCommonBean
        MatchDetailActivity.launch(requireContext(), bean.id)
    }

    override fun onClick(v: View) {
        // The two checks are separate, since one view can match only one of them.
        if(mBinding.imgTime==v){
            showTimeDialog()
        }
        if(v==mBinding.ivFilter){
            // Tab 0 opens the spf filter; every other tab opens the goal filter.
            if (selectTab == 0) {
                showSpfDialog() // 胜平负
            } else {
                showGoalDialog() // 总进球
            }
        }
    }

    private fun showGoalDialog() {
        // The dialog is built and wired once; later clicks show the same instance again.
        if (raceChartFilterGoalDialog == null) {
            raceChartFilterGoalDialog = RaceChartFilterGoalDialog()
            raceChartFilterGoalDialog?.setOnSureClickListener(object: RaceChartFilterGoalDialog.OnGoalSureClickListener{
                override fun setOnSureClick(
                    goalNum: String,
                    streakZero: String,
                    streakOne: String,
                    streakTwo: String,
                    streakThree: String,
                    streakFour: String,
                    streakFive: String,
                    streakSix: String,
                    streakSeven: String
                ) {
                    // Only the goal fields are replaced, so time and spf filters set earlier still
                    // apply to the new request.
                    mGoalNum = goalNum
                    mStreakZero = streakZero
                    mStreakOne = streakOne
                    mStreakTwo = streakTwo
                    mStreakThree = streakThree
                    mStreakFour = streakFour
                    mStreakFive = streakFive
                    mStreakSix = streakSix
                    mStreakSeven = streakSeven
                    doRequest()
                }
            })
        }
        // Shown on the child fragment manager with a fixed tag.
        raceChartFilterGoalDialog!!.show(childFragmentManager, "RaceChartFilterGoalDialog")
    }

    private fun showSpfDialog() {
        if (raceChartFilterSpfDialog == null) {
            raceChartFilterSpfDialog = RaceChartFilterSpfDialog()
            raceChartFilterSpfDialog?.setOnSureClickListener(object: RaceChartFilterSpfDialog.OnSpfSureClickListener{
                override fun setOnSureClick(
                    oddsWinRange: String,
                    oddsDrawRange: String,
                    oddsLossRange: String,
                    streakWin: String,
                    streakDraw: String,
                    streakLoss: String
                ) {
                    // The qualified names write the fragment's fields, not members of the
                    // anonymous listener.
                    this@RaceChartCommonFragment.mOddsWinRange = oddsWinRange
                    this@RaceChartCommonFragment.mOddsDrawRange = oddsDrawRange
                    this@RaceChartCommonFragment.mOddsLossRange = oddsLossRange
                    this@RaceChartCommonFragment.mStreakWin = streakWin
                    this@RaceChartCommonFragment.mStreakDraw = streakDraw
                    this@RaceChartCommonFragment.mStreakLoss = streakLoss
                    doRequest()
                }
            })
        }
        raceChartFilterSpfDialog!!.show(childFragmentManager, "RaceChartFilterSpfDialog")
    }

    private fun showTimeDialog() {
        if (raceChartFilterTimeDialog == null) {
            raceChartFilterTimeDialog = RaceChartFilterTimeDialog()
            raceChartFilterTimeDialog?.setOnSureClickListener(object : RaceChartFilterTimeDialog.OnTimeSureClickListener{
                override fun setOnSureClick(
                    startTime: String,
                    endTime: String,
                    weekSelectPos: Int,
                    issueNum: String
                ) {
                    // The week position and issue number are replaced along with the date range,
                    // then the list reloads.
                    this@RaceChartCommonFragment.mStartTime = startTime
                    this@RaceChartCommonFragment.mEndTime = endTime
                    this@RaceChartCommonFragment.m_nWeekSelectPos = weekSelectPos
                    this@RaceChartCommonFragment.mIssueNum = issueNum
                    doRequest()
                }
            })
        }
        raceChartFilterTimeDialog!!.show(childFragmentManager, "RaceChartFilterTimeDialog")
    }

    override fun requestError(message: String?) {
        super.requestError(message)
        // On failure only the spinner stops; the rows and chart already shown are kept.
        mBinding.swipeLayout.isRefreshing = false
    }
}
