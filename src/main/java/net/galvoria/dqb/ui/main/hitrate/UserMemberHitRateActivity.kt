/*
 * Launched with a member type code, this screen loads one type's per-day prediction list and shows
 * a header (introduction, league tags, 30-day figures, background colour), a finished/correct
 * count with an accuracy rate, and the rows that pass a local filter. getRequest takes the day
 * from the selected date tab and the sort order from mOrder, then calls the fetch method for the
 * type. The matching LiveData observer creates that type's adapter on its first result, fills the
 * header and counts from the full list, and gives the adapter only the rows kept by paresData.
 * paresData reads the filter tab and excluded leagues from CacheManager under the key from
 * getFilterFrom; initView clears that filter before the first request. Filter changes, tab
 * changes, order clicks and pull-to-refresh all run getRequest again.
 */
package net.galvoria.dqb.ui.main.hitrate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import bean.BaFaAllBean
import bean.FeatureAllBean
import bean.LotterySameAllBean
import bean.ReboundAllBean
import bean.SameOddsAllBean
import bean.StaticPredictAllBean
import bean.UserHitBaseBean
import bean.UserHitListBaseBean
import bean.WariningAllBean

import cn.belrotec.score.module.mine.model.member.hitrate.adapter.UserHitBeFaAdapter
import cn.belrotec.score.module.mine.model.member.hitrate.adapter.UserHitFeatureAdapter
import cn.belrotec.score.module.mine.model.member.hitrate.adapter.UserHitPlayValueAdapter
import cn.belrotec.score.module.mine.model.member.hitrate.adapter.UserHitSameOddsAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.dismissLoading

import util.StringFormatter

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import json.JsonUtils

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.ActivityUserMemberHitRateBinding
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity
import net.galvoria.dqb.ui.main.hitrate.adapter.UserHitLotterySameAdapter
import net.galvoria.dqb.ui.main.hitrate.adapter.UserHitRateLeagueAdapter
import net.galvoria.dqb.ui.main.hitrate.adapter.UserReBoundAdapter
import net.galvoria.dqb.ui.main.hitrate.adapter.UserStaticPredictAdapter
import net.galvoria.dqb.ui.main.hitrate.adapter.UserWarningAdapter
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameOddsCompanySelectDialog
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.utils.DataCache

import span.SpanBuilder

import util.ColorUtil
import util.DateUtil

import v4.DisplayUtil

/**
 * Implements the click, tab-select and item-child listeners itself, so views, the tab layout and
 * every list adapter register this activity directly.
 */
