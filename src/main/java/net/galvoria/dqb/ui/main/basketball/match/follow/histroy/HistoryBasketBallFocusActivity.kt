/*
 * Keeps one in-memory list of loaded matches and rebuilds the rows from it through the saved
 * league filter. That rebuild runs when a page arrives and when the filter changes. Paging goes
 * through the view model: load asks for the current page, onHistoryFocusLoaded clears the list on
 * page 1 and appends, and the page number advances only after a full page. Unfollowing calls the
 * view model. Its callback drops the match from both the list and the adapter and posts the change
 * on collectLiveData.
 */
package net.galvoria.dqb.ui.main.basketball.match.follow.histroy

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.createEmptyView
import java.util.Calendar
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.ActivityUserPointBinding
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.galvoria.dqb.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.basketball.match.filter.FilterBasketBallActivity
import net.galvoria.dqb.utils.DataCache
import util.DateUtil

/**
 * The basketball matches the user followed between two days, newest first, a page of 10 at a
 * time. The two date texts are the range: tapping one picks a new day and loads page 1 again.
 * The filter icon opens the league filter (key FILTERBASKETBALLFOCUSE) on the loaded matches; a
 * saved filter shows again at once. Tapping a row's star unfollows the match and drops the row;
 * tapping the row opens the match. The filter is forgotten when the screen closes.
 */
class HistoryBasketBallFocusActivity :
    BaseActivity<HistoryBasketBallFocusViewModel, ActivityUserPointBinding>(R.layout.activity_user_point) {

    companion object {
        private const val FILTER_KEY = "FILTERBASKETBALLFOCUSE"
        private const val PAGE_SIZE = 10

        fun launch(context: Context) =
            context.startActivity(Intent(context, HistoryBasketBallFocusActivity::class.java))
    }

    private val adapter by lazy { BasketBallMatchLiveAdapter(this, null, R.layout.item_basketball_match_live_battle) }

    /** Every match loaded since the last page 1. */
    private val matches = mutableListOf<BasketBallCellInfo>()
    /**
     * The next page to request: it rises only after a full page, and reload resets it to 1.
     */
    private var page = 1
    private var startDay = ""
    private var endDay = ""

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitle("篮球关注历史")
        mBinding.titleLayout.addRightIcon(R.mipmap.sift_icon) {
            FilterBasketBallActivity.launch(this, FILTER_KEY, JsonUtils.toJson(matches))
        }
        endDay = DateUtil.getStringDateShort()
        // The initial range ends today and starts 90 days earlier, in the same yyyy-MM-dd form
        // that pickDay writes back.
        startDay = DateUtil.getNextDay(endDay, -90, "yyyy-MM-dd")
        mBinding.ruleText.setOnClickListener { pickDay(true) }
        mBinding.balanceText.setOnClickListener { pickDay(false) }
        showDays()

        val list = mBinding.swipeRecyclerBinding
        list.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.addChildClickViewIds(R.id.cb_botton_reverse)
        // The child id registered above is the row's star, so a tap there unfollows instead of
        // opening the match.
        adapter.setOnItemChildClickListener { _, _, position -> unfollow(position) }
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.getItem(position).getObject() as? BasketBallCellInfo ?: return@setOnItemClickListener
            MatchBasketBallDetailActivity.launch(this, info.id)
        }
        adapter.loadMoreModule.setOnLoadMoreListener { load() }
        // With this off, load more is not triggered while the first page does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        list.recyclerView.adapter = adapter
        list.swipeRefreshLayout.setOnRefreshListener { reload() }
        reload()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.footballCellHistroyList.observe(this) { onHistoryFocusLoaded(it) }
        // A filter change only re-runs show on the matches already loaded; no new request is made.
        App.appViewModel.filterLiveData.observe(this) { onHistoryFocusChanged() }
    }

    private fun pickDay(start: Boolean) {
        // The calendar starts at the day being edited, so the dialog opens on it.
        val cal = Calendar.getInstance().apply { time = DateUtil.parse(if (start) startDay else endDay) }
        DatePickerDialog(this, R.style.MyDatePickerDialogTheme, { _, year, month, day ->
            val picked = String.format("%04d-%02d-%02d", year, month + 1, day)
            if (start) startDay = picked else endDay = picked
            showDays()
            reload()
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).apply {
            // Days after now cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun showDays() {
        mBinding.ruleText.text = startDay
        mBinding.balanceText.text = endDay
    }

    private fun reload() {
        page = 1
        // The spinner shown here is cleared by onHistoryFocusLoaded or by requestError.
        mBinding.swipeRecyclerBinding.swipeRefreshLayout.isRefreshing = true
        load()
    }

    /**
     * page is read when the call is made, so a load-more asks for the page advanced by the last
     * full response.
     */
    private fun load() = mViewModel.fetchMatchFocuseHistoryList(startDay, endDay, page)

    /** A page arrived: page 1 replaces what was loaded, later pages add to it. */
    private fun onHistoryFocusLoaded(list: List<BasketBallCellInfo>?) {
        mBinding.swipeRecyclerBinding.swipeRefreshLayout.isRefreshing = false
        val loaded = list.orEmpty()
        // Example: page 1 brings 10 matches, so page becomes 2 and more may load. Page 2 then
        // brings 4, which are appended; page stays 2 and loading ends.
        if (page == 1) matches.clear()
        matches += loaded
        show()
        if (loaded.size < PAGE_SIZE) {
            // loadMoreEnd(false) shows the end-of-list footer instead of hiding it.
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /** The filter changed: the loaded matches are shown again through it. */
    private fun onHistoryFocusChanged() = show()

    private fun show() {
        // The saved filter holds league ids to hide. A match is also dropped when DataCache knows
        // no league for its league_id.
        val hidden = CacheManager.getOtherFilterData(FILTER_KEY).orEmpty().toSet()
        val rows = matches.filter { it.league_id !in hidden && DataCache.instance.getLeague(it.league_id) != null }
            .map { LiveBattleSectionEntity(false, it.apply { force = 1; setbShowDay(true) }, BasketBallMatchLiveAdapter.ITEM_BASKETBALLMATCH_CELL) }
        adapter.setList(rows)
        // An empty view is set only when no row is left.
        if (rows.isEmpty()) adapter.setEmptyView(mBinding.swipeRecyclerBinding.recyclerView.createEmptyView("列表为空"))
    }

    private fun unfollow(position: Int) {
        val info = adapter.getItem(position).getObject() as? BasketBallCellInfo ?: return
        // info.id.toInt() throws for a non-numeric id before any request is made.
        mViewModel.fetchFootballMatchFocus(info.id.toInt(), 2, 1) {
            info.force = 0
            matches.remove(info)
            // The row is found again by identity, not by the tapped position, because the list may
            // have changed before the callback runs.
            val current = adapter.data.indexOfFirst { it.getObject() === info }
            if (current >= 0) adapter.removeAt(current)
            // Other screens observing collectLiveData learn that this match is no longer followed.
            App.appViewModel.collectLiveData.value = CollectData(info.id.toInt(), mSimpleName, false)
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRecyclerBinding.swipeRefreshLayout.isRefreshing = false
        // A failed request stops the spinner and marks load more as failed, so the footer can
        // retry.
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun onDestroy() {
        // The saved filter for this key is cleared when the screen is destroyed.
        CacheManager.resetFilter(FILTER_KEY)
        super.onDestroy()
    }
}
