/*
 * Shows a list of ForecastMediumBean rows parsed from a JSON array string. renderView sets up a
 * vertical RecyclerView with a ForecastMediumAdapter. Then, when objectParame is set, it calls
 * parseData to fill that adapter. The adapter has to exist first, because parseData hands its
 * result over only through a null-safe call.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.ForecastMediumAdapter
import org.json.JSONArray
import org.json.JSONException
import bean.ForecastMediumBean
import json.JsonUtils

class ForecastMedium : RBasePage<LayoutLiveBaseviewBinding> {
    private var mRecyclerView: RecyclerView? = null
    private var nodeAdapter: ForecastMediumAdapter? = null
    private var arrayList: List<ForecastMediumBean>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, jsonParame: Any?) : super(context, jsonParame)

    override fun loadViewLayout(): Int =  R.layout.layout_live_baseview

    override fun createObserve() {

    }

    override fun initData() {
        val objectParame = objectParame
    }

    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = ForecastMediumAdapter()
        mBinding.recyclerView.adapter = nodeAdapter
        if (arrayList != null) nodeAdapter!!.setList(arrayList)
        // objectParame is cast to String, so a non-null value of any other type throws
        // ClassCastException here.
        if (objectParame != null) parseData(objectParame as String)
    }

    /**
     * Each array element is turned back into text with toString and mapped by JsonUtils.fromJson.
     * An input of "[]" yields an empty list that still replaces the adapter's data.
     */
    private fun parseData(result: String) {
        val list = ArrayList<ForecastMediumBean>()
        try {
            val jsonArray = JSONArray(result)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val mediumBean = JsonUtils.fromJson(jsonObject.toString(), ForecastMediumBean::class.java)
                list.add(mediumBean)
            }
            // This is reached only after every element has parsed. A JSONException at any element
            // leaves the adapter's contents as they were and drops the items already read.
            nodeAdapter?.setList(list)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }
}
