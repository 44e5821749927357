/*
 * Shows a list of BigBallBean rows in a RecyclerView, built from a JSON array string passed in as
 * the page's object parameter. renderView creates the adapter and list first. It then calls
 * parseData, which turns each array element into a section entity and hands the whole list to the
 * adapter in one call.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jc.BigBallBean

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter.BigBallAdapter

import org.json.JSONArray
import org.json.JSONException

import json.JsonUtils

class BigBallPage : RBasePage<LayoutLiveBaseviewBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, obj: Any?) : super(context, obj)


    /**
     * Created in renderView. parseData dereferences it with !!, so parsing must happen only after
     * renderView has assigned it.
     */
    private var nodeAdapter: BigBallAdapter? = null

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    override fun createObserve() {

    }

    override fun initData() {

    }

    override fun renderView() {
        nodeAdapter = BigBallAdapter()

        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView.isFocusable = false
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        LayoutInflater.from(context).inflate(R.layout.layout_load_more, mRecyclerView, false).also { footView ->
            nodeAdapter!!.addFooterView(footView)
        }
        mRecyclerView.adapter = nodeAdapter

        // A non-null parameter is cast to String, so callers must pass the raw JSON array text;
        // any other type throws a ClassCastException.
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    private fun parseData(response: String) {
        val sectionEntities = mutableListOf<LiveBattleSectionEntity>()
        try {
            val jsonArray = JSONArray(response)
            val length = jsonArray.length()
            for (j in 0 until length) {
                val detailContent = JsonUtils.fromJson(jsonArray.getJSONObject(j).toString(), BigBallBean::class.java)

                // Entries without graphData get type 2 and entries with it get type 1. For
                // example, three elements with graph, without and with graph become types 1, 2 and
                // 1, in array order.
                val header: Boolean = detailContent.graphData == null
                if (header) {
                    sectionEntities.add(LiveBattleSectionEntity(false, detailContent, 2))
                } else {
                    sectionEntities.add(LiveBattleSectionEntity(false, detailContent, 1))
                }
            }
            nodeAdapter!!.setList(sectionEntities)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }
}
