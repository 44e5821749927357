/*
 * Renders once: renderView sets up the list with ContrastRecordAdapter and, when a parameter was
 * given, parses it as a JSON array. parseData counts each meeting from the side of the team whose
 * id equals LiveDetailManager's homeid. It then builds a list of one header entry, one type-1 row
 * per meeting and a type-2 footer string of totals. ContrastRecordAdapter's static indexHead and
 * indexBottom are reset to 0 before the list is handed over.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import bean.ContrastRecordBean
import json.JsonUtils
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.ContrastRecordAdapter
import org.json.JSONArray

/**
 * The two teams' past meetings ("PastVs", an array): a column header, a row per meeting and a
 * footer with the totals from the home team's side ("count|goals|for|against|win rate|...").
 */
class ContrastMatchRecord : RBasePage<LayoutLiveBaseviewBinding> {
    private var nodeAdapter: ContrastRecordAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, parame: Any?) : super(context, parame)

    override fun loadViewLayout(): Int = R.layout.layout_live_baseview

    override fun initData() {}

    override fun createObserve() {}

    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = ContrastRecordAdapter(R.layout.item_contrast_record_head)
        mBinding.recyclerView.adapter = nodeAdapter
        // objectParame must be a String: another type fails the cast, and text that is not a JSON
        // array throws in parseData.
        if (objectParame != null) parseData(objectParame as String)
    }

    private fun parseData(result: String) {
        val array = JSONArray(result)
        val homeId = LiveDetailManager.newInstance().homeid
        val list = ArrayList<LiveBattleSectionEntity>()
        list.add(LiveBattleSectionEntity(true, ""))
        var win = 0; var draw = 0; var lose = 0; var goals = 0; var against = 0
        var letWin = 0; var letDraw = 0; var letLose = 0; var big = 0; var push = 0; var small = 0
        for (i in 0 until array.length()) {
            val bean = JsonUtils.fromJson(array.getJSONObject(i).toString(), ContrastRecordBean.ItemBean::class.java)
            val home = bean.home_score?.toIntOrNull() ?: 0
            val away = bean.away_score?.toIntOrNull() ?: 0
            // When the meeting's home_id differs from homeId the away score counts as the team's
            // own, so a 1-3 meeting in which the team played away counts as a 3-1 win.
            val mine = if (bean.home_id == homeId) home else away
            val other = if (bean.home_id == homeId) away else home
            // resulType follows the listed home side, not the counted team: 0 home won, 1 draw, 2
            // home lost.
            bean.resulType = if (home > away) 0 else if (home == away) 1 else 2
            if (mine > other) win++ else if (mine == other) draw++ else lose++
            goals += mine
            against += other
            // Handicap code 1 counts as a win, 3 as a loss and any other value as a draw; totals
            // likewise count 1 as big, 3 as small and anything else as a push.
            when (bean.letgoal_iswin) { 1 -> letWin++; 3 -> letLose++; else -> letDraw++ }
            when (bean.totalscore_iswin) { 1 -> big++; 3 -> small++; else -> push++ }
            list.add(LiveBattleSectionEntity(false, bean, 1))
        }
        val count = array.length()
        // Integer division truncates, so 2 wins in 3 meetings gives "66%"; an empty array gives
        // "0%" rather than dividing by zero.
        val rate = { n: Int -> if (count == 0) "0%" else "${n * 100 / count}%" }
        // Sixteen "|" fields: count, total goals, goals for, against, win rate, wins, draws,
        // losses, handicap rate, handicap win/draw/loss, big rate, big/push/small.
        list.add(
            LiveBattleSectionEntity(
                false, listOf(
                    count, goals + against, goals, against, rate(win), win, draw, lose,
                    rate(letWin), letWin, letDraw, letLose, rate(big), big, push, small
                ).joinToString("|"), 2
            )
        )
        ContrastRecordAdapter.indexHead = 0
        ContrastRecordAdapter.indexBottom = 0
        nodeAdapter?.setList(list)
    }
}
