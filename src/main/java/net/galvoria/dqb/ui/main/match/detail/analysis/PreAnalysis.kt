/*
 * Shows up to three text lines of pre-match analysis per team, from a PreAnalysisBean parsed out
 * of objectParame. renderView creates a PreAnalysisAdapter with item and header layouts, reapplies
 * any list kept from before, then parses. resolvDate builds a flat list for home and then away: a
 * true-flagged coloured team name followed by that team's non-empty lines. Unlike the other pages
 * in this package, the adapter is filled with setNewData.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.PreAnalysisAdapter
import livedetail.LiveDetailManager
import bean.PreAnalysisBean
import json.JsonUtils

class PreAnalysis : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: PreAnalysisAdapter? = null
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, parame: Any?) : super(context, parame) {
    }

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    override fun createObserve() {

    }

    override fun initData() {

    }

    override fun renderView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        nodeAdapter = PreAnalysisAdapter(R.layout.prediction_item, R.layout.prediction_header)
        recyclerView.adapter = nodeAdapter
        // A list kept from an earlier resolvDate is shown first; parsing objectParame below
        // replaces it with a fresh one.
        if (arrayList != null)
            nodeAdapter!!.setNewData(arrayList)
        if (objectParame != null)
            parseData(objectParame as String)
    }

    private fun parseData(result: String) {
        val preAnalysisBean = JsonUtils.fromJson(result, PreAnalysisBean::class.java)
        resolvDate(preAnalysisBean)
    }

    /**
     * Each team title is always added. Each of home1 to home3 and away1 to away3 is added only
     * when TextUtils.isEmpty is false, so both null and "" are skipped. For example, home1 "a",
     * home2 "", home3 null and all away lines set give home title, "a", away title and three rows:
     * 6 entries. The most it can give is 8.
     */
    private fun resolvDate(preAnalysisBean: PreAnalysisBean?) {
        if (preAnalysisBean == null) {
            return
        }
        arrayList = ArrayList<LiveBattleSectionEntity>()
        arrayList?.let {
            // A null homeName still adds a title entry, carrying null.
            val homeLeagueRankInfos = LiveDetailManager.newInstance().homeName?.let { getHtmlStr(it, true) }
            it.add(LiveBattleSectionEntity(true, homeLeagueRankInfos))
            if (!TextUtils.isEmpty(preAnalysisBean.home1)) {
                it.add(LiveBattleSectionEntity(false, preAnalysisBean.home1))
            }
            if (!TextUtils.isEmpty(preAnalysisBean.home2)) {
                it.add(LiveBattleSectionEntity(false, preAnalysisBean.home2))
            }
            if (!TextUtils.isEmpty(preAnalysisBean.home3)) {
                it.add(LiveBattleSectionEntity(false, preAnalysisBean.home3))
            }
            val awayLeagueRankInfos = LiveDetailManager.newInstance().awayName?.let { getHtmlStr(it, false) }
            it.add(LiveBattleSectionEntity(true, awayLeagueRankInfos))
            if (!TextUtils.isEmpty(preAnalysisBean.away1)) {
                it.add(LiveBattleSectionEntity(false, preAnalysisBean.away1))
            }
            if (!TextUtils.isEmpty(preAnalysisBean.away2)) {
                it.add(LiveBattleSectionEntity(false, preAnalysisBean.away2))
            }
            if (!TextUtils.isEmpty(preAnalysisBean.away3)) {
                it.add(LiveBattleSectionEntity(false, preAnalysisBean.away3))
            }
            // nodeAdapter!! requires renderView to have created the adapter first; otherwise this
            // throws NullPointerException.
            nodeAdapter!!.setNewData(it)
        }
    }

    /**
     * Puts str in place of %s in the home font template when isHome is true, and in the away
     * template otherwise.
     */
    private fun getHtmlStr(str: String, isHome: Boolean): String {
        return if (isHome) String.format("<font color=\"#D46B08\">%s</font>", str) else String.format("<font color=\"#531DAB\">%s</font>", str)
    }
}
