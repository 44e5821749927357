/*
 * Shows average points per period for both teams, either points scored or points conceded, over
 * the last 5 or 10 games. renderView builds the list with two headers: one holding the
 * scored/conceded toggles and the 5/10-games radio group, and one showing team logos and names
 * read from LiveDetailManager. onDataSetChanged parses the string parameter into
 * AvgBasketBallScoreBean and stores it. resolveDate picks get or lose according to which toggle is
 * checked, and recent5 or recent10 according to selectType. It then builds a label row plus six
 * period rows. Each control change calls resolveDate again, which rebuilds the list from the
 * stored bean without parsing it again.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import util.RequestEventFactory

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import cb.AvgBasketBallCompareBean
import cb.AvgBasketBallScoreBean
import cb.ScoreDiffItem

import com.bumptech.glide.Glide

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.AvgBasketBallScoreAdapter

import livedetail.LiveDetailManager

import json.JsonUtils

class AvgBasketBallScorePage : RBasePage<LayoutLiveBaseviewSpaceBinding>, View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, objectParame: Any?) : super(context, objectParame) {
    }

    constructor(context: Context, objectParame: Any?, manager: FragmentManager?) : super(
        context,
        objectParame,
        manager
    ) {
    }

    constructor(
        context: Context,
        objectParame: Any?,
        manager: FragmentManager?,
        lifecycleOwner: LifecycleOwner?
    ) : super(context, objectParame, manager, lifecycleOwner) {
    }

    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = AvgBasketBallScoreAdapter()
        mBinding.recyclerView.adapter = nodeAdapter
        // Inflated against the recycler without being attached, so that the adapter can add it as
        // a header; it holds the toggles and the radio group.
        var header =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_radiogroup_bt, mBinding.recyclerView, false)
        nodeAdapter!!.addHeaderView(header, -1)

        // Kept in a field; the logos and names below are looked up inside this view.
        teamHeader =
            LayoutInflater.from(context).inflate(R.layout.layout_avg_team_head, mBinding.recyclerView, false)
        nodeAdapter!!.addHeaderView(teamHeader!!)

        var homeTeamIconIv = teamHeader!!.findViewById<ImageView>(R.id.iv_home_team_icon)
        Glide.with(context).load(LiveDetailManager.newInstance().homeLogo)
            .into(homeTeamIconIv)
        var homeNameTv = teamHeader!!.findViewById<TextView>(R.id.tv_home_name)
        // Html.fromHtml reads the font tag, so the home name shows in the given color and the away
        // name in a different one.
        homeNameTv.text = Html.fromHtml(
            String.format("<font color=\"#D46B08\">%s</font>", LiveDetailManager.newInstance().homeName)
        )

        var awayTeamIconIv = teamHeader!!.findViewById<ImageView>(R.id.iv_away_team_icon)
        Glide.with(context).load(LiveDetailManager.newInstance().awayLogo)
            .into(awayTeamIconIv)
        var awayNameTv = teamHeader!!.findViewById<TextView>(R.id.tv_away_name)
        awayNameTv.text = Html.fromHtml(
            String.format("<font color=\"#531DAB\">%s</font>", LiveDetailManager.newInstance().awayName)
        )

        // Both setup calls look up views inside header, so they must run after it is inflated.
        initCheckBtnGroup(header)
        initRadioGroup(header)
    }

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun initData() {
    }

    override fun createObserve() {
    }

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

    private fun initCheckBtnGroup(view: View) {
        // The null guards make this setup run only once. The start state has exactly one toggle
        // checked: scored on, conceded off.
        if (getCheck == null) {
            getCheck = view.findViewById<CheckedTextView>(R.id.cbtn_1)
            getCheck!!.setText("得分")
            getCheck!!.visibility = View.VISIBLE
            getCheck!!.isChecked = true
            getCheck!!.setOnClickListener(this)
        }
        if (loseCheck == null) {
            loseCheck = view.findViewById<CheckedTextView>(R.id.cbtn_2)
            loseCheck!!.setText("失分")
            loseCheck!!.visibility = View.VISIBLE
            loseCheck!!.isChecked = false
            loseCheck!!.setOnClickListener(this)
        }
    }

    /**
     * A click on either toggle flips both, so exactly one always stays checked. With scored
     * checked, clicking scored unchecks it and checks conceded, and the list switches to lose
     * data.
     */
    override fun onClick(v: View) {
        if (v === getCheck) {
            getCheck!!.isChecked = !getCheck!!.isChecked
            loseCheck!!.isChecked = !loseCheck!!.isChecked
            resolveDate()
        }
        if (v === loseCheck) {
            loseCheck!!.isChecked = !loseCheck!!.isChecked
            getCheck!!.isChecked = !getCheck!!.isChecked
            resolveDate()
        }
    }

    private var getCheck: CheckedTextView? = null
    private var loseCheck: CheckedTextView? = null

    private fun initRadioGroup(view: View) {
        val rbtn1 = view.findViewById<RadioButton>(R.id.rbtn_1)
        // The result is cast to RadioGroup below, so this chain must end on the group view.
        val rbtn3 = RequestEventFactory.bindRadioButton(rbtn1, "5场", 0, view, R.id.rbtn_3)
        val rgTime = RequestEventFactory.bindRadioButton(
            rbtn3 as RadioButton,
            "10场",
            0,
            view,
            R.id.rbtnl_compare
        ) as RadioGroup
        // rbtn_1 is checked before the listener is attached, so this default does not call
        // onCheckedChanged; it matches selectType starting at 0.
        rgTime.check(R.id.rbtn_1)
        rgTime.setOnCheckedChangeListener(this)
    }

    private var nodeAdapter: AvgBasketBallScoreAdapter? = null
    private var teamHeader: View? = null


    /**
     * Null until parseData runs, and resolveDate returns early while it stays null.
     */
    private var avgBasketBallScoreBean: AvgBasketBallScoreBean? = null
    private fun parseData(json: String) {
        avgBasketBallScoreBean = JsonUtils.fromJson(json, AvgBasketBallScoreBean::class.java)
        resolveDate()
    }

    /**
     * 解析数据
     */
    private fun resolveDate() {
        if (avgBasketBallScoreBean == null) {
            return
        }

        // Reading getCheck requires renderView to have run first; a null get or lose block, or a
        // null recent block, leaves the list unchanged.
        val lm: AvgBasketBallScoreBean.AvgBasketBallScoreInfo? = if (getCheck!!.isChecked) {
            avgBasketBallScoreBean!!.getGet()
        } else {
            avgBasketBallScoreBean!!.getLose()
        }
        if (lm == null) {
            return
        }

        val data: AvgBasketBallScoreBean.BBLmRecent? =
            if (selectType == 0) lm.recent5 else lm.recent10
        if (data == null) {
            return
        }

        val scoreDiffList: MutableList<ScoreDiffItem> = mutableListOf<ScoreDiffItem>()
        // The first row only labels the columns: home, away and total for each side, with an empty
        // round name.
        val headerItem = ScoreDiffItem()
        val itemHome = ScoreDiffItem.ScoreDiffSide()
        itemHome.score_home = ("主")
        itemHome.score_away = ("客")
        itemHome.score_full = ("总")
        headerItem.setHome(itemHome)
        val itemAway = ScoreDiffItem.ScoreDiffSide()
        itemAway.score_home = ("主")
        itemAway.score_away = "客"
        itemAway.score_full = "总"
        headerItem.setAway(itemAway)
        headerItem.roundName = ""
        scoreDiffList.add(headerItem)

        //第一节
        val round1 = data.getRound1()
        // Rounds 1 to 6 are labelled as the four quarters, overtime and the full game, always in
        // this order, so the list always has seven rows.
        round1.roundName =("第一节")
        scoreDiffList.add(round1)


        //第二节
        val round2 = data.getRound2()
        round2.roundName =("第二节")
        scoreDiffList.add(round2)


        //第三节
        val round3 = data.getRound3()
        round3.roundName =("第三节")
        scoreDiffList.add(round3)

        //第四节
        val round4 = data.getRound4()
        round4.roundName =("第四节")
        scoreDiffList.add(round4)

        //加时
        val round5 = data.getRound5()
        round5.roundName =("加时")
        scoreDiffList.add(round5)

        //全场
        val round6 = data.getRound6()
        round6.roundName =("全场")
        scoreDiffList.add(round6)
        // setList replaces every row, so toggling between choices never stacks rows.
        nodeAdapter!!.setList(scoreDiffList)
    }

    /**
     * 0 means the last 5 games and 1 means the last 10.
     */
    private var selectType = 0
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any checked id other than rbtn_1 is treated as 10 games.
        selectType = if (checkedId == R.id.rbtn_1) 0 else 1
        resolveDate()
    }

    /**
     * Maps indices 0..4 to score, rebound, assist, block and steal averages, and any other index
     * to null.
     */
    private fun setBaseInfo(
            position: Int,
            lst: AvgBasketBallCompareBean.CompareLst
    ): AvgBasketBallCompareBean.CompareStatHit? {
        val compareStatHit: AvgBasketBallCompareBean.CompareStatHit?
        when (position) {
            0 -> compareStatHit = lst.getScore_avg()
            1 ->
                compareStatHit = lst.getRebound_avg()
            2 ->
                compareStatHit = lst.getAssist_avg()
            3 ->
                compareStatHit = lst.getBlock_avg()
            4 ->
                compareStatHit = lst.getSteal_avg()
            else -> compareStatHit = null
        }
        return compareStatHit
    }

    override fun onDataSetChanged() {
        // The parameter must be a JSON object string, because it is cast to String and parsed into
        // a single bean.
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }
}
