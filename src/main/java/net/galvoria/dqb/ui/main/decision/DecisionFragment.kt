/*
 * Shows a horizontal list of hot matches above a tabbed pager of analysis pages. initView builds
 * the pages and the list and wires their clicks. lazyLoadData, which pull-to-refresh also calls,
 * asks the view model for hot matches. The observers in createObserve push each result back into
 * the list adapter. The page list, the tab titles and the pager item count must stay in step: on
 * Huawei devices one page and one title are dropped together.
 */
package net.galvoria.dqb.ui.main.decision

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import util.SportsConfig
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.FragmentDecisionBinding
import net.galvoria.dqb.ui.main.feature.FeatureFragment
import net.galvoria.dqb.ui.main.hitrate.UserMemberHitRateActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.profit.DiscreateFragment
import net.galvoria.dqb.ui.main.profit.ProfitFragment
import net.galvoria.dqb.ui.main.profit.SameFragment
import net.galvoria.dqb.ui.main.value.ValueFragment
import net.galvoria.dqb.ui.main.warning.TradeFragment
import net.galvoria.dqb.ui.member.UserMemberActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import ext.gotoLoginActivity

/**
 * 决策
 */
class DecisionFragment : BaseFragment<DecisionViewModel, FragmentDecisionBinding>(
    R.layout.fragment_decision
) {

    companion object {
        fun newInstance() = DecisionFragment()
    }

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Six titles, one per page added in initView on other devices.
     */
    private val titleStr = arrayOf("超级身价", "同赔制导", "趋势动向", "流通指数", "热度统计", "赛事特征")
    /**
     * Five titles for Huawei devices, where the page from DiscreateFragment is never added, so the
     * fourth title no longer shows.
     */
    private val huaweititleStr = arrayOf("超级身价", "同赔制导", "趋势动向",  "热度统计", "赛事特征")
    private val oppotitleStr = arrayOf("超级身价", "同赔制导",  "热度统计", "赛事特征")
    /**
     * The fragments are built once in initView, and createFragment returns them by position, so
     * the order here sets which title each page gets.
     */
    private val mFragmentList = arrayListOf<Fragment>()
    private val mHomePageMatchAdapter by lazy { HomePageMatchAdapter() }

    override fun createObserve() {
        super.createObserve()
        // A null emission is ignored, which leaves both the list and the refresh spinner
        // unchanged.
        mViewModel.homeMatchInfo.observe(this@DecisionFragment) {
            it?.let {
                mBinding.refreshLayout.isRefreshing = false
                mHomePageMatchAdapter.setList(it)
            }
        }
        // The emitted value is compared as a string with each item id, so any matching rows flip
        // between followed (1) and not followed (0); for example, 1 becomes 0 and 0 becomes 1.
        mViewModel.attachInfo.observe(this@DecisionFragment) {
            it?.let {
                // Toggle the follow state of the match whose id was returned
                mHomePageMatchAdapter.data.forEach { item ->
                    if (item.id == it.toString()) {
                        // Any value other than 1, including 0, becomes 1.
                        item.is_attach = when (item.is_attach) {
                            1 -> 0
                            else -> 1
                        }
                    }
                }
                // A whole-list refresh is used because the flipped rows are not tracked by
                // position.
                mHomePageMatchAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        mFragmentList.add(ValueFragment.newInstance())
        mFragmentList.add(SameFragment.newInstance())
        // The same Huawei check also picks the item count and the titles, so the page list holds
        // five fragments there and six elsewhere.
        if (!SportsConfig.isHuaweiDevice(requireContext()))
            mFragmentList.add(DiscreateFragment.newInstance())
        mFragmentList.add(ProfitFragment.newInstance())
        mFragmentList.add(TradeFragment.newInstance())
        mFragmentList.add(FeatureFragment.newInstance())

        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // This count must not exceed mFragmentList's size, or createFragment would index past
            // the end of the list.
            override fun getItemCount(): Int {
                if (SportsConfig.isHuaweiDevice(requireContext()))
                    return huaweititleStr.size
                else
                    return titleStr.size
            }
            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        mBinding.viewPager.apply {
            adapter = mFragmentStateAdapter
            // Keeps every page alive off screen, so switching tabs does not rebuild a page.
            offscreenPageLimit = mFragmentList.size
            registerOnPageChangeCallback(mPageChangeCallback)
        }
        if (SportsConfig.isHuaweiDevice(requireContext())){
            mBinding.tabLayout.tabWidth = 0f
            mBinding.tabLayout.setViewPager(mBinding.viewPager, huaweititleStr.toList())
        }else{
            mBinding.tabLayout.setViewPager(mBinding.viewPager, titleStr.toList())
        }
        // Tapping a tab moves the pager; setViewPager links the tab bar to the pager in the other
        // direction.
        mBinding.tabLayout.setOnTabSelectListener(TabSelectListener(mBinding))

        // Each profile view passes a code that openVipDecisionProfile accepts.
        mBinding.profile32View.setOnClickListener {
            openVipDecisionProfile("32")
        }
        mBinding.profile27View.setOnClickListener {
            openVipDecisionProfile("27")
        }
        mBinding.profile33View.setOnClickListener {
            openVipDecisionProfile("33")
        }
        mBinding.memberView.setOnClickListener {
            // The member screen opens through the gotoLoginActivity wrapper with the context it
            // supplies.
            requireContext().gotoLoginActivity {
                UserMemberActivity.launch(it)
            }
        }

        val linearLayoutManager = LinearLayoutManager(mBinding.hotMatchRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.hotMatchRecyclerView.layoutManager = linearLayoutManager
        mHomePageMatchAdapter.setOnItemClickListener { _, _, position ->
            val currentItem = mHomePageMatchAdapter.getItem(position)
            val matchId = currentItem.id
            MatchDetailActivity.launch(requireContext(), matchId)
        }
        mHomePageMatchAdapter.addChildClickViewIds(R.id.mcl_more)
        mHomePageMatchAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.mcl_more -> {
                    val currentItem = mHomePageMatchAdapter.getItem(position)
                    // The request sends 2 when the match is already followed (is_attach 1), and 1
                    // otherwise; the attachInfo observer then flips the local flag.
                    val isAttach = if (currentItem.is_attach == 1) 2 else 1
                    mViewModel.fetchFootballMatchFocus(currentItem.id.toInt(), isAttach, 1) { }
                }
            }
        }
        mBinding.hotMatchRecyclerView.adapter = mHomePageMatchAdapter

        mBinding.refreshLayout.setOnRefreshListener {
            lazyLoadData()
        }
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0); once it
        // collapses, the offset turns negative and refresh is turned off.
        mBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            mBinding.refreshLayout.isEnabled = verticalOffset >= 0
        }
    }

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }
    }

    class TabSelectListener(private val it: FragmentDecisionBinding) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            it.viewPager.currentItem = position
        }
        override fun onTabReselect(position: Int) {}
    }

    /**
     * Runs on the first load and again on each pull-to-refresh.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.fetchFootballPageHotMatch()
    }

    /**
     * Only the listed codes open the hit-rate screen; any other code does nothing.
     */
    private fun openVipDecisionProfile(tap: String) {
        when (tap) {
            "21", "22", "23", "25", "27", "28", "30", "31", "32", "33", "34" ->
                UserMemberHitRateActivity.launch(requireContext(), tap)
        }
    }
}
