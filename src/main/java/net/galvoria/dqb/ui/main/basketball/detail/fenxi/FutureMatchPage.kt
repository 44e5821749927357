/*
 * Shows each team's six earlier or six later matches, parsed from the JSON string passed in as the
 * page parameter. renderView builds the RecyclerView, its adapter and a radio-button header, then
 * hands the string to parseData. resolvDate turns the parsed bean into a flat list of section
 * titles and match rows for the chosen direction. selectType holds that choice, and each radio
 * change rebuilds the list from the stored futureMatchBean without parsing again. renderView must
 * run before resolvDate, since resolvDate writes to nodeAdapter.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beans.FutureMatchBean
import util.BeanUtils
import json.JsonUtils
import livedetail.LiveDetailManager
import bean.NextThreeMatchsBean
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.NextThreeMatchsAdapter

class FutureMatchPage : RBasePage<LayoutLiveBaseviewBinding> ,
    RadioGroup.OnCheckedChangeListener {
    private var futureMatchBean: FutureMatchBean? = null
    private var mRecyclerView: RecyclerView? = null
    private var nodeAdapter: NextThreeMatchsAdapter? = null

    // '0':此前6场   '1':此后6场
    private var selectType = 0
    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, parame: Any?) : super(context, parame) {}

    override fun initData() {
        objectParame
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView!!.isFocusable = false
        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        nodeAdapter = NextThreeMatchsAdapter(
            R.layout.item_live_section_content,
            R.layout.item_text_empty
        )
        mRecyclerView!!.adapter = nodeAdapter
        //添加Header
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_radio_box, mRecyclerView, false)
        nodeAdapter!!.addHeaderView(headerView, -1)
        initRadioGroup(headerView)
        // arrayList is only filled by resolvDate, so on a first render it is null and this is
        // skipped; on a later render it restores the last built list before the fresh parse below
        // replaces it.
        if (arrayList != null) {
            nodeAdapter!!.setNewInstance(arrayList)
        }
        if (objectParame != null) {
            // The page parameter must be a JSON string; any other type fails this cast.
            parseData(objectParame as String)
        }
    }

    fun registerMessageReceiver() {}
    fun unRegisterMessageReceiver() {}

    private fun initRadioGroup(headerView: View) {
        val rbtn1 = headerView.findViewById<RadioButton>(R.id.rbtn_1)
        rbtn1.text = "前6场"
        rbtn1.visibility = View.VISIBLE
        val rbtn3 = headerView.findViewById<RadioButton>(R.id.rbtn_3)
        rbtn3.text = "后6场"
        rbtn3.visibility = View.VISIBLE
        val mRadioGroup = headerView.findViewById<RadioGroup>(R.id.rbtnl_compare)
        // The check happens before the listener is attached, so it fires no rebuild, and the
        // initial state matches selectType 0.
        mRadioGroup.check(R.id.rbtn_1)
        mRadioGroup.setOnCheckedChangeListener(this)
    }

    /**
     * Flat adapter list: a title entry (true plus an HTML string) for the home team, its match
     * rows (false plus a bean), then the same for the away team.
     */
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null

    private fun parseData(parame: String) {
        futureMatchBean = JsonUtils.fromJson(
            parame,
            FutureMatchBean::class.java
        )
        resolvDate()
    }

    private fun resolvDate() {
        // With no parsed data, for example when the radio is switched before any parameter
        // arrived, the adapter keeps what it already shows.
        if (futureMatchBean == null) return
        val list: FutureMatchBean.TeamMatches
        list = if (selectType == 0) {
            futureMatchBean!!.before
        } else {
            futureMatchBean!!.future
        }
        arrayList = ArrayList()
        // Both titles are added even when home or away is null, so a team's title still shows with
        // no rows under it. Example: 3 home entries and 2 away give 2 titles plus 5 rows, 7 items.
        arrayList!!.add(LiveBattleSectionEntity(true, getHtmlStr(true)))
        if (list.home != null) {
            var i = 0
            val length = list.home.size
            while (i < length) {
                val item: NextThreeMatchsBean.BaseBean = NextThreeMatchsBean.BaseBean()
                val object1 = list.home[i] as FutureMatchBean.Entry
                BeanUtils.copyProperties(item, BeanUtils.describe(object1))
                // apart takes future_time for both the earlier and the later list.
                item.apart = object1.future_time
                // Only past matches copy score over explicitly. For upcoming matches the score
                // stays as whatever BeanUtils.copyProperties left in the item.
                if (selectType == 0) {
                    item.score = object1.score
                }
                arrayList!!.add(LiveBattleSectionEntity(false, item))
                i++
            }
        }
        arrayList!!.add(LiveBattleSectionEntity(true, getHtmlStr(false)))
        if (list.away != null) {
            var i = 0
            val length = list.away.size
            while (i < length) {
                val item: NextThreeMatchsBean.BaseBean = NextThreeMatchsBean.BaseBean()
                val object1 = list.away[i] as FutureMatchBean.Entry
                BeanUtils.copyProperties(item, BeanUtils.describe(object1))
                item.apart = object1.future_time
                if (selectType == 0) {
                    item.score = object1.score
                }
                arrayList!!.add(LiveBattleSectionEntity(false, item))
                i++
            }
        }
        nodeAdapter!!.setNewInstance(arrayList)
    }

    /**
     * Packs the team name in a font tag, the league name between ##[ and ]## markers and the team
     * logo URL into one string; home and away differ only in font colour and in which name and
     * logo they use. Example: home name A, league L, logo u give <font
     * color="#D46B08">A</font>##[L]##u.
     */
    private fun getHtmlStr(isHome: Boolean): String {
        val instance = LiveDetailManager.newInstance()
        val league = instance.league_Name
        val color = instance.league_color
        return if (isHome) {
            val img_url = LiveDetailManager.newInstance().homeLogo
            String.format(
                "<font color=\"#D46B08\">%s</font>" + "##[%s]##" + "%s",
                LiveDetailManager.newInstance().homeName,
                league,
                img_url
            )
        } else {
            val img_url = LiveDetailManager.newInstance().awayLogo
            String.format(
                "<font color=\"#531DAB\">%s</font>" + "##[%s]##" + "%s",
                LiveDetailManager.newInstance().awayName,
                league,
                img_url
            )
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than rbtn_1 counts as the later-matches choice.
        selectType = if (checkedId == R.id.rbtn_1) 0 else 1
        resolvDate()
    }
}
