/*
 * Shows a swipe-refresh list of football matches and keeps it in step with app-wide events held on
 * App.appViewModel. The list is only ever filled from footballMatchesLiveData. handleArticleData
 * sorts that data, paresData filters it by the cached filter tab and hidden league ids and adds a
 * section header, and then the adapter list is replaced. Pull-to-refresh, login, collect events
 * and a 30-second loop while resumed all call fetchSquarePageList with CacheManager.lastSign, and
 * none of them touch the adapter directly. Collect toggles call fetchFootballMatchFocus, then
 * publish the new state on collectLiveData, which the fragment's own observer uses to find and
 * redraw the row.
 */
package net.galvoria.dqb.ui.main.match.all

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import json.JsonUtils
import kotlinx.coroutines.delay
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.galvoria.dqb.ui.main.match.all.adapter.DiffMatchLiveoCallback
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.utils.DataCache
import net.galvoria.dqb.utils.MatchBannerInfoUtils
import org.json.JSONArray
import java.util.Collections

class AllFragment :
    BaseFragment<AllViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {
    private var mPageNo: Int = 0
    private var defaultSelect :Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        // The base observers are registered before the fragment adds its own.
        super.createObserve()

        App.appViewModel.footballMatchesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                handleArticleData(it)
            }
        })

        App.appViewModel.loginSignLiveData.observe(viewLifecycleOwner, Observer {
            onRefresh()
        })

        App.appViewModel.refreshMatchLiveData.observe(viewLifecycleOwner) {
            onRefresh()
        }

        // This is a linear scan that compares the match id, converted to Int, with the event id.
        // The break means only the first matching row gets the new is_attach value (1 when
        // collected, 0 otherwise) and is redrawn.
        App.appViewModel.collectLiveData.observe(viewLifecycleOwner) {
            for (i in 0..<mAdapter.data.size) {
                val bean = mAdapter.data[i].`object`
                if (bean is FootballCellInfoBean && bean.id?.toInt() == it.match_id) {
                    bean.is_attach =
                        if (it.isCollect) 1 else 0
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        }

        App.appViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

        App.appViewModel.tokenLiveData.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

        // The list is rebuilt from the last footballMatchesLiveData value with no new data, so it
        // is re-sorted and re-filtered. Nothing happens if no data has arrived yet.
        App.appViewModel.filterLiveData.observe(viewLifecycleOwner, Observer {
            App.appViewModel.footballMatchesLiveData.value?.let {
                handleArticleData(it)
            }
        })

        // The score is applied to the row's bean, which is also the bean of the app-wide list, and
        // the row is re-bound.
        App.appViewModel.liveScoreLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            for (i in 0..<mAdapter.data.size) {
                val bean = mAdapter.data[i].`object`
                if (bean is FootballCellInfoBean && bean.id?.toInt() == it.schedule_id) {
                    bean.applyLiveScore(it)
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        })

        App.appViewModel.scheduleUpdateLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            // isbAllUpdate redraws every row. Otherwise only the first row whose id equals
            // schedule_id is redrawn.
            if (it.isbAllUpdate) {
                mAdapter.notifyDataSetChanged()
            } else {
                for (i in 0..<mAdapter.data.size) {
                    val bean = mAdapter.data[i].`object`
                    if (bean is FootballCellInfoBean && bean.id?.toInt() == it.schedule_id) {
                        mAdapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        })

    }

    /**
     * The adapter is built on first access and reads viewLifecycleOwner, so that first access must
     * happen after the view exists, as it does in initView and the observers.
     */
    private val mAdapter: MatchLiveAdapter by lazy {
        MatchLiveAdapter(viewLifecycleOwner,  { _, _ ->
            MatchBannerInfoUtils.getInstance()
        } , R.layout.item_banner_team)
    }

    override fun initView() {
        mBinding.apply {
            with(recyclerView) {
                layoutManager = LinearLayoutManager(recyclerView.context)

                mAdapter.apply {
                    setDiffCallback(DiffMatchLiveoCallback())

                    setOnItemClickListener { _, _, position ->
                        var bean = (mAdapter.getItem(position) as LiveBattleSectionEntity).`object` as? FootballCellInfoBean
                            ?: return@setOnItemClickListener
                        MatchDetailActivity.launch(requireContext(), bean.id!!)
                    }


                    addChildClickViewIds(
                        R.id.ivCollect,R.id.tv_collect
                    )
                    setOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            R.id.ivCollect,R.id.tv_collect -> {
                                val item = (mAdapter.getItem(position) as LiveBattleSectionEntity).`object` as FootballCellInfoBean
                                // Flag 2 is sent for a match that is already followed (is_attach
                                // == 1) and flag 1 otherwise. Example: is_attach 1 sends flag 2,
                                // and on success is_attach becomes 0.
                                val flag = if (item.is_attach == 1) 2 else 1
                                mViewModel.fetchFootballMatchFocus(item.id!!.toInt(), flag, 1) {
                                    item.is_attach = if (flag == 2) 0 else 1
                                    // Publishing the new state makes the collectLiveData observer
                                    // above redraw the matching row as well.
                                    App.appViewModel.collectLiveData.value =
                                        CollectData(item.id!!.toInt(), isCollect = item.is_attach == 1)


                                    // Events returned by the focus request are inserted before the last existing event
                                    if (it is List<*>) {
                                        // Each list element is serialised to JSON and parsed back
                                        // one object at a time as FootballScheduleEventBean.
                                        val gson = JSONArray(JsonUtils.toJson(it))
                                        val list = mutableListOf<FootballScheduleEventBean>()
                                        for (i in 0 until gson.length()) {
                                            list.add(
                                                JsonUtils.fromJson(
                                                    gson.getJSONObject(i).toString(),
                                                    FootballScheduleEventBean::class.java
                                                )
                                            )
                                        }
                                        val footballScheduleEvent = item.footballScheduleEvent!!
                                        // With 5 existing events the new ones go in at index 4,
                                        // ahead of the old last event. With none they go in at
                                        // index 0.
                                        footballScheduleEvent.addAll(
                                            if (footballScheduleEvent.size != 0) footballScheduleEvent.size - 1 else 0,
                                            list
                                        )
                                    }

                                    mAdapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
                adapter = mAdapter
            }
            swipeRefreshLayout.run {
                // Load-more is switched on for the layout. Refresh requests are sent through
                // onRefresh, so the spinner is shown.
                setupRefresh()
                setOnRefreshListener {
                    onRefresh()
                }
            }
        }
        // Reload the match list every 30 seconds while resumed
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // The loop has no practical end. launchWhenResumed suspends it while the fragment is
            // not resumed, and each pass waits 30000 ms before fetching, so the first reload comes
            // 30 s after resume. Unlike onRefresh, it does not show the spinner.
            repeat(Int.MAX_VALUE) {
                delay(1000 * 30)
                var lastSign = CacheManager.lastSign
                mViewModel.fetchSquarePageList(lastSign)
            }
        }
    }

    override fun requestError(error: String?) {
        super.requestError(error)
        // A failed request must stop the spinner that onRefresh started, because handleArticleData
        // will not run for it.
        mBinding.swipeRefreshLayout.isRefreshing = false

    }

    private fun onRefresh() {
        // The spinner stays on until handleArticleData or requestError turns it off.
        mBinding.swipeRefreshLayout.isRefreshing = true
        var lastSign = CacheManager.lastSign
        mViewModel.fetchSquarePageList(lastSign)
    }

    private fun handleArticleData(data: List<FootballCellInfoBean>) {
        var dataSort = data.toMutableList()
        mAdapter.run {
            // Rows with a higher compareState come first. When both rows have compareState 3, the
            // earlier matchStartTime comes first. Example: states 1, 3, 2 sort to 3, 2, 1.
            Collections.sort(dataSort) { o1, o2 ->
                if (o2.compareState == 3 && o1.compareState == 3) {
                    o1.matchStartTime - o2.matchStartTime
                } else {
                    o2.compareState - o1.compareState
                }
            }
            val list: List<LiveBattleSectionEntity>? = paresData(dataSort)
            // An empty result clears the adapter and shows the empty view. Any other result
            // replaces the whole list, and the diff callback works out the row changes.
            if (null != list && list.isEmpty()) {
                mAdapter.setList(null)
                setEmptyView(recyclerView.createEmptyView())
            } else {
                setList(list)
            }
        }

        // Swipe is enabled again, and the spinner is cleared for every kind of update, including
        // rebuilds triggered by liveText.
        mBinding.swipeRefreshLayout.isEnabled = true

        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun paresData(data: MutableList<FootballCellInfoBean>?): MutableList<LiveBattleSectionEntity>? {

        // The tab value picks which matches are kept. 0 keeps all, 1 keeps leagues with is_super
        // "1", 2 needs lottery_type bit 1, 4 needs bit 2 and 3 needs bit 4. Example: lottery_type
        // 5 passes tabs 2 and 3 but not 4. Matches with a null league_id, or with no league in
        // DataCache, are dropped under every tab.
        var filterTab = CacheManager.getFilterTab("FILTERMATCH")
        val jsonArray = mutableListOf<LiveBattleSectionEntity>()
        if (data == null) return null

        data?.forEach {
            val leagueId = it.league_id
            if(null !=leagueId){
                val data = DataCache.instance.getLeague(leagueId)
                if(null !=data){
                    if("1" == data.is_super && filterTab == 1){
                        // Each kept match becomes a non-header entry of type 5000. Only one branch
                        // can match for a given tab, so a match is never added twice.
                        jsonArray.add(LiveBattleSectionEntity(false,it,MatchLiveAdapter.ITEM_MATCH_CELL))
                    }else if((it.lottery_type and 1) == 1 &&filterTab == 2){
                        jsonArray.add(LiveBattleSectionEntity(false,it,MatchLiveAdapter.ITEM_MATCH_CELL))
                    }else if((it.lottery_type and 2) == 2 &&filterTab == 4 ){
                        jsonArray.add(LiveBattleSectionEntity(false,it,MatchLiveAdapter.ITEM_MATCH_CELL))
                    }else if ( (it.lottery_type and 4) == 4 &&filterTab == 3 ){
                        jsonArray.add(LiveBattleSectionEntity(false,it,MatchLiveAdapter.ITEM_MATCH_CELL))
                    }else if (filterTab == 0){
                        jsonArray.add(LiveBattleSectionEntity(false,it,MatchLiveAdapter.ITEM_MATCH_CELL))
                    }
                }

            }
        }

        // The league ids hidden for this tab are removed. The loop walks from the end so that
        // removeAt does not shift the entries still to be checked.
        var filterData = CacheManager.getHomeFilterData(filterTab)

        if (null !=filterData ){
            for (i in jsonArray.size- 1 downTo 0){
                val findHide = filterData.toSet().any { s -> s == (jsonArray[i].`object` as FootballCellInfoBean).league_id }
                if (findHide ){
                    jsonArray.removeAt(i)
                }
            }
        }

        // Insert a section header before the first match whose state is "-1"
        var index = 0
        var indexEnd =0
        // The scan stops at the first match with state "-1" and puts a header entry at its index.
        // Example: states "1", "2", "-1" put the header at index 2. The break is needed because
        // inserting into the list during iteration would invalidate the iterator. index and
        // indexEnd record where the header went, for ad placement.
        val iterator = jsonArray.iterator()

        var ihg = 0
        while (iterator.hasNext()) {
            var next = iterator.next()
            val next1 = (next.`object` as FootballCellInfoBean)
            if ("-1" == next1.match_state){
                jsonArray.add(ihg,LiveBattleSectionEntity(true,""))
                index = ihg
                indexEnd = 1
                break
            }
            ihg ++
        }

        val ads = emptyList<Any>()
        // A type 5001 entry goes at the end when there are fewer than three rows. Otherwise it
        // goes at index 3 when a header sits at index 0 or 1, and at index 2 in every other case.
        if (ads.isNotEmpty()) {
            // 第3条
            if  (index < 2 && indexEnd != 0){
                if (jsonArray.size < 3){
                    jsonArray.add( LiveBattleSectionEntity(false, ads, MatchLiveAdapter.ITEM_BANNER_CELL))
                }else{
                    if (indexEnd ==1 ) jsonArray.add(3, LiveBattleSectionEntity(false, ads, MatchLiveAdapter.ITEM_BANNER_CELL))
                    else jsonArray.add(2, LiveBattleSectionEntity(false, ads, MatchLiveAdapter.ITEM_BANNER_CELL))
                }

            }else{
                if (jsonArray.size < 3){
                    jsonArray.add(LiveBattleSectionEntity(false, ads, MatchLiveAdapter.ITEM_BANNER_CELL))
                }else{
                    jsonArray.add(2, LiveBattleSectionEntity(false, ads, MatchLiveAdapter.ITEM_BANNER_CELL))
                }
            }

        }
        return jsonArray
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }


    companion object {
        fun newInstance() = AllFragment()
    }
}
