/*
 * Shows HalfWinBean rows between a fixed win-or-lose header and bottom layout, built from a JSON
 * array string given as the page parameter. renderView creates the adapter, adds the header and
 * footer, attaches it to the RecyclerView, and only then parses objectParame when it is non-null.
 * parseData maps each array element to a bean and replaces the adapter's list in one setList call.
 * initData and createObserve are empty, so the content is fixed once the page renders.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.HalfWinBean
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter.HalfWinOrLoseAdapter
import org.json.JSONArray
import org.json.JSONException
import json.JsonUtils

class HalfWinAndDefeatPage: RBasePage<LayoutLiveBaseviewBinding>{

    /**
     * Assigned in renderView before parseData runs, which is why the non-null assertions in
     * parseData hold.
     */
    private var nodeAdapter: HalfWinOrLoseAdapter? = null

    constructor(context: Context):super(context)
    constructor(context: Context, objectParame: Any?):super(context, objectParame)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    override fun renderView() {
        nodeAdapter = HalfWinOrLoseAdapter()
        val mRecyclerView: RecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.isFocusable = false
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        //添加头部
        var headView = LayoutInflater.from(context).inflate(R.layout.include_win_or_lose_header, mRecyclerView, false)
        nodeAdapter!!.addHeaderView(headView)
        var footerView = LayoutInflater.from(context).inflate(R.layout.include_win_or_lose_bottom, mRecyclerView, false)
        nodeAdapter!!.addFooterView(footerView)
        mRecyclerView.adapter = nodeAdapter
        if(objectParame != null) {
            // objectParame must be a String, because any other type makes this cast throw.
            parseData(objectParame as String)
        }
    }

    override fun initData() {

    }

    override fun createObserve() {

    }

    private fun parseData(data: String) {
        var listData = mutableListOf<HalfWinBean>()
        try {
            // A malformed string or a non-object element throws JSONException, which skips
            // setList, so only the header and footer show.
            val jsonArray = JSONArray(data)
            for (i in 0 until jsonArray.length()) {
                val objectInfo = jsonArray.getJSONObject(i)
                // Each element is turned back into text so JsonUtils can map it onto HalfWinBean.
                var dataInfo = JsonUtils.fromJson(objectInfo.toString(), HalfWinBean::class.java)!!
                listData.add(dataInfo)
            }
            nodeAdapter!!.setList(listData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
