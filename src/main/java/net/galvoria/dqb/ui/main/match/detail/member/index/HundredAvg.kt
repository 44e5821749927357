/*
 * Fills a RecyclerView with HundredAvgItem rows under a fixed header, parsing them from a JSON
 * array string passed as the page parameter. renderView creates the adapter and header before
 * parseData runs, since parseData writes straight to nodeAdapter.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexHundredAvgAdapter
import lc.HundredAvgItem
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import json.JsonUtils

class HundredAvg : RBasePage<LayoutLiveBaseviewSpaceBinding> {
    private var nodeAdapter: BiFaIndexHundredAvgAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, obj: Any?) : super(context, obj)

    override fun createObserve() {}

    override fun initData() {}

    override fun renderView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        nodeAdapter = BiFaIndexHundredAvgAdapter()

        val headView= LayoutInflater.from(recyclerView.context).inflate(R.layout.view_bifaindex_hundredavg_head,recyclerView,false)
        // Added before any rows, so the header shows even if the array is empty or fails to parse.
        nodeAdapter!!.addHeaderView(headView)

        recyclerView.adapter = nodeAdapter
        if(objectParame!=null)
        {
            // A non-null parameter that is not a String fails this cast.
            parseData(objectParame as String)
        }
    }

    /**
     * Elements are read one at a time and mapped through their JSON text, and rows reach the
     * adapter only once the whole array has parsed. A JSONException, for malformed text or an
     * element that is not an object, is caught and leaves just the header.
     */
    private fun parseData(content:String){
        val dataList= ArrayList<HundredAvgItem>()
        try {
            val jsonarray = JSONArray(content)
            for (i in 0 until jsonarray.length()) {
                val jsonsize: JSONObject = jsonarray.getJSONObject(i)
                val bsModel: HundredAvgItem = JsonUtils.fromJson(jsonsize.toString(), HundredAvgItem::class.java)
                dataList.add(bsModel)
            }

            nodeAdapter!!.setList(dataList)
        } catch (e: JSONException) {
        }
    }
    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

}
