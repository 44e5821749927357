/*
 * Renders a sectioned list in which each agency from a JSON array string becomes one header row
 * followed by its graph data rows. renderView attaches OtherTypeAdapter to the RecyclerView and
 * calls parseData only when objectParame is non-null. parseData flattens each OtherTypeBean into
 * LiveBattleSectionEntity items: true marks a header carrying agencyName, and false marks an entry
 * carrying one graphData element. The register and unregister methods have empty bodies.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.OtherTypeBean
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter.OtherTypeAdapter
import org.json.JSONArray
import org.json.JSONException
import json.JsonUtils

/**
 *
 * 其他盘口类型
 */
class OtherTypePage : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: OtherTypeAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    override fun renderView() {
        nodeAdapter = OtherTypeAdapter()
        val mRecyclerView: RecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.isFocusable = false
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = nodeAdapter
        if (objectParame != null) {
            // objectParame must be a String, because any other type makes this cast throw.
            parseData(objectParame as String)
        }
    }

    override fun initData() {

    }

    override fun createObserve() {

    }

    private fun parseData(data: String) {
        // Example: two agencies with 3 and 2 graph entries yield 7 items in array order, as
        // header, 3 entries, header, 2 entries.
        val listData = mutableListOf<LiveBattleSectionEntity>()
        try {
            val jsonArray = JSONArray(data)
            for (i in 0 until jsonArray.length()) {
                val objectInfo = jsonArray.getJSONObject(i)
                val otherTypeData = JsonUtils.fromJson(objectInfo.toString(), OtherTypeBean::class.java)
                // The header is added before the inner loop, so an agency with empty graphData
                // still shows its name with no rows under it.
                listData.add(LiveBattleSectionEntity(true, otherTypeData.agencyName))
                for (i in 0 until otherTypeData.graphData.size) {
                    listData.add(LiveBattleSectionEntity(false, otherTypeData.graphData[i]))
                }
            }
            // Replaces the adapter's whole content at once, so section order matches the JSON
            // array order.
            nodeAdapter!!.setList(listData)
        } catch (e: JSONException) {
            // A JSONException skips setList, so if any element fails, no sections show at all.
            e.printStackTrace()
        }
    }

    fun unRegisterMessageReceiver() {

    }

    fun registerMessageReceiver() {

    }
}
