/*
 * Shows home and away entries for a match as a sectioned list. The page parameter, a JSON string,
 * is parsed into SuspendListBean. The bean is turned into title rows and item rows and handed to
 * the adapter. Unlike the radio-driven page, the bean is not stored; each parse builds the list
 * once. renderView must create nodeAdapter before parsing, because resolvDate force-unwraps it.
 * arrayList holds the last built rows so a later renderView can reapply them.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beans.SuspendListBean
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.SuspendListAdapter
import json.JsonUtils

class SuspendListPage : RBasePage<LayoutLiveBaseviewBinding> {

    private var mRecyclerView: RecyclerView? = null
    private var arrayList : MutableList<LiveBattleSectionEntity>? = null
    private var nodeAdapter: SuspendListAdapter? = null

    constructor(context: Context): super(context) {  }

    constructor(context: Context, parameame:Any?):super(context,parameame) {  }

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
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
        // The recycler view is looked up by id rather than through mBinding, and is only available
        // once renderView has run.
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView!!.isFocusable = false
        mRecyclerView!!.layoutManager = LinearLayoutManager(this.context)
        nodeAdapter = SuspendListAdapter(R.layout.item_fenxi_jrgs, R.layout.layout_section_team_head)
        mRecyclerView!!.adapter = nodeAdapter

        // Null on the first render, since only resolvDate assigns arrayList.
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
        val bean: SuspendListBean = JsonUtils.fromJson<SuspendListBean>(string, SuspendListBean::class.java)
        resolvDate(bean)
    }


    private fun resolvDate(bean: SuspendListBean?){
        val dataBean = bean
        // A null bean leaves whatever the adapter already shows unchanged.
        if(dataBean == null)
            return

        arrayList = ArrayList();

        // A side's title row is added only when it has at least one entry; for example, 0 home and
        // 2 away entries give 3 rows, the away title and two items, and two empty sides give an
        // empty list.
        if ((dataBean.home?.size ?: 0) > 0){
            arrayList?.add(LiveBattleSectionEntity(true, getHtmlStr(true)))
            dataBean.home?.let {
                val size: Int = it.size
                for (i in 0 until size) {
                    arrayList?.add(LiveBattleSectionEntity(false, it[i]));
                }
            }
        }


        if ((dataBean.away?.size ?: 0) > 0){
            arrayList?.add(LiveBattleSectionEntity(true, getHtmlStr(false)))
            dataBean.away?.let {
                val size: Int = it.size
                for (i in 0 until size) {
                    arrayList?.add(LiveBattleSectionEntity(false, it[i]));
                }
            }
        }

        // Replaces the adapter's whole data set, which may be empty.
        nodeAdapter!!.setNewInstance(arrayList)
    }

    /**
     * Title text is three "##"-separated parts: the team name in a home- or away-specific colour
     * tag, the bracketed league name, and the team logo value, read from LiveDetailManager on each
     * call.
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

}
