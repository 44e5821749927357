/*
 * Shows trade analysis for one match as a list of collapsible groups, where each row is a string
 * title##data or title##data##opTime. onRefresh asks the view model for the match's trade data, or
 * reads a bundled example file when matchId is -1 inside MemberExamplesActivity. The observers
 * pass results to resolveData and errors to onRequestMemberInfo. Together these choose between
 * showing rows, showing the empty view or changing the collapsing-toolbar flag of a
 * MatchDetailActivity host.
 */
package net.galvoria.dqb.ui.main.match.detail.member.trade

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import json.JsonUtils

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.examples.MemberExamplesActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.TransGroupAdapter

import org.json.JSONException
import org.json.JSONObject

import livedetail.LiveDetailManager
import util.JsonAssetReader

class TransAnalysisFragment : BaseFragment<TransAnalysisModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb) {

    /**
     * Candidate group titles; resolveData walks them in this order, so it also fixes the order of
     * the rows.
     */
    private val arrayList = listOf(
        "必发投注分析",
        "必发大额交易分析",
        "官网支持度分析",
        "官网让球支持度分析",
        "必发大小球（2.5球）投注分析",
        "必发大小球（2.5球）大额交易分析",
    )

    /**
     * Maps a title to the field looked up in the trade JSON. Titles without an entry give a null
     * key that never matches, so only these two can produce rows.
     */
    var keyMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("官网支持度分析", "Win")
            put("官网让球支持度分析", "LetWin")
        }
    }

    private var matchId = 0 // -1：加载示例数据
    private var bRequest = true
    /**
     * Passed to setCollapsingToolbarLayoutFlag: 2 when there is no data, 3 when rows are shown or
     * after an error on a negative match state.
     */
    private var flags = 2

    private var liveGroupAdapter: TransGroupAdapter? = null

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()
        // Every result stops the spinner. A non-null payload is serialised back to JSON text
        // because resolveData works on strings.
        mViewModel.tradeBallInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            it?.let {
                val json = JsonUtils.toJson(it)
                resolveData(json)
            }
        }
        // A non-null error goes through the no-data path with code 0.
        mViewModel.tradeErrInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            it?.let { onRequestMemberInfo(0) }
        }
        // Match updates reload the data unless the fragment is paused.
        App.appViewModel.scheduleUpdateLiveData.observe(this, Observer {
            if (mPauseFragment) {
                return@Observer
            }
            lazyLoadData()
        })
    }

    private fun resolveData(tradeJsonData: String) {
        if (!TextUtils.isEmpty(tradeJsonData)) {
            if ("[]" == tradeJsonData || "null" == tradeJsonData) {
                flags = 2
                updateCollapsingToolbarLayoutFlag()
                onRequestMemberInfo(1)
                return
            }
            // Code 2 only makes the refresh layout visible; flag 3 marks that data exists.
            onRequestMemberInfo(2)
            flags = 3
            updateCollapsingToolbarLayoutFlag()
        } else {
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
            return
        }
        // Old rows are cleared before rebuilding, so a refresh does not add duplicates.
        liveGroupAdapter!!.setList(null)
        val strTitle: MutableList<String> = ArrayList(arrayList) //能够添加删除
        val nodeList: MutableList<String> = ArrayList()
        val timeList: MutableList<String> = ArrayList()
        val jsonTrade = JSONObject(tradeJsonData)
        var i = 0
        val iSize = strTitle.size
        while (i < iSize) {
            val strItem = strTitle[i]
            val strKey = keyMap[strItem]
            if (jsonTrade.has(strKey)) {
                val strNodeData = jsonTrade.getString(strKey)
                // Each matched field must hold a JSON object, otherwise JSONObject throws; only
                // the example path in onRefresh catches that.
                val json = JSONObject(strNodeData)
                val item: String
                // With op_time present, a third ## part is added: a Win field carrying op_time T
                // becomes title##field json##T.
                if (json.has("op_time")) {
                    val strOpTime = json.getString("op_time")
                    timeList.add(strOpTime)
                    item = strItem + "##" + strNodeData + "##" + strOpTime
                    nodeList.add(item)
                } else {
                    item = "$strItem##$strNodeData"
                    nodeList.add(item)
                }
            }
            i++
        }
        liveGroupAdapter!!.setList(nodeList)
    }

    /**
     * Codes: 0 after a request error, 1 after empty data, and any other value once data is loaded.
     */
    fun onRequestMemberInfo(nTradeData: Int) {
        bRequest = false
        if (nTradeData == 0 || nTradeData == 1) {
            UserManager.user
            // LiveDetailManager must already hold the match detail here.
            val liveDetailBean = LiveDetailManager.newInstance().liveDetailBean!!
            val match_state = liveDetailBean.match_state
            var bGon = true
            if (!TextUtils.isEmpty(match_state)) {
                // A negative numeric match_state takes the toolbar-flag path, while an empty state
                // shows the empty view. For example, state -1 sets flags to 3 after an error and
                // to 2 after empty data.
                if (match_state!!.toInt() < 0) {
                    bGon = false
                }
            }
            if (bGon) {
                val emptyLayout = liveGroupAdapter!!.emptyLayout
                emptyLayout!!.visibility = View.VISIBLE
            } else {
                flags = if (nTradeData == 0) 3 else 2
                updateCollapsingToolbarLayoutFlag()
            }
        } else {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        // 0 is used when no argument was stored; newInstance writes the real id under MATCH_ID.
        matchId = requireArguments().getInt(MATCH_ID, 0)
        val dataBinding = mBinding
        // Setup runs only while no adapter exists, so listeners are attached once.
        if (liveGroupAdapter == null) {
            dataBinding.recyclerView.isFocusable = false
            liveGroupAdapter = TransGroupAdapter()
            dataBinding.recyclerView.adapter = liveGroupAdapter
            dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            dataBinding.recyclerView.setBackgroundResource(R.color.color_line)
            liveGroupAdapter!!.addChildClickViewIds(R.id.tv_GroupItem)
            // Tapping a group title toggles that row's child container. The indicator takes the
            // container's previous visibility, and the end drawable switches between expand and
            // shrink to match the new state.
            liveGroupAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_GroupItem) {
                    val childRecycle = adapter.getViewByPosition(
                        position, R.id.rv_Item
                    ) as LinearLayout
                    val visible = childRecycle.visibility
                    val ivIndicator = adapter.getViewByPosition(
                        position, R.id.iv_Indicator
                    )
                    if (ivIndicator != null) ivIndicator.visibility = visible
                    if (visible == View.VISIBLE) {
                        childRecycle.visibility = View.GONE
                    } else {
                        childRecycle.visibility = View.VISIBLE
                    }
                    val tvGroupItem = view as TextView
                    if (childRecycle.visibility == View.VISIBLE) {
                        tvGroupItem.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.mipmap.img_item_expand, 0
                        )
                    } else {
                        tvGroupItem.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.mipmap.img_item_shrink, 0
                        )
                    }
                }
            }
            // The empty view starts hidden; only onRequestMemberInfo makes it visible.
            liveGroupAdapter!!.setEmptyView(R.layout.livedetail_base_emptyview)
            val emptyLayout = liveGroupAdapter!!.emptyLayout
            emptyLayout!!.visibility = View.GONE
            dataBinding.swipeRefreshLayout.visibility = View.VISIBLE
            dataBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    fun onRefresh() {
        // For a view model request, the spinner is cleared by the createObserve observers once the
        // view model reports.
        mBinding.swipeRefreshLayout.isRefreshing = true
        if (matchId != -1) {
            mViewModel.fetchFootballVipTrade(matchId)
        } else {
            val context = this.context
            if (context is MemberExamplesActivity) {
                try {
                    // Example mode feeds the bundled file straight to resolveData, and any JSON
                    // error it raises is caught and dropped.
                    val tradeJsonData = JsonAssetReader.readAsset("example/VipGetTrade.json")
                    resolveData(tradeJsonData)
                } catch (e: JSONException) {
                }
            }
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        val context = requireContext()
        // Only a MatchDetailActivity host receives the flag.
        if (context is MatchDetailActivity) {
            (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
        }
    }

    companion object {
        private const val MATCH_ID = "matchId"

        fun newInstance(matchId: Int): TransAnalysisFragment {
            val fragment = TransAnalysisFragment()
            val arguments = Bundle()
            arguments.putInt(MATCH_ID, matchId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
