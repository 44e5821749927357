/*
 * Shows a match's team value screen, which has three parts: two ViewPager2 tabs of
 * TeamCommonFragment pages, a player value list and an optional win prediction line. A lazy load,
 * a pull-to-refresh or the app reload event all end in onRefresh, which asks the view model to
 * fetch data. Success data is parsed in resolveData into playerValueBean. Errors go to
 * onRequestMemberInfo with status 0. getValueBase reads playerValueBean whenever a page is
 * selected, so tab contents depend on data having arrived first. Each outcome also chooses
 * AppBarLayout scroll flags and pushes them to the host MatchDetailActivity.
 */
package net.galvoria.dqb.ui.main.match.detail.member.value

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import json.JsonUtils
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.LiveZqHyQdsjBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.member.value.common.TeamCommonFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import teamvalue.PlayerValueBean

/**
 * Description: 队伍价值
 */
class TeamValueFragment : BaseFragment<TeamValueModel, LiveZqHyQdsjBinding>(R.layout.live_zq_hy_qdsj) {

    companion object {
        private const val MATCH_ID = "matchId"

        /**
         * Stores the match id under the same key that initView reads back.
         */
        fun newInstance(matchId: Int): TeamValueFragment {
            val fragment = TeamValueFragment()
            val bundle = Bundle()
            bundle.putInt("matchId", matchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    private var matchId: Int = 0

    private var nodeAdapter: PlayerValueAdapter? = null

    private var playerValueBean: PlayerValueBean? = null

    /**
     * Cleared once onRequestMemberInfo has handled any response.
     */
    private var bRequest: Boolean = true

    /**
     * Holds one page per tab. Its index must match the tab and pager positions, because
     * createFragment and the page callback index it directly.
     */
    private val baseFragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * Toolbar scroll flags last chosen. They start without scroll, so the header stays pinned
     * until data arrives.
     */
    private var flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

    private fun adjustViewPagerHeight() {
        val parms = mBinding.viewpager.layoutParams
        // Converts 306dp to pixels for the current density; at density 3.0 that is 918 px.
        val newHeight = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 306f, requireContext().resources.displayMetrics)
            .toInt()
        parms.height = newHeight
        mBinding.viewpager.layoutParams = parms
    }

    private fun getValueBase(position: Int): TeamValueBean? {
        if (playerValueBean == null) return null
        // Position 0 gives the all-matches stats and 1 the same-competition stats, matching the
        // tab titles. Any other position gives null.
        val base = when (position) {
            0 -> {
                playerValueBean?.all
            }
            1 -> {
                playerValueBean?.league
            }
            else -> {
                null
            }
        }
        // Queued on the pager, so the height reset runs after this call returns.
        mBinding.viewpager.post {
            adjustViewPagerHeight()
        }
        return base
    }

    private fun initRecycleView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        if (nodeAdapter == null) {
            nodeAdapter = PlayerValueAdapter()
            mBinding.recyclerView.adapter = nodeAdapter
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.teamValueInfo.observe(this) {
            if (it != null) {
                // Turns the data back into JSON text so that resolveData can treat empty, [] and
                // null results the same way before parsing.
                resolveData(JsonUtils.toJson(it))
            }
        }
        mViewModel.teamErrInfo.observe(this) {
            if (it != null) {
                onRequestMemberInfo(0)
            }
        }
        App.appViewModel.userVipChangeLiveData.observe(this) {
            // Skips reloads while mPauseFragment is set.
            if (mPauseFragment) {
                return@observe
            }
            lazyLoadData()
        }
    }

    override fun initView() {
        // Defaults to 0 when the argument is absent.
        matchId = requireArguments().getInt(MATCH_ID, 0)

        val mTabArray = arrayOf("全部", "同赛事")
        // Two separate instances so each tab keeps its own stats.
        baseFragmentList.add(TeamCommonFragment())
        baseFragmentList.add(TeamCommonFragment())

        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount() = mTabArray.size

            override fun createFragment(position: Int): Fragment {
                return baseFragmentList[position]
            }

        }
        val mBinding = mBinding
        initRecycleView()
        // Stays hidden until onRequestMemberInfo decides what to show.
        mBinding.refreshLayout.isVisible = false

        mBinding.viewpager.adapter = mFragmentStateAdapter
        mBinding.viewpager.registerOnPageChangeCallback(mPageChangeCallback)
        // Keeps both pages alive, so switching tabs does not recreate them.
        mBinding.viewpager.offscreenPageLimit = baseFragmentList.size

        mBinding.tabLayout.setTabData(mTabArray)
        // A tab click moves the pager, and the page callback then gives that page its stats.
        mBinding.tabLayout.setOnTabSelectListener(TeamValueTabListener(mBinding))
        mBinding.tabLayout.currentTab = 0

        mBinding.extraLayout.isVisible = false

        //刷新
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    fun onRefresh() {
        if (matchId != -1) {
            mViewModel.fetchFootballVipPlayerValue(matchId)
        }
    }

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            (baseFragmentList[position] as TeamCommonFragment).setBaseValueBean(getValueBase(position))
        }
    }

