/*
 * Loads a match's VIP forecast through the view model, then shows it as collapsible groups or as a
 * masked or empty state. Pull-to-refresh, lazy loading and the app-wide refresh event all lead to
 * onRefresh. Results arrive through two LiveData observers: data goes to resolveData and errors go
 * to onRequestMemberInfo(0). Both paths update flags and push it to the host activity, which must
 * therefore be MatchDetailActivity.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import json.JsonUtils

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.ForecastGroupAdapter

import org.json.JSONObject

import livedetail.LiveDetailManager

class ForecastAgencyFragment : BaseFragment<ForecastAgencyModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb), View.OnClickListener {

    companion object {
        private const val MATCH_ID = "matchId"
        fun newInstance(matchId: Int): ForecastAgencyFragment {
            val fragment = ForecastAgencyFragment()
            val bundle = Bundle().apply {
                this.putInt(MATCH_ID, matchId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var matchId = 0

    /**
     * Fixes the display order of the groups; each label is looked up in keyMap to find its JSON
     * field name.
     */
    private val arrayList: List<String> = arrayListOf(
        "胜/负", "比分", "双方球队是否进球", "半场", "其他"
    )

    var keyMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("胜/负", "WinAndDefeat")
            put("比分", "Score")
            put("大小球", "BigBall")
            put("双方球队是否进球", "CanGoal")
            put("半场", "HalfWinAndDefeat")
            put("其他", "OtherType")
        }
    }

    private var liveGroupAdapter: ForecastGroupAdapter? = null

    private var bRequest: Boolean = true

    /**
     * Value handed to the activity's collapsing toolbar. It is 3 when forecast groups are shown or
     * a masked error occurs, and 2 when the data is empty.
     */
    private var flags: Int = 2

    override fun onClick(v: View) {
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        // Setup runs only while the adapter is null, so listeners and the empty view are attached
        // once per fragment instance.
        if (liveGroupAdapter == null) {
            mBinding.recyclerView.isFocusable = false
            liveGroupAdapter = ForecastGroupAdapter().also {
                mBinding.recyclerView.adapter = it
            }
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBinding.recyclerView.setBackgroundResource(R.color.color_F7F6F6)

            liveGroupAdapter!!.addChildClickViewIds(R.id.tv_statistical_analysis_tab_title)
            liveGroupAdapter!!.setOnItemChildClickListener { baseQuickAdapter, view, i ->
                // Toggles the statistics section of the clicked group and flips its arrow icon
                if (view.id == R.id.tv_statistical_analysis_tab_title) {
                    val statisticalLayout: LinearLayout = baseQuickAdapter.getViewByPosition(i, R.id.statisticalLayout) as LinearLayout
                    val flag: Int = statisticalLayout.visibility
                    // view1653 takes the panel's old visibility, so the two always swap: closing
                    // an open panel makes view1653 visible, and opening it hides view1653.
                    baseQuickAdapter.getViewByPosition(i, R.id.view1653)?.visibility = flag
                    val iFlag = if (flag == View.VISIBLE) View.GONE else View.VISIBLE
                    statisticalLayout.visibility = iFlag

                    val labelView: TextView = view as TextView
                    val index = if (iFlag == View.GONE) R.drawable.arrow_down else R.drawable.arrow_up
                    labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, index, 0)
                }
            }
            liveGroupAdapter!!.setEmptyView(R.layout.layout_prediction_failure)

            // The empty layout starts hidden and is shown only by onRequestMemberInfo when no mask
            // applies.
            liveGroupAdapter!!.emptyLayout!!.visibility = View.GONE
            mBinding.swipeRefreshLayout.setOnRefreshListener {
                onRefresh()
            }
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.forecastBallInfo.observe(this) { response ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (response != null) {
                resolveData(JsonUtils.toJson(response))
            }
        }

        mViewModel.forecastErrInfo.observe(this) { response ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (response != null) {
                onRequestMemberInfo(0)
            }
        }

        App.appViewModel.refreshEvent.observe(this) {
            // A paused fragment ignores the app-wide refresh event.
            if (mPauseFragment) return@observe
            lazyLoadData()
        }
    }

    private fun resolveData(response: String) {
        // Only non-blank text other than [] and null counts as data. Every other response goes to
        // the empty handling with type 1.
        if (!TextUtils.isEmpty(response) && "[]" != response && "null" != response) {
            onRequestMemberInfo(2)
            flags = 3
            updateCollapsingToolbarLayoutFlag()

            // Clearing first means a refresh never appends to the old groups.
            liveGroupAdapter!!.setList(null)
            val list: MutableList<String> = ArrayList(arrayList)
            val tempList = mutableListOf<String>()
            val dataJson = JSONObject(response)
            // Each group becomes label##value, kept in arrayList order. For example, a response
            // holding only Score and OtherType yields two items, 比分## with its value, then 其他##
            // with its value.
            for (i in 0 until list.size) {
                val s: String = list[i]
                val key: String? = keyMap[s]
                if (dataJson.has(key)) {
                    tempList.add("${s}##${dataJson.getString(key)}")
                }
            }

            liveGroupAdapter!!.setList(tempList)
            return
        }

        flags = 2
        updateCollapsingToolbarLayoutFlag()

        onRequestMemberInfo(1)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Only -1 skips the request. matchId defaults to 0 when no argument was set, and 0 is
        // still fetched.
        if (matchId != -1) {
            mViewModel.fetchFootballVipForecast(matchId)
        } else {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * type 0 means an error and 1 means empty data. Any other value, as sent by resolveData with
     * 2, only makes the list visible.
     */
    fun onRequestMemberInfo(type: Int) {
        bRequest = false
        // The list is hidden for non-VIP users unless the match state is negative
        var showMask = true
        if (type != 0 && type != 1) {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        } else {
            val user = UserManager.user
            if (user != null && user.is_vip != 0) {
                showMask = false
            }
            if (showMask) {
                // Requires LiveDetailManager to already hold a detail bean, or the !! throws. A
                // negative numeric match_state lifts the mask; for example, "-1" for a non-VIP
                // user shows the empty layout.
                val liveDetailBean = LiveDetailManager.newInstance().liveDetailBean!!
                val matchState = liveDetailBean.match_state
                if (!TextUtils.isEmpty(matchState)) {
                    if (matchState!!.toInt() < 0) {
                        showMask = false
                    }
                }
            }
            mBinding.swipeRefreshLayout.visibility = if (showMask) View.GONE else View.VISIBLE
            if (!showMask) {
                liveGroupAdapter!!.emptyLayout!!.visibility = View.VISIBLE
            } else {
                // A masked error sets flag 3, and masked empty data sets flag 2.
                flags = if (type == 0) 3 else 2
                updateCollapsingToolbarLayoutFlag()
            }
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // Throws a ClassCastException if the host activity is not MatchDetailActivity.
        val activity = requireActivity() as MatchDetailActivity
        activity.setCollapsingToolbarLayoutFlag(flags)
    }
}
