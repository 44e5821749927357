/*
 * Shows CanGoalBean rows in a RecyclerView, built from a JSON array string given as the page's
 * object parameter. renderView creates the adapter and attaches a header and a footer before
 * setting it on the list. Only then does it call parseData, which needs the adapter to exist.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jc.CanGoalBean

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter.CanGoalAdapter

import org.json.JSONArray
import org.json.JSONException

import json.JsonUtils

class CanGoalPage : RBasePage<LayoutLiveBaseviewBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, obj: Any?) : super(context, obj)

    private var nodeAdapter: CanGoalAdapter? = null

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    override fun createObserve() {

    }

    override fun initData() {

    }

    override fun renderView() {
        nodeAdapter = CanGoalAdapter()
        val mRecyclerView: RecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.isFocusable = false
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // Inflated with the RecyclerView as parent but not attached to it, so the adapter alone
        // places the header and footer views.
        LayoutInflater.from(context).inflate(R.layout.layout_capacity_loss, mRecyclerView, false).also {
                headView ->
            nodeAdapter!!.addHeaderView(headView)
        }

        LayoutInflater.from(context).inflate(R.layout.layout_load_more, mRecyclerView, false).also {
                footView ->
            nodeAdapter!!.addFooterView(footView)
        }
        mRecyclerView.adapter = nodeAdapter

        // The parameter must be the raw JSON array text. A null parameter leaves the list holding
        // only its header and footer.
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    private fun parseData(response: String) {
        val memberStatList = mutableListOf<CanGoalBean>()
        try {
            val jsonArray = JSONArray(response)
            val length = jsonArray.length()
            // Each element is re-serialised and mapped to a CanGoalBean, keeping array order. A
            // JSONException anywhere skips setList, so a partial list is never shown.
            for (j in 0 until length) {
                val detailContent = JsonUtils.fromJson(jsonArray.getJSONObject(j).toString(), CanGoalBean::class.java)
                memberStatList.add(detailContent)

            }
            nodeAdapter!!.setList(memberStatList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
