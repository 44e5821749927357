/*
 * Shows a match's milestone events as a list. The host passes in a JSON array string, and each
 * element is parsed into a MilestoneBean and handed to a LiveMatchEventAdapter. renderView builds
 * the RecyclerView with its header and footer. onDataSetChanged later parses objectParame and
 * replaces the adapter's list. The view must be rendered before data arrives, because until then
 * the adapter is null and setList is skipped.
 */
package net.galvoria.dqb.ui.main.match.detail.live

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.MilestoneBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.match.detail.live.adapter.LiveMatchEventAdapter
import org.json.JSONArray
import org.json.JSONException

class LiveMilestone :
    RBasePage<LayoutLiveBaseviewSpaceBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, `object`: Any?) : super(context, `object`)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    private var listItem: ArrayList<HashMap<String, Any>>? = null
    private var recyclerView: RecyclerView? = null
    private var liveMatchEventAdapter: LiveMatchEventAdapter? = null
    fun initView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        // reverseLayout is true, so the first event sits at the bottom and later events stack
        // above it.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        recyclerView.setHasFixedSize(true)
        // An adapter created on an earlier renderView call is reused rather than replaced.
        if (liveMatchEventAdapter == null) {
            liveMatchEventAdapter = LiveMatchEventAdapter()
        }
        recyclerView.adapter = liveMatchEventAdapter
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.layout_live_event_head, recyclerView, false)
        liveMatchEventAdapter?.addHeaderView(headerView)
        val footerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_live_event_foot, recyclerView, false)
        //添加footer
        liveMatchEventAdapter?.setFooterView(footerView)
    }

    override fun initData() {}
    override fun createObserve() {}
    override fun renderView() {
        initView()
    }

    override fun onDataSetChanged() {
        val o = objectParame
        o?.let {
            // objectParame is expected to hold the JSON array text; a null value leaves the
            // current list unchanged.
            parseData(o as String)
        }
    }

    private fun parseData(json: String) {
        val list = ArrayList<MilestoneBean>()
        try {
            val jsonArray = JSONArray(json)
            var size = jsonArray.length()
            // Only elements whose kind is "20" are counted, numbered in array order: kinds 10, 20,
            // 20 give cornerNum 1 on the second item and 2 on the third.
            var cornerNum = 0
            for (i in 0 until size) {
                val jsons = jsonArray.getJSONObject(i).toString()
                val occurrence: MilestoneBean = JsonUtils.fromJson(jsons, MilestoneBean::class.java)
                if ("20" == occurrence.kind) {
                    occurrence.cornerNum = ++cornerNum
                }
                list.add(occurrence)
            }
            liveMatchEventAdapter?.setList(list)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
