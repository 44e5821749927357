/*
 * Shows a match's pre-game analysis as a list of collapsible sections. A refresh asks
 * AnalysisModel to fetch data for the match id taken from the arguments. The observed result is
 * turned into JSON text, and for each title in arrayInfosList the JSON key found through keyMap is
 * read and packed into an adapter item. keyMap depends on the match kind from the activity-wide
 * MatchDetailModel, so sections are only found once that kind has arrived.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailModel
import net.galvoria.dqb.ui.main.match.detail.adapter.AnalysisGroupAdapter
import org.json.JSONObject
import json.JsonUtils

/**
 *  比赛分析 Fragment
 */
class AnalysisFragment :
    BaseFragment<AnalysisModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview),
    OnItemChildClickListener {

    companion object {
        private const val MATCH_ID = "matchId"

        /**
         * Stores the id in the arguments bundle, where initView reads it back, so it survives the
         * fragment being recreated.
         */
        fun newInstance(matchId: Int): AnalysisFragment {
            val fragment = AnalysisFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val liveGroupAdapter: AnalysisGroupAdapter by lazy { AnalysisGroupAdapter() }
    private var matchId = 0// 比赛id
    private var activityModel: MatchDetailModel? = null
    private var resultObject: JSONObject? = null
    private val arrayList =
        listOf("赛前指数", "积分排名", "对赛往绩", "近期战绩", "数据对比", "赛前分析", "相同历史盘口", "进球时间分布", "近期比赛")
    private val arrayList1 =
        listOf("赛前指数", "积分排名", "对赛往绩", "近期战绩", "数据对比", "赛前分析", "相同历史盘口", "进球时间分布", "近期比赛")
    /**
     * Titles are tried in this order in resolveData. The list order is the display order, and
     * titles whose key is absent from the data are left out.
     */
    private val arrayInfosList = listOf("积分排名", "对赛往绩", "近期战绩", "数据对比", "赛前分析", "进球时间分布", "近期比赛")
    /**
     * Active title-to-JSON-key map. It stays empty until showKind swaps in keyMap1 or keyMap2.
     */
    var keyMap = HashMap<String, String>()
    private var keyMap1 = object : HashMap<String, String>() {
        init {
            put("积分排名", "ScoreRankSub") //积分排名
            put("对赛往绩", "PastVs") //对赛往绩
            put("近期战绩", "RecentMatch") //近期战绩
            put("数据对比", "DataCompare") //数据对比
            put("赛前分析", "PreAnalysis") //赛前分析
            put("进球时间分布", "GoalTimes") //进球时间分布
            put("近期比赛", "NextThreeMatchs") //近期比赛
        }
    }
    /**
     * Same as keyMap1 except for the ranking key; used for cup matches.
     */
    private var keyMap2 = object : HashMap<String, String>() {
        init {
            put("积分排名", "ScoreRankCup") //积分排名

            put("对赛往绩", "PastVs") //对赛往绩
            put("近期战绩", "RecentMatch") //近期战绩
            put("数据对比", "DataCompare") //数据对比
            put("赛前分析", "PreAnalysis") //赛前分析
            put("进球时间分布", "GoalTimes") //进球时间分布

            put("近期比赛", "NextThreeMatchs") //近期比赛
        }
    }
    /**
     * Also appended as the last field of every list item.
     */
    private var type = 1 //  type=1 表示联赛  type=2 表示杯赛

    override fun initView() {
        // Set to -1 when the argument is missing, which makes onRefresh skip the fetch.
        matchId = requireArguments().getInt(MATCH_ID, -1)
        mBinding.run {
            recyclerView.run {
                isFocusable = false
                adapter = liveGroupAdapter
                layoutManager = LinearLayoutManager(this@AnalysisFragment.context)
                setItemViewCacheSize(10)
            }
            liveGroupAdapter.run {
                addChildClickViewIds(R.id.tv_group)
                setOnItemChildClickListener(this@AnalysisFragment)
            }
            swipeRefreshLayout.setOnRefreshListener {
                onRefresh()
            }
        }
        // Scoped to the activity, so this is the same instance the activity and its other
        // fragments use.
        activityModel = ViewModelProvider(requireActivity()).get(MatchDetailModel::class.java)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            analysisInfo.observe(this@AnalysisFragment) {
                // Stops the spinner on every emission, null included; only non-null data is
                // parsed.
                mBinding.swipeRefreshLayout.isRefreshing = false
                it?.let {
                    resolveData(JsonUtils.toJson(it))
                }
            }
        }
        activityModel?.LiveDetail?.observe(viewLifecycleOwner) {
            it?.let {
                // Switches keyMap between league and cup keys; items already shown are not
                // rebuilt.
                showKind(it.kind!!.toInt())
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_group) {
            val layout = adapter.getViewByPosition(position, R.id.ll_content) as LinearLayout
            val v = layout.visibility
            // The divider takes the content's old visibility, so it shows while the section is
            // collapsed and hides while it is expanded; the arrow then matches the new state.
            adapter.getViewByPosition(position, R.id.view_group)?.visibility = v
            layout.visibility = if (v == View.VISIBLE) View.GONE else View.VISIBLE
            (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (layout.visibility == View.VISIBLE) R.drawable.home_teamleft_pullup
                else R.drawable.home_teamleft_pulldown, 0
            )
        }
    }

    private fun resolveData(content: String?) {
        val mDetailActivity = activity as MatchDetailActivity
        // Empty data sets toolbar flag 2; anything else sets flag 3 and builds the items.
        if (TextUtils.isEmpty(content.toString())) {
            mDetailActivity.setCollapsingToolbarLayoutFlag(2)
        } else {
            mDetailActivity.setCollapsingToolbarLayoutFlag(3)
            val itemData = ArrayList<String>()
            val dataList = JSONObject(content!!)
            val size = arrayInfosList.size
            for (i in 0 until size) {
                val key = arrayInfosList[i]
                // For a league match (type 1) with ScoreRankSub present, the item becomes
                // "积分排名##<value>##1"; getString gives nested objects as JSON text.
                if (dataList.has(keyMap[key])) {
                    itemData.add(key + "##" + dataList.getString(keyMap[key]) + "##" + type)
                }
            }
            liveGroupAdapter.setList(itemData)
        }
    }

    private fun showKind(it: Int) {
        type = it
        keyMap = if (type == 1) keyMap1 else keyMap2
    }

    fun onRefresh() {
        // The spinner is cleared by the analysisInfo observer or by requestError.
        mBinding.swipeRefreshLayout.isRefreshing = true
        if (matchId != -1)
            mViewModel.fetchFootballAnalysisWhole(matchId)
    }

    override fun requestError(message: String?) {
        super.requestError(message)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
