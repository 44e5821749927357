/*
 * Shows five match pages in a ViewPager2 under a main tab strip, with a two-entry sub tab bar that
 * picks a league filter. Choosing a sub tab runs allData: it takes the match list behind the
 * current main tab, which is either the app-wide list or the schedule or result view model of a
 * child fragment. It groups those matches into FilterLeague entries per league and per category.
 * onSure then saves the chosen sub tab and a league-id list through CacheManager and posts the
 * list on App's filterLiveData. Page changes, that LiveData and the focus count feed back into
 * updateFilterTab and updateFocus.
 */
package net.galvoria.dqb.ui.main.match

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import com.evbevia.lib_base.BaseApp
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.FragmentMatchBinding
import net.galvoria.dqb.ui.main.match.all.AllFragment
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.ui.main.match.follow.FollowFragment
import net.galvoria.dqb.ui.main.match.follow.histroy.HistoryFocusActivity
import net.galvoria.dqb.ui.main.match.race.TrendFragment
import net.galvoria.dqb.ui.main.match.result.ResultFragment
import net.galvoria.dqb.ui.main.match.result.ResultViewModel
import net.galvoria.dqb.ui.main.match.schedule.ScheduleFragment
import net.galvoria.dqb.ui.main.match.schedule.ScheduleViewModel
import net.galvoria.dqb.ui.setting.SettingActivity
import net.galvoria.dqb.utils.DataCache
import json.JsonUtils
import filter.FilterLeague
import java.util.TreeMap

class MatchFragment : BaseFragment<MatchViewModel, FragmentMatchBinding>(R.layout.fragment_match) {

    companion object {
        fun newInstance(): MatchFragment {
            return MatchFragment()
        }
    }

    /**
     * Last page reported by the page callback; updateFilterTab and updateFocus read it instead of
     * asking the tab strip.
     */
    private var pageSelect = 0
    /**
     * Page titles in the same order as mFragmentList; the adapter takes its item count from this
     * list, and the code treats position 3 as the trend page and 4 as the follow page.
     */
    private val mTitleList = arrayListOf(
        "全部",
        "赛程",
        "赛果",
        "走势",
        "关注"
    )

