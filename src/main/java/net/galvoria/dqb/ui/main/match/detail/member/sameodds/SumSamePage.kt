/*
 * Shows a small list of summary rows built from a JSON SameOddsBean passed in as the page
 * parameter, and hides the company filter. renderView must run first, because it creates the
 * adapter that parseData later fills. When the data changes, onDataSetChanged parses the JSON and
 * rebuilds the list: a header entry, then one row each for the total, five and same sections that
 * exist. In each row, the cells for home win, draw and away win get one of two colour values,
 * depending on whether the cell equals the largest of the three.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.odds.SameOddsBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LiveZqHyTpzdTpxxBinding
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.adapter.SameInfoAdapter

class SumSamePage : RBasePage<LiveZqHyTpzdTpxxBinding> {
    private var nodeAdapter: SameInfoAdapter? = null;
    private lateinit var mRecyclerView: RecyclerView;

    constructor(context: Context) : super(context) {}
    constructor(context: Context, parame: Any?) : super(context, parame) {}

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_tpzd_tpxx
    }

    override fun renderView() {
        initRecycleView();
        findViewById<TextView>(R.id.tv_filter_company).visibility = View.GONE;
        onDataSetChanged()   // the data it was made with: RBasePage tells only later changes
    }

    override fun initData() {
    }

    override fun onDataSetChanged() {
        // With no parameter the list is left as it is; a non-String parameter would fail the cast
        // with a ClassCastException.
        val parame = objectParame ?: return;
        val sameOddsBean = JsonUtils.fromJson(parame as String, SameOddsBean::class.java);
        parseData(sameOddsBean);
    }

    private fun parseData(bean: SameOddsBean) {
        // These counters are static on SameInfoAdapter and shared by every instance, so they go
        // back to 0 before each rebuild.
        SameInfoAdapter.indexHead = 0;
        SameInfoAdapter.indexBottom = 0;
        val data: MutableList<LiveBattleSectionEntity> = ArrayList();
        // The header entry always comes first; a null sumSame or missing section just leaves that
        // row out.
        data.add(LiveBattleSectionEntity(true, ""));
        bean.sumSame?.let {
            it.total?.let { total ->
                total.typeName = "总计";
                // Example: homeWin "3", draw "5", awayWin "2" gives max "5", so only the draw cell
                // gets the highlight value.
                val maxValue = getMaxValue(total.homeWin, total.draw, total.awayWin);
                total.homeColor = getTextColor(total.homeWin, maxValue);
                total.drawColor = getTextColor(total.draw, maxValue);
                total.awayColor = getTextColor(total.awayWin, maxValue);
                data.add(LiveBattleSectionEntity(false, total, 2));
            }
            it.five?.let { five ->
                five.typeName = "五大";
                val maxValue = getMaxValue(five.homeWin, five.draw, five.awayWin);
                five.homeColor = getTextColor(five.homeWin, maxValue);
                five.drawColor = getTextColor(five.draw, maxValue);
                five.awayColor = getTextColor(five.awayWin, maxValue);
                data.add(LiveBattleSectionEntity(false, five, 2));
            }
            it.same?.let { same ->
                same.typeName = "同赛";
                val maxValue = getMaxValue(same.homeWin, same.draw, same.awayWin);
                same.homeColor = getTextColor(same.homeWin, maxValue);
                same.drawColor = getTextColor(same.draw, maxValue);
                same.awayColor = getTextColor(same.awayWin, maxValue);
                data.add(LiveBattleSectionEntity(false, same, 2));
            }
        }
        // This throws if renderView has not yet created the adapter.
        nodeAdapter!!.setList(data);
    }

    // Highlights the value that equals the maximum, unless the maximum is "0"
    private fun getTextColor(a: String?, b: String): Int {
        if ("0" == b) {
            return R.color.same_odds_text;
        }
        // The match is a plain string comparison, so "05" would not equal a maximum of "5".
        return if (a == b) R.color.same_odds_max else R.color.same_odds_text;
    }

    /**
     * Null inputs count as 0, so "4", null, "1" gives "4".
     */
    private fun getMaxValue(a: String?, b: String?, c: String?) : String {
        var max: Int;
        try {
            max = if (a != null) {
                a.toInt();
            } else 0;
            val i = if (b != null) {
                b.toInt();
            } else 0;
            val j = if (c != null) {
                c.toInt();
            } else 0;
            // Using <= means a tie simply keeps the same maximum value.
            if (max <= i) {
                max = i;
            }
            if (max <= j) {
                max = j;
            }
        } catch (e: NumberFormatException) {
            // A single non-numeric value makes the whole result "-1", so no cell will equal the
            // maximum unless it is itself "-1".
            return "-1";
        }
        return max.toString()+"";
    }

    override fun createObserve() {
    }

    private fun initRecycleView() {
        mRecyclerView = findViewById(R.id.rv_list);
        // Nested scrolling stays on so the list can scroll within a scrolling parent.
        mRecyclerView.isNestedScrollingEnabled = true;
        val layoutManager = LinearLayoutManager(context);
        mRecyclerView.layoutManager = layoutManager;
        mRecyclerView.setBackgroundResource(R.color.same_odds_list_bg);
        nodeAdapter = SameInfoAdapter()
        mRecyclerView.adapter = nodeAdapter
    }

    /**
     * Both receiver hooks are empty and register nothing.
     */
    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {
    }

}
