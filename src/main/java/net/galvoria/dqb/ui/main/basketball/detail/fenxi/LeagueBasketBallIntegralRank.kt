/*
 * Shows basketball league standings for both teams of a match, built from a JSON string passed in
 * as the page parameter. renderView sets up the RecyclerView, adapter and header toggles first,
 * then parses the parameter. resolvDate needs both the adapter and the toggles to exist, so that
 * order is required. The parsed bean holds a full-game and a half-game period. The checked toggle
 * picks one, which becomes a sectioned list: per team, a header built from LiveDetailManager data,
 * then up to four stat rows. Clicking a toggle swaps the period and rebuilds from the stored bean
 * without reparsing.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView

import androidx.recyclerview.widget.LinearLayoutManager

import basketballrank.LeagueBasketBallIntegralRankBean

import com.google.gson.JsonIOException

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.LeagueIntegralRankAdapter

import livedetail.LiveDetailManager

import bean.LeagueIntegralRankBean

import json.JsonUtils

/**
 * 篮球联赛积分
 */
class LeagueBasketBallIntegralRank(context: Context, parame: Any?) :
    RBasePage<LayoutLiveBaseviewSpaceBinding>(context, parame), View.OnClickListener {
    /**
     * Created in renderView; resolvDate dereferences it with !!, so no rebuild may run before
     * renderView.
     */
    private var nodeAdapter: LeagueIntegralRankAdapter? = null

    /**
     * Kept after parsing so that toggle clicks can rebuild the list without parsing the JSON
     * again; while it is null, resolvDate does nothing.
     */
    private var leagueIntegralRankBean: LeagueBasketBallIntegralRankBean? = null
    /**
     * Replaced by a fresh list on every rebuild; renderView hands it back to the adapter if one
     * was built before the views existed.
     */
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null

    /**
     * The two toggles are always flipped together, so exactly one stays checked; homeCheck checked
     * means full-game data, otherwise half-game data.
     */
    private var homeCheck: CheckedTextView? = null
    private var halfCheck: CheckedTextView? = null

    constructor(context: Context) : this(context, null)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun initData() {
        val info = objectParame
    }

    /**
     * Builds a section header string: the team name wrapped in a font tag (orange for home, purple
     * for away), then the league name in brackets and the logo, joined by "##". Example: home name
     * A, league L, logo U gives <font color="#D46B08">A</font>##[L]##U.
     */
    private fun getHtmlStr(isHome: Boolean): String {
        val leagueName: String =
            LiveDetailManager.newInstance().league_Name
        val leagueColor: String =
            LiveDetailManager.newInstance().league_color
        val htmlStr = if (isHome) {
            val logo: String = LiveDetailManager.newInstance().homeLogo
            String.format(
                "<font color=\"#D46B08\">%s</font>##[%s]##%s",
                LiveDetailManager.newInstance().homeName,
                leagueName, logo
            )
        } else {
            val logo: String = LiveDetailManager.newInstance().awayLogo
            String.format(
                "<font color=\"#531DAB\">%s</font>##[%s]##%s",
                LiveDetailManager.newInstance().awayName,
                leagueName, logo
            )
        }
        return htmlStr
    }

    /**
     * The null checks make repeated calls harmless. The header's checkHome and checkAway views are
     * reused as the full and half toggles, starting with full checked.
     */
    private fun initCheckBtnGroup(headerView: View) {
        if (homeCheck == null) {
            homeCheck = headerView.findViewById<View>(R.id.checkHome) as CheckedTextView
            homeCheck!!.setText("全场")
            homeCheck!!.setVisibility(View.VISIBLE)
            homeCheck!!.isChecked = true
            homeCheck!!.setOnClickListener(this)
        }
        if (halfCheck == null) {
            halfCheck =
                headerView.findViewById<View>(R.id.checkAway) as CheckedTextView
            halfCheck!!.setText("半场")
            halfCheck!!.setVisibility(View.VISIBLE)
            halfCheck!!.isChecked = false
            halfCheck!!.setOnClickListener(this)
        }
    }

    /**
     * Only JsonIOException is caught; when it is thrown, the bean keeps its previous value and the
     * list is not rebuilt.
     */
    private fun parseData(line: String) {
        try {
            leagueIntegralRankBean = JsonUtils.fromJson(
                line,
                LeagueBasketBallIntegralRankBean::class.java
            )
            resolvDate()
        } catch (e: JsonIOException) {
        }
    }

    /**
     * 解析数据
     */
    private fun resolvDate() {
        // No parsed data yet, so the adapter keeps whatever it already shows.
        if (leagueIntegralRankBean == null) {
            return
        }
        // An unchecked full toggle means the half toggle is checked, so half-game data is used.
        val teamRank: LeagueBasketBallIntegralRankBean.Periods =
            if (homeCheck!!.isChecked) leagueIntegralRankBean!!.full else leagueIntegralRankBean!!.half
        // A new list each time keeps rows from the previous period from accumulating.
        arrayList = ArrayList()
        // The home header is added even when the period has no home stats, so a team section can
        // appear with no rows.
        var htmlStr = getHtmlStr(true)
        arrayList!!.add(LiveBattleSectionEntity(true, htmlStr))
        // Indices 0 to 3 produce the total, home-venue, away-venue and recent rows, in that
        // display order.
        if (teamRank.home != null) {
            arrayList!!.add(
                LiveBattleSectionEntity(
                    false, setBaseBeanInfo(
                        0,
                        teamRank.home
                    )
                )
            )
            arrayList!!.add(
                LiveBattleSectionEntity(
                    false, setBaseBeanInfo(
                        1,
                        teamRank.home
                    )
                )
            )
            arrayList!!.add(
                LiveBattleSectionEntity(
                    false, setBaseBeanInfo(
                        2,
                        teamRank.home
                    )
                )
            )
            arrayList!!.add(
                LiveBattleSectionEntity(
                    false, setBaseBeanInfo(
                        3,
                        teamRank.home
                    )
                )
            )
        }
        // The away team section follows the same header-then-four-rows pattern as the home
        // section.
        htmlStr = getHtmlStr(false)
        arrayList!!.add(LiveBattleSectionEntity(true, htmlStr))
        if (teamRank.away != null) {
            arrayList!!.add(
                LiveBattleSectionEntity(
                    false, setBaseBeanInfo(
                        0,
                        teamRank.away
                    )
                )
            )
            arrayList!!.add(
                LiveBattleSectionEntity(
                    false, setBaseBeanInfo(
                        1,
                        teamRank.away
                    )
                )
            )
            arrayList!!.add(
                LiveBattleSectionEntity(
                    false, setBaseBeanInfo(
                        2,
                        teamRank.away
                    )
                )
            )
            arrayList!!.add(
                LiveBattleSectionEntity(
                    false, setBaseBeanInfo(
                        3,
                        teamRank.away
                    )
                )
            )
        }
        // Replaces the adapter's whole data set with the rebuilt list.
        nodeAdapter!!.setNewInstance(arrayList)
    }

    /**
     * Copies one slice of a team's stats into the generic row type that the shared standings
     * adapter displays; the *_clean fields go into total_score. Example: i = 2 gives the label "客"
     * with every guest_* value. Any index outside 0 to 3 returns a row whose fields are all null.
     */
    private fun setBaseBeanInfo(
        i: Int,
        baseballTeamRank: LeagueBasketBallIntegralRankBean.Periods.TeamRank
    ): LeagueIntegralRankBean.BaseBean {
        val row = LeagueIntegralRankBean.BaseBean()
        var total_name: String? = null
        var total_match: String? = null
        var total_win: String? = null
        var total_loss: String? = null
        var total_get: String? = null
        var total_lose: String? = null
        var total_score: String? = null
        var total_rank: String? = null
        var total_per_win: String? = null
        when (i) {
            0 -> {
                total_name = "总"
                total_match = baseballTeamRank.total_match
                total_win = baseballTeamRank.total_win
                total_loss = baseballTeamRank.total_loss
                total_get = baseballTeamRank.total_get
                total_lose = baseballTeamRank.total_lose
                total_score = baseballTeamRank.total_clean
                total_rank = baseballTeamRank.total_rank
                total_per_win = baseballTeamRank.total_per_win
            }
            1 -> {
                total_name = "主"
                total_match = baseballTeamRank.home_match
                total_win = baseballTeamRank.home_win
                total_loss = baseballTeamRank.home_loss
                total_get = baseballTeamRank.home_get
                total_lose = baseballTeamRank.home_lose
                total_score = baseballTeamRank.home_clean
                total_rank = baseballTeamRank.home_rank
                total_per_win = baseballTeamRank.home_per_win
            }
            2 -> {
                total_name = "客"
                total_match = baseballTeamRank.guest_match
                total_win = baseballTeamRank.guest_win
                total_loss = baseballTeamRank.guest_loss
                total_get = baseballTeamRank.guest_get
                total_lose = baseballTeamRank.guest_lose
                total_score = baseballTeamRank.guest_clean
                total_rank = baseballTeamRank.guest_rank
                total_per_win = baseballTeamRank.guest_per_win
            }
            3 -> {
                total_name = "近"
                total_match = baseballTeamRank.six_match
                total_win = baseballTeamRank.six_win
                total_loss = baseballTeamRank.six_loss
                total_get = baseballTeamRank.six_get
                total_lose = baseballTeamRank.six_lose
                total_score = baseballTeamRank.six_clean
                // The recent-games slice has no rank value, so the rank cell is filled with an
                // empty string.
                total_rank = ""
                total_per_win = baseballTeamRank.six_per_win
            }
        }
        row.total_name = total_name
        row.total_match = total_match
        row.total_win = total_win
        row.total_loss = total_loss
        row.total_get = total_get
        row.total_lose = total_lose
        row.total_score = total_score
        row.total_rank = total_rank
        row.total_per_win = total_per_win
        return row
    }

    override fun createObserve() {

    }

    /**
     * Each branch flips both boxes, so tapping the already-checked box also switches periods.
     * Example: full is checked and full is tapped, so full becomes unchecked, half becomes
     * checked, and the list is rebuilt from half-game data.
     */
    override fun onClick(view: View) {
        if (view === homeCheck) {
            homeCheck!!.setChecked(!homeCheck!!.isChecked())
            halfCheck!!.setChecked(!halfCheck!!.isChecked())
            resolvDate()
        }
        if (view === halfCheck) {
            halfCheck!!.setChecked(!halfCheck!!.isChecked())
            homeCheck!!.setChecked(!homeCheck!!.isChecked())
            resolvDate()
        }
    }

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

    override fun renderView() {
        // Turns off focus on the list so it does not take focus.
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Group and child layouts match the header rows (true) and stat rows (false) of
        // LiveBattleSectionEntity.
        nodeAdapter = LeagueIntegralRankAdapter(
            R.layout.item_teamscience_group,
            R.layout.item_teamscience_child
        )
        mBinding.recyclerView.adapter = nodeAdapter
        val headerView = LayoutInflater.from(context).inflate(
            R.layout.item_live_team_science_head,
            mBinding.recyclerView,
            false
        )
        // The header carries the toggle views, so it must be inflated and attached before
        // initCheckBtnGroup looks them up.
        nodeAdapter!!.addHeaderView(headerView, -1)
        // Must run before parseData, because resolvDate reads homeCheck with !!.
        initCheckBtnGroup(headerView)
        // Re-applies a list built earlier, so the new adapter is not left empty.
        if (arrayList != null) {
            nodeAdapter!!.setNewInstance(arrayList)
        }
        // The parameter is cast to String; any other non-null type makes the cast throw.
        if (`objectParame` != null) {
            val line = `objectParame` as String
            parseData(line)
        }
    }
}