    class TeamValueTabListener(private val binding: LiveZqHyQdsjBinding) : OnTabSelectListener {
        override fun onTabSelect(positionPager: Int) {
            binding.viewpager.currentItem = positionPager
        }

        override fun onTabReselect(position: Int) {

        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
    }

    /**
     * 0：请求失败，1：无数据，2：有数据
     */
    private fun onRequestMemberInfo(memberInfoStatus: Int) {
        bRequest = false
        if (memberInfoStatus == 0 || memberInfoStatus == 1) {
            val user = UserManager.user
            // On failure or no data, the content shows for a VIP user or when the match state
            // parses negative. For example, "-1" shows it, but "2" or an empty state does not.
            mBinding.refreshLayout.isVisible = (user != null && user.is_vip != 0) ||
                LiveDetailManager.newInstance().liveDetailBean!!.match_state.let {
                    !TextUtils.isEmpty(it) && it!!.toInt() < 0
                }
            if (mBinding.refreshLayout.isVisible) {
                mBinding.emptyLayout.root.isVisible = true
            } else {
                // Otherwise only the toolbar flags change: a failed request lets the header scroll
                // away, while no data keeps it pinned.
                flags = if (memberInfoStatus == 0) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                } else {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                }
                updateCollapsingToolbarLayoutFlag()
            }
        } else {
            mBinding.refreshLayout.isVisible = true
            mBinding.emptyLayout.root.isVisible = false
        }
    }

    private fun resolveData(result: String) {
        // Empty text, [] or null counts as no data, which is status 1.
        if (TextUtils.isEmpty(result) || "[]" == result || "null" == result) {
            flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
            return
        }
        // Status 2 is set before parsing, so the content area is already visible if parsing then
        // returns null.
        onRequestMemberInfo(2)
        flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        updateCollapsingToolbarLayoutFlag()
        playerValueBean = JsonUtils.fromJson(result, PlayerValueBean::class.java)

        if (playerValueBean == null) {
            return
        } else {
            // The prediction block is shown only when winRatePredict exists.
            if (playerValueBean?.winRatePredict != null) {
                mBinding.winRateLayout.isVisible = true
                mBinding.tvPredictResult.text = JsonUtils.fromHtml(updateResult().toString(), Html.FROM_HTML_MODE_LEGACY)
                mBinding.tvAccuracy.text = String.format("模型准确率：%s", playerValueBean?.winRatePredict?.rightPer)
            } else {
                mBinding.winRateLayout.isVisible = false
            }
        }
        // Only the current tab's page is filled here; the other page gets its stats when it is
        // selected.
        val position = mBinding.tabLayout.currentTab
        (baseFragmentList[position] as TeamCommonFragment).setBaseValueBean(getValueBase(position))
        nodeAdapter!!.setList(playerValueBean!!.price)
    }

    private fun updateResult(): String {
        // Wraps the first predicted outcome, and the second if it is non-empty, in font tags
        // coloured by getColor. Four non-breaking spaces separate the two.
        val buffer = StringBuffer()
        if (playerValueBean!!.winRatePredict == null) return buffer.toString()
        val first = playerValueBean!!.winRatePredict?.first
        val format = String.format("<font color=\"%s\">%s</font>", getColor(first), first)
        buffer.append(format)
        val second = playerValueBean!!.winRatePredict?.second
        if (!TextUtils.isEmpty(second)) {
            buffer.append("&nbsp;&nbsp;&nbsp;&nbsp;")
            val format2 = String.format("<font color=\"%s\">%s</font>", getColor(second), second)
            buffer.append(format2)
        }
        return buffer.toString()
    }

    private fun getColor(text: String?): String {
        // Win, draw and loss labels get fixed colours; any other text, including null, gets black.
        return when (text) {
            "胜" -> "#E65353"
            "平" -> "#007AFF"
            "负" -> "#6FC382"
            else -> "#000000"
        }
    }


}
