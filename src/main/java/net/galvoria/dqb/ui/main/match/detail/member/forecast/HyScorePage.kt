/*
 * Displays HyScoreBean rows parsed from a JSON array string passed as the page parameter, and
 * stamps each row with the home and away names held by LiveDetailManager. renderView attaches the
 * adapter to the RecyclerView and calls parseData only when objectParame is non-null. parseData
 * builds the whole list first and replaces the adapter content in one setList call. There is no
 * header or footer here.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.HyScoreBean
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter.HyScoreAdapter
import org.json.JSONArray
import org.json.JSONException
import livedetail.LiveDetailManager
import json.JsonUtils

class HyScorePage : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: HyScoreAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    override fun renderView() {
        nodeAdapter = HyScoreAdapter()
        val mRecyclerView: RecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.isFocusable = false
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = nodeAdapter
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    override fun initData() {

    }

    override fun createObserve() {

    }

    private fun parseData(data: String) {
        // The names are taken from this instance at parse time, so rows show whatever names it
        // holds when the page renders.
        val liveManager = LiveDetailManager.newInstance()
        var listData = mutableListOf<HyScoreBean>()
        try {
            val jsonArray = JSONArray(data)
            for (i in 0 until jsonArray.length()) {
                val objectInfo = jsonArray.getJSONObject(i)
                var dataInfo = JsonUtils.fromJson(objectInfo.toString(), HyScoreBean::class.java)!!
                // Set after deserialization, so these values replace any homeName or awayName that
                // came in the JSON.
                dataInfo.homeName = liveManager.homeName
                dataInfo.awayName = liveManager.awayName
                listData.add(dataInfo)
            }
            // The list is handed over only after every element parsed, so the adapter never sees a
            // partial list.
            nodeAdapter!!.setList(listData)
        } catch (e: JSONException) {
            // Any JSONException ends the loop before setList, so a single bad element leaves the
            // list empty.
            e.printStackTrace()
        }
    }

}
