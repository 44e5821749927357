/*
 * Shows a match's static prediction data as an expandable list that the user refreshes by swiping,
 * with the data fetched through StaticPredictModel. onRefresh asks the model for data, and
 * createObserve sends each of its three LiveData results to either resolveData or
 * onRequestMemberInfo. Those two methods decide whether the list area or the membership prompt is
 * visible. collapsingToolbarFlag is shared state: each path sets it before
 * updateCollapsingToolbarLayoutFlag passes it to a hosting MatchDetailActivity. Inside
 * MemberExamplesActivity, initView also loads a bundled example JSON file.
 */
package com.evbevia.qiuce.ui.main.match.detail.member.recordaspect

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import java.util.ArrayList

import livedetail.LiveDetailManager

import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.examples.MemberExamplesActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.StaticPredictGroupAdapter

import org.json.JSONException
import org.json.JSONObject

import util.JsonAssetReader
import json.JsonUtils

class StaticPredictFragment :
    BaseFragment<StaticPredictModel, FragmentMemberZbBinding>(
        layoutId = R.layout.fragment_member_zb
    ), OnItemChildClickListener, View.OnClickListener {

    /**
     * Created once in initView; later methods dereference it with !!, so initView must run before
     * them.
     */
    private var adapter: StaticPredictGroupAdapter? = null
    /**
     * Defaults to 0 when the argument is missing; onRefresh only treats -1 as missing, so a
     * default of 0 still triggers a fetch.
     */
    private var matchId: Int = 0

    /**
     * Each entry becomes one group row in resolveData.
     */
    private val titles = listOf("双方基本面数据")

    // Flag handed to MatchDetailActivity.setCollapsingToolbarLayoutFlag
    private var collapsingToolbarFlag: Int = DEFAULT_TYPE

    companion object {
        private const val DEFAULT_TYPE = 2
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Stops the spinner on failure so it does not keep spinning.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.predictResult.observe(this) { result: Any? ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            // The result is turned back into a JSON string so resolveData handles the same text
            // form as the example asset.
            resolveData(JsonUtils.toJson(result))
        }
        mViewModel.restrictedResult.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            //恢复到初始状态
            collapsingToolbarFlag = DEFAULT_TYPE
            updateCollapsingToolbarLayoutFlag()
            // Types 0 and 1 take the same branch in onRequestMemberInfo, so both error codes lead
            // to the same visibility decision.
            onRequestMemberInfo(0)
        }
        mViewModel.forbiddenResult.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            //恢复到初始状态
            collapsingToolbarFlag = DEFAULT_TYPE
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        }
    }

    override fun initView() {
        matchId = requireArguments().getInt("matchId", 0)
        // The guard keeps an existing adapter and its list when the view is rebuilt.
        if (adapter == null) {
            mBinding.recyclerView.isFocusable = false
            adapter = if (requireContext() is MemberExamplesActivity) {
                StaticPredictGroupAdapter()
            } else {
                StaticPredictGroupAdapter()
            }
            mBinding.recyclerView.adapter = adapter
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBinding.recyclerView.layoutManager = layoutManager
            mBinding.recyclerView.setBackgroundResource(R.color.colorMainRed)
            // Only clicks on the group title reach onItemChildClick.
            adapter!!.addChildClickViewIds(R.id.tvGroupTitle)
            adapter!!.setOnItemChildClickListener(this)
            // This empty view is what onRequestMemberInfo reveals when no membership prompt is
            // needed.
            adapter!!.setEmptyView(R.layout.include_layout_vip_empty)
        }

        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        // The asset data is shown directly; lazyLoadData still calls onRefresh afterwards.
        if (context is MemberExamplesActivity) {
            try {
                val predictString: String =
                    JsonAssetReader.readAsset("example/VipGetStaticPredict.json")
                resolveData(predictString)
            } catch (e: JSONException) {
            }

        }
    }

    /**
     * The first lazy load starts a network fetch.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onClick(v: View) {

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val id = view.id
        if (id == R.id.tvGroupTitle) {
            // The row's views are looked up by position, and the cast assumes the row is currently
            // bound.
            val selectGoForward = adapter.getViewByPosition(
                position,
                R.id.llSelectStaticContent
            ) as LinearLayout
            var isExpanded = selectGoForward.visibility

            // The filtration view takes the content's previous visibility
            (adapter.getViewByPosition(
                position,
                R.id.ivSelectFiltration
            ) as View?)?.visibility = isExpanded

            // VISIBLE becomes GONE, while INVISIBLE or GONE becomes VISIBLE.
            isExpanded = if (isExpanded == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }

            selectGoForward.visibility = isExpanded

            var drawable = 0
            // Icon 0 marks the expanded state and icon 1 the collapsed state.
            drawable = if (isExpanded == View.VISIBLE) {
                R.drawable.icon_match_stats_select_0
            } else {
                R.drawable.icon_match_stats_select_1
            }
            (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                drawable,
                0
            )
        }
    }

    fun onRefresh() {
        // A matchId of -1 turns off pull-to-refresh instead of fetching.
        if (matchId != -1) {
            mBinding.swipeRefreshLayout.isRefreshing = true
            mViewModel.fetchFootballVipStaticPredict(matchId)
        } else {
            mBinding.swipeRefreshLayout.isEnabled = false
        }
    }

    fun onRequestMemberInfo(type: Int) {
        // Types 0 and 1 decide between the prompt and the empty list; any other type, such as 2,
        // only shows the list area.
        if (type == 0 || type == 1) {
            var requestInfo = false
            val user = UserManager.user
            // Guests and non-VIP users start with requestInfo set to true.
            if (null == user) {
                requestInfo = true
            } else if (user.is_vip == 0) {
                requestInfo = true
            }
            if (requestInfo) {
                //根据实时比分判断比赛是否已经开赛
                val liveDetailBean = LiveDetailManager.newInstance().getLiveDetailBean()!!
                val matchState = liveDetailBean.getMatch_state()
                if (!TextUtils.isEmpty(matchState)) {
                    // A negative match_state such as "-1" clears requestInfo; toInt throws on text
                    // that is not numeric.
                    if (matchState!!.toInt() < 0) {
                        requestInfo = false
                    }
                }
            }
            // For example, a non-VIP user with match_state "2" hides the swipe layout and sets the
            // flag to 3.
            mBinding.swipeRefreshLayout.visibility = if (requestInfo) View.GONE else View.VISIBLE
            if (!requestInfo) {
                adapter!!.emptyLayout!!.visibility = View.VISIBLE
            } else {
                collapsingToolbarFlag = 3
                updateCollapsingToolbarLayoutFlag()
            }
        } else {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    @Throws(JSONException::class)
    fun resolveData(result: String) {
        //data为 []，null,"null"
        if (TextUtils.isEmpty(result) || "[]" == result || "null" == result) {
            // Pushes the current flag unchanged, which is DEFAULT_TYPE after an error observer has
            // run.
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
            return
        }

        // Type 2 only makes the swipe layout visible.
        onRequestMemberInfo(2)
        collapsingToolbarFlag = 3 //需要开展
        updateCollapsingToolbarLayoutFlag()

        // Clears the old rows before the list is rebuilt.
        adapter!!.setList(null)
        val expectTitles: ArrayList<String> = ArrayList(
            titles
        )
        val currentList: ArrayList<String> = ArrayList()
        val predictObject = JSONObject(result)
        val statisticsTitle = "离散分析"
        val size = expectTitles.size
        for (i in 0 until size) {
            val t = expectTitles[i]
            // Each row joins the title and the full JSON with "##". The statisticsTitle row needs
            // a "predict" key, but no entry in titles equals it, so the single title is always
            // added.
            if (statisticsTitle != t || predictObject.has("predict")) currentList.add("$t##$result")
        }
        adapter!!.setList(currentList)
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // The flag is passed on only when the fragment is hosted by MatchDetailActivity; other
        // hosts ignore it.
        if (requireContext() is MatchDetailActivity) {
            val detailActivity = requireActivity() as MatchDetailActivity
            detailActivity.setCollapsingToolbarLayoutFlag(collapsingToolbarFlag)
        }
    }
}
