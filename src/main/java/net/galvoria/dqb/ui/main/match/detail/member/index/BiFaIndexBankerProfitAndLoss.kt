/*
 * Shows a banker profit-and-loss table for one match, built from a JSON string passed in as the
 * page parameter. renderView sets up the list and a header whose company label opens a picker,
 * then calls parseData. parseData decodes the bean, totals all traded volume into allValue and
 * calls updateBetFa. updateBetFa rebuilds the rows: setOdds gives each outcome the chosen
 * company's odds, and setValue derives a summary row from those odds and allValue. Picking another
 * company stores its index in selectCompany and rebuilds the rows.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import com.bigkoo.pickerview.view.OptionsPickerView
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import bean.BankerProfitAndLossBean
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexBankerProfitAndLossAdapter
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import json.JsonUtils
import kotlin.math.roundToInt
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import com.bigkoo.pickerview.configure.PickerOptions

class BiFaIndexBankerProfitAndLoss : RBasePage<LayoutLiveBaseviewSpaceBinding> {

    private var nodeAdapter: BiFaIndexBankerProfitAndLossAdapter? = null

    private var bankerProfitAndLossBean: BankerProfitAndLossBean? = null

    /**
     * Summary rows built by setValue, one for each outcome that got odds; emptied and refilled on
     * every updateBetFa.
     */
    private var betFaBeanSimpleList: MutableList<BankerProfitAndLossBean.BetFa>?=null

    private var tvCompany: TextView? = null

    /**
     * Index into europeOdds of the company whose odds are applied; 0 matches the name first shown
     * in the header.
     */
    private var selectCompany = 0

    private var companyList: MutableList<String>? = null

    private var companyPicker: OptionsPickerView<String>? = null

    /**
     * Sum of every BetFa volume, the base for each summary value and percent.
     */
    private var allValue: Long = 0

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun initData() {

    }

    override fun createObserve() {
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)


    override fun renderView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable=false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        nodeAdapter = BiFaIndexBankerProfitAndLossAdapter()
        recyclerView.adapter = nodeAdapter
        val headerView = LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.item_bifai_profit_and_loss_header, recyclerView, false)
        nodeAdapter!!.addHeaderView(headerView)
        tvCompany = headerView.findViewById(R.id.tv_company)
        tvCompany!!.setOnClickListener {
            updatePicker()
        }
        tvCompany!!.setVisibility(View.INVISIBLE);
        // The parameter is cast to a String and read as the JSON of a BankerProfitAndLossBean;
        // without it the list stays empty.
        if(objectParame!=null){
            parseData(objectParame as String)
        }
    }

    private fun parseData(jsonStr: String){
        JsonUtils.fromJson(jsonStr,BankerProfitAndLossBean::class.java)?.let {
            bankerProfitAndLossBean = it
            // Reset before summing so a second decode does not add to an old total.
            allValue=0
            val size = it.betFa?.size!!;
            for (i in 0 until size) {
                allValue+=it.betFa?.get(i)?.betFaVolume!!.toLong()
            }
            // The label starts at the first company, which matches the default selectCompany of 0.
            tvCompany!!.text=it.europeOdds[0].nameCn
            updateBetFa()
        }
    }

    private fun updatePicker(){
        // The names are built once, in europeOdds order, so a picker position is also a europeOdds
        // index.
        if(companyList == null){
            companyList=ArrayList()
            val size= bankerProfitAndLossBean!!.europeOdds!!.size
            for (i in 0 until size) {
                companyList!!.add(bankerProfitAndLossBean!!.europeOdds[i].nameCn)
            }
        }
        val activity = context as Activity
        // Built once and reused; later opens only reload the names and reselect the current
        // company.
        if (companyPicker == null) {
            val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
            options.context = context
            options.optionsSelectListener = OnOptionsSelectListener { options1, option2, options3, v ->
                val company=bankerProfitAndLossBean!!.europeOdds[options1]
                tvCompany!!.text=company.nameCn
                // The label is updated on every pick, but rows are rebuilt only when the company
                // changed.
                if (selectCompany!=options1){
                    selectCompany=options1
                    updateBetFa()
                }
            }
            options.layoutRes = R.layout.dialog_pickerview
            options.customListener = CustomListener { v ->
                val textView =
                    v.findViewById<TextView>(R.id.pickerview_btn_confirm)
                textView.setOnClickListener {
                    companyPicker!!.returnData()
                    companyPicker!!.dismiss()
                }
                val textView2 =
                    v.findViewById<TextView>(R.id.pickerview_btn_cancel)
                textView2.setOnClickListener { companyPicker!!.dismiss() }
            }
            options.isDialog = false
            options.itemsVisibleCount = 5
            options.lineSpacingMultiplier = 2f
            options.textColorOut = resources.getColor(R.color.common_text_white)
            options.decorView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            options.dividerColor = Color.parseColor("#dcdcdc")
            options.textColorCenter = resources.getColor(R.color.blue)
            options.bgColorWheel = Color.WHITE
            companyPicker = OptionsPickerView(options)
        }
        companyPicker!!.setPicker(companyList)

        companyPicker!!.setSelectOptions(selectCompany)
        companyPicker!!.show()
    }

    /**
     * Rows always follow this order: one type 200 row per BetFa, one type 201 row, then one type
     * 202 row per summary entry. The summary rows must be added after the first loop, because
     * setOdds fills betFaBeanSimpleList while that loop runs.
     */
    private fun updateBetFa() {
        bankerProfitAndLossBean ?: return
        val list = nodeAdapter!!.data
        list.clear()
        if (betFaBeanSimpleList == null) {
            betFaBeanSimpleList = ArrayList()
        }
        betFaBeanSimpleList!!.clear()
        bankerProfitAndLossBean!!.betFa.let { betFaList ->
            val size = betFaList.size
            for (i in 0 until size) {
                val betFa = betFaList[i]
                setOdds(betFa, i)
                list.add(
                    LiveBattleSectionEntity(
                        false,
                        betFa,
                        200
                    )
                )
            }
        }
        list.add(LiveBattleSectionEntity(false, 201))
        val size = betFaBeanSimpleList?.size!!
        for (i in 0 until size) {
            val betFaSimple = betFaBeanSimpleList!![i]
            list.add(
                LiveBattleSectionEntity(
                    false,
                    betFaSimple,
                    202
                )
            )
        }
        nodeAdapter!!.setList(list)
    }

    /**
     * Outcome positions map to odds: 0 takes homewin, 1 draw and 2 awaywin. Any later BetFa gets
     * no odds and no summary row. Only the entry at selectCompany is used, so an index past the
     * end of europeOdds leaves the outcome unchanged.
     */
    private fun setOdds(betFa: BankerProfitAndLossBean.BetFa, index: Int) {
        val size = bankerProfitAndLossBean?.europeOdds?.size!!
        for (i in 0 until size) {
            if (i==selectCompany){
                val europeOdds = bankerProfitAndLossBean!!.europeOdds[i]
                when (index) {
                    0 -> {
                        betFa.setOdds(europeOdds.homewin)
                        setValue(betFa)
                    }
                    1 -> {
                        betFa.setOdds(europeOdds.draw)
                        setValue(betFa)
                    }
                    2 -> {
                        betFa.setOdds(europeOdds.awaywin)
                        setValue(betFa)
                    }
                }
            }
        }
    }

    private fun setValue(betFa: BankerProfitAndLossBean.BetFa){
        val value = betFa.betFaVolume
        val odds = betFa.odds
        // total volume minus the payout for this outcome, and its share of the total volume in percent
        val simpleValue = (allValue.toFloat() - value.toLong() * odds.toFloat()).roundToInt()
        // For example, allValue 1000 with volume 400 at odds 2.0 gives 1000 - 800 = 200 and a
        // percent of 20. Volume 600 at odds 2.5 gives -500 and -50. A zero total gives a percent
        // of 0 instead of dividing by zero.
        val percent = if(allValue>0) (simpleValue /allValue.toDouble()*100).roundToInt() else 0
        // The result goes into a new bean, so the source BetFa keeps its own volume and odds; the
        // new bean's odds field carries the percent text.
        var betFaBean = BankerProfitAndLossBean.BetFa()
        betFaBean.againstType=betFa.againstType
        betFaBean.betFaVolume=simpleValue.toString()
        betFaBean.odds=percent.toString()
        betFaBeanSimpleList!!.add(betFaBean)
    }

}
