/*
 * Shows a fixed header row followed by up to three JcBaseWinBean rows (win, draw, lose) in a
 * vertical list. The rows are built from a JSON string passed as the page parameter. renderView
 * sets up the list and adapter before it calls parseData, which fills the adapter. When parsing
 * fails, only the header is shown.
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

class BFLetWinPage : RBasePage<LayoutLiveBaseviewSpaceBinding> {

    /**
     * Created in renderView. parseData dereferences it, so that setup must come first.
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
        // The page parameter must be a String or null. With null nothing is parsed and the list
        // shows only the header.
        val objectParame: String? = objectParame as String?
        if (objectParame != null) {
            parseData(objectParame)
        }
    }

    private fun parseData(objectParame: String) {
        val list = ArrayList<JcBaseWinBean>()
        try {
            // Building a JSONObject first rejects text that is not a JSON object with a
            // JSONException, which is caught below before the JsonUtils mapping runs.
            val json = JSONObject(objectParame).toString()
            val tradeBallResult = JsonUtils.fromJson<TradeBallResult>(
                json, TradeBallResult::class.java
            )
            // Rows are added in win, draw, lose order and missing ones are skipped, so a result
            // without a draw gives two rows: win, then lose.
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