class UserMemberHitRateActivity : BaseActivity<UserMemberHitRateViewModel, ActivityUserMemberHitRateBinding>(R.layout.activity_user_member_hit_rate), View.OnClickListener,
    OnTabSelectListener, OnItemChildClickListener {

    private lateinit var cal: Calendar
    private var year = 0
    /**
     * Calendar.MONTH is zero-based, so January is stored as 0.
     */
    private var month = 0
    private var day = 0

    /**
     * Per-type caches of header beans, keyed by a request day string from stringDataList;
     * getTypeHitBean creates each map on first use, sized for the six days.
     */
    private var featureAllBeanHashMap: HashMap<String, FeatureAllBean>? = null
    private var sameOddsAllBeanHashMap: HashMap<String, SameOddsAllBean>? = null

    /**
     * These adapters stay null until their observer receives its first non-null result, and are
     * reused after that.
     */
    private var userHitFeatureAdapter: UserHitFeatureAdapter? = null
    private var userHitSameOddsAdapter: UserHitSameOddsAdapter? = null

    /**
     * Last unfiltered list received; updateListCountView sets it, and the filter button sends it
     * to FilterActivity as JSON.
     */
    private var currentList: List<UserHitListBaseBean>? = null

    //排序
    private var mOrder = 0

    /**
     * Type code from the launch extra; the adapter choice, filter key, fetch call, cached bean and
     * toolbar title all branch on this string.
     */
    private var mVipType: String = "" //会员类型

    /**
     * Horizontal strip of league tags, filled from each result's getC_tag().
     */
    private val userHitRateLeagueAdapter by lazy {

        UserHitRateLeagueAdapter()
    }

    /**
     * Parallel to stringDataList: the tab at index i requests the day string at index i. getDate
     * puts six entries in each list.
     */
    private val stringTabList = ArrayList<String>() //日期选项卡
    private val stringDataList = ArrayList<String>() //日期对应的API参数

    /**
     * Built lazily; for type "21", the call in getCurrentAdapter is what first constructs it.
     */
    private val userHitPlayValueAdapter by lazy {

        UserHitPlayValueAdapter(this, supportFragmentManager)
    }

    private val userHitBeFaAdapter by lazy {

        UserHitBeFaAdapter()
    }

    private var userStaticPredictAdapter: UserStaticPredictAdapter? = null
    private var userReBoundAdapter: UserReBoundAdapter? = null
    private var userWarningAdapter: UserWarningAdapter? = null
    private var userHitLotterySameAdapter: UserHitLotterySameAdapter? = null
    /**
     * Values are typed Any, so getTypeHitBean casts an entry to UserHitBaseBean? when it reads
     * one.
     */
    private var tradeAllBeanHashMap: HashMap<String, Any>? = null
    private var playValueAllBeanHashMap: HashMap<String, Any>? = null
    private var lotterySameAllBeanHashMap: HashMap<String, LotterySameAllBean>? = null
    private var baFaAllBeanHashMap: HashMap<String, BaFaAllBean>? = null
    private var sameOddsCompanySelectDialog: SameOddsCompanySelectDialog? = null

    /**
     * Same-odds company selection state. Only the public setters at the end of the class write it,
     * and the getters return it.
     */
    private var companyList: MutableList<MatchCompanyBean> = mutableListOf()  //请求的公司列表
    private var companyId = "" //当前请求的公司id
    private var matchId = ""//当前比赛id

    /**
     * Registers one observer per list type. Each observer stops the refresh spinner and dismisses
     * the loading view first, even for a null value, so no null emission leaves the spinner
     * running.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun createObserve() {
        super.createObserve()

        //更新筛选条件
        App.appViewModel.filterLiveData.observe(this, Observer {

            // A filter change reloads the list with this type's cached filter applied.
            getRequest(true)
        })

        // Feature rows (type "31"). The order of steps is the same in every list observer below:
        // the header and counts use the server's full list, and only the locally filtered rows
        // reach the adapter.
        mViewModel.featureListLiveData.observe(this, Observer {

            mBinding.swipeRefreshLayout.isRefreshing = false
            dismissLoading()
            if (it != null) {

                // 更新数据
                updateBaseView(it)
                val list = it.getList()
                // The accuracy line and currentList are built before filtering, so they count rows
                // that paresData hides.
                updateListCountView(list)
                // First result for this type: attach a new adapter to the shared RecyclerView and
                // register the clickable child views that onItemChildClick receives.
                if (userHitFeatureAdapter == null) {
                    mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
                    userHitFeatureAdapter = UserHitFeatureAdapter()
                    userHitFeatureAdapter!!.addChildClickViewIds(
                        R.id.tv_decision_profile,
                        R.id.tv_red_num,
                        R.id.tv_match_view
                    )
                    userHitFeatureAdapter?.setOnItemChildClickListener(this)
                    mBinding.recyclerView.adapter = userHitFeatureAdapter

                    // The empty view also shows when the server returned rows but paresData
                    // dropped every one of them.
                    userHitFeatureAdapter?.setEmptyView(R.layout.include_empty_view)

                }

                // The cast holds because paresData returns some of the same item objects it was
                // given, in the same order.
                userHitFeatureAdapter?.setList(paresData(it.getList()) as List<FeatureAllBean.ListBean>)
            }
        })

        // Lottery-same rows (type "30", per getCurrentAdapter); same steps as the feature
        // observer.
        mViewModel.jcSameListLiveData.observe(this, Observer {

            mBinding.swipeRefreshLayout.isRefreshing = false
            dismissLoading()
            if (it != null) {

                // 更新数据
                updateBaseView(it)
                val list = it.getList()
                updateListCountView(list)
                if (userHitLotterySameAdapter == null) {
                    mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
                    userHitLotterySameAdapter = UserHitLotterySameAdapter()
                    userHitLotterySameAdapter!!.addChildClickViewIds(
                        R.id.tv_decision_profile,
                        R.id.tv_red_num,
                        R.id.tv_match_view
                    )
                    userHitLotterySameAdapter?.setOnItemChildClickListener(this)
                    mBinding.recyclerView.adapter = userHitLotterySameAdapter

                    userHitLotterySameAdapter?.setEmptyView(R.layout.include_empty_view)

                }

                userHitLotterySameAdapter?.setList(paresData(it.getList()) as List<LotterySameAllBean.ListBean>)
            }

        })

        // Warning rows (type "27"); same steps as the feature observer.
        mViewModel.warningListLiveData.observe(this, Observer {

            mBinding.swipeRefreshLayout.isRefreshing = false
            dismissLoading()
            if (it != null) {

                // 更新数据
                updateBaseView(it)
                val list = it.getList()
                updateListCountView(list)
                if (userWarningAdapter == null) {
                    mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
                    userWarningAdapter = UserWarningAdapter()
                    userWarningAdapter!!.addChildClickViewIds(
                        R.id.tv_decision_profile,
                        R.id.tv_red_num,
                        R.id.tv_match_view
                    )
                    userWarningAdapter?.setOnItemChildClickListener(this)
                    mBinding.recyclerView.adapter = userWarningAdapter

                    userWarningAdapter?.setEmptyView(R.layout.include_empty_view)

                }

                userWarningAdapter?.setList(paresData(it.getList()) as List<WariningAllBean.ListBean>)
            }

        })

        // Rebound rows (type "32"); same steps as the feature observer.
        mViewModel.reboundListLiveData.observe(this, Observer {

            mBinding.swipeRefreshLayout.isRefreshing = false
            dismissLoading()
            if (it != null) {

                // 更新数据
                updateBaseView(it)
                val list = it.getList()
                updateListCountView(list)
                if (userReBoundAdapter == null) {
                    mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
                    userReBoundAdapter = UserReBoundAdapter()
                    userReBoundAdapter!!.addChildClickViewIds(
                        R.id.tv_decision_profile,
                        R.id.tv_red_num,
                        R.id.tv_match_view
                    )
                    userReBoundAdapter?.setOnItemChildClickListener(this)
                    mBinding.recyclerView.adapter = userReBoundAdapter

                    userReBoundAdapter?.setEmptyView(R.layout.include_empty_view)

                }

                userReBoundAdapter?.setList(paresData(it.getList()) as List<ReboundAllBean.ListBean>)
            }

        })

        // Static-predict rows (type "33"); same steps as the feature observer.
        mViewModel.staticPredictListLiveData.observe(this, Observer {

            mBinding.swipeRefreshLayout.isRefreshing = false
            dismissLoading()
            if (it != null) {

                // 更新数据
                updateBaseView(it)
                val list = it.getList()
                updateListCountView(list)
                if (userStaticPredictAdapter == null) {
                    mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
                    userStaticPredictAdapter = UserStaticPredictAdapter()
                    userStaticPredictAdapter!!.addChildClickViewIds(
                        R.id.tv_decision_profile,
                        R.id.tv_red_num,
                        R.id.tv_match_view
                    )
                    userStaticPredictAdapter?.setOnItemChildClickListener(this)
                    mBinding.recyclerView.adapter = userStaticPredictAdapter

                    userStaticPredictAdapter?.setEmptyView(R.layout.include_empty_view)

                }

                userStaticPredictAdapter?.setList(paresData(it.getList()) as List<StaticPredictAllBean.ListBean>)
            }

        })

        // Same-odds rows (type "23"); same steps as the feature observer.
        mViewModel.sameOddsListLiveData.observe(this, Observer {

            mBinding.swipeRefreshLayout.isRefreshing = false
            dismissLoading()
            if (it != null) {
                if (featureAllBeanHashMap == null) {
                    featureAllBeanHashMap = HashMap(6)
                }
                // 更新数据
                updateBaseView(it)
                val list = it.getList()
                updateListCountView(list)
                if (userHitSameOddsAdapter == null) {
                    mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
                    userHitSameOddsAdapter = UserHitSameOddsAdapter()
                    userHitSameOddsAdapter!!.addChildClickViewIds(
                        R.id.tv_decision_profile,
                        R.id.tv_red_num,
                        R.id.tv_match_view
                    )
                    userHitSameOddsAdapter?.setOnItemChildClickListener(this)
                    mBinding.recyclerView.adapter = userHitSameOddsAdapter

                    userHitSameOddsAdapter?.setEmptyView(R.layout.include_empty_view)

                }

                userHitSameOddsAdapter?.setList(paresData(it.getList()) as List<SameOddsAllBean.ListBean>)
            }

        })


    }


    /**
     * Order matters here. mVipType must be set before the toolbar title and filter key read it,
     * and getDate must fill both date lists before initTab builds tabs from them and getRequest
     * indexes them.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // A missing extra becomes the text "null" through Kotlin's nullable toString(), and that
        // text matches no type branch in this class.
        mVipType = intent.getStringExtra(VIPTYPE_TYPE).toString()
        initToolBar()

        initListen()
        getDate()
        initTab()
        initRecycleView()
        // This type's cached filter is reset once when the screen opens.
        StringFormatter.clearFilter(CacheManager, getFilterFrom())

        // Tab 0 keeps every row in paresData, so the first load shows the full list apart from
        // excluded leagues.
        CacheManager.setFilterTab(getFilterFrom(), 0)
        // Runs after initTab, so the request uses the preselected tab's day.
        getRequest(true)


    }

    override fun onClick(view: View) {
        val mirrorBolds = mBinding.tvIntroduction
        if (view == mBinding.btnFilter) {
            val filterFrom = getFilterFrom()
            // currentList is still null until a first result arrives, and once set it holds the
            // unfiltered rows.
            val s = JsonUtils.toJson(currentList)
            FilterActivity.launch(this, filterFrom, s)
        }
        if (view == mBinding.llOrder) {

            // Pre-increment, then wrap: from 2 this gives 3 % 3 = 0, back to the server's default
            // order. The icon is updated and the list reloaded with the new order.
            mOrder = (++mOrder) % 3
            updateOrderView()
            getRequest(true)
        }

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // adapter is whichever list adapter is attached; every row type here is read as
        // UserHitListBaseBean.
        when (view.id) {
            R.id.tv_match_view -> {

                val item = adapter.getItem(position) as UserHitListBaseBean

                val matchId = item.getId()
                MatchDetailActivity.launch(this, matchId, "4")
            }
            R.id.tv_decision_profile -> {
                // Opens the profile for the member type, not for the tapped row.
                UserDecisionProfileActivity.launch(this, mVipType)
            }
        }
    }

    override fun onTabReselect(position: Int) {

    }

    /**
     * Reloads for the newly selected tab's day with the current order.
     */
    override fun onTabSelect(position: Int) {

        getRequest(false)

    }

    /**
     * Maps the type code to its list adapter. This returns null for codes without a branch, and
     * also for known codes whose nullable adapter has not been created yet.
     */
    private fun getCurrentAdapter(): BaseQuickAdapter<*, *>? {
        when (mVipType) {

            "21" -> {

                return userHitPlayValueAdapter
            }
            "23" -> {
                return userHitSameOddsAdapter
            }
            "27" -> {
                return userWarningAdapter
            }
            "28" -> {
                return userHitBeFaAdapter
            }
            "30" -> {
                return userHitLotterySameAdapter
            }
            "31" -> {
                return userHitFeatureAdapter
            }
            "32" -> {
                return userReBoundAdapter
            }
            "33" -> {
                return userStaticPredictAdapter
            }

        }
        return null
    }

    /**
     * Loop k = 1..6 gives offsets -5 to 0 for DateUtil. Offsets -5 to -1 get DateUtil labels, and
     * offset 0 gets the 今天 label. stringDataList keeps the request string for each offset in the
     * same order, so index 5 is offset 0.
     */
    private fun getDate() {
        // 日期
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        Log.i("HitRate", "year" + year)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)
        for (k in 1 until 7) {
            if (k == 6) {
                stringTabList.add("今天")
            } else {

                stringTabList.add(DateUtil.getDateLabel(k - 6))
            }
            stringDataList.add(DateUtil.getDateString(k - 6))
        }
    }

    private fun getFeatureList(day: String, order: String) {
        // Starts the spinner; the feature observer stops it when a value arrives.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballTradeList(day, order)

    }

    /**
     * Key under which CacheManager holds this type's filter tab and excluded leagues; it is also
     * passed to FilterActivity. An unknown type returns "" and shows a toast on every call,
     * including each paresData run.
     */
    private fun getFilterFrom(): String {
        var filterFrom = ""
        when (mVipType) {

            "23" -> {
                filterFrom = "FILTSAMEODDS"
            }
            "21" -> {
                filterFrom = "FILTERPROFIT"
            }
            "25" -> {
                filterFrom = "FILTERVALUE"
            }
            "27" -> {
                filterFrom = "FILTERWARNING"
            }

            "28" -> {
                filterFrom = "FILTERBEFA"
            }
            "30" -> {
                filterFrom = "FILTERLOTTERYSAME"
            }
            "31" -> {
                filterFrom = "FILTERFEATURE"
            }
            "32" -> {
                filterFrom = "FILTERREBOUND"
            }
            "33" -> {
                filterFrom = "FILTERSTATICPREDICT"
            }
            "22" -> {
                filterFrom = "FILTDISCREATE"
            }
            else -> {
                Toast.makeText(BaseApp.instance, "获取筛选条件失败", Toast.LENGTH_SHORT).show()
            }

        }
        return filterFrom
    }

    private fun getLotterySameList(day: String, order: String) {
        // Starts the spinner; the lottery-same observer stops it.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballLotterySameList(day, order)
    }

    private fun getReboundList(day: String, order: String) {
        // Starts the spinner; the rebound observer stops it.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballReboundReboundList(day, order)
    }

    /**
     * Builds one request from the selected tab's day and from mOrder. Only types 23, 27, 30, 31,
     * 32 and 33 reach a fetch call in the switch below.
     */
    private fun getRequest(showLoadingView: Boolean) {
        val tabPosition = mBinding.tabLayout.currentTab

        // currentTab -1 means no tab is selected, and it falls back to the last entry, offset 0.
        // For example, tab 4 sends the string built from offset -1.
        val dayF = if (tabPosition == -1) {
            stringDataList.get(stringDataList.size - 1)
        } else {
            stringDataList.get(tabPosition)
        }
        //排序 0：正常 1：降序  2：升序
        val orderF = when (mOrder) {
            0 -> {
                ""
            }
            1 -> {
                "DESC"
            }
            2 -> {
                "ASC"
            }
            else -> {
                ""
            }
        }

        getTypeHitBean()

        when (mVipType) {
            "23" -> {

                getSameOddsList(dayF, orderF)
            }
            "27" -> {
                //获取预警赔率列表
                getWarningPolicyList(dayF, orderF)
            }
            "30" -> {
                getLotterySameList(dayF, orderF)
            }
            "31" -> {
                getFeatureList(dayF, orderF)

            }
            "32" -> {

                getReboundList(dayF, orderF)


            }
            "33" -> {
                getStaticPredictList(dayF, orderF)


            }

        }

    }

    private fun getSameOddsList(day: String, order: String) {
        // Starts the spinner; the same-odds observer stops it.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballSameOddsList(day, order)

    }

    private fun getStaticPredictList(day: String, order: String) {
        // Starts the spinner; the static-predict observer stops it.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballStaticPredictList(day, order)
    }

    /**
     * Looks up this type's cached header bean for the selected day, using the same tab-to-day rule
     * as getRequest and creating the type's map on first use. Returns null for types without a map
     * and for days that have no entry.
     */
    private fun getTypeHitBean(): UserHitBaseBean? {
        val tabPosition = mBinding.tabLayout.currentTab

        val dayF = if (tabPosition == -1) {
            stringDataList.get(stringDataList.size - 1)
        } else {
            stringDataList.get(tabPosition)
        }
        when (mVipType) {
            "21" -> {
                if (playValueAllBeanHashMap == null) {
                    playValueAllBeanHashMap = HashMap(6)
                }
                return playValueAllBeanHashMap?.get(dayF) as UserHitBaseBean?
            }


            "23" -> {
                if (sameOddsAllBeanHashMap == null) {
                    sameOddsAllBeanHashMap = HashMap(6)
                }
                return sameOddsAllBeanHashMap?.get(dayF)

            }
            "30" -> {
                if (lotterySameAllBeanHashMap == null) {
                    lotterySameAllBeanHashMap = HashMap(6)
                }
                return lotterySameAllBeanHashMap?.get(dayF)
            }
            "31" -> {
                if (featureAllBeanHashMap == null) {
                    featureAllBeanHashMap = HashMap(6)
                }
                return featureAllBeanHashMap?.get(dayF)
            }

            "25" -> {
                if (tradeAllBeanHashMap == null) {
                    tradeAllBeanHashMap = HashMap(6)
                }
                return tradeAllBeanHashMap?.get(dayF) as UserHitBaseBean?
            }
        }
        return null
    }

    private fun getWarningPolicyList(day: String, order: String) {
        // Starts the spinner; the warning observer stops it.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballWarningPolicyList(day, order)
    }

    private fun initListen() {
        // tvIntroduction is registered too, but onClick acts only on btnFilter and llOrder.
        mBinding.tvIntroduction.setOnClickListener(this)
        mBinding.btnFilter.setOnClickListener(this)
        mBinding.llOrder.setOnClickListener(this)
    }

    private fun initRecycleView() {
        // Pull-to-refresh reloads with the current tab and order.
        mBinding.swipeRefreshLayout.setOnRefreshListener { getRequest(true) }
        mBinding.rvLeague.setLayoutManager(
            LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
        )
        mBinding.rvLeague.setAdapter(userHitRateLeagueAdapter)

    }

    /**
     * Sizes the six tabs to share the screen width minus 30 dp, and centres a 46 dp indicator in
     * each one.
     */
    private fun initTab() {
        mBinding.tabLayout.setOnTabSelectListener(this)
        mBinding.tabLayout.setTabData(stringTabList.toTypedArray())
        // 改变指示器样式
        val width = DisplayUtil.getScreenWidth(this)

        //计算tab的宽度
        val i = (width - DisplayUtil.dp2px(this, 30F)) / (stringTabList.size)
        mBinding.tabLayout.setTabWidth(DisplayUtil.px2dp(this, i.toFloat()))
        // 指示器边距
        val right = (i - DisplayUtil.dp2px(this, 46f)) / 2
        mBinding.tabLayout.setIndicatorMargin(
            DisplayUtil.px2dp(this, right.toFloat()),
            4f,
            DisplayUtil.px2dp(this, right.toFloat()),
            4f
        )
        val tabCount = mBinding.tabLayout.tabCount
        for (index in 0 until tabCount) {
            // Lets a tab title wrap onto a second line instead of being cut off.
            val mTvTabTitle: TextView = mBinding.tabLayout.getTitleView(index)
            mTvTabTitle.setSingleLine(false)
        }
        // Index 4 is the tab built from offset -1, the one before 今天. It is set after setTabData
        // so that the index exists.
        mBinding.tabLayout.currentTab = stringTabList.size - 2

    }

    private fun initToolBar() {
        // Fully transparent background, so only the back icon shows.
        mBinding.ivBack.setBackgroundColor(Color.parseColor("#00000000"))
        mBinding.ivBack.visibility = View.VISIBLE

        mBinding.ivBack.setOnClickListener { finish() }
        val vip = UserMemberConString.mVipHashMap[mVipType]
        mBinding.tvTitle.text = vip
        mBinding.tvRight.visibility = View.GONE

    }

    /**
     * Local filter over the server rows, in two passes. The first pass keeps rows that match the
     * cached filter tab. Tab 0 keeps all rows. Tab 1 keeps rows whose league from DataCache has
     * getIs_super() "1". Tabs 2, 4 and 3 keep rows whose numeric lottery type has bit 1, 2 or 4
     * set. The second pass removes rows whose league id is in the cached excluded list.
     */
    private fun paresData(it: List<Any>): List<Any> {

        //本地筛选
        val filterTab = CacheManager.getFilterTab(getFilterFrom())
        val list: MutableList<Any> = ArrayList()
        for (index in 0 until it.size) {
            val item = it.get(index)
            val matchItem: UserHitListBaseBean = item as UserHitListBaseBean
            val bean: LeagueBean? = DataCache.instance.getLeague(matchItem.getLeague_id())
            val aDefault = bean?.getIs_super()
            // A super-league row on tab 1 is kept here. Any other row on tab 1 falls to the else
            // branch, where no test matches tab 1, so it is dropped.
            if ("1" == aDefault &&  filterTab == 1) {
                list.add(matchItem)
            } else {
                val lotteryType = matchItem.getLottery_type()
                var type = 0
                // A non-numeric or null lottery type counts as 0 and passes only tab 0.
                try {
                    type = lotteryType?.toInt() ?: 0
                } catch (e: NumberFormatException) {

                }
                // Example: lottery type "6" has bits 2 and 4 set, so the row passes tab 4 and tab
                // 3 but not tab 2.
                if (((type and 1) == 1) &&  filterTab == 2) {
                    list.add(matchItem)
                } else if (((type and 2) == 2) && filterTab == 4) {
                    list.add(matchItem)
                } else if (((type and 4) == 4) &&  filterTab == 3) {
                    list.add(matchItem)
                }else if(filterTab == 0){
                    list.add(matchItem)
                }
            }
        }
        val otherFliterData = CacheManager.getOtherFilterData(getFilterFrom())
        if (otherFliterData != null) {
            // Walks indices from last to first, so removeAt does not shift the rows that are still
            // to be checked.
            for (item in list.indices.reversed()) {
                val mMatchItemBean = list[item] as UserHitListBaseBean
                if (otherFliterData.contains(mMatchItemBean.getLeague_id())) {
                    list.removeAt(item)
                }
            }
        }

        return list

    }

    /**
     * Colours both the status bar and the root layout with the bean's colour string.
     */
    private fun setBackColor(color: String) {
        // 设置状态栏
        val window = window
        // The window needs this flag, or setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ColorUtil.parseColor(color))

        mBinding.rootLayout.setBackgroundColor(ColorUtil.parseColor(color))


    }

    /**
     * Fills the header from one result. The introduction shows content followed by renewal, and
     * the renewal part is picked out by first() and given mPinkColor. The league strip, the 30-day
     * number and percentage, the count and the background colour come from the same bean.
     */
    private fun updateBaseView(it: UserHitBaseBean) {
        val builder = SpanBuilder(
            this,
            it.getIntroduction().getContent() + it.getIntroduction().getRenewal()
        )
        builder.first(it.getIntroduction().getRenewal())
        builder.textColor(R.color.mPinkColor)
        mBinding.tvIntroduction.text = builder;

        userHitRateLeagueAdapter.setList(it.getC_tag())
        mBinding.tv30Num.text = it.getC_30_num()
        mBinding.tv30Per.text = it.getC_30_per()

        mBinding.tvCount.text = it.getCount()
        val color = it.getColor()
        setBackColor(color)


    }

    /**
     * Counts finished rows (match state "-1") and correct rows (getIsRight() == 1) over the full
     * list. The correct count does not check match state. The rate text is then sized by its
     * length in the default-locale percent format.
     */
    private fun updateListCountView(it: List<Any>) {
        currentList = it as List<UserHitListBaseBean>
        var total = 0
        var red = 0
        for (i in 0 until it.size) {
            val matchItem = it.get(i) as UserHitListBaseBean
            if (matchItem.getIsRight() == 1) {
                red++
            }
            if ("-1" == matchItem.getMatch_state()) {
                total++
            }
        }
        var rateStr: String? = null
        // No finished rows gives "0%", which avoids dividing by zero. Equal counts give exactly
        // "100%".
        if (total == 0) {
            rateStr = "0%"
        } else if (total.toDouble() == red.toDouble()) {
            rateStr = "100%"
        } else {

            val rate = red.toDouble() / total.toDouble()
            val percent = NumberFormat.getPercentInstance()
            percent.maximumFractionDigits = 0
            // The length of the whole-percent text picks the precision. Example with a format like
            // "67%": red 2 of total 3 gives 0.6667, "67%" has length 3, so two fraction digits are
            // used and the result is "66.67%". A length-2 text such as "5%" also gets two digits,
            // a length-4 text gets one, and length 5 gets none.
            val length = percent.format(rate).length
            when (length) {
                0, 1,  5 -> {
                    percent.maximumFractionDigits = 0 // 小数点后保留0位
                }
                2, 3 -> {
                    percent.maximumFractionDigits = 2

                }
                4 -> {
                    percent.maximumFractionDigits = 1
                }

            }
            // Without grouping, a rate above 10 cannot gain a thousands separator, for example
            // when more rows are correct than finished.
            percent.isGroupingUsed = false //不用逗号分隔
            rateStr = percent.format(rate)
        }
        val format = SpanBuilder(
            this,
            String.format("本期已完赛%d场,正确%d场,", total, red)
        )
        // last() targets the correct count, which is the final number in this sentence, so it is
        // styled red and bold.
        format.last("" + red)
        format.textColor(R.color.mRedColor)
        format.bold()
        mBinding.tvMatchCount.text = format

        val ratTv = SpanBuilder(this, String.format("准确率%s", rateStr))
        // Only the rate part after 准确率 is red and bold.
        ratTv.last(rateStr)
        ratTv.textColor(R.color.mRedColor)
        ratTv.bold()
        mBinding.tvAccuracy.text = ratTv;
    }

    /**
     * Shows the sort icon on the right of tvOrder: order_none for 0, order_desc for 1 and
     * order_asc for 2, matching the values getRequest sends.
     */
    private fun updateOrderView() {
        var orderRes = R.drawable.order_none
        when (mOrder) {
            0 -> {
                orderRes = R.drawable.order_none
            }
            1 -> {
                //降序
                orderRes = R.drawable.order_desc
            }
            2 -> {
                //升序
                orderRes = R.drawable.order_asc
            }
        }
        val img = orderRes
        mBinding.tvOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, img, 0)
    }

    companion object {

        private const val VIPTYPE_TYPE = "VIPTYPE_TYPE"

        /**
         * Entry point; vipType must be one of the codes the switches in this class handle, or no
         * list loads.
         */
        fun launch(context: Context, vipType: String) {
            val intent = Intent(context, UserMemberHitRateActivity::class.java)
            intent.putExtra(VIPTYPE_TYPE, vipType)
            context.startActivity(intent)
        }
    }

    /**
     * Plain accessors for the company selection state. Nothing else in this class reads or writes
     * these fields.
     */
    fun getCompanyId(): String {
        return companyId
    }

    fun getCompanyList(): List<MatchCompanyBean> {
        return companyList
    }

    fun getMatchId(): String {
        return matchId
    }

    fun getSameOddsCompanySelectDialog(): SameOddsCompanySelectDialog? {
        return sameOddsCompanySelectDialog
    }

    fun setCompanyId(companyId: String) {
        this.companyId = companyId
    }

    fun setCompanyList(companyList: MutableList<MatchCompanyBean>) {
        this.companyList = companyList
    }


    fun setMatchId(matchId: String) {
        this.matchId = matchId
    }

    fun setSameOddsCompanySelectDialog(sameOddsCompanySelectDialog: SameOddsCompanySelectDialog?) {
        this.sameOddsCompanySelectDialog = sameOddsCompanySelectDialog
    }
}
