/*
 * Shows a list of HundredAvgItem rows under a fixed header view, filled from a JSON array string
 * passed in as the page parameter. renderView builds the RecyclerView, adapter and header first,
 * so parseData can always hand its result straight to nodeAdapter.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexHundredAvgAdapter
import lc.HundredAvgItem
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import json.JsonUtils

class BiFaIndexHundredAvg : RBasePage<LayoutLiveBaseviewSpaceBinding> {
    /**
     * Created in renderView; parseData dereferences it with !!, so parsing must happen after
     * renderView has set it.
     */
    private var nodeAdapter: BiFaIndexHundredAvgAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, obj: Any?) : super(context, obj)

    override fun createObserve() {}

    override fun initData() {}

    override fun renderView() {
        val line: RecyclerView = mBinding.recyclerView
        line.isFocusable = false
        val layoutManager = LinearLayoutManager(context)
        line.layoutManager = layoutManager
        nodeAdapter = BiFaIndexHundredAvgAdapter()

        val headView= LayoutInflater.from(context).inflate(R.layout.view_bifaindex_hundredavg_head,line,false)
        // The header is added before any rows are set, so it stays on top and still shows when the
        // array is empty.
        nodeAdapter!!.addHeaderView(headView)

        line.adapter = nodeAdapter
        if(objectParame!=null)
        {
            // Only a String parameter is handled; any other non-null type fails this cast.
            parseData(objectParame as String)
        }
    }

    /**
     * Each array element is turned back into JSON text and mapped with JsonUtils, so
     * "[{...},{...}]" gives two rows. Rows reach the adapter only after every element parses; a
     * JSONException, such as one from a non-object element, is caught and leaves only the header.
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

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }
}
