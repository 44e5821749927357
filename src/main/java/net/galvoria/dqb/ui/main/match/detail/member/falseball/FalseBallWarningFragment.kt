/*
 * Shows a match's false-ball warning panel as expandable rows in a RecyclerView, and switches the
 * page between the data list and a hidden-list state depending on the response and the user's VIP
 * status. Loading starts in lazyLoadData or a pull-to-refresh, both going through onRefresh to the
 * view model. The result LiveData comes back to createObserve, which hands data to resolveData and
 * errors to onRequestMemberInfo(0). Each outcome also sets flags and pushes them to the hosting
 * MatchDetailActivity's collapsing toolbar, so the header scrolls away only when the chosen state
 * allows it.
 */
package net.galvoria.dqb.ui.main.match.detail.member.falseball

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout

import listener.ClickHandler

import json.JsonUtils

import livedetail.LiveDetailManager

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.FalseBallGroupAdapter

import org.json.JSONObject

class FalseBallWarningFragment :
    BaseFragment<FalseBallWarningModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    ClickHandler, View.OnClickListener {

    private var matchId: Int = 0
    /**
     * Display labels in row order; each becomes a row only if keyMap gives it a key that is
     * present in the response.
     */
    private val arrayList = arrayListOf("假球概率预测", "历史假球分析")
    private var resultObject: JSONObject? = null
    private var liveGroupAdapter: FalseBallGroupAdapter? = null
    private val mapView: MutableMap<String, RBasePage<*>?> = HashMap()
    private var bRequest = true

    /**
     * Maps a label from arrayList to its JSON key in the response; only the second label has an
     * entry.
     */
    var keyMap: HashMap<String, String> =
        object : HashMap<String, String>() {
            init {
                put("历史假球分析", "History")
            }
        }

    /**
     * Scroll flags for the host's collapsing toolbar, rewritten by each outcome before
     * updateCollapsingToolbarLayoutFlag sends them.
     */
    private var flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

    companion object {
        private const val MATCH_ID = "matchId"
        /**
         * Passes the match id through arguments so initView can read it back, also after the
         * fragment is recreated.
         */
        fun newInstance(matchId: Int): FalseBallWarningFragment {
            val fragment = FalseBallWarningFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClick(v: View) {}

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()
        // The response is turned back into a JSON string so resolveData can test for empty forms
        // and read keys with JSONObject.
        mViewModel.falseBallInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                val gsonString = JsonUtils.toJson(it)
                resolveData(gsonString)
            }
        }

        // Any error payload posted here is handled as case 0 of onRequestMemberInfo.
        mViewModel.falseErrInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                onRequestMemberInfo(0)
            }
        }

        // Refetches whenever the user's membership changes, but not while the fragment is paused.
        App.appViewModel.userVipChangeLiveData.observe(this) {
            if (mPauseFragment) {
                return@observe
            }
            lazyLoadData()
        }
    }

    override fun initView() {
        // A missing argument gives 0, which onRefresh still sends as the match id.
        matchId = requireArguments().getInt(MATCH_ID, 0)
        initGroupRecyclerView()

        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun initGroupRecyclerView() {
        // The guard keeps the adapter and its listeners from being rebuilt if initView runs again.
        if (liveGroupAdapter == null) {
            mBinding.recyclerView.isFocusable = false
            liveGroupAdapter = FalseBallGroupAdapter()
            mBinding.recyclerView.adapter = liveGroupAdapter
            mBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mBinding.recyclerView.setBackgroundResource(R.color.white)
            liveGroupAdapter!!.addChildClickViewIds(R.id.iv_arrow)
            liveGroupAdapter!!.setOnItemChildClickListener(this)
            liveGroupAdapter!!.setEmptyView(R.layout.view_attention_empty)
            // The empty view starts hidden; only onRequestMemberInfo shows it, for a user who may
            // see data but got none.
            liveGroupAdapter!!.emptyLayout!!.visibility = View.GONE
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    /**
     * 刷新
     */
    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        if (matchId != -1) {
            mViewModel.fetchFootballVipWarning(matchId)
        } else {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * 请求会员信息
     */
    fun onRequestMemberInfo(isLoadData: Int) {
        // isLoadData picks the case: 0 after an error, 1 after an empty response, 2 when rows
        // exist; only 0 and 1 check access.
        bRequest = false
        if (isLoadData == 0 || isLoadData == 1) {
            val user = UserManager.user
            // The list is hidden when there is no logged-in user or is_vip is 0, unless the
            // current match's match_state parses below zero.
            var bShowAuthentication = user == null || user.is_vip == 0
            if (bShowAuthentication) {
                val matchState = LiveDetailManager.newInstance().liveDetailBean!!.match_state
                if (!TextUtils.isEmpty(matchState) && matchState!!.toInt() < 0) {
                    bShowAuthentication = false
                }
            }
            mBinding.swipeRefreshLayout.visibility = if (bShowAuthentication) View.GONE else View.VISIBLE
            if (bShowAuthentication) {
                // Case 0 lets the header scroll away, case 1 pins it; e.g. a non-VIP user after an
                // error gets SCROLL or EXIT_UNTIL_COLLAPSED.
                flags = if (isLoadData == 0) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                } else {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                }
                updateCollapsingToolbarLayoutFlag()
            } else {
                // Access is allowed but nothing arrived, so the adapter's empty view is shown
                // instead of rows.
                liveGroupAdapter!!.emptyLayout!!.visibility = View.VISIBLE
            }
        } else {
            //正常数据本次数据显示
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // The cast throws unless the fragment is hosted by MatchDetailActivity.
        val mainCollapsingActivity = requireActivity() as MatchDetailActivity
        mainCollapsingActivity.setCollapsingToolbarLayoutFlag(flags)
    }

    /**
     * 处理数据
     */
    private fun resolveData(gsonString: String) {
        // Serialized "", "[]" and "null" are all handled as no data.
        if (TextUtils.isEmpty(gsonString) || gsonString == "[]" || gsonString == "null") {
            flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        } else {
            //有数据转换数据，显示数据
            onRequestMemberInfo(2)
            flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            updateCollapsingToolbarLayoutFlag()
            // Clears old rows before rebuilding, so a refresh replaces the list rather than
            // appending to it.
            liveGroupAdapter!!.setList(null)
            val itemList: MutableList<String> = ArrayList()
            val jsonObject = JSONObject(gsonString)
            for (i in 0 until arrayList.size) {
                val itemStr = arrayList[i]
                // E.g. the response {"History":"abc"} yields one row, "历史假球分析##abc": label and
                // value joined by "##" for the adapter.
                if (jsonObject.has(keyMap[itemStr])) {
                    itemList.add(itemStr + "##" + jsonObject.getString(keyMap[itemStr]))
                }
            }

            liveGroupAdapter!!.setList(itemList)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.iv_arrow -> {
                //点击箭头
                val mLlTeams = adapter.getViewByPosition(
                    position, R.id.ll_teams
                ) as LinearLayout
                // The spacer takes the team list's old visibility, so it appears when the list
                // collapses and hides when it expands.
                val previousVisibility = mLlTeams.visibility
                val space = adapter.getViewByPosition(position, R.id.space)
                space?.visibility = previousVisibility
                val visibility =
                    if (previousVisibility == View.VISIBLE) View.GONE else View.VISIBLE
                mLlTeams.visibility = visibility
                // The arrow points up while expanded; the clicked view must be a TextView, since
                // the icon is set as its right compound drawable.
                val resId =
                    if (visibility == View.VISIBLE) R.drawable.icon_arrow_top else R.drawable.icon_arrow_down
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
            }
        }
    }
}
