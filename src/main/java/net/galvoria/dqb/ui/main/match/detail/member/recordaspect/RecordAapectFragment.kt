/*
 * Shows the match-feature section for one match: a pull-to-refresh list whose group rows all carry
 * the whole response JSON, or an empty state chosen from the user and match state. A refresh calls
 * the view model's fetchFootballVipFeature, and the fragment observes its three LiveData outputs.
 * A success payload is serialized with toJson and parsed by resolveData, while failure codes 3000
 * and 3001 reach onRequestMemberInfo as type 0 or 3. Inside MatchDetailActivity the fragment also
 * pushes AppBarLayout scroll flags to the host so the header collapses only when there is content,
 * and in MemberExamplesActivity it loads a bundled example JSON asset during initView.
 */
package net.galvoria.dqb.ui.main.match.detail.member.recordaspect

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.examples.MemberExamplesActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.RecordAapectGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

import json.JsonUtils
import live.LiveDetailBean
import livedetail.LiveDetailManager
import util.JsonAssetReader

import org.json.JSONException
import org.json.JSONObject

class RecordAapectFragment: BaseFragment<RecordAapectModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    OnItemChildClickListener, View.OnClickListener {

    /**
     * Read from the arguments in initView and 0 when absent; only -1 stops onRefresh from sending
     * a request.
     */
    private var matchId: Int = 0 //比赛ID
    private var resultObject: JSONObject? = null
    private var liveGroupAdapter: RecordAapectGroupAdapter? = null

    /**
     * Group labels for the rows; resolveData copies this list and joins each label to the raw JSON
     * text.
     */
    private val arrayList: MutableList<String> = mutableListOf("赛事特征")

    var keyMap: HashMap<String, String> = hashMapOf()

    private val mapView: MutableMap<String, RBasePage<*>> = HashMap()

    private var bRequest: Boolean = true

    /**项目默认状态栏形式为扩展关闭 */
    private var flags: Int = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

    companion object {
        private const val MATCH_ID = "matchId"
        /**
         * The id goes into the arguments Bundle so initView can read it back, including after the
         * system recreates the fragment.
         */
        fun newInstance(matchId: Int) = RecordAapectFragment().apply {
            arguments = Bundle().apply {
                putInt(MATCH_ID, matchId)
            }
        }
        /**
         * Held in the companion object, so these values are shared by every instance and outlive
         * any single fragment.
         */
        var companyList = mutableListOf<MatchCompanyBean>()
        var companyId: String = ""
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()
        // The spinner stops in all three observers before the payload is looked at; a success
        // payload is turned back into a JSON string for resolveData.
        mViewModel.recordInfo.observe(this) { responseBack ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            responseBack?.let {
                val string = JsonUtils.toJson(it)
                resolveData(string)
            }
        }
        // Failure code 3000 from the view model is handled as type 0, the user and match-state
        // check.
        mViewModel.recordErrInfo.observe(this) { responseBack ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            responseBack?.let {
                onRequestMemberInfo(0)
            }
        }
        // Failure code 3001 is handled as type 3, which only shows the list container.
        mViewModel.recordSuperInfo.observe(this) { responseBack ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            responseBack?.let {
                onRequestMemberInfo(3)
            }
        }

        //刷新数据
        App.appViewModel.userVipChangeLiveData.observe(this) {
            // App-wide refresh events are ignored while mPauseFragment is true, so a paused page
            // sends no request.
            if (!mPauseFragment) {
                lazyLoadData()
            }
        }
    }

