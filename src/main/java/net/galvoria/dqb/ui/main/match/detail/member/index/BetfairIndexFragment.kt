/*
 * Loads one match's member index data through the view model and shows each section that is
 * present as a collapsible row. A lazy load, a pull-to-refresh or the app's refresh event calls
 * fetchFootballVipBetFa. A result on indexBallInfo is turned back into JSON text and split by
 * resolveData into title##value strings for the adapter. Errors and empty results go to
 * onRequestMemberInfo. Both paths set flags and push it to the host's collapsing toolbar, so the
 * host must be MatchDetailActivity.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import json.JsonUtils
import livedetail.LiveDetailManager

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.BfIndexGroupAdapter

import org.json.JSONObject

class BetfairIndexFragment : BaseFragment<BetfairIndexModel, FragmentMemberZbBinding>(
    R.layout.fragment_member_zb
), View.OnClickListener {

    private var liveGroupAdapter: BfIndexGroupAdapter? = null
    private var matchId = 0
    /**
     * Sets the row order, because resolveData walks this list and adds only the sections whose
     * keys are present.
     */
    private val arrayList = listOf(
        "百家平均", "成交数据", "模拟专家流通", "买卖单汇总"
    )

    /**
     * Maps each section title to its key in the fetched JSON object.
     */
    var keyMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("百家平均", "hundredAvg")
            put("成交数据", "betFa")
            put("模拟专家流通", "bankerProfitAndLoss")
            put("买卖单汇总", "buyAndSellList")
        }
    }

    private var bRequest = true
    /**
     * Value sent to the activity's setCollapsingToolbarLayoutFlag. It becomes 3 after data, or
     * after an error with a negative match state, and 2 after an empty result.
     */
    private var flags = 2

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onClick(v: View?) {
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        if (liveGroupAdapter == null) {
            mBinding.recyclerView.isFocusable = false
            liveGroupAdapter = BfIndexGroupAdapter(
                childFragmentManager, viewLifecycleOwner
            )
            mBinding.recyclerView.adapter = liveGroupAdapter
            val context = requireContext()
            val linearLayoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            mBinding.recyclerView.layoutManager = linearLayoutManager
            mBinding.recyclerView.setBackgroundResource(R.color.white)
            liveGroupAdapter?.run {
                addChildClickViewIds(R.id.tvMemberTitle)
                setOnItemChildClickListener { adapter, view, position ->
                    onItemChildClick(adapter, view, position)
                }
                setEmptyView(R.layout.load_empty)
                // The empty view starts hidden. Only onRequestMemberInfo shows it, when the match
                // state is empty or non-negative.
                emptyLayout!!.visibility = View.GONE
            }
        }
        mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.indexBallInfo.observe(this) {
            onBallInfoChanged(this, it)
        }
        mViewModel.indexErrInfo.observe(this) {
            onErrInfoChanged(this, it)
        }
        App.appViewModel.refreshEvent.observe(this) {
            onPauseStateChanged(this, it)
        }
    }

    /**
     * type 0 follows a fetch error, 1 an empty result and 2 a result with data; 2 only reveals the
     * refresh layout. For 0 and 1, liveDetailBean must already be set, and match_state must parse
     * as an integer when present. Example: state "-1" with type 0 sets flags to 3, while state "2"
     * clears the rows and shows the empty view.
     */
    private fun onRequestMemberInfo(type: Int) {
        bRequest = false
        if (type == 0 || type == 1) {
            UserManager.user
            val detailBean = LiveDetailManager.newInstance().liveDetailBean!!
            val matchState = detailBean.match_state
            // only a non-empty negative match state leaves the list to be shown
            var contain = TextUtils.isEmpty(matchState)
            if (!contain) {
                contain = matchState!!.toInt() >= 0
            }
            if (contain) {
                liveGroupAdapter!!.setList(null)
                liveGroupAdapter!!.emptyLayout!!.visibility = View.VISIBLE
            } else {
                flags = if (type == 0) 3 else 2
                updateCollapsingToolbarLayoutFlag()
            }
        } else {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * match is the JSON text of the fetched payload, and "", "[]" and the literal "null" all count
     * as no data.
     */
    private fun resolveData(match: String?) {
        if (TextUtils.isEmpty(match)
            || match == "[]"
            || match == "null"
        ) {
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
            return
        }
        // With data, the refresh layout is shown and flags becomes 3 before the old rows are
        // dropped.
        onRequestMemberInfo(2)
        flags = 3
        updateCollapsingToolbarLayoutFlag()
        liveGroupAdapter!!.setList(null)
        val list = ArrayList<String>()
        // Non-empty text must parse as a JSON object. Each present key adds a row such as
        // "成交数据##<value of betFa>", with getString giving the nested value as text.
        JSONObject(match).run {
            for (itemTitle in arrayList) {
                if (has(keyMap[itemTitle])) {
                    list.add(itemTitle + "##" + getString(keyMap[itemTitle]))
                }
            }
        }
        liveGroupAdapter!!.setList(list)
    }

    fun onRefresh() {
        // The spinner stays on until one of the two view-model observers turns it off. A matchId
        // of -1 skips the fetch.
        mBinding.swipeRefreshLayout.isRefreshing = true
        matchId.takeIf {
            it != -1
        }?.let {
            mViewModel.fetchFootballVipBetFa(it)
        } ?: run { mBinding.swipeRefreshLayout.isRefreshing = false }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // Throws ClassCastException if the host activity is not MatchDetailActivity.
        val activity = requireActivity() as MatchDetailActivity
        activity.setCollapsingToolbarLayoutFlag(flags)
    }

    companion object {

        private const val MATCH_ID = "matchId"

        fun newInstance(matchId: Int): BetfairIndexFragment {
            val args = Bundle()
            args.putInt(
                MATCH_ID, matchId
            )
            return BetfairIndexFragment().apply {
                arguments = args
            }
        }

        private fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View, position: Int
        ) {
            val id = view.id
            if (id == R.id.tvMemberTitle) {
                // Clicking a title toggles the tableTilte block and gives statusFulGain that
                // block's previous visibility, so the two swap. The arrow points up while the
                // block is shown.
                val v = adapter.getViewByPosition(position, R.id.tableTilte)
                val linearLayout = v as LinearLayout
                val oldVisible = linearLayout.visibility
                val v1 = adapter.getViewByPosition(position, R.id.statusFulGain)
                v1?.visibility = oldVisible
                val newVisible = if (oldVisible == View.VISIBLE) View.GONE else View.VISIBLE
                linearLayout.visibility = newVisible
                val drawable =
                    if (newVisible == View.VISIBLE) R.drawable.ic_match_arrow_up else R.drawable.ic_match_arrow_down
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            }
        }

        private fun onBallInfoChanged(fragment: BetfairIndexFragment, o: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (o != null) {
                // A non-null payload is serialised back to JSON text so resolveData can read it by
                // key. A null payload only stops the spinner.
                val string = JsonUtils.toJson(o)
                fragment.resolveData(string)
            }
        }

        private fun onPauseStateChanged(fragment: BetfairIndexFragment, integer: Any?) {
            // The event's value is ignored, and a paused fragment skips the reload.
            if (fragment.mPauseFragment) return
            fragment.lazyLoadData()
        }

        private fun onErrInfoChanged(fragment: BetfairIndexFragment, o: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (o != null) {
                // A non-null error goes to onRequestMemberInfo(0), which may show the empty view
                // or set flags to 3.
                fragment.onRequestMemberInfo(0)
            }
        }
    }

}
