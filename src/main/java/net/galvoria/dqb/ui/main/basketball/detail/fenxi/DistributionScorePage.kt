/*
 * Shows score-distribution rows for the home and away teams, switched between the recent5 and
 * recent10 sets of the bean by a radio header. renderView sets up the list and the radio header.
 * onDataSetChanged parses the JSON in objectParame, and resolveDate, rerun on each radio change,
 * lays out one section header per team. Each header is followed by a label row and three data rows
 * taken from that team.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cb.DistributionScoreBean
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.DistributionScoreAdapter
import livedetail.LiveDetailManager
import json.JsonUtils

/**
 *  描述 : 得分分布
 */
class DistributionScorePage : RBasePage<LayoutLiveBaseviewSpaceBinding>, RadioGroup.OnCheckedChangeListener {
    //type 0 近5场 1 近10场
    private var selectType = 0
    private var distributionScoreBean: DistributionScoreBean? = null
    private var nodeAdapter: DistributionScoreAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
    constructor(
        context: Context,
        objectParame: Any?,
        manager: FragmentManager?
    ) : super(context, objectParame, manager)
    constructor(
        context: Context,
        objectParame: Any?,
        manager: FragmentManager?,
        owner: LifecycleOwner?
    ) : super(context, objectParame, manager, owner)

    /**
     * Packs three parts into one string for a section header, separated by ##: the team name
     * wrapped in its color tag, the league name in brackets, and the team logo.
     */
    private fun getHtmlStr(isHome: Boolean): String {
        var result = ""
        val leagueName = LiveDetailManager.newInstance().getLeague_Name()
        val league_color = LiveDetailManager.newInstance().getLeague_color()
        result = if (isHome) {
            val homelogo = LiveDetailManager.newInstance().getHomeLogo()
            String.format(
                "<font color=\"#D46B08\">%s</font>##[%s]##%s",
                LiveDetailManager.newInstance().getHomeName(),
                leagueName,
                homelogo
            )
        } else {
            val homelogo = LiveDetailManager.newInstance().getAwayLogo()
            String.format(
                "<font color=\"#531DAB\">%s</font>##[%s]##%s",
                LiveDetailManager.newInstance().getAwayName(),
                leagueName,
                homelogo
            )
        }
        return result
    }

    override fun loadViewLayout(): Int = R.layout.layout_live_baseview_space

    /**
     * Runs once to attach the adapter and put the radio header on top of the list.
     */
    override fun renderView() {
        mBinding!!.recyclerView.isFocusable = false
        mBinding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = DistributionScoreAdapter()
        mBinding!!.recyclerView.adapter = nodeAdapter
        val radioLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_radiogroup_bt, mBinding!!.recyclerView, false)
        nodeAdapter!!.addHeaderView(radioLayout, -1)
        initRadioGroup(radioLayout)
    }

    override fun createObserve() {

    }

    override fun initData() {}

    /**
     * rbtn_1 is checked before the listener is attached, so no resolveDate call happens before
     * data exists. It also matches the default selectType of 0.
     */
    private fun initRadioGroup(baseView: View) {
        val btnTeamHome = baseView.findViewById<RadioButton>(R.id.rbtn_1)
        btnTeamHome.text = "近5"
        val btnTeamAway = baseView.findViewById<RadioButton>(R.id.rbtn_3)
        btnTeamAway.text = "近10"

        baseView.findViewById<RadioGroup>(R.id.rbtnl_compare).let {
            it.check(R.id.rbtn_1)
            it.setOnCheckedChangeListener(this)
        }
    }

    private fun parseData(jsonData: String) {
        distributionScoreBean = JsonUtils.fromJson(jsonData, DistributionScoreBean::class.java)
        resolveDate()
    }

    /**
     * Returns without changing the list when nothing is parsed or the chosen set is null. A team's
     * section header is added even when that team's data is null, and it is then followed by no
     * rows. With both teams present the list has 10 entries: the home header, the label row, full,
     * hground and aground, then the same five for away.
     */
    private fun resolveDate() {
        if (distributionScoreBean == null) {
            return
        }
        val base = if (selectType == 0) distributionScoreBean!!.recent5 else {
            distributionScoreBean!!.recent10
        }
        if (null == base) {
            return
        }

        val result = ArrayList<LiveBattleSectionEntity>()
        val header =
            LiveBattleSectionEntity(true, getHtmlStr(true))
        result.add(header)
        base.home?.let {
            val header =
                LiveBattleSectionEntity(false, setBaseBeanInfo(0, null))
            result.add(header)
            result.add(LiveBattleSectionEntity(false, setBaseBeanInfo(1, it.full)))
            result.add(LiveBattleSectionEntity(false, setBaseBeanInfo(2, it.hground)))
            result.add(LiveBattleSectionEntity(false, setBaseBeanInfo(3, it.aground)))
        }

        val footer =
            LiveBattleSectionEntity(true, getHtmlStr(false))
        result.add(footer)
        base.away?.let {
            val header =
                LiveBattleSectionEntity(false, setBaseBeanInfo(0, null))
            result.add(header)
            result.add(LiveBattleSectionEntity(false, setBaseBeanInfo(1, it.full)))
            result.add(LiveBattleSectionEntity(false, setBaseBeanInfo(2, it.hground)))
            result.add(LiveBattleSectionEntity(false, setBaseBeanInfo(3, it.aground)))
        }
        // indexHeader lives on the adapter class and is shared by every instance, so it is set
        // back to 0 before each new list is handed over.
        DistributionScoreAdapter.indexHeader = 0
        nodeAdapter!!.setNewData(result)
    }

    /**
     * Type 0 ignores base and returns a new row whose fields hold the column labels. Types 1 to 3
     * set match_type on the passed row itself and return it, and a null row stays null. Calling
     * again on the same row only rewrites the same label.
     */
    private fun setBaseBeanInfo(
        type: Int,
        base: DistributionScoreBean.DistributionScoreRow?
    ): DistributionScoreBean.DistributionScoreRow? {
        var base = base
        when (type) {
            0 -> {
                base = DistributionScoreBean.DistributionScoreRow()
                base.match_type = ""
                base.total_match = "赛"
                base.score_80 = "80-"
                base.score_90 = "81-90"
                base.score_100 = "91-100"
                base.score_110 = "101-110"
                base.score_120 = "111-120"
                base.score_120s = "120+"
                base.score_odd = "单"
                base.score_even = "双"
            }
            1 -> {
                base?.match_type = "总"
            }
            2 -> {
                base?.match_type = "主"
            }
            3 -> {
                base?.match_type = "客"
            }
            else -> {
            }
        }
        return base
    }

    /**
     * 数据设置
     */
    override fun onDataSetChanged() {
        // objectParame must be the JSON as a String, and the cast throws for any other type. A
        // null value leaves the list as it is.
        objectParame?.let {
            parseData(it as String)
        }
    }

    /**
     * 消息注册
     */
    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }

    /**
     * Any id other than rbtn_1 selects recent10. The rows are rebuilt from the bean already
     * parsed, without parsing the JSON again.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        selectType = if (checkedId == R.id.rbtn_1) 0 else 1
        resolveDate()
    }
}
