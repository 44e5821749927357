/*
 * Parses objectParame into a SameOddsBean and shows its first and latest odds as SameInfoAdapter
 * rows: a header, each snapshot's own odds row (type 1), then its 总计, 五大 and 同赛 rows (type 2),
 * with the largest value of each row coloured. The parsed bean is kept, along with a map from the
 * latest snapshot's type-2 rows to their index among 总计, 五大 and 同赛. A tap on one of those rows
 * launches SameChgActivity with that index, the match id and the company id. The company button
 * opens a reused SameOddsCompanySelectDialog; the page itself observes nothing from that choice.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.odds.SameOddsBaseBean
import app.odds.SameOddsBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LiveZqHyTpzdTpxxBinding
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.adapter.SameInfoAdapter
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg.SameChgActivity

/** 同赔制导: a match's first and latest odds of its company, each with the total, five-league and same-league rows; the company can be changed, and the latest odds' three rows open their distribution (SameChgActivity). */
class SameInfoPage : RBasePage<LiveZqHyTpzdTpxxBinding> {
    private val nodeAdapter = SameInfoAdapter()
    /**
     * Created on the first tap and then reused, so its views are built once.
     */
    private var companyDialog: SameOddsCompanySelectDialog? = null
    /** 即赔's 总计, 五大 and 同赛 rows, each with the SameChgActivity type it opens. */
    private val momentTypes = HashMap<LiveBattleSectionEntity, Int>()
    /**
     * The last parsed bean; the click handler reads matchId and companyId from it, so taps before
     * any data has arrived do nothing.
     */
    private var bean: SameOddsBean? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, parame: Any?) : super(context, parame)

    override fun loadViewLayout(): Int = R.layout.live_zq_hy_tpzd_tpxx

    override fun initData() {
    }

    override fun renderView() {
        val rv = findViewById<RecyclerView>(R.id.rv_list)
        rv.layoutManager = LinearLayoutManager(context)
        rv.setBackgroundResource(R.color.same_odds_list_bg)
        rv.adapter = nodeAdapter
        initViews()
        onDataSetChanged()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_filter_company).setOnClickListener {
            if (companyDialog == null) companyDialog = SameOddsCompanySelectDialog(context)
            // Passes the shared beans themselves, so the dialog's confirm changes their isSelect
            // for every reader of companyList.
            companyDialog!!.show(SameOddsFragment.companyList)
        }
        nodeAdapter.setOnItemClickListener { _, _, position ->
            val type = momentTypes[nodeAdapter.data[position]] ?: return@setOnItemClickListener
            val bean = bean ?: return@setOnItemClickListener
            // A missing or non-numeric matchId is sent as 0.
            SameChgActivity.launch(context, type, bean.matchId?.toIntOrNull() ?: 0, bean.companyId)
        }
    }

    override fun onDataSetChanged() {
        val parame = objectParame as? String ?: return
        val bean = JsonUtils.fromJson(parame, SameOddsBean::class.java)
        this.bean = bean
        val data: MutableList<LiveBattleSectionEntity> = ArrayList()
        data.add(LiveBattleSectionEntity(true, ""))
        addOdds(data, "初赔", bean.sameInfo?.firstOdds)
        // The index where 即赔's rows begin, so the drop below skips every 初赔 row.
        val first = data.size
        addOdds(data, "即赔", bean.sameInfo?.momentOdds)
        // Cleared before refilling so rows from an earlier parse can no longer open a chart.
        momentTypes.clear()
        data.drop(first).filter { it.itemType == 2 }.forEach {
            // Gives 0 for 总计, 1 for 五大 and 2 for 同赛; paint has just set these typeNames on every
            // type-2 row, so -1 does not arise here.
            momentTypes[it] = listOf("总计", "五大", "同赛").indexOf((it.`object` as SameOddsBaseBean).typeName)
        }
        nodeAdapter.setList(data)
    }

    /** One odds row named [name], then the total, five and same rows of [odds] that exist. */
    private fun addOdds(
        data: MutableList<LiveBattleSectionEntity>,
        name: String,
        odds: SameOddsBean.OddsSnapshot.OddsCategories?
    ) {
        // A missing snapshot adds no rows at all, not even its named odds row.
        odds ?: return
        odds.odds?.let { data.add(LiveBattleSectionEntity(false, paint(it, name), 1)) }
        odds.total?.let { data.add(LiveBattleSectionEntity(false, paint(it, "总计"), 2)) }
        odds.five?.let { data.add(LiveBattleSectionEntity(false, paint(it, "五大"), 2)) }
        odds.same?.let { data.add(LiveBattleSectionEntity(false, paint(it, "同赛"), 2)) }
    }

    /** Names the row and marks the largest of home win, draw and away win. */
    private fun paint(row: SameOddsBaseBean, name: String): SameOddsBaseBean {
        row.typeName = name
        // Values that are not numbers become null and are never marked.
        val values = listOf(row.homeWin, row.draw, row.awayWin).map { it?.toDoubleOrNull() }
        val max = values.filterNotNull().maxOrNull()
        val colors = values.map {
            // Ties are all marked: with 2.10, 3.20 and 3.20, both draw and away win get the
            // colour. A maximum of 0.0 marks nothing, so an all-zero row stays plain.
            if (it != null && it == max && max != 0.0) R.color.same_odds_max else R.color.same_odds_text
        }
        row.homeColor = colors[0]
        row.drawColor = colors[1]
        row.awayColor = colors[2]
        return row
    }
}
