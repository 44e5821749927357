/*
 * Turns the JSON string in objectParame into a flat list of SameInfoAdapter rows: a header row,
 * then for each of the three series present a heading row followed by one row per x-axis label
 * with that label's win, draw and loss points. onDataSetChanged runs once from renderView and
 * again whenever the page is told its data changed. When the parameter is not a String, or the
 * axis or its labels are missing, it returns without calling setList, so the adapter keeps the
 * rows it already had.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.odds.SameOddsBaseBean
import app.odds.SameOddsBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LiveZqHyTpzdScmdBinding
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.adapter.SameInfoAdapter

/** 射程描点: the win, draw and loss points of the total, five-league and same-league series at each point of the x axis. */
class RangePointPage : RBasePage<LiveZqHyTpzdScmdBinding> {
    /**
     * One adapter for the page's whole life; each onDataSetChanged replaces its entire list
     * through setList.
     */
    private val nodeAdapter = SameInfoAdapter()

    constructor(context: Context) : super(context)
    constructor(context: Context, parame: Any?) : super(context, parame)

    override fun loadViewLayout(): Int = R.layout.live_zq_hy_tpzd_scmd

    override fun initData() {
    }

    override fun renderView() {
        val rv = findViewById<RecyclerView>(R.id.rv_list)
        rv.layoutManager = LinearLayoutManager(context)
        rv.setBackgroundResource(R.color.same_odds_list_bg)
        rv.adapter = nodeAdapter
        // Runs after the adapter is attached, so a parameter given to the constructor is drawn as
        // soon as the view exists.
        onDataSetChanged()
    }

    override fun onDataSetChanged() {
        // A null or non-String objectParame, such as before the host sets it, leaves the list
        // untouched.
        val parame = objectParame as? String ?: return
        val axis = JsonUtils.fromJson(parame, SameOddsBean::class.java).sameAxisList ?: return
        // Without x labels no point can be placed, so all three series are skipped rather than
        // shown as bare headings.
        val xs = axis.xAvis ?: return
        val data: MutableList<LiveBattleSectionEntity> = ArrayList()
        // The leading row is a section header (true) with empty text, the same first row
        // SameInfoPage builds.
        data.add(LiveBattleSectionEntity(true, ""))
        addSeries(data, "总计", xs, axis.yAvis?.total)
        addSeries(data, "五大", xs, axis.yAvis?.five)
        addSeries(data, "同赛", xs, axis.yAvis?.same)
        nodeAdapter.setList(data)
    }

    /** A heading row named [name], then one row per x label with its win, draw and loss points. */
    private fun addSeries(
        data: MutableList<LiveBattleSectionEntity>,
        name: String,
        xs: List<String>,
        series: SameOddsBean.SameAxis.SameAxisData.SameAxisResult?
    ) {
        // A missing series adds neither its heading nor any of its rows.
        series ?: return
        data.add(LiveBattleSectionEntity(false, row(name, null, null, null), 1))
        // Points are matched to labels by index, and getOrNull gives null for a list shorter than
        // xs. For example, with 3 labels and 2 win points, the third row has a null win.
        xs.forEachIndexed { i, x ->
            data.add(
                LiveBattleSectionEntity(
                    false,
                    row(x, series.win?.getOrNull(i)?.point, series.draw?.getOrNull(i)?.point, series.loss?.getOrNull(i)?.point),
                    1
                )
            )
        }
    }

    /**
     * Every cell gets the same plain colour, so unlike SameInfoPage's paint this page marks no
     * maximum.
     */
    private fun row(name: String, win: String?, draw: String?, loss: String?) = SameOddsBaseBean().apply {
        typeName = name
        homeWin = win
        this.draw = draw
        awayWin = loss
        homeColor = R.color.same_odds_text
        drawColor = R.color.same_odds_text
        awayColor = R.color.same_odds_text
    }
}
