/*
 * Hosts a two-page ViewPager2 of sport match lists, one page per entry in mSportTitles, and keeps
 * the sliding tab bar, the showType radio group and the pager in step. A tab tap, a radio check or
 * a swipe all end in onPageSelected, which copies the position back into the tab bar and radio
 * group and stores it in pageSelect. The activity-scoped MatchCenterViewModel feeds currentTab,
 * and updatePlayMenu and updateMenu use it to decide which header buttons show. Filter choices
 * become lists of league or match ids, which are cached through CacheManager and published on
 * App.appViewModel.filterLiveData.
 */
package net.galvoria.dqb.ui.main.match

import android.annotation.SuppressLint
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener
import filter.FilterLeague
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.FragmentMatchCenterBinding
import net.galvoria.dqb.ui.main.basketball.MatchBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity
import net.galvoria.dqb.ui.main.match.follow.histroy.HistoryFocusActivity
import net.galvoria.dqb.ui.setting.SettingActivity

class MatchCenterFragment :
    BaseFragment<MatchCenterViewModel, FragmentMatchCenterBinding>(R.layout.fragment_match_center) {

    /**
     * Scoped to the activity, so fragments of that activity that ask for MatchCenterViewModel this
     * way share one instance and its selectMatchTab.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MatchCenterViewModel::class.java)
    }

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    /**
     * Filled once in init. Its order must match mSportTitles, because the pager position, the tab
     * index and the radio child index all index into it.
     */
    private val mFragmentList = arrayListOf<Fragment>()

    private val mSportTitles = arrayOf("足球", "篮球")

    /**
     * The last pager position reported by onPageSelected, which updatePlayMenu reads.
     */
    private var pageSelect: Int = 0

    /**
     * The sub-tab index that arrives through selectMatchTab. Values 3 and 4 hide tvMenu, and only
     * 4 shows tvSetting.
     */
    private var currentTab : Int = 0

    companion object {
        fun newInstance(): MatchCenterFragment {
            return MatchCenterFragment()
        }
    }

    init {
        mFragmentList.add(MatchFragment.newInstance())
        mFragmentList.add(MatchBasketBallFragment.newInstance())
    }

    private fun onFocusChanged(integer: Int?) {
        mBinding.apply {
            if (integer != null) {
                updateFocus()
            }
        }
    }

    private fun onCurrentTabChanged(integer: Int) {
        currentTab = integer
        updatePlayMenu()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        super.createObserve()

        // The fragment itself is the owner here, so this observer keeps delivering across view
        // recreation until the fragment is destroyed. The two observers below are tied to the view
        // lifecycle instead.
        App.appViewModel.focusCountLiveData.observe(this, Observer {
            onFocusChanged(it)
        })
        App.appViewModel.filterLiveData.observe(viewLifecycleOwner, Observer {
            onFilterTabRefresh(it)
        })
        parentViewModel.selectMatchTab.observe(viewLifecycleOwner, Observer {
            onCurrentTabChanged(it)
        })
    }

    /**
     * @param isSelect 默认true返回选中的联赛id false返回选中的比赛id
     */
    fun getFilterResult(list: List<FilterLeague>?, isSelect: Boolean = true): List<String> {
        // Keeps only entries whose isSelect is true. For example, league A (selected, matches 1
        // and 2) and league B (unselected) give ["A"], or ["1","2"] when isSelect is false. A null
        // list throws at the !!.
        val result = arrayListOf<String>()
        list!!.forEach {
            if (it.isSelect) {
                if (isSelect) {
                    result.add(it.league_id)
                } else {
                    result.addAll(it.matchids)
                }
            }
        }
        return result
    }

    /**
     * @param isSelect 默认true返回未选中的联赛id false返回未选中的比赛id
     */
    fun getUnFilterSelectResult(list: List<FilterLeague>?, isSelect: Boolean = true): List<String> {
        val result = arrayListOf<String>()
        // Mirrors getFilterResult for entries whose isSelect is false, so the two together split
        // every id into selected and unselected.
        list!!.forEach {
            if (!it.isSelect) {
                if (isSelect) {
                    result.add(it.league_id)
                } else {
                    result.addAll(it.matchids)
                }
            }
        }
        return result
    }

    private fun updateMenu() {
        mBinding.tvSetting.visibility = if (currentTab == 4) View.VISIBLE else View.GONE
        // Tabs 3 and 4 hide tvMenu, so on tab 4 tvSetting is the only one of the two shown.
        mBinding.tvMenu.visibility = if (currentTab == 4 || currentTab == 3) View.GONE else View.VISIBLE
    }

    private fun updateFilterTab() {
    }

    private fun updateFocus() {
    }

    override fun initView() {
        for (i in mFragmentList.indices) {
            childFragmentManager.findFragmentByTag("f$i")?.let { mFragmentList[i] = it }
        }
        val fragmentManager = childFragmentManager
        val lifecycle = viewLifecycleOwner.lifecycle
        // Returns the prebuilt fragments by position instead of creating new ones. The item count
        // comes from mSportTitles, so both collections must keep the same length.
        mFragmentStateAdapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getItemCount(): Int {
                return mSportTitles.size
            }
        }

        mBinding.viewPager.apply {
            adapter = mFragmentStateAdapter
            // Keeps every page alive offscreen, so switching sports does not recreate the lists.
            offscreenPageLimit = mFragmentList.size
            registerOnPageChangeCallback(mPageChangeCallback)
        }

        mBinding.slideTabLayout.run {
            setTabData(mSportTitles)
            // A tab tap only moves the pager; the tab bar is then updated back from
            // onPageSelected.
            setOnTabSelectListener(TabSelectListener(mBinding))
        }

        mBinding.showType.setOnCheckedChangeListener { group, checkedId ->
            onShowTypeChanged(mBinding, group, checkedId)
        }
        mBinding.tvSetting.setOnClickListener { onHistoryClick(it) }
        mBinding.tvMenu.setOnClickListener { onFilterClick(it) }
        mBinding.tvHistory.setOnClickListener { onSettingsClick(it) }
    }

    /**
     * 关注点击事件
     */
    private fun onHistoryClick(view: View) {
        // Tab 0 opens the football focus history; any other tab opens the basketball one.
        if(mBinding.slideTabLayout.currentTab == 0) {
            HistoryFocusActivity.launch(requireContext())
        }else{
            HistoryBasketBallFocusActivity.launch(requireContext())
        }
    }

    /**
     * 筛选点击事件
     */
    private fun onFilterClick(view: View) {
        val currentTab = mBinding.slideTabLayout.currentTab
        if(currentTab == 0) {
            // Uses the page fragment as the owner to reach that page's own MatchViewModel. Posting
            // the tab index to showFilterLiveData lets that page react to the filter request.
            val viewModel = ViewModelProvider(mFragmentList[0], ViewModelProvider.NewInstanceFactory())
                .get(MatchViewModel::class.java)
            viewModel.showFilterLiveData.value = currentTab
        }else{
            val viewModel = ViewModelProvider(mFragmentList[1], ViewModelProvider.NewInstanceFactory())
                .get(MatchViewModel::class.java)
            viewModel.showFilterLiveData.value = currentTab
        }
    }

    private fun allData(select: Int) {

    }

    /**
     * 更新赛事过滤icon布局
     */
    private fun onFilterTabRefresh(any: Any?) {
        updateFilterTab()
    }

    private fun onSure(select: Int, list: List<FilterLeague>) {
        // Maps currentTab to a cache key. Any tab above 2 returns before anything is saved.
        val cacheSwitch = when(currentTab) {
            0 -> "FILTERMATCH"
            1 -> "FILTERSCHEDULE"
            2 -> "FILTERRESULT"
            else -> return
        }
        getFilterResult(list).isEmpty()
        CacheManager.setFilterTab(cacheSwitch, select)
        // The ids of unselected leagues are what get cached and broadcast. The FILTERMATCH key
        // also stores select; the other keys do not.
        val unResults = getUnFilterSelectResult(list)
        if (cacheSwitch == "FILTERMATCH") {
            CacheManager.saveHomeFilterData(select, unResults)
        } else {
            CacheManager.saveOtherFilterData(cacheSwitch, unResults)
        }
        //更新筛选结果
        App.appViewModel.filterLiveData.value = unResults
    }

    /**
     * 设置点击事件
     */
    private fun onSettingsClick(view: View) {
        SettingActivity.launch(requireContext())
    }

    /**
     * 数据展示切换
     */
    private fun onShowTypeChanged(binding: FragmentMatchCenterBinding, radioGroup: RadioGroup, checkId: Int) {
        val viewPagerPosition = when (checkId) {
            // rb_left maps to page 0, and any other checked button maps to page 1.
            R.id.rb_left -> 0
            else -> 1
        }
        binding.viewPager.setCurrentItem(viewPagerPosition)
    }

    /**
     * 更新播放菜单
     */
    private fun updatePlayMenu() {
        currentTab = mFragmentList[pageSelect].view?.findViewById<ViewPager2>(R.id.view_pager)?.currentItem ?: currentTab
        if (pageSelect == 0) {
            (mFragmentList[0] as MatchFragment)
        } else {
            // On pages other than 0, sub-tab 3 is promoted to 4, so the menu shows tvSetting
            // instead of hiding both buttons.
            if (currentTab == 3) {
                currentTab = 4
            }
        }
        // Only values 0 through 4 run updateMenu; any other value leaves the buttons as they are.
        when (currentTab) {
            0-> updateMenu()
            1-> updateMenu()
            2-> updateMenu()
            3-> updateMenu()
            4-> updateMenu()
        }
    }

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onPageSelected(position: Int) {
            // Runs for swipes, tab taps and radio changes alike, so it is the one place that syncs
            // the tab bar and radio group to the pager.
            mBinding.slideTabLayout.currentTab = position
            // Assumes the showType child at index position is the button for that page. Checking
            // it fires onShowTypeChanged, which asks the pager for the page it is already on.
            mBinding.showType.check(mBinding.showType[position].id)
            // Stored before the menu update, so updatePlayMenu sees the new page.
            pageSelect = position
            updatePlayMenu()
            updateFocus()
            updateFilterTab()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    class TabSelectListener(val binding: FragmentMatchCenterBinding) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Setting currentItem fires mPageChangeCallback, which syncs the remaining controls.
            binding.viewPager.currentItem = position
        }

        override fun onTabReselect(position: Int) {
            //nothing
        }
    }
}
