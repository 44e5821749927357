package net.galvoria.dqb.ui.main.match.filte

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import filter.FilterLeague
import json.JsonUtils
import java.util.TreeMap
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.ActivityFilterBinding
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.utils.DataCache

/**
 * The league filter of a match list. It is opened with the list's key ([FROM]: FILTERMATCH,
 * FILTERSCHEDULE, FILTERBASKETBALLRESULT, ...) and the list's matches as JSON ([JSON]), and lists
 * the leagues of those matches under the hot section and their first letters, each checked
 * unless the list hides it now. 确定 saves the unchecked leagues through CacheManager (the live
 * lists per quick tab, the others per key), publishes them on App's filterLiveData, which the
 * lists filter again on, and closes.
 */
open class FilterActivity : BaseActivity<FilterModel, ActivityFilterBinding>(R.layout.activity_filter) {

    companion object {
        const val FROM = "from"
        const val JSON = "json"

        /** The keys of the live lists, whose filter is kept per quick tab, with their sport. */
        private val HOME_KEYS = mapOf("FILTERMATCH" to 1, "FILTERBASKETBALLMATCH" to 2)

        fun launch(context: Context, from: String, json: String) =
            start(context, FilterActivity::class.java, from, json)

        internal fun start(context: Context, screen: Class<out FilterActivity>, from: String, json: String) =
            context.startActivity(Intent(context, screen).putExtra(FROM, from).putExtra(JSON, json))
    }

    private var from = ""
    private val leagues = mutableListOf<FilterLeague>()
    private val matchCount = mutableMapOf<String, Int>()
    private val adapter = MatchFilterAllAdapter(R.layout.item_match_filter)

    override fun initView(savedInstanceState: Bundle?) {
        from = intent.getStringExtra(FROM).orEmpty()
        adapter.setList(sections(matches(intent.getStringExtra(JSON)), hiddenLeagues().toSet()))
        adapter.setOnItemClickListener { _, _, position ->
            val league = adapter.getItem(position).getObject() as? FilterLeague ?: return@setOnItemClickListener
            league.isSelect = !league.isSelect
            adapter.notifyItemChanged(position)
            updateHiddenCount()
        }
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@FilterActivity.adapter
        }
        mBinding.tvSelectAll.setOnClickListener { selectAll { true } }
        mBinding.tvInvert.setOnClickListener { selectAll { !it.isSelect } }
        mBinding.tvSure.setOnClickListener { onSure() }
        updateHiddenCount()
    }

    /** The matches of the JSON, which may be any of the lists' beans: only id and league_id are read. */
    private fun matches(json: String?): List<FootballCellInfoBean> = try {
        JsonUtils.fromJson<List<FootballCellInfoBean>?>(json, object : TypeToken<List<FootballCellInfoBean>>() {}.type)
            .orEmpty()
    } catch (e: Exception) {
        emptyList()
    }

    /** The leagues of [matches] by section (hot first, then "#" and the letters), as rows. */
    private fun sections(matches: List<FootballCellInfoBean>, hidden: Set<String>): List<LiveBattleSectionEntity> {
        val bySection = TreeMap<String, MutableList<FilterLeague>>()
        for (match in matches) {
            val leagueId = match.league_id ?: continue
            val league = DataCache.instance.getLeague(leagueId) ?: continue
            FilterLeague.addMatch(bySection.getOrPut(FilterLeague.sectionOf(league)) { mutableListOf() }, league, leagueId, match.id)
            matchCount[leagueId] = (matchCount[leagueId] ?: 0) + 1
        }
        leagues.clear()
        val rows = mutableListOf<LiveBattleSectionEntity>()
        bySection.forEach { (section, list) ->
            rows += LiveBattleSectionEntity(true, section)
            list.forEach {
                it.isSelect = it.league_id !in hidden
                leagues += it
                rows += LiveBattleSectionEntity(false, it)
            }
        }
        return rows
    }

    private fun selectAll(select: (FilterLeague) -> Boolean) {
        leagues.forEach { it.isSelect = select(it) }
        adapter.notifyDataSetChanged()
        updateHiddenCount()
    }

    private fun updateHiddenCount() {
        val hidden = leagues.filter { !it.isSelect }.sumOf { matchCount[it.league_id] ?: 0 }
        mBinding.tvHiddenCount.text = getString(R.string.filter_hidden_count, hidden)
    }

    /** The leagues that the list [from] hides now. */
    private fun hiddenLeagues(): List<String> {
        val sport = HOME_KEYS[from]
        return if (sport != null) {
            CacheManager.getHomeFilterData(CacheManager.getFilterTab(from), sport)
        } else {
            CacheManager.getOtherFilterData(from)
        }.orEmpty()
    }

    private fun onSure() {
        val hidden = leagues.filter { !it.isSelect }.map { it.league_id }
        val sport = HOME_KEYS[from]
        if (sport != null) {
            CacheManager.saveHomeFilterData(CacheManager.getFilterTab(from), hidden, sport)
        } else {
            CacheManager.saveOtherFilterData(from, hidden)
        }
        App.appViewModel.filterLiveData.value = hidden
        finish()
    }
}
