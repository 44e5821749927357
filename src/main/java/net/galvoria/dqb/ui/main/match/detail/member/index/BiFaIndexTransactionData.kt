/*
 * Turns one JSON object into a sectioned RecyclerView list: a header entry, the betFaData1 rows, a
 * marker entry, then the betFaData2 rows. renderView creates the adapter before parseData runs,
 * and parseData builds the whole list before handing it over once.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexTransactionDataAdapter
import bifa.BetFaTransactionItem
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import json.JsonUtils

class BiFaIndexTransactionData : RBasePage<LayoutLiveBaseviewSpaceBinding> {
    private var nodeAdapter: BiFaIndexTransactionDataAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, obj: Any?) : super(context, obj)

    override fun createObserve() {}

    override fun initData() {}

    override fun renderView() {
        val line: RecyclerView = mBinding.recyclerView
        line.isFocusable = false
        val layoutManager = LinearLayoutManager(line.context)
        line.layoutManager = layoutManager
        nodeAdapter = BiFaIndexTransactionDataAdapter()
        line.adapter = nodeAdapter
        if(objectParame!=null)
        {
            // Only a String parameter is handled; any other non-null type fails this cast.
            parseData(objectParame as String)
        }
    }

    private fun parseData(content:String){
        val betFaTransactionItem = JsonUtils.fromJson(content, BetFaTransactionItem::class.java)
        // A null result from JsonUtils leaves the list empty.
        if(betFaTransactionItem==null)
            return
        // Entries are added in display order, each data row carrying the code 200 or 202 next to
        // its item.
        with(ArrayList<LiveBattleSectionEntity>()) {
            this.add(LiveBattleSectionEntity(true))
            val betFaData1: List<BetFaTransactionItem.BetFaData1Item> = betFaTransactionItem.betFaData1
            betFaData1.forEachIndexed { index, item ->
                item.setbShowDivider(index == betFaData1.size -1)
                this.add(LiveBattleSectionEntity(false, item,200 ))
            }
            // An entry with code 201 and no item, placed between the two groups; with 3 data1 rows
            // and 2 data2 rows the final list holds 1 + 3 + 1 + 2 = 7 entries.
            this.add(LiveBattleSectionEntity(false,201))
            val betFaData2: List<BetFaTransactionItem.BetFaData2Item> = betFaTransactionItem.betFaData2
            betFaData2.forEach { item ->
                this.add(LiveBattleSectionEntity(false, item,202 ))
            }
            nodeAdapter!!.setList(this)
        }

    }
    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }



}
