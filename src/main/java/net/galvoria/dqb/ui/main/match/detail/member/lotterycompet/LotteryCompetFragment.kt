/*
 * Shows a collapsible section for one match: it reads the match id from its arguments, asks
 * LotteryCompetModel for data with odds type "1", and lets the outcome decide what is visible. A
 * successful payload is turned back into a JSON string by resolveData, which either adds a
 * LotteryCompetPage to contentLayout or falls back to the member/empty handling. Responses with
 * codes 3000 and 3001 go straight to onRequestMemberInfo, which switches between the refresh list,
 * the VIP prompt and the empty layout. The field flags carries the layout mode that is passed to a
 * hosting MatchDetailActivity whenever the content state changes.
 */
package net.galvoria.dqb.ui.main.match.detail.member.lotterycompet

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import json.JsonUtils
import listener.ClickHandler
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentZqHyJctyBinding
import net.galvoria.dqb.ui.examples.MemberExamplesActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.LiveGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import org.json.JSONException
import org.json.JSONObject
import util.JsonAssetReader

class LotteryCompetFragment :
    BaseFragment<LotteryCompetModel, FragmentZqHyJctyBinding>(R.layout.fragment_zq_hy_jcty),
    ClickHandler,
    View.OnClickListener {

    private val arrayList: List<String> = listOf("同奖分析")

    private var liveGroupAdapter: LiveGroupAdapter? = null

    private var matchId: Int = 0

    var keyMap = hashMapOf<String, String>()

    private var resultObject: JSONObject? = null

    private var bRequest: Boolean = true

    /**
     * Starts at 2 and is set to 3 once data is shown or the VIP prompt appears; it is never set
     * back within this class, so later refreshes keep sending 3.
     */
    private var flags: Int = 2

    fun setFragmentLayoutRes(): Int = R.layout.fragment_zq_hy_jcty

    fun setFragmentContainerResId(): Int = 0

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

    companion object {

        private const val MATCH_ID = "matchId"

        /**
         * Companion fields belong to the class rather than to an instance, so every instance of
         * this fragment reads and writes the same list and id.
         */
        var companyList: MutableList<MatchCompanyBean> = mutableListOf()
        var companyId: String = ""

        /**
         * The id stored under MATCH_ID is read back in initView; a fragment made without this
         * factory has no arguments, and requireArguments would then throw.
         */
        fun newInstance(matchId: Int): LotteryCompetFragment {
            val oddsTrendFragment = LotteryCompetFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            oddsTrendFragment.arguments = bundle
            return oddsTrendFragment
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }

    override fun onClick(v: View) {
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefresh.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()
        // A non-null payload is serialized back to JSON so that resolveData can test it as text
        // for emptiness.
        mViewModel.lotteryInfo.observe(this) {
            mBinding.swipeRefresh.isRefreshing = false
            if (it != null) {
                val resultString = JsonUtils.toJson(it)
                resolveData(resultString)
            }
        }
        // Code 3000 maps to state 0, which decides between the VIP prompt and the empty layout.
        mViewModel.lotteryErrInfo.observe(this) {
            mBinding.swipeRefresh.isRefreshing = false
            if (it != null) {
                onRequestMemberInfo(0)
            }
        }
        // Code 3001 maps to state 3, which falls into the default branch and shows the list with
        // no prompt.
        mViewModel.lotterySuperInfo.observe(this) {
            mBinding.swipeRefresh.isRefreshing = false
            if (it != null) {
                onRequestMemberInfo(3)
            }
        }
        // A global reload re-fetches only while this fragment is not paused.
        App.appViewModel.refreshEvent.observe(this) {
            if (mPauseFragment) return@observe
            lazyLoadData()
        }
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        (mBinding.titleBar.findViewById<View>(R.id.tvTitle) as TextView).text = arrayList[0]
        val tv_collapsed = mBinding.titleBar.findViewById<View>(R.id.tv_collapsed) as TextView
        tv_collapsed.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_live_down, 0)
        // Each tap flips the content visibility and swaps the arrow: a visible section shows
        // ic_live_down and a hidden one shows ic_live_up.
        mBinding.titleBar.setOnClickListener {
            val visibility =
                if (mBinding.contentLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            mBinding.contentLayout.visibility = visibility
            tv_collapsed.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (visibility == View.VISIBLE) R.drawable.ic_live_down else R.drawable.ic_live_up,
                0
            )
        }
        // The VIP prompt starts hidden and appears only if onRequestMemberInfo decides to show it.
        mBinding.layoutVip.root.visibility = View.GONE
        initRefresh()
        if (context is MemberExamplesActivity) {
            try {
                mBinding.swipeRefresh.isRefreshing = false
                val resultString: String = JsonAssetReader.readAsset("example/VipGetJcSameJson.json")
            } catch (e: JSONException) {
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    fun onRefresh() {
        // Only an explicit -1 disables pull-to-refresh; a missing argument reads as 0 and still
        // sends a request.
        if (matchId != -1) {
            mBinding.swipeRefresh.isRefreshing = true
            mViewModel.fetchFootballVipJcSame(matchId, "1")
        } else {
            mBinding.swipeRefresh.isEnabled = false
        }
    }

    /**
     * state is 0 for code 3000, 1 for an empty payload, 2 for real data and 3 for code 3001; only
     * 0 and 1 check whether to show the VIP prompt.
     */
    fun onRequestMemberInfo(state: Int) {
        bRequest = false
        when (state) {
            0, 1 -> {
                val userInfoDataBean: UserInfoDataBean? = UserManager.user
                // The member prompt is shown unless the user is a VIP or the match state is negative
                var mIsShowRaBo = !(userInfoDataBean != null && userInfoDataBean.is_vip != 0)
                if (mIsShowRaBo) {
                    val mLiveDetailBean = LiveDetailManager.newInstance().liveDetailBean!!
                    val match_state = mLiveDetailBean.match_state

                    if (!TextUtils.isEmpty(match_state)) {
                        val status = match_state!!.toInt()
                        if (status < 0) {
                            mIsShowRaBo = false
                        }
                    }
                }
                mBinding.swipeRefresh.visibility =
                    if (mIsShowRaBo) View.GONE else View.VISIBLE
                mBinding.layoutVip.root.visibility =
                    if (mIsShowRaBo) View.VISIBLE else View.GONE
                if (!mIsShowRaBo) {
                    mBinding.layoutEmpty.root.visibility = View.VISIBLE
                } else {
                    // Showing the prompt also switches the host toolbar to mode 3.
                    flags = 3
                    updateCollapsingToolbarLayoutFlag()
                }
            }
            else -> {
                mBinding.swipeRefresh.visibility = View.VISIBLE
                mBinding.layoutVip.root.visibility = View.GONE
                mBinding.layoutEmpty.root.visibility = View.GONE
            }
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // Hosts other than MatchDetailActivity are ignored, so flags changes only reach that
        // activity.
        if (requireContext() is MatchDetailActivity) {
            val activity = requireActivity()
            (activity as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
        }
    }

    @Throws(JSONException::class)
    private fun resolveData(resultString: String) {
        // The strings "", "[]" and "null" all count as no data; the toolbar is updated with the
        // current flags before the member check runs.
        if (TextUtils.isEmpty(resultString) || "[]" == resultString || "null" == resultString) {
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        } else {
            onRequestMemberInfo(2)
            flags = 3
            updateCollapsingToolbarLayoutFlag()
            // The page is built from the context and the match id as a string, then appended to
            // contentLayout.
            val page = LotteryCompetPage(
                requireContext(), matchId.toString()
            )
            for (i in mBinding.contentLayout.childCount - 1 downTo 0) {
                if (mBinding.contentLayout.getChildAt(i) is LotteryCompetPage) {
                    mBinding.contentLayout.removeViewAt(i)
                }
            }
            mBinding.contentLayout.addView(page)
        }
    }

    private fun initRefresh() {
        mBinding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }
}
