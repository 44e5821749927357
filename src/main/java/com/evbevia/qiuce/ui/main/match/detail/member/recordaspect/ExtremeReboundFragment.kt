/*
 * Shows a match's extreme-rebound records as a grouped list. initView reads matchId and wires the
 * group adapter. lazyLoadData and pull-to-refresh both call onRefresh, which asks the view model
 * for data. Each observer turns the payload back into a JSON string for resolveData, which builds
 * one "title##json" entry per tab. A 3001 response goes through onRequestMemberInfo instead, which
 * decides whether to hide the list. collapsingToolbarFlag is the shared state pushed to
 * MatchDetailActivity whenever the layout changes.
 */
package com.evbevia.qiuce.ui.main.match.detail.member.recordaspect

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import java.util.ArrayList
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.examples.MemberExamplesActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.ExtremeReboundGroupAdapter
import org.json.JSONException
import org.json.JSONObject
import livedetail.LiveDetailManager
import util.JsonAssetReader

class ExtremeReboundFragment : BaseFragment<ExtremeReboundModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    OnItemChildClickListener, View.OnClickListener {

    private var groupAdapter: ExtremeReboundGroupAdapter? = null
    private var matchId: Int = 0
    /**
     * resolveData produces one list entry per title here, in this order.
     */
    private val tabTitles = listOf("极限战绩")

    //collapsingToolbarLayout 折叠模式
    private var collapsingToolbarFlag = 2

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Stops the refresh spinner on a failed request, because the observers below never fire in
        // that case.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.reboundLiveData.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            // Both success payloads are serialised back to JSON so that resolveData handles the
            // same string form as the bundled example asset.
            resolveData(Gson().toJson(it))
        }

        mViewModel.vipReboundLiveData.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            resolveData(Gson().toJson(it))
        }

        mViewModel.unauthorizedLiveData.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            // The unauthorised (3001) path runs the membership check with flag 0.
            onRequestMemberInfo(0)
        }
    }

    override fun onClick(v: View) {
    }

    override fun initView() {
        matchId = requireArguments().getInt("matchId", 0)
        // Adapter setup runs only while groupAdapter is still null.
        if (groupAdapter == null) {
            mBinding.recyclerView.isFocusable = false
            // 判断当前 Activity
            groupAdapter = if (requireContext() is MemberExamplesActivity) {
                ExtremeReboundGroupAdapter()
            } else {
                ExtremeReboundGroupAdapter()
            }
            mBinding.recyclerView.adapter = groupAdapter
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mBinding.recyclerView.layoutManager = layoutManager
            mBinding.recyclerView.setBackgroundResource(R.color.bg_custom_dialog)
            // Registers the expand/collapse control so its taps reach onItemChildClick.
            groupAdapter!!.addChildClickViewIds(R.id.item_extreme_rebound_more_layout)
            groupAdapter!!.setOnItemChildClickListener(this)
            groupAdapter!!.setEmptyView(R.layout.layout_no_data_detail)
        }
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // On the example screen, data comes from a bundled asset instead of the network, and a
        // JSONException is ignored.
        if (context is MemberExamplesActivity) {
            try {
                val response = JsonAssetReader.readAsset("example/VipGetRebound.json")
                resolveData(response)
            } catch (e: JSONException) {
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_extreme_rebound_more_layout) {
            // Toggles the row's detail panel. The divider takes the panel's old visibility, so it
            // shows when the panel collapses, and the arrow points up when the panel is expanded
            // and down when it is collapsed.
            val linearLayout: LinearLayout = adapter.getViewByPosition(position, R.id.ll_extreme_rebound_chall) as LinearLayout
            val visibility = linearLayout.visibility
            val divider: View? = adapter.getViewByPosition(position, R.id.item_background_divider)
            divider?.visibility = visibility
            val finalVisibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            linearLayout.visibility = finalVisibility
            val drawable: Int = if (finalVisibility == View.VISIBLE) R.drawable.match_detail_item_up else R.drawable.match_detail_item_down
            (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        }
    }

    private fun onRefresh() {
        // A matchId of -1 turns off pull-to-refresh; the argument default of 0 still triggers a
        // request.
        if (matchId != -1) {
            mBinding.swipeRefreshLayout.isRefreshing = true
            mViewModel.fetchFootballVipRebound(matchId)
        } else {
            mBinding.swipeRefreshLayout.isEnabled = false
        }
    }

    private fun onRequestMemberInfo(openFlag: Int) {
        if (openFlag == 0 || openFlag == 1) {
            // showVip starts true when there is no user or is_vip is 0. It then requires
            // liveDetailBean to be set and a non-empty match_state to be numeric: for example "-1"
            // sets it to false and "0" leaves it true.
            var showVip = (UserManager.user?.is_vip ?: 0) == 0
            //根据比赛状态判断
            if (showVip) {
                val detailBean = LiveDetailManager.newInstance().liveDetailBean!!
                val matchState = detailBean.match_state
                if (!TextUtils.isEmpty(matchState)) {
                    val state = matchState!!.toInt()
                    showVip = state >= 0
                }
            }
            // When showVip is true, the whole refresh layout is hidden and the toolbar flag
            // becomes 3; otherwise the adapter's empty view, set in initView, is shown.
            mBinding.swipeRefreshLayout.visibility = if (showVip) View.GONE else View.VISIBLE
            if (!showVip) {
                groupAdapter!!.emptyLayout!!.visibility = View.VISIBLE
            } else {
                collapsingToolbarFlag = 3
                updateCollapsingToolbarLayoutFlag()
            }
        } else {
            // Any other flag, such as the 2 passed by resolveData, just makes the list visible.
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    @Throws(JSONException::class)
    private fun resolveData(jsonString: String?) {
        // An empty string, "[]" or "null" (what Gson writes for null data) counts as no data. The
        // current flag is pushed and the membership check runs with flag 1.
        if (TextUtils.isEmpty(jsonString) || "[]" == jsonString || "null" == jsonString) {
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
            return
        }
        onRequestMemberInfo(2)
        collapsingToolbarFlag = 3
        updateCollapsingToolbarLayoutFlag()
        // Clears the old rows before the new list is built.
        groupAdapter!!.setList(null)
        val memberTabs: MutableList<String> = ArrayList(tabTitles)
        // 对数据解析
        val root = JSONObject(jsonString)
        val dataList: MutableList<String> = ArrayList()

        for (step in memberTabs) {
            // 离散分析只在有 predict 数据时展示
            if ("离散分析" != step || root.has("predict")) {
                // Each entry joins the tab title and the whole JSON with "##", for example
                // "极限战绩##{...}". A "离散分析" title is kept only when the root object has a predict
                // key.
                dataList.add("${step}##${jsonString}")
            }
        }
        groupAdapter!!.setList(dataList)
    }

    private fun updateCollapsingToolbarLayoutFlag() {
        // The flag is pushed only when the host is MatchDetailActivity; on any other host this
        // does nothing.
        if (requireContext() is MatchDetailActivity) {
            (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(collapsingToolbarFlag)
        }
    }

}
