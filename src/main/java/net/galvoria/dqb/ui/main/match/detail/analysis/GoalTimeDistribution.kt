/*
 * Shows goal-time rows for one of two data sets, g1 or g2 of a GoalTimesBean, chosen by a radio
 * group in the list header. renderView builds the adapter, inflates and wires the header, then
 * parses objectParame. The bean is kept in goalTimesBean, so each change of the checked button
 * rebuilds the list through resolvDate without parsing again. selectType is the shared switch
 * between the listener and resolvDate.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.GoalTimesAdapter
import bean.GoalTimesBean
import json.JsonUtils

class GoalTimeDistribution : RBasePage<LayoutLiveBaseviewSpaceBinding>, RadioGroup.OnCheckedChangeListener {

    private var nodeAdapter: GoalTimesAdapter? = null
    private var goalTimesBean: GoalTimesBean? = null
    /**
     * 0 picks g1 and any other value picks g2. It starts at 0 to match rb_30 being checked first.
     */
    private var selectType = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, jsonParame: Any?) : super(context, jsonParame)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun createObserve() {

    }

    override fun initData() {

    }

    override fun renderView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        nodeAdapter = GoalTimesAdapter(R.layout.adapter_live_club_rank_item,
            R.layout.adapter_live_cama_item)
        recyclerView.setAdapter(nodeAdapter)

        var headView = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.layout_live_baseview_item_checkbox, recyclerView, false)
        // The header is added before data is parsed, so the radio group sits above the rows from
        // the first setList on.
        nodeAdapter!!.addHeaderView(headView, -1)
        initRadioGroup(headView)
        if (objectParame != null) parseData(objectParame as String)
    }


    private fun initRadioGroup(headView: View) {
        val rb30 = headView.findViewById<RadioButton>(R.id.rb_30)
        rb30.text = "近30"
        rb30.tag = 0
        val rb50 = headView.findViewById<RadioButton>(R.id.rb_50)
        rb50.text = "近50"
        rb50.setTag(0)
        val radioGroup = headView.findViewById<RadioGroup>(R.id.radioGroup)
        // rb_30 is checked before the listener is attached, so this initial check does not call
        // resolvDate. The data arrives later through parseData.
        radioGroup.check(R.id.rb_30)
        radioGroup.setOnCheckedChangeListener(this)
    }


    private fun parseData(result: String) {
        goalTimesBean = JsonUtils.fromJson(result, GoalTimesBean::class.java)
        resolvDate()
    }

    /**
     * Builds one true-flagged "Section " entry followed by one false-flagged entry per element of
     * the selected list. For example, a g1 of 4 elements gives the adapter 5 entries. It returns
     * early while no bean is parsed, e.g. when a button is checked before data arrives.
     */
    private fun resolvDate() {
        if (goalTimesBean == null) {
            return
        }
        val list = ArrayList<LiveBattleSectionEntity>()
        list.add(LiveBattleSectionEntity(true, "Section "))
        val goalTimes = if (selectType == 0) goalTimesBean!!.g1 else goalTimesBean!!.g2
        var i = 0
        // A null g1 or g2 counts as empty, so only the section entry reaches the adapter.
        val size = goalTimes?.size ?: 0
        while (i < size) {
            list.add(LiveBattleSectionEntity(false, goalTimes!![i]))
            ++i
        }
        nodeAdapter!!.setList(list)
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // Any id other than rb_30 maps to 1. So checking rb_50 switches to g2 and rebuilds the
        // list at once.
        selectType = if (i == R.id.rb_30) 0 else 1
        resolvDate()
    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }

}