    /**
     * Sub tab labels; the selected index reaches allData as selectedPosition.
     */
    private val filtrtitles  = arrayOf("全部","一级")
    /**
     * Filled once in init, so the adapter and the ViewModelProvider lookups in allData and
     * onFilterButtonClick share the same instances (index 1 schedule, index 2 result).
     */
    private val mFragmentList = ArrayList<Fragment>()
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Scoped to the activity, so other fragments of that activity see the page index written in
     * onPageSelected.
     */
    private val parentViewModel: MatchCenterViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[MatchCenterViewModel::class.java]
    }
    init {
        mFragmentList.add(AllFragment.newInstance())
        mFragmentList.add(ScheduleFragment.newInstance())
        mFragmentList.add(ResultFragment.newInstance())
        mFragmentList.add(TrendFragment.newInstance())
        mFragmentList.add(FollowFragment.newInstance())

    }




    /**
     * Builds the league lists for the current main tab and applies the one picked by
     * selectedPosition. It groups matches by league into one list per category, marks every entry
     * of the chosen list selected and hands it to onSure. Returns early while the source LiveData
     * has no value yet.
     */
    private fun allData(selectedPosition: Int) {

        val footList = when(mBinding.tabLayout.currentTab){
            0-> App.appViewModel.footballMatchesLiveData.value
            1->{
                val scheduleViewModel =
                    ViewModelProvider(mFragmentList[1], ViewModelProvider.NewInstanceFactory())[ScheduleViewModel::class.java]
                scheduleViewModel.featureListLiveData.value
            }
            2->{
                val scheduleViewModel =
                    ViewModelProvider(mFragmentList[2], ViewModelProvider.NewInstanceFactory())[ResultViewModel::class.java]
                scheduleViewModel.resultListLiveData.value
            }
            else-> {
                Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
                "筛选错误"
            }
        }
        if(footList==null){
            return
        }
        // Round-trip through JSON to get a fresh list of match beans
        val footBean: MutableList<FootballCellInfoBean>  = JsonUtils.fromJson(JsonUtils.toJson(footList),object : TypeToken<List<FootballCellInfoBean>>(){}.type)
        // Letter index key to the leagues filed under it; the sorted keys later give the order of
        // the full list.
        val treeMap = TreeMap<String, ArrayList<FilterLeague>>()
        val all = ArrayList<FilterLeague>()
        val resultOne = ArrayList<FilterLeague>()
        val resultJz = ArrayList<FilterLeague>()
        val resultJc = ArrayList<FilterLeague>()
        val resultBdn = ArrayList<FilterLeague>()
        for (i in footBean.indices) {
            val footCellInfoBean = footBean[i]
            // A match without a league id, or whose league DataCache does not know, is left out of
            // every group.
            val mleageId = footCellInfoBean.league_id ?: continue
            val mLeageBean = DataCache.instance.getLeague(mleageId) ?: continue

            // Linear search for an entry of the same league: on a hit the match id is appended; if
            // the loop runs off the end (j == size) a new entry is created. For matches of leagues
            // A, B, A the list ends as [A: 2 ids, B: 1 id]. The blocks below repeat this pattern.
            if (mLeageBean.is_super == "1") {
                var j = 0
                while (j < resultOne.size) {
                    val bean = resultOne[j]
                    if (bean.league_id == footCellInfoBean.league_id) {
                        bean.matchids.add(footCellInfoBean.id)
                        break
                    }
                    j++
                }
                if (j == resultOne.size) {
                    val newBean = FilterLeague()
                    newBean.league_id = footCellInfoBean.league_id
                    newBean.league_name = mLeageBean.name_cn_short
                    newBean.matchids.add(footCellInfoBean.id)
                    resultOne.add(newBean)
                }
            }
            // lottery_type is a bit set: bit 1 feeds resultJc, bit 2 resultJz and bit 4 resultBdn.
            // A match with value 5 lands in both resultJc and resultBdn.
            if ((footCellInfoBean.lottery_type and 1) == 1) {
                var j = 0
                while (j < resultJc.size) {
                    val bean = resultJc[j]
                    if (bean.league_id == footCellInfoBean.league_id) {
                        bean.matchids.add(footCellInfoBean.id)
                        break
                    }
                    j++
                }
                if (j == resultJc.size) {
                    val newBean = FilterLeague()
                    newBean.league_id = footCellInfoBean.league_id
                    newBean.league_name = mLeageBean.name_cn_short
                    newBean.matchids.add(footCellInfoBean.id)
                    resultJc.add(newBean)
                }
            }
            if ((footCellInfoBean.lottery_type and 2) == 2) {
                var j = 0
                while (j < resultJz.size) {
                    val bean = resultJz[j]
                    if (bean.league_id == footCellInfoBean.league_id) {
                        bean.matchids.add(footCellInfoBean.id)
                        break
                    }
                    j++
                }
                if (j == resultJz.size) {
                    val newBean = FilterLeague()
                    newBean.league_id = footCellInfoBean.league_id
                    newBean.league_name = mLeageBean.name_cn_short
                    newBean.matchids.add(footCellInfoBean.id)
                    resultJz.add(newBean)
                }
            }
            if ((footCellInfoBean.lottery_type and 4) == 4) {
                var j = 0
                while (j < resultBdn.size) {
                    val bean = resultBdn[j]
                    if (bean.league_id == footCellInfoBean.league_id) {
                        bean.matchids.add(footCellInfoBean.id)
                        break
                    }
                    j++
                }
                if (j == resultBdn.size) {
                    val newBean = FilterLeague()
                    newBean.league_id = footCellInfoBean.league_id
                    newBean.league_name = mLeageBean.name_cn_short
                    newBean.matchids.add(footCellInfoBean.id)
                    resultBdn.add(newBean)
                }
            }
            // Hot leagues are filed under "!", leagues with no first letter under "#", and all
            // others under their first letter.
            val index = if ("1" == mLeageBean.is_hot) {
                "!"
            } else {
                if (TextUtils.isEmpty(mLeageBean.letter_first)) "#" else mLeageBean.letter_first
            }
            val array: ArrayList<FilterLeague>? = treeMap[index]
            if (array != null) {
                var j = 0
                while (j < array.size) {
                    val bean = array[j]
                    if (bean.league_id == footCellInfoBean.league_id) {
                        bean.matchids.add(footCellInfoBean.id)
                        break
                    }
                    j++
                }
                if (j == array.size) {
                    val newBean = FilterLeague()
                    newBean.league_id = footCellInfoBean.league_id
                    newBean.league_name = mLeageBean.name_cn_short
                    newBean.matchids.add(footCellInfoBean.id)
                    array.add(newBean)
                }
            } else {
                val list = ArrayList<FilterLeague>()
                val newBean = FilterLeague()
                newBean.league_id = footCellInfoBean.league_id
                newBean.league_name = mLeageBean.name_cn_short
                newBean.matchids.add(footCellInfoBean.id)
                list.add(newBean)
                treeMap[index] = list
            }
        }
        // TreeMap walks keys in string order, and "!" (33) sorts before "#" (35) and before
        // letters. Hot leagues therefore come first in all, followed by the "#" group and then the
        // letter groups.
        val set: Set<String> = treeMap.keys
        for (str2 in set) {
            val arrayList = treeMap[str2]!!
            all.addAll(arrayList)

        }

        // Position 0 applies every league, 1 the is_super leagues, 2 resultJc, 3 resultBdn and 4
        // resultJz.
        when(selectedPosition){
            0-> {
                for (i in all.indices) {
                    all[i].isSelect = true
                }
                onSure(0,all)
            }
            1 -> {
                for (i in resultOne.indices) {
                    resultOne[i].isSelect = true
                }
                onSure(1,resultOne)
            }
            2 -> {
                for (i in resultJc.indices) {
                    resultJc[i].isSelect = true
                }
                onSure(2,resultJc)
            }
            3 -> {
                for (i in resultBdn.indices) {
                    resultBdn[i].isSelect = true
                }
                onSure(3,resultBdn)
            }
            4 -> {
                for (i in resultJz.indices) {
                    resultJz[i].isSelect = true
                }
                onSure(4,resultJz)
            }
            else -> {
                for (i in all.indices) {
                    all[i].isSelect = true
                }
                onSure(selectedPosition,null)
            }
        }

    }

    /**
     * Collects the selected entries: their league ids when isMainTab is true, otherwise all their
     * match ids. For [A selected with ids 1,2; B not selected], the result is [A] or [1, 2].
     */
    fun getFilterResult(
        itemList: List<FilterLeague>?,
        isMainTab: Boolean = true,
    ): MutableList<String> {
        val filterData = mutableListOf<String>()
        for (i in itemList!!.indices) {
            val item = itemList[i]
            if (item.isSelect) {
                if (isMainTab) {
                    filterData += item.league_id!!
                } else {
                    filterData.addAll(item.matchids!!)
                }
            }
        }
        return filterData
    }

    /**
     * Mirror of getFilterResult that collects the entries whose isSelect is false.
     */
    fun getUnFilterSelectResult(
        itemList: List<FilterLeague>?,
        isMainTab: Boolean = true,
    ): MutableList<String> {
        val filterData = mutableListOf<String>()
        for (i in itemList!!.indices) {
            val item = itemList[i]
            if (!item.isSelect) {
                if (isMainTab) {
                    filterData += item.league_id!!
                } else {
                    filterData.addAll(item.matchids!!)
                }
            }
        }
        return filterData
    }



    /**
     * Opens FilterActivity with a flag naming the current main tab and the JSON of that tab's
     * match list. The data comes from the same sources as in allData.
     */
    private fun onFilterButtonClick(view: View) {
        val data = when (mBinding.tabLayout.currentTab) {
            0 -> App.appViewModel.footballMatchesLiveData.value
            1 -> {
                val scheduleViewModel =
                    ViewModelProvider(mFragmentList[1], ViewModelProvider.NewInstanceFactory())[ScheduleViewModel::class.java]
                scheduleViewModel.featureListLiveData.value
            }

            2 -> {
                val resultViewModel =
                    ViewModelProvider(mFragmentList[2], ViewModelProvider.NewInstanceFactory())[ResultViewModel::class.java]
                resultViewModel.resultListLiveData.value
            }

            else -> {
                Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
                "筛选错误"
            }
        }
        // The page callback hides the filter button on the trend page (3), so this normally sees
        // only tabs 0 to 2.
        val flag = when (mBinding.tabLayout.currentTab) {
            0 -> "FILTERMATCH"
            1 -> "FILTERSCHEDULE"
            2 -> "FILTERRESULT"
            4 -> "FILTERFOCUSE"
            else -> {
                Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
                "筛选错误"
            }
        }
        FilterActivity.launch(requireContext(),flag,JsonUtils.toJson(data))

    }


    // Stores the leagues left unselected as the active filter of the current main tab
    private fun onSure(currentPosition: Int,matchData: List<FilterLeague>?){
        // Only the first three main tabs keep a stored filter; on any other tab nothing is saved
        // or posted.
        val flag = when (mBinding.tabLayout.currentTab) {
            0 -> "FILTERMATCH"
            1 -> "FILTERSCHEDULE"
            2 -> "FILTERRESULT"
            else -> return
        }
        getFilterResult(matchData,true).isEmpty()

        // The stored sub tab index is what updateFilterTab restores when the page or the filter
        // changes.
        CacheManager.setFilterTab(
                flag,
                currentPosition
            )
        // allData marks every entry selected before calling here, so for its lists this yields an
        // empty list.
        val result = getUnFilterSelectResult(matchData, isMainTab = true)


            // The home list is stored per sub tab position; the schedule and result lists are
            // stored under their flag.
            if(flag== "FILTERMATCH"){
                CacheManager.saveHomeFilterData(currentPosition,result)
            }else{
                CacheManager.saveOtherFilterData(flag,result)
            }

        // Setting this value notifies the observer from createObserve, which calls updateFilterTab
        // again.
        App.appViewModel.filterLiveData.value = result
    }

    /**
     * Moves the sub tab bar to the index cached for the current page. Pages without a stored
     * filter hide the bar and return.
     */
    private fun updateFilterTab() {

        val flag = when (pageSelect) {
            0 -> "FILTERMATCH"
            1 -> "FILTERSCHEDULE"
            2 -> "FILTERRESULT"
            else -> {
                mBinding.filterTabLayout.visibility=View.GONE
                return
            }
        }
        mBinding.filterTabLayout.visibility = View.VISIBLE
        val mIndex = CacheManager.getFilterTab(flag)
        // -1 means no index has been stored for this flag. An out-of-range index is caught and
        // logged so the fragment keeps running.
        if (mIndex != -1) {
            try {
                mBinding.filterTabLayout.currentTab = mIndex
            } catch (e: Exception) {
                Log.e(this.mSimpleName, mIndex.toString())
            }
        }


    }

    //viewpager滑动
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Records the page and shows the history button only on the follow page. The filter button
        // is hidden on the trend and follow pages. The focus display and the sub tab bar are then
        // refreshed for that page.
        override fun onPageSelected(position: Int) {
            parentViewModel.selectMatchTab.value = position
            mBinding.historyView.isVisible = position == 4
            mBinding.filterView.isVisible = position != 3 && position != 4
            pageSelect=position
            updateFocus()
            updateFilterTab()

        }
    }


    /**
     * Wires the adapter, tab strips and buttons; runs before createObserve posts anything to them.
     */
    override fun initView() {
        for (i in mFragmentList.indices) {
            childFragmentManager.findFragmentByTag("f$i")?.let { mFragmentList[i] = it }
        }
        mFragmentStateAdapter = object : FragmentStateAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle
        ) {
            // Returns the prebuilt instance instead of creating a new one for each position.
            override fun createFragment(position: Int): Fragment = mFragmentList[position]

            override fun getItemCount(): Int = mTitleList.size

        }

        with(mBinding) {
            viewPager.adapter = mFragmentStateAdapter
            // Retains as many offscreen pages as there are pages, so swiping does not destroy and
            // recreate child fragments.
            viewPager.offscreenPageLimit = mFragmentList.size
            viewPager.registerOnPageChangeCallback(mPageChangeCallback)
            tabLayout.setViewPager(viewPager, mTitleList)
             filterTabLayout.setTabData(filtrtitles)
            // Selecting a sub tab rebuilds and applies the filter; tapping the selected sub tab
            // again does nothing.
            filterTabLayout.setOnTabSelectListener(object :OnTabSelectListener{
                override fun onTabSelect(position: Int) {
                    allData(position)
                }

                override fun onTabReselect(position: Int) {
                }

            }
            )

            historyView.setOnClickListener {
                onHistoryButtonClick(it)
            }
            filterView.setOnClickListener {

                  onFilterButtonClick(it)


            }
            settingView.setOnClickListener {
                onSettingButtonClick(it)
            }

        }
    }

    /**
     * Hooks the fragment to app-wide focus and filter state and to the view model's trigger for
     * opening the filter.
     */
    override fun createObserve() {
       val focusObserve= Observer<Int?> {
           onFocusUpdate(it)
        }

        super.createObserve()

        with(App.appViewModel) {
            // These observers are tied to the view's lifecycle.
            focusCountLiveData.observe(viewLifecycleOwner, focusObserve)
            filterLiveData.observe(viewLifecycleOwner) { onFilterTabUpdate(it) }
            // Every emission replays a tap on the filter button, so emitting opens FilterActivity
            // for the current tab.
            mViewModel.showFilterLiveData.observe(viewLifecycleOwner) {
                mBinding.filterView.performClick()
            }

        }

    }

    /**
     * Null values are ignored; otherwise updateFocus rereads the count from App instead of using
     * the argument.
     */
    private fun onFocusUpdate(focus: Int?) {
        with(mBinding) {
            focus?.let {
                updateFocus()
            }
        }
    }

    /**
     * Reads the focus count and clamps zero or negative values to 0, so -3 becomes 0 and 5 stays
     * 5. It shows the result on the main tab strip's follow tab, and hides it when the count is 0 or the
     * follow page is showing.
     */
    private fun updateFocus() {
        val focus = App.appViewModel.focusCountLiveData.value ?: return
        val mIndex = focus.takeIf { it > 0 } ?: 0
        mBinding.tabLayout.showMsg(mIndex)
        mBinding.tabLayout.setMsgMargin(4, 20f)
        if (mIndex == 0 || pageSelect == 4) {
            mBinding.tabLayout.hideMsg()
        }
    }


    /**
     * The posted value is not used; the sub tab is restored from CacheManager instead.
     */
    private fun onFilterTabUpdate(filterTabList: Any?) {
        updateFilterTab()
    }


    private fun onHistoryButtonClick(view: View) {
        HistoryFocusActivity.launch(requireContext())
    }

    private fun onSettingButtonClick(view: View) {
        SettingActivity.launch(requireContext())
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback registered in initView so the ViewPager2 stops calling into
        // this fragment.
        mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }
}
