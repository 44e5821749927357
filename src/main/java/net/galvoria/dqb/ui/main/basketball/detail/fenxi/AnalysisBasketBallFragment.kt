/*
 * Shows one match's analysis sections as a list of collapsible groups. A first lazy load or a
 * swipe calls onRefresh, which asks AnalysisBasketBallModel for data by matchId. The model's
 * analysisInfo LiveData feeds handleAnalysisResult, which turns the payload into JSON text. From
 * that text it builds one row per section whose mapped key is present. Each row string carries the
 * title, the section's raw JSON and the current type. The type comes from liveDetail on the
 * activity-scoped MatchDetailModel. The host activity must be MatchBasketBallDetailActivity.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import json.JsonUtils

import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.AnalysisBasketBallGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.MatchDetailModel

import org.json.JSONObject

import live.LiveDetailBean

/**
 * 比分直播内的-分析
 * @Description 分析页面
 */
class AnalysisBasketBallFragment :
    BaseFragment<AnalysisBasketBallModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview),
    OnItemChildClickListener {

    //分析项标题
    private val arrayInfosList = listOf(
        "赛前指数",
        "积分排名",
        "场均对比",
        "近期战绩",
        "对赛往绩",
        "平均得失",
        "胜分差",
        "得分分布",
        "半全场胜负",
        "总分统计",
        "近期比赛",
        "历史同盘",
        "盘路走势",
        "伤停信息",
        "舆论观点"
    )

    //适配器
    private val liveGroupAdapter by lazy { AnalysisBasketBallGroupAdapter() }

    //MATCH_ID
    private var matchId: Int = 0

    //Activity Model数据管理
    private var activityModel: MatchDetailModel? = null

    //返回数据
    private var resultObject: JSONObject? = null

    //标题与返回数据字段的对应
    private val keyMap = object : HashMap<String, String>() {
        // Maps each title to its response field; the first title in arrayInfosList has no entry
        // here, so jsonObject.has receives null for it.
        init {
            put("积分排名", "ScoreRankSub")
            put("场均对比", "avgCompare")
            put("近期战绩", "RecentMatch")
            put("对赛往绩", "PastVs")
            put("平均得失", "AvgScore")
            put("胜分差", "DiffScore")
            put("得分分布", "DistributionScore")
            put("半全场胜负", "HalfFullSf")
            put("总分统计", "FullScore")
            put("近期比赛", "FutureMatch")
            put("历史同盘", "SameGoalHis")
            put("盘路走势", "TrendGoal")
            put("伤停信息", "Suspend")
            put("舆论观点", "Viewpoint")
        }
    }
    /**
     * Third "##" field of every row; rows built before liveDetail delivers a kind carry 1.
     */
    private var type: Int = 1

    /**
     * 网络数据统一返回
     */
    private fun handleAnalysisResult(result: Any?) {
        // Cleared before the null check so the spinner stops even when no data arrives.
        mBinding.swipeRefreshLayout.isRefreshing = false
        // A null payload leaves the current list untouched.
        result?.let { d ->
             resolveData(JsonUtils.toJson(d))
        }
    }

    private fun resolveData(result: String) {
        val mActivity = activity as MatchBasketBallDetailActivity
        // Empty text switches the toolbar flag to 2 and keeps the old rows; any content switches
        // it to 3.
        if (!TextUtils.isEmpty(result)) {
            mActivity.setCollapsingToolbarLayoutFlag(3)
            val infosList = ArrayList<String>()
            val jsonObject = JSONObject(result)
            // Iterating arrayInfosList rather than keyMap keeps rows in the fixed title order
            // regardless of the response's key order.
            for (i in arrayInfosList.indices) {
                val key = arrayInfosList[i]
                if (jsonObject.has(keyMap[key])) {
                    // Example: response {"PastVs":{"a":1}} with type 2 yields "对赛往绩##{"a":1}##2";
                    // getString gives nested objects as JSON text for the adapter to parse.
                    infosList.add(key + "##" + jsonObject.getString(keyMap[key]) + "##" + type)
                }
            }
            // Replaces the whole list, so sections missing from a newer response disappear.
            liveGroupAdapter.setList(infosList)
        } else {
            mActivity.setCollapsingToolbarLayoutFlag(2)
        }
    }


    companion object {
        private const val MATCH_ID = "matchId"
        /**
         * matchId travels in the arguments Bundle so it survives fragment recreation; initView
         * reads it back under the same key.
         */
        fun newInstance(matchId: Int): AnalysisBasketBallFragment {
            val fragment = AnalysisBasketBallFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createObserve() {
        super.createObserve()
        //分析
        (mViewModel as AnalysisBasketBallModel).analysisInfo.observe(this) { result ->
            handleAnalysisResult(result)
        }
        // activityModel is assigned in initView; while it is still null, this safe call registers
        // no observer.
        activityModel?.LiveDetail?.observe(viewLifecycleOwner) { bean ->
            handleKindChanged(bean)
        }

    }

    override fun initView() {
        // Falls back to -1 when the argument is missing, and onRefresh then sends no request.
        matchId = requireArguments().getInt(MATCH_ID, -1)
        mBinding.recyclerView.run {
            isFocusable = false
            adapter = liveGroupAdapter
            layoutManager = LinearLayoutManager(this@AnalysisBasketBallFragment.context)
            setItemViewCacheSize(10)
        }
        // Only taps on tv_title are routed to onItemChildClick.
        liveGroupAdapter.addChildClickViewIds(R.id.tv_title)
        liveGroupAdapter.setOnItemChildClickListener(this)

        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // Scoped to the activity, so this is the same MatchDetailModel instance the detail
        // activity holds.
        activityModel =
            ViewModelProvider(requireActivity()).get(MatchDetailModel::class.java)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_title -> {
                // Toggle example: tv_childs VISIBLE gives ll_childLog VISIBLE, then tv_childs GONE
                // and the down arrow; a second tap makes ll_childLog GONE, tv_childs VISIBLE and
                // shows the up arrow.
                val tvChilds = adapter.getViewByPosition(position, R.id.tv_childs)
                val llChilds = tvChilds as LinearLayout
                var llChildLog = llChilds.visibility
                adapter.getViewByPosition(position, R.id.ll_childLog)?.visibility = llChildLog
                llChildLog = if (llChildLog == View.VISIBLE) View.GONE else View.VISIBLE
                tvChilds.visibility = llChildLog
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (llChildLog == View.VISIBLE) R.mipmap.icon_match_up else R.mipmap.icon_match_down,
                    0
                )
            }
        }
    }

    fun onRefresh() {
        // Set even when matchId is -1; only handleAnalysisResult and requestError clear it.
        mBinding.swipeRefreshLayout.isRefreshing = true
        if (matchId != -1) {
            mViewModel.fetchFootballAnalysisWhole(matchId)
        }
    }

    /**
     * Stops the spinner when the request fails, since no result reaches handleAnalysisResult.
     */
    override fun requestError(error: String?) {
        super.requestError(error)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun handleKindChanged(bean: LiveDetailBean?) {
        // A null bean is ignored. A new kind affects only rows built by the next resolveData call.
        bean?.let { b ->
            showKind(b.kind!!.toInt())
        }
    }

    private fun showKind(kind: Int) {
        this.type = kind
    }

}
