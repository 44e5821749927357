/*
 * Adds a column header to the list once in renderView, then, when a parameter was given, parses it
 * as a DataComparisonBean. The home and away entries become up to two rows. A side whose name is
 * null takes the team name held by LiveDetailManager.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import bean.DataComparisonBean
import json.JsonUtils
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.DataComparisonAdapter

/** Both teams' goal and result figures ("DataCompare") in one table under a column header. */
class DataComparison : RBasePage<LayoutLiveBaseviewBinding> {
    private var nodeAdapter: DataComparisonAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, parame: Any?) : super(context, parame)

    override fun loadViewLayout(): Int = R.layout.layout_live_baseview

    override fun initData() {}

    override fun createObserve() {}

    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = DataComparisonAdapter()
        // Inflating with the RecyclerView as parent but attachToRoot false gives the header
        // list-sized layout params without adding it twice.
        nodeAdapter!!.addHeaderView(
            LayoutInflater.from(context).inflate(R.layout.item_data_comparison_head, mBinding.recyclerView, false)
        )
        mBinding.recyclerView.adapter = nodeAdapter
        // A parameter that is not a String throws on the cast.
        if (objectParame != null) parseData(objectParame as String)
    }

    private fun parseData(result: String) {
        val bean = JsonUtils.fromJson(result, DataComparisonBean::class.java)
        bean.home?.let { if (it.name == null) it.name = LiveDetailManager.newInstance().homeName }
        bean.away?.let { if (it.name == null) it.name = LiveDetailManager.newInstance().awayName }
        // Missing sides are dropped, so one side gives one row and neither gives an empty list.
        nodeAdapter?.setList(listOfNotNull(bean.home, bean.away))
    }
}
