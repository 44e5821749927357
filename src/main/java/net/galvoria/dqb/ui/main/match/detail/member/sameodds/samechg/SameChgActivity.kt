/*
 * Shows a paged, pull-to-refresh list of odds entries for one match, filtered by the type passed
 * in through launch. initView reads the extras, wires the views and requests page 1 through
 * SameChgModel. The observer turns each result into MatchOdds entries, colors each one against the
 * next in getTypeColor, and then replaces or appends them in SameOddsChgAdapter. currentPage is
 * read by the request, the observer and getTypeColor, and it only moves forward after a full page
 * of 20.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevia.lib_base.ext.createEmptyView
import json.JsonUtils
import app.match.MatchOdds
import app.match.MatchPageData
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivitySameChgBinding
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg.adapter.SameOddsChgAdapter
import util.ContinuationUtils

/**
 * 同赛事分布
 */
class SameChgActivity :
    BaseActivity<SameChgModel, ActivitySameChgBinding>(R.layout.activity_same_chg),
    View.OnClickListener {
    private var matchId=0
    /**
     * Also stamped on every fetched entry and sent to the server as type+1.
     */
    private var type=0 //1五大联赛，2同赛事，其他为所有
    /**
     * When this is null, getfootballVipSameMomentList sends no request.
     */
    private var companyId:String?=null
    private val avgOddsChgAdapter: SameOddsChgAdapter by lazy {
        SameOddsChgAdapter()
    }

    override fun createObserve() {
        super.createObserve()
        // Converts the untyped LiveData value to MatchPageData by serializing it to JSON and
        // parsing it back, tags the entries with type, and colors them before the adapter sees
        // them; a null value only stops the refresh indicator.
        mViewModel.discreteSameddsChg.observe(this,  {
            mBinding.refresh.isRefreshing = false
            if (it != null) {
                val gson = JsonUtils.toJson(it)
                val  matchPageData: MatchPageData = JsonUtils.fromJson(gson, MatchPageData::class.java)
                matchPageData.data?.let {list->
                    for (index in 0.until(list.size)) {
                        list[index].type = type
                    }
                }

                val typeColor = getTypeColor(matchPageData.data)
                // Page 1 (the first load, or after reset) replaces the list and shows an empty
                // view when nothing came back; later pages append. The empty view reads the
                // adapter's recyclerView, so initRecycleView must attach the adapter before the
                // first result arrives.
                if (currentPage == 1) {
                    typeColor?.let {list->
                        if (list.isEmpty()) {
                            val emptyView: View = avgOddsChgAdapter.recyclerView.createEmptyView()
                            avgOddsChgAdapter.setEmptyView(emptyView)
                            avgOddsChgAdapter.setList(null)
                        } else {
                            avgOddsChgAdapter.setList(list)
                        }
                    }
                    currentPage = 1
                } else {
                    typeColor?.let { list->
                        avgOddsChgAdapter.addData(list)
                    }
                }
                // A full page of 20 entries advances currentPage, so the next load-more asks for
                // the following page. A page of 7 entries ends loading and keeps currentPage. A
                // null data list leaves the load-more state untouched.
                matchPageData.data?.let {list->
                    if (list.size < 20) {
                        avgOddsChgAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        currentPage++
                        avgOddsChgAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                // Redraws all rows, including the previous page's last entry, whose colors
                // getTypeColor may have changed in place.
                avgOddsChgAdapter.notifyDataSetChanged()
            }
        })

    }

    private var currentPage = 1

    /** 我已到达列表底部的标记 */
    private var mLastItemPostion = -1

    override fun initView(savedInstanceState: Bundle?) {
        // These keys match the ones written by launch; missing extras give type 0 (all matches)
        // and matchId 0.
        type=intent.getIntExtra("MATCHINDEX_TYPE", 0)
        matchId=0
        try {
            matchId = intent.getIntExtra("MATCHINDEX_ID", 0)
            companyId =intent.getStringExtra("MATCHINDEX_COMPANY")
        }catch (e:Exception){
        }


        mBinding.titleBar.setTitle(
            when (type) {
                1 -> "即时指数五大联赛场次分布"
                2 -> "即时指数同赛事场次分布"
                else -> "即时指数所有场次分布"
            }
        )
        initListen()
        initRecycleView()
        initRefreshView()
        getfootballVipSameMomentList()
    }

    private fun initRefreshView() {
        mBinding.refresh.setOnRefreshListener {
            reset()
            getfootballVipSameMomentList()
        }
    }

    /**
     * Turns off load-more and empties the list before a pull-to-refresh fetches page 1 again.
     */
    private fun reset(){
        currentPage = 1
        avgOddsChgAdapter.loadMoreModule.isEnableLoadMore = false
        avgOddsChgAdapter.setList(null)
    }

    private fun initListen() {
        mBinding.backTop.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.backTop -> {
                mBinding.recycler.smoothScrollToPosition(0)
                mBinding.backTop.visibility = View.GONE
            }
        }
    }

    //计算颜色
    private fun getTypeColor(matchOddsDeList: List<MatchOdds>?): List<MatchOdds>? {
        // Compares each entry's home, draw and away values with the next entry's through
        // ContinuationUtils.compareColor and stores the draw result in goalColor; the last entry
        // is compared with an empty string. An empty list is returned unchanged, and null gives
        // null. Entries are modified in place, and the same list is returned.
        if (matchOddsDeList!=null && matchOddsDeList.isEmpty()) {
            return matchOddsDeList
        } else {
            matchOddsDeList?.let {list->
                for (index in 0.until(list.size)) {
                    val afterHome = list[index].homeWin
                    val afterTie = list[index].draw
                    val afterAway = list[index].awayWin
                    if (index == list.size - 1) { //最后一条数据和空值做对比
                        list[index].homeColor = ContinuationUtils.compareColor(afterHome, "")
                        list[index].goalColor = ContinuationUtils.compareColor(afterTie, "")
                        list[index].awayColor = ContinuationUtils.compareColor(afterAway, "")
                    }
                    if (index + 1 >= list.size) {
                        break
                    } else {
                        // On later pages, the tail entry already in the adapter was colored
                        // against an empty string when its page arrived, so it is recolored
                        // against the new first entry. On a one-entry page the loop breaks before
                        // reaching this point, and the old tail keeps its colors.
                        if (currentPage > 1 && index == 0) {
                            val oddsBeans =
                                avgOddsChgAdapter.data as List<MatchOdds>
                            val beanChg = oddsBeans[oddsBeans.size - 1]
                            val beforeHome = beanChg!!.homeWin
                            val beforeTie = beanChg.draw
                            val beforeAway = beanChg.awayWin
                            //当前最新数据和前面一条数据做对比
                            val homeColor =
                               ContinuationUtils.compareColor(beforeHome, afterHome)
                            val tieColor=  ContinuationUtils.compareColor(beforeTie, afterTie)
                            val awayColor=  ContinuationUtils.compareColor(beforeAway, afterAway)
                            oddsBeans[oddsBeans.size - 1].homeColor = homeColor
                            oddsBeans[oddsBeans.size - 1].goalColor = tieColor
                            oddsBeans[oddsBeans.size - 1].awayColor = awayColor
                        }
                    }

                    // With entries A, B and C, A is colored against B, B against C, and C against
                    // an empty string.
                    val homeColor =
                        ContinuationUtils.compareColor(afterHome, list[index + 1].homeWin)
                    val tieColor =  ContinuationUtils.compareColor(afterTie, list[index + 1].draw)
                    val awayColor=  ContinuationUtils.compareColor(afterAway, list[index + 1].awayWin)

                    list[index].homeColor = homeColor
                    list[index].goalColor = tieColor
                    list[index].awayColor = awayColor
                }

                return  list
            }


        }
        return matchOddsDeList
    }

    /** 获取即时指数数据 */
    private fun getfootballVipSameMomentList() {
        // The server type is type+1, so type 1 is sent as 2 and type 0 as 1; currentPage at call
        // time decides which page comes back.
        companyId?.let {
            mViewModel.fetchFootballVipSameMomentList(
                matchId,
                type+1,
                currentPage,
                it,
            )
        }

    }

    /** 触底翻页 */
    private fun initLoadMore() {
        // Load-more requests currentPage, which the observer has already advanced past the last
        // full page.
        avgOddsChgAdapter.loadMoreModule.setOnLoadMoreListener { getfootballVipSameMomentList() }
        avgOddsChgAdapter.loadMoreModule.isAutoLoadMore = true
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        avgOddsChgAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    private fun initRecycleView() {
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = avgOddsChgAdapter
        initLoadMore()
        listenScroll()


    }

    /** 监听列表滑动事件 */
    private fun listenScroll() {
        mBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                /** 获取最后一个可见的ItemPosition */
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisVisItem = layoutManager.findFirstVisibleItemPosition()
                val lastCompleteVisItemPostion = layoutManager.findLastVisibleItemPosition()
                if (mLastItemPostion == -1) {
                    mLastItemPostion = lastCompleteVisItemPostion
                }
                // When idle, the button is hidden while the first visible item comes before
                // mLastItemPostion and shown otherwise; dragging always hides it, and settling
                // leaves it unchanged.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE ->   //到达底部改为显示回顶部图标
                        if (firstVisVisItem < mLastItemPostion) {
                            mBinding.backTop.visibility = View.GONE
                        } else {
                            mBinding.backTop.visibility = View.VISIBLE
                        }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> mBinding.backTop.visibility = View.GONE
                }
            }
        })
    }


    companion object {
        /**
         * Starts the screen with the three extras that initView reads; a null companyId means no
         * data is ever requested.
         */
        fun launch(context: Context,type:Int,matchId:Int,companyId:String?) {
            val intent = Intent(context, SameChgActivity::class.java)
            intent.putExtra("MATCHINDEX_TYPE",type)
            intent.putExtra("MATCHINDEX_ID",matchId)
            intent.putExtra("MATCHINDEX_COMPANY",companyId)
            context.startActivity(intent)
        }
    }
}
