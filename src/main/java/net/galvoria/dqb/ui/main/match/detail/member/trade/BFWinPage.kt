/*
 * Lists the win, draw and lose entries of a JSON result under an inflated header row. The entries
 * are parsed from the String parameter given to the page. renderView builds the RecyclerView and
 * adapter and then calls parseData. parseData maps the JSON to TradeBallResult and hands the
 * non-null entries to the adapter in one setList call.
 */
package net.galvoria.dqb.ui.main.match.detail.member.trade

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.match.detail.member.trade.adapter.BFWinAdapter

import org.json.JSONException
import org.json.JSONObject

import tc.JcBaseWinBean
import tc.TradeBallResult
import json.JsonUtils

class BFWinPage : RBasePage<LayoutLiveBaseviewSpaceBinding> {

    /**
     * Assigned in renderView; parseData relies on that assignment having happened.
     */
    private var nodeAdapter: BFWinAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun initData() {}

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun renderView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        nodeAdapter = BFWinAdapter()
        val headView = LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.item_bb_letwinfo, recyclerView, false)
        nodeAdapter!!.addHeaderView(headView)
        recyclerView.adapter = nodeAdapter
        // A null parameter skips parsing; any non-null value has to be a String for this cast to
        // succeed.
        val objectParame: String? = objectParame as String?
        if (objectParame != null) {
            parseData(objectParame)
        }
    }

    private fun parseData(objectParame: String) {
        val list = ArrayList<JcBaseWinBean>()
        try {
            // Round-tripping through JSONObject turns malformed or non-object input into a
            // JSONException, caught below, so the adapter keeps only its header.
            val json = JSONObject(objectParame).toString()
            val tradeBallResult = JsonUtils.fromJson<TradeBallResult>(
                json, TradeBallResult::class.java
            )
            // Order is fixed as win, draw, lose, and null entries are dropped. Only a lose entry
            // gives one row.
            val win = tradeBallResult.win
            if (win != null) {
                list.add(win)
            }
            val draw = tradeBallResult.draw
            if (draw != null) {
                list.add(draw)
            }
            val lose = tradeBallResult.lose
            if (lose != null) {
                list.add(lose)
            }
            nodeAdapter!!.setList(list)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    override fun createObserve() {}
}
