/*
 * Shows a paged list of odds-change rows for one match: averaged odds when type is 0, discrete
 * values when type is 1, for a set of companies passed in as JSON. launch packs the type, match id
 * and company JSON into the intent. initView turns the JSON into a comma-separated id string,
 * wires pull-to-refresh and the list, and sends the first request. normalRequest asks the view
 * model for page currentPage, and the matching observer parses the result, colors each row against
 * the next through getTypeColor, and replaces or appends adapter rows. currentPage and the
 * adapter's rows persist between requests, so a refresh must go through reset before asking for
 * page 1 again.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import discretebean.DiscreteChgBean
import discretebean.DiscreteChgItem
import jsonext.toJson
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityDiscreteChgBinding
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.adapter.AvgOddsChgAdapter
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

class DiscreteChgActivity : BaseActivity<DiscreteChgModel,ActivityDiscreteChgBinding>(R.layout.activity_discrete_chg) {
    companion object {
        /**
         * initView reads companyIds back as a JSON list of MatchCompanyBean, so callers must pass
         * that serialized list rather than plain ids.
         */
        fun launch(context: Context, type: Int, matchId: Int, companyIds: String) {
            val intent = Intent(context, DiscreteChgActivity::class.java)
            intent.putExtra("MATCHINDEX_TYPE", type)
            intent.putExtra("MATCHINDEX_ID", matchId)
            intent.putExtra("MATCHINDEX_COMPANY", companyIds)
            context.startActivity(intent)
        }
    }

    private var type: Int = 0
    private var matchId: Int = 0
    private var companyBeanList :List<MatchCompanyBean>? = null
    /**
     * Comma-joined companyId values built in initView; while this is null, normalRequest sends
     * nothing.
     */
    private var companyIds :String? = null

    /**
     * A concrete TypeToken subclass keeps the List<MatchCompanyBean> element type at runtime, so
     * Gson can build typed beans from the company JSON.
     */
    class CompanyListType:TypeToken<List<MatchCompanyBean>>()

    /**
     * 比较两个字符串大小类型
     */
    private fun getDifferenceType(str1: String?, str2: String?): Int {
        /**
         * Both strings must parse as floats, or toFloat throws. Example: "1.95" against "1.90"
         * gives red, "1.90" against "1.95" gives green, and equal values give blue.
         */
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            if (str1!!.toFloat() > str2!!.toFloat()) {
                //上升
                return R.color.red_ba4a4a
            } else if (str1.toFloat() == str2.toFloat()) {
                //一样
                return R.color.blue_2aadf7
            } else if (str1.toFloat() < str2.toFloat()) {
                //下降
                return R.color.green_1fbb93
            }
        }
        /**
         * Reached when either string is null or empty, and when none of the three comparisons
         * holds, as happens with NaN.
         */
        return R.color.blue_2aadf7
    }

    /**
     * Colors each row's home, draw and away cells by comparing its value with the row after it,
     * reading the average fields when the row's type is 0 and the discrete fields otherwise. Rows
     * are changed in place and the same list is returned. A null list comes back as null and an
     * empty list unchanged.
     */
    private fun getTypeColor(dataList: List<DiscreteChgItem>?):List<DiscreteChgItem>?{
        dataList.let {
            if (dataList!=null && dataList.size==0){
                return dataList
            }else{
                dataList?.forEachIndexed { i, discreteChgItem ->
                    val home1Str = if (discreteChgItem.type == 0) discreteChgItem.homeWinAvg else  discreteChgItem.homeWinDiscrete
                    val goal1Str = if (discreteChgItem.type == 0) discreteChgItem.drawAvg  else discreteChgItem.drawDiscrete
                    val away1Str = if (discreteChgItem.type == 0) discreteChgItem.awayWinAvg else discreteChgItem.awayWinDiscrete
                    // The last row has no successor, so comparing it with an empty string leaves
                    // all three of its colors blue.
                    if (i == dataList.size-1){
                        discreteChgItem.homeColor=this.getDifferenceType(home1Str,"")
                        discreteChgItem.goalColor=this.getDifferenceType(goal1Str,"")
                        discreteChgItem.awayColor=this.getDifferenceType(away1Str,"")
                    }
                    // Returns here so that dataList[i + 1] below is never read past the end; the
                    // last row was already colored above.
                    if (i +1 >= dataList.size){ // 总数据最后一条数据
                        return dataList
                    }

                    // On a later page, the adapter still holds the earlier pages, whose final row
                    // was left blue for lack of a successor. That row is recolored here against
                    // this page's first row. currentPage still equals the page just fetched,
                    // because the observers advance it only after this method returns.
                    if (currentPage>1 && i == 0){ // 第一页最后一条数据与第二页第一条数据比较
                        val data = avgOddsChgAdapter.data[avgOddsChgAdapter.data.size-1]
                        val home2Str = if (data.type == 0) data.homeWinAvg else data.homeWinDiscrete
                        val goal2Str = if (data.type == 0) data.drawAvg  else data.drawDiscrete
                        val away2Str = if (data.type == 0) data.awayWinAvg else data.awayWinDiscrete
                        data.homeColor=this.getDifferenceType(home2Str,home1Str)
                        data.goalColor=this.getDifferenceType(goal2Str,goal1Str)
                        data.awayColor=this.getDifferenceType(away2Str,away1Str)
                    }
                    // Example: home values "2.10" in this row and "2.05" in the next make this
                    // row's home cell red, since 2.10 is greater.
                    val discreteChgItem2 = dataList[i + 1]
                    val home2Str =
                        if (discreteChgItem2.type == 0) discreteChgItem2.homeWinAvg else discreteChgItem2.homeWinDiscrete
                    val goal2Str =
                        if (discreteChgItem2.type == 0) discreteChgItem2.drawAvg else discreteChgItem2.drawDiscrete
                    val away2Str =
                        if (discreteChgItem2.type == 0) discreteChgItem2.awayWinAvg else discreteChgItem2.awayWinDiscrete
                    discreteChgItem.homeColor=this.getDifferenceType(home1Str,home2Str)
                    discreteChgItem.goalColor=this.getDifferenceType(goal1Str,goal2Str)
                    discreteChgItem.awayColor=this.getDifferenceType(away1Str,away2Str)
                }

                return  dataList
            }

        }
    }
    /**
     * A single adapter is reused across refreshes and pages; getTypeColor reads its rows to reach
     * the last row of earlier pages.
     */
    private val avgOddsChgAdapter by lazy { AvgOddsChgAdapter() }
    /**
     * Number of the page the next request asks for. It starts at 1 and advances only when a full
     * page of 20 rows arrives.
     */
    private var currentPage = 1

    private fun initLoadMore() {
        with(avgOddsChgAdapter) {
            // Load-more reuses normalRequest, which sends whatever currentPage holds at that
            // moment.
            loadMoreModule.setOnLoadMoreListener { normalRequest() }
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        }
    }

    private fun initRecycleView() {
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@DiscreteChgActivity)
            adapter = avgOddsChgAdapter
        }
        // Called once from initView; it attaches load-more and the scroll listener to the adapter
        // and list set just above.
        initLoadMore()
        listenScroll()
    }

    private fun normalRequest() {
        // Type 0 fetches averaged odds changes and type 1 discrete changes. Any other type, or a
        // null companyIds, sends no request. Each result arrives through the matching observer in
        // createObserve.
        if(type==0){
            companyIds?.let {  mViewModel.fetchFootballVipAvgOddsChg(matchId,currentPage,it)}
        }else if (type==1){
            companyIds?.let { mViewModel.fetchFootballVipDiscreteChg(matchId,currentPage,it)}
        }
    }

    /**
     * Runs before a page-1 request, so the observer takes the replace path and getTypeColor does
     * not compare against stale rows from the earlier list.
     */
    private fun reset() {
        currentPage = 1
        avgOddsChgAdapter.loadMoreModule.isEnableLoadMore = false
        avgOddsChgAdapter.setList(null)
    }

    override fun createObserve() {
        super.createObserve()
        // Handles type 0 results from fetchFootballVipAvgOddsChg.
        mViewModel.discreteAvgOddsChg.observe(this) {
            // The refresh indicator is stopped even when the result is null.
            mBinding.smartRefresh.isRefreshing = false
            it?.let {

                // Round-trips the result through JSON to read it as a DiscreteChgBean.
                val  result = JsonUtils.fromJson(
                    it.toJson(), DiscreteChgBean::class.java)
                result.let {
                    val list = it.list
                    // getTypeColor picks fields by each item's type, so every row is stamped with
                    // this screen's type before coloring.
                    list?.forEach { discreteChgItem -> discreteChgItem.type = type }
                    val mDataList = getTypeColor(list)
                    val mAdapter =  avgOddsChgAdapter
                    // On the first page, the rows replace the list, or an empty view is shown when
                    // none came back. Later pages are appended.
                    if (currentPage == 1) {
                        mDataList?.let {
                            if (mDataList.isEmpty()) {
                                mAdapter.setEmptyView(mAdapter.recyclerView.createEmptyView())
                                mAdapter.setList(null)
                            } else {
                                mAdapter.setList(mDataList)
                            }
                        }
                        currentPage = 1
                    } else {
                        mDataList?.let {
                            mAdapter.addData(it)
                        }
                    }
                    list?.let {
                        // A page of fewer than 20 rows leaves currentPage unchanged. A full page
                        // moves it on; for example, a first page of 20 rows sets it to 2 for the
                        // next load-more.
                        if (list.size < 20) {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            currentPage++
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }

                // Redraws every row, which also refreshes the previous page's last row after
                // getTypeColor recolored it.
                avgOddsChgAdapter.notifyDataSetChanged()
            }

        }
        // Same flow as the averaged observer above, for type 1 results from
        // fetchFootballVipDiscreteChg.
        mViewModel.discreteChg.observe(this) {
            mBinding.smartRefresh.isRefreshing = false
            it?.let {
                val result = JsonUtils.fromJson(
                    it.toJson(), DiscreteChgBean::class.java
                )
                result.let {
                    val list = it.list
                    list?.forEach { discreteChgItem -> discreteChgItem.type = type }
                    val mDataList = getTypeColor(list)
                    val mAdapter =  avgOddsChgAdapter
                    if (currentPage == 1) {
                        mDataList?.let {
                            if (mDataList.isEmpty()) {
                                val empty= mAdapter.recyclerView.createEmptyView()
                                mAdapter.setEmptyView(empty)
                                mAdapter.setList(null)
                            } else {
                                mAdapter.setList(mDataList)
                            }
                        }
                    } else {
                        mDataList?.let {
                            mAdapter.addData(it)
                        }
                    }
                    list?.let {
                        if (list.size < 20) {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            currentPage++
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }

                avgOddsChgAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // type chooses both the request in normalRequest and the screen title.
        type =  intent.getIntExtra("MATCHINDEX_TYPE", 0)
        matchId = 0
        try {
            matchId = intent.getIntExtra("MATCHINDEX_ID", 0)
            // Any failure while reading the extras or parsing the JSON is swallowed here, leaving
            // companyBeanList as it was.
            companyBeanList = JsonUtils.fromJson(intent.getStringExtra("MATCHINDEX_COMPANY"), CompanyListType().type)
        } catch (e: Exception) {
        }

        // Example: companies with ids 3 and 8 produce "3,8,", and deleteCharAt then drops the
        // trailing comma to give "3,8".
        val sb = StringBuffer("")
        companyBeanList!!.forEach {
            sb.append(it.companyId).append(",")
        }
        if (sb.isNotEmpty()) sb.deleteCharAt(sb.length-1)

        companyIds = sb.toString()
        // Type 1 gets the discrete-change title; every other type gets the general change title.
        val titlel=if (type == 1) "主流机构离散变化" else "主流机构变化"
        mBinding.layoutTitle.setTitle(titlel)
        // Scrolls back to the top and hides the button until the scroll listener shows it again.
        mBinding.btnScrollTop.setOnClickListener {
            mBinding.recyclerView.smoothScrollToPosition(0)
            mBinding.btnScrollTop.visibility = View.GONE
        }
        with(mBinding.smartRefresh){
            mBinding.smartRefresh.setupRefresh()

            // Pull-to-refresh returns to page 1: reset clears the paging and rows, then the
            // request refills them.
            setOnRefreshListener {
                reset()
                normalRequest()
            }

        }




        // The list and its adapter are set up before the first request is sent.
        initRecycleView()
        normalRequest()
    }


    /**
     * Position threshold for the scroll-to-top button, taken from the first scroll event; -1 means
     * it has not been captured yet.
     */
    private var mLastItemPostion = -1
    private var curTranslationX = 0f
    private fun startHidePopsAnimTrans(view: View) {
        curTranslationX = view.translationX
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            curTranslationX,
            (view.measuredWidth - 9).toFloat()
        )
        animator.duration = 500
        animator.start()
    }

    private fun startShowPopsAnimTrans(view: View) {
        curTranslationX = view.translationX
        val animator = ObjectAnimator.ofFloat(view, "translationX", curTranslationX, 0f)
        animator.duration = 500
        animator.start()
    }


    private fun listenScroll() {
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //最后一个可见的ITEM
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Captured on the first state change only, so it keeps the last position visible
                // before the list first moved; reset does not clear it.
                if (mLastItemPostion == -1) {
                    mLastItemPostion = lastVisibleItemPosition
                }
                when (newState) {


                    // Example: if rows 0 to 7 were visible at capture, the threshold is 7. When
                    // scrolling stops with row 9 first, the button shows; with row 3 first, it
                    // hides.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (firstVisibleItemPosition < mLastItemPostion) {
                            //1.当前列表已经滚动
                            mBinding.btnScrollTop.visibility = View.GONE
                        } else {
                            mBinding.btnScrollTop.visibility = View.VISIBLE
                        }
                    }

                    // The button stays hidden while the user is dragging and is reconsidered when
                    // scrolling stops.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mBinding.btnScrollTop.visibility = View.GONE
                    }
                }
            }
        })
    }
}
