/*
 * Shows two per-team lists from one match as a sectioned list. The page parameter, a JSON string,
 * is parsed into SameGoalHisBean and kept. The radio-group header picks one of the bean's two data
 * sets, handicap or overunder. resolvDate flattens the chosen set into title and item rows and
 * hands them to the adapter. renderView must create nodeAdapter before any list is built, because
 * resolvDate force-unwraps it. selectType, the stored bean and arrayList are the state shared
 * between rendering and the radio callback.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import beans.SameGoalHisBean
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.SameGoalHisAdapter
import json.JsonUtils

class SameGoalHisPage : RBasePage<LayoutLiveBaseviewSpaceBinding>,RadioGroup.OnCheckedChangeListener {

    /**
     * 0 selects handicap and any other value selects overunder; it starts at 0 to match rbtn_1,
     * which initRadioGroup checks first.
     */
    private var selectType = 0
    /**
     * Kept after parsing so a radio switch can rebuild the list without parsing the JSON again.
     */
    private var sameGoalHisBean:SameGoalHisBean? = null
    private var arrayList : MutableList<LiveBattleSectionEntity>? = null
    private var nodeAdapter: SameGoalHisAdapter? = null

    constructor(context: Context): super(context) {  }

    constructor(context: Context, parameame:Any?):super(context,parameame) {  }

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    fun registerMessageReceiver(){

    }
    fun unRegisterMessageReceiver(){

    }

    override fun initData() {
        val parameame = objectParame
    }

    override fun createObserve() {

    }

    override fun renderView() {


        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        // The adapter exists only from here on, so parseData and onCheckedChanged must not run
        // before renderView.
        nodeAdapter = SameGoalHisAdapter(R.layout.item_fenxi_sehi, R.layout.item_fenxi_sehi_title)
        mBinding.recyclerView.adapter = nodeAdapter


        // Inflated with the recycler view as parent but not attached to it, so the adapter can add
        // it as a header above the rows.
        var view = LayoutInflater.from(context).inflate(R.layout.layout_baseview_ou_rg, mBinding.recyclerView, false)
        nodeAdapter!!.addHeaderView(view);
        initRadioGroup(view)

        // arrayList is set only by resolvDate, so this reapplies an earlier list if renderView
        // runs again; on the first call it is null and skipped.
        arrayList?.let {
            nodeAdapter!!.setNewInstance(it)
        }

        //更新数据
        if(objectParame !=null ){
            // The parameter must be a String holding JSON; any other non-null type throws at this
            // cast.
            parseData(objectParame as String)
        }
    }

    private fun parseData(string: String){
        sameGoalHisBean = JsonUtils.fromJson<SameGoalHisBean>(string, SameGoalHisBean::class.java)
        resolvDate()
    }

    private fun resolvDate(){
        // Until a bean is parsed, this returns early, so radio changes before then do nothing.
        val sameGoalHisBean = sameGoalHisBean ?: return

        // Throws if the chosen section is absent from the parsed JSON.
        val dataBean = if(selectType == 0) sameGoalHisBean.handicap!! else sameGoalHisBean.overunder!!
        arrayList = ArrayList()

        // Both title rows are always added, even when a side is null or empty; for example, 3 home
        // and 2 away entries give 7 rows: title, 3 items, title, 2 items.
        arrayList?.add(LiveBattleSectionEntity(true, getHtmlStr(true)));
        dataBean.home?.let {
            val size: Int = it.size
            for (i in 0 until size) {
                arrayList?.add(LiveBattleSectionEntity(false, it[i]));
            }
        }

        arrayList?.add(LiveBattleSectionEntity(true, getHtmlStr(false)));
        dataBean.away?.let {
            val size: Int = it.size
            for (i in 0 until size) {
                arrayList?.add(LiveBattleSectionEntity(false, it[i]));
            }
        }

        // Replaces the adapter's whole data set with the rebuilt list.
        nodeAdapter!!.setNewInstance(arrayList);
    }

    /**
     * Builds the title text as three parts joined by "##": the team name in a colour tag that
     * differs for home and away, the league name in brackets, and the team logo value, all read
     * from LiveDetailManager.
     */
    private fun getHtmlStr(isHome:Boolean):String{
        val league_Name = LiveDetailManager.newInstance().league_Name
        val league_color = LiveDetailManager.newInstance().league_color

        var format = ""
        if(isHome){
            format = String.format(
                "<font color=\"#D46B08\">%s</font>##[%s]##%s",
                LiveDetailManager.newInstance().homeName, league_Name, LiveDetailManager.newInstance().homeLogo
            )
        }else{
            format = String.format(
                "<font color=\"#531DAB\">%s</font>##[%s]##%s",
                LiveDetailManager.newInstance().awayName, league_Name, LiveDetailManager.newInstance().awayLogo
            )
        }
        return format

    }

    private fun initRadioGroup(view: View){
        val radioButton1: RadioButton = view.findViewById(R.id.rbtn_1)
        radioButton1.text = "让分"
        radioButton1.visibility = View.VISIBLE
        val radioButton3: RadioButton = view.findViewById(R.id.rbtn_3)
        radioButton3.text = "总分"
        radioButton3.visibility = View.VISIBLE

        val radioGroup: RadioGroup = view.findViewById(R.id.rbtnl_compare)
        // The group is checked before the listener is set, so this initial check triggers no
        // rebuild.
        radioGroup.check(R.id.rbtn_1)
        radioGroup.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup, checkId: Int) {
        // checkId是你点中的那个RadioButton的ID
        selectType = if(checkId == R.id.rbtn_1) 0 else 1
        resolvDate()
    }

}