    private fun resolveData(string: String?) {
        // Blank, "[]" and "null" count as no data; such a response keeps the current flags, pushes
        // them to the host and takes type 1.
        if (!TextUtils.isEmpty(string) && "[]" != string && "null" != string) {
            onRequestMemberInfo(2)
            // There is content, so the header is made scrollable and collapsible before the new
            // flags reach the host activity.
            flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            updateCollapsingToolbarLayoutFlag()
            // The list is cleared before parsing, so if the text is not a JSON object the old rows
            // are already gone when JSONObject throws.
            liveGroupAdapter!!.setList(null)
            val list = ArrayList(arrayList)
            val nameList = ArrayList<String>()
            // Parsed only to test for a predict key; the rows themselves receive the raw string.
            val jObj = JSONObject(string)
            list.forEach {
                // A label equal to 离散分析 is kept only when the response has a predict key, and any
                // other label always passes. With the default single label and a body {"a":1}, the
                // list gets one row, "赛事特征##{"a":1}".
                if ("离散分析" != it || jObj.has("predict")) {
                    nameList.add("${it}##${string}")
                }
            }
            liveGroupAdapter!!.setList(nameList)
            return
        }
        updateCollapsingToolbarLayoutFlag()
        onRequestMemberInfo(1)
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        // The null check limits adapter setup to the first initView call on this instance, so
        // listeners and the empty view are registered once.
        if (liveGroupAdapter == null) {
            mBinding.recyclerView.setFocusable(false)
            liveGroupAdapter = if (requireContext() is MemberExamplesActivity) {
                RecordAapectGroupAdapter()
            } else {
                RecordAapectGroupAdapter()
            }
            mBinding.recyclerView.adapter = liveGroupAdapter
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mBinding.recyclerView.layoutManager = linearLayoutManager
            mBinding.recyclerView.setBackgroundResource(R.color.common_bg)
            RecordAapectDragListener()
            // Only taps on the file_table view inside a row reach onItemChildClick.
            liveGroupAdapter!!.addChildClickViewIds(R.id.file_table)
            liveGroupAdapter!!.setOnItemChildClickListener(this)
            // This is the empty layout that onRequestMemberInfo reveals for types 0 and 1.
            liveGroupAdapter!!.setEmptyView(R.layout.member_discrete_detail_empty_data_layout)
        }
        initRefresh()

        // In example mode the data comes from a bundled asset, not the network; a JSONException
        // leaves the list as resolveData last set it.
        if (context is MemberExamplesActivity) {
            try {
                val examplesJson = JsonAssetReader.readAsset("example/VipGetFeatureJson.json")

                resolveData(examplesJson)
            } catch (e: JSONException) {
            }
        }
    }

    fun setFragmentLayoutRes(): Int {
        return R.layout.fragment_member_zb
    }

    class RecordAapectDragListener : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder,
            to: Int
        ) {
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        }
    }

    /**
     * Every lazy load and every app-wide refresh event ends in a new request through onRefresh.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onClick(view: View) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.file_table -> {
                // Folds or unfolds one row. The menu text takes the body's old visibility, so it
                // shows while the body is collapsed and hides while it is open, and the arrow icon
                // follows the new state.
                val layout = adapter.getViewByPosition(position, R.id.file_container) as LinearLayout
                val visibility = layout.visibility
                val menuTv = adapter.getViewByPosition(position, R.id.zb_menu_tv)
                menuTv?.visibility = visibility
                layout.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (layout.isVisible) R.drawable.ic_memeber_keyboard_up else R.drawable.ic_keyboard_down,
                    0
                )
            }
        }
    }

    fun onRefresh() {
        if (matchId != -1) {
            // The spinner is turned on here and turned off by whichever observer fires next.
            mBinding.swipeRefreshLayout.isRefreshing = true
            mViewModel.fetchFootballVipFeature(matchId)
        } else {
            mBinding.swipeRefreshLayout.isEnabled = false
        }
    }

    /**
     * 请求结果处理
     * @param type 0、1：按会员状态和比赛状态切换显示；其他值：直接显示列表
     *
     */
    fun onRequestMemberInfo(type: Int) {
        bRequest = false
        when (type) {
            0, 1 -> {
                val loginUserBean = UserManager.user
                // isVip starts true when no user is logged in or is_vip is 0, and the match
                // state can then clear it. A state of "-1" parses to -1 and sets isVip to false,
                // so the container shows with its empty view. A state of "2" leaves it true, which
                // hides the container and makes the header collapsible.
                var isVip = (loginUserBean == null || loginUserBean.is_vip == 0)
                if (isVip) {
                    val liveDetail: LiveDetailBean =
                        LiveDetailManager.newInstance().getLiveDetailBean()!!
                    val state = liveDetail.getMatch_state()
                    if (!TextUtils.isEmpty(state)) {
                        val stateNum = state!!.toInt()
                        if (stateNum < 0) {
                            isVip = false
                        }
                    }
                }
                mBinding.swipeRefreshLayout.isVisible = !isVip
                if (!isVip) {
                    val emptyLayout = liveGroupAdapter!!.emptyLayout
                    emptyLayout!!.isVisible = true
                } else {
                    flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    updateCollapsingToolbarLayoutFlag()
                }
            }

            else -> {
                // Types 2 (data present) and 3 (code 3001) only show the list container.
                mBinding.swipeRefreshLayout.isVisible = true
            }
        }

    }

    /**
     * 样式切换
     */
    fun updateCollapsingToolbarLayoutFlag() {
        // Only MatchDetailActivity gets the flags. In other hosts such as the example activity,
        // the value stays in flags and is not applied.
        if (requireContext() is MatchDetailActivity) {
            val currentActivity: MatchDetailActivity = requireActivity() as MatchDetailActivity
            currentActivity.setCollapsingToolbarLayoutFlag(flags)
        }
    }

    private fun initRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }
}
