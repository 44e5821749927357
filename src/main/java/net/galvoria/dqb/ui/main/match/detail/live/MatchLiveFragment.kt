/*
 * Hosts the live tab of a match detail screen. It reads the match id from its arguments and asks
 * MatchLiveModel for live data on first lazy load and on pull to refresh. The observer turns the
 * LiveData value back into a JSON string. resolveData then picks the known sections in a fixed
 * order and feeds "title##payload" strings to LiveGroupAdapter, one collapsible row per section.
 * onRefresh switches the swipe spinner on, and both the observer and requestError switch it off.
 */
package net.galvoria.dqb.ui.main.match.detail.live

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import json.JsonUtils
import listener.ClickHandler
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.LiveGroupAdapter
import org.json.JSONObject

/**
 *description：比赛详情直播 Fragment
 */
class MatchLiveFragment : BaseFragment<MatchLiveModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview),
    ClickHandler {
    override fun createObserve() {
        super.createObserve()
        mViewModel.liveInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            // A null value only stops the spinner and leaves the current rows in place.
            it?.let { data -> resolveData(JsonUtils.toJson(data)) }
        }
    }
    private val liveGroupAdapter: LiveGroupAdapter by lazy {
        LiveGroupAdapter()
    }
    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, -1)
        mBinding.apply {
            recyclerView.isFocusable = false
            recyclerView.adapter = liveGroupAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The cache is sized to the four section titles, so every group row can stay cached
            // off screen.
            recyclerView.setItemViewCacheSize(arrayList.size)
            liveGroupAdapter.addChildClickViewIds(R.id.tv_item_live_match_group_des)
            liveGroupAdapter.setOnItemChildClickListener(this@MatchLiveFragment)
            swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        }
    }

    private val arrayList =
        listOf("比赛进程", "重要事件", "比赛数据统计", "阵容")

    /**
     * Maps each section title in arrayList to the key looked up in the response JSON.
     */
    var keyMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("比赛进程", "Process")
            put("比赛数据统计", "DataCount")
            put("重要事件", "Milestone")
            put("阵容", "Lineup")
        }
    }


    private val mapView: MutableMap<String, RBasePage<*>> =
        HashMap()

    private var matchId = -1

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when (view.id) {
            R.id.tv_item_live_match_group_des -> {
                val rlMatchDataStatistics =
                    adapter.getViewByPosition(position, R.id.ll_container) as LinearLayout

                val visibility: Int = rlMatchDataStatistics.visibility
                // The time-and-score view takes the container's visibility from before the toggle.
                // It shows while the container is collapsed and hides once the container expands.
                adapter.getViewByPosition(position,R.id.tv_live_time_and_score)?.visibility = visibility
                if (visibility == View.VISIBLE) {
                    rlMatchDataStatistics.visibility =  View.GONE
                } else {
                    rlMatchDataStatistics.visibility = View.VISIBLE
                }
                // The end drawable is picked from the container's new state: one resource for
                // expanded, another for collapsed.
                val visibility1 =if (rlMatchDataStatistics.visibility  == View.VISIBLE) R.drawable.arrow_up else R.drawable.arrow_down
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, visibility1, 0)

            }
        }
    }

    /**
     * 下拉刷新
     */
    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // With the default -1 no request is sent.
        if (matchId != -1) {
            mViewModel.fetchFootballLiveMatchInfo(matchId)
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * 数据获取成功处理
     */
    private fun resolveData(result: String) {
        val activity = activity as MatchDetailActivity
        // An empty result sets the activity flag to 2 and shows no rows; otherwise the flag is 3.
        if (TextUtils.isEmpty(result.toString())) {
            activity.setCollapsingToolbarLayoutFlag(2)
            return
        }
        activity.setCollapsingToolbarLayoutFlag(3)
        val list = ArrayList<String>()
        val jsonObject = JSONObject(result)
        // The loop runs over arrayList, not the JSON, so rows keep a fixed order and absent keys
        // are skipped. A response with only Lineup and Process yields the Process row first, then
        // the Lineup row, each as title##value.
        for (i in 0 until arrayList.size) {
            val key = arrayList[i]
            if (jsonObject.has(keyMap[key])) {
                list.add(key + "##" + jsonObject.getString(keyMap[key]))
            }
        }
        liveGroupAdapter.setList(list)
    }


    companion object {
        private const val MATCH_ID = "matchId"

        /**
         * The id is stored in the arguments bundle so initView can read it back after the fragment
         * is recreated.
         */
        fun newInstance(matchId: Int): MatchLiveFragment {
            val fragment = MatchLiveFragment()
            val args = Bundle()
            args.putInt(MATCH_ID, matchId)
            fragment.arguments = args
            return fragment
        }
    }
}
