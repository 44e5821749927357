/*
 * Hosts a two-tab pager of RaceChartCommonFragment pages. initView builds the child fragments,
 * each given a string "POINTTYPE_TAB" argument, and a FragmentStateAdapter that serves them from
 * mFragmentList. The tab layout and ViewPager2 are kept in step both ways: selecting a tab sets
 * the pager's current item, and a page change sets the current tab. onStart asks the adapter to
 * rebind the page currently shown.
 */
package net.galvoria.dqb.ui.main.match.race

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.FragmentMatchRaceBinding

import com.flyco.tablayout.listener.OnTabSelectListener

class TrendFragment : BaseFragment<TrendViewModel, FragmentMatchRaceBinding>(R.layout.fragment_match_race),
    OnTabSelectListener {
    private val titles = arrayOf("胜平负", "进球数")
    /**
     * This is lateinit and is assigned at the start of initView, before it is attached to the
     * pager.
     */
    private lateinit var page2FragmentAdapter: FragmentStateAdapter
    private val mFragmentList = ArrayList<Fragment>()

    override fun initView() {
        page2FragmentAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // This returns the prebuilt instance stored at that index rather than creating a
                // new fragment.
                return mFragmentList[position]
            }

            override fun getItemCount(): Int {
                // The page count comes from titles, which has 2 entries, so createFragment is only
                // asked for positions 0 and 1 of mFragmentList.
                return titles.size
            }
        }
        // Each page gets its own Bundle with the same key and a different string index, "0"
        // through "3", in list order.
        var fragment = RaceChartCommonFragment()
        var fragmentArguments = Bundle()
        fragmentArguments.putString("POINTTYPE_TAB", "0")
        fragment.arguments = fragmentArguments
        mFragmentList.add(fragment)

        fragment = RaceChartCommonFragment()
        fragmentArguments = Bundle()
        fragmentArguments.putString("POINTTYPE_TAB", "1")
        fragment.arguments = fragmentArguments
        mFragmentList.add(fragment)

        fragment = RaceChartCommonFragment()
        fragmentArguments = Bundle()
        fragmentArguments.putString("POINTTYPE_TAB", "2")
        fragment.arguments = fragmentArguments
        mFragmentList.add(fragment)

        fragment = RaceChartCommonFragment()
        fragmentArguments = Bundle()
        fragmentArguments.putString("POINTTYPE_TAB", "3")
        fragment.arguments = fragmentArguments
        mFragmentList.add(fragment)

        mBinding.tabLayout.setTabData(titles)
        mBinding.tabLayout.setOnTabSelectListener(this)
        mBinding.viewPager.adapter = page2FragmentAdapter
        // With saving disabled, the pager does not keep its own state across recreation.
        mBinding.viewPager.isSaveEnabled = false
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swiping the pager highlights the matching tab; tab clicks go the other way
                // through onTabSelect.
                mBinding.tabLayout.currentTab = position
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The safe call skips this step if no adapter is set, and it rebinds only the current
        // position.
        mBinding.viewPager.adapter?.notifyItemChanged(mBinding.viewPager.currentItem)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onTabReselect(position: Int) = Unit

    override fun onTabSelect(position: Int) {
        // Setting the item fires onPageSelected, which sets the tab to the same position again.
        mBinding.viewPager.currentItem = position
    }

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

    companion object {
        fun newInstance() = TrendFragment()
    }
}
