/*
 * Shows a table of home and away scoring-margin counts for one match, switched between the win and
 * lose sets of the bean by a radio header. renderView builds the list with the radio header and a
 * team header. onDataSetChanged parses the JSON in objectParame into diffScoreBean, and
 * resolveDate, also rerun on each radio change, turns the selected set into six range rows plus a
 * totals row. The six score fields are running sums shared by resolveDate and setBaseInfo. They
 * are reset before each build and must be filled by rows 1 to 6 before row 0 is made.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cb.DiffScoreBean
import cb.ScoreDiffItem
import com.bumptech.glide.Glide
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.AvgBasketBallScoreAdapter
import livedetail.LiveDetailManager
import json.JsonUtils

/**
 *  描述 : 得分分差
 */
class DiffScorePage : RBasePage<LayoutLiveBaseviewSpaceBinding>, RadioGroup.OnCheckedChangeListener {
    //type 0 胜 1 负
    private var selectType = 0
    private var diffScoreBean: DiffScoreBean? = null
    private var nodeAdapter: AvgBasketBallScoreAdapter? = null
    private var teamHeader: View? = null
    /**
     * Running sums of the six columns over rows 1 to 6, in order: the home team's hground, aground
     * and full values, then the away team's. setBaseInfo adds to them, and the totals row reads
     * them.
     */
    private var score1 = 0
    private var score2 = 0
    private var score3 = 0
    private var score4 = 0
    private var score5 = 0
    private var score6 = 0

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

    override fun loadViewLayout(): Int = R.layout.layout_live_baseview_space

    /**
     * Builds the list and both headers once. The team logos and names are read from
     * LiveDetailManager here, so they are not refreshed when new data arrives.
     */
    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = AvgBasketBallScoreAdapter()
        mBinding.recyclerView.adapter = nodeAdapter

        val radioLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_radiogroup_bt, mBinding.recyclerView, false)
        // The radio header is added before the team header, so the win/lose switch sits above the
        // team names.
        nodeAdapter!!.addHeaderView(radioLayout, -1)
        initRadioGroup(radioLayout)
        teamHeader = LayoutInflater.from(context).inflate(R.layout.layout_fenxi_head_team_view, mBinding.recyclerView, false)

        nodeAdapter!!.addHeaderView(teamHeader!!)

        val homedesc = teamHeader!!.findViewById<ImageView>(R.id.iv_homelogo)
        val requestBuilder = Glide.with(context)
        requestBuilder.load(LiveDetailManager.newInstance().getHomeLogo()).into(homedesc)
        val homename = teamHeader!!.findViewById<TextView>(R.id.tv_home_name)
        // The name is wrapped in a font tag so each team shows in its own color, and Html.fromHtml
        // renders the tag instead of printing it.
        homename.text = Html.fromHtml(
            String.format(
                "<font color=\"#D46B08\">%s</font>",
                LiveDetailManager.newInstance().getHomeName()
            )
        )

        val awaydesc = teamHeader!!.findViewById<ImageView>(R.id.iv_awaylogo)
        Glide.with(context).load(LiveDetailManager.newInstance().getAwayLogo()).into(awaydesc)
        val awayname = teamHeader!!.findViewById<TextView>(R.id.tv_away_name)
        awayname.text = Html.fromHtml(
            String.format(
                "<font color=\"#531DAB\">%s</font>",
                LiveDetailManager.newInstance().getAwayName()
            )
        )
    }

    override fun initData() {}

    override fun createObserve() {

    }

    /**
     * rbtn_1 is checked before the listener is attached, so this first check does not call
     * resolveDate. It also matches the default selectType of 0.
     */
    private fun initRadioGroup(baseView: View) {
        val btnTeamHome = baseView.findViewById<RadioButton>(R.id.rbtn_1)
        btnTeamHome.text = "胜"
        val btnTeamAway = baseView.findViewById<RadioButton>(R.id.rbtn_3)
        btnTeamAway.text = "负"

        val group = baseView.findViewById<RadioGroup>(R.id.rbtnl_compare)
        group.check(R.id.rbtn_1)
        group.setOnCheckedChangeListener(this)
    }

    private fun parseData(jsonData: String) {
        diffScoreBean = JsonUtils.fromJson(jsonData, DiffScoreBean::class.java)
        resolveDate()
    }

    /**
     * Rebuilds every row for the current selectType. When no bean has been parsed yet, or the
     * chosen set is null, it returns without touching the list, so the previous rows stay shown.
     */
    private fun resolveDate() {
        if (diffScoreBean == null) {
            return
        }
        // Reset before every build; without it, switching the radio back and forth would add the
        // same counts again.
        score1 = 0
        score2 = 0
        score3 = 0
        score4 = 0
        score5 = 0
        score6 = 0
        val base = if (selectType == 0) diffScoreBean!!.win else {
            diffScoreBean!!.lose
        }

        if (null == base) {
            return
        }

        val result = ArrayList<ScoreDiffItem>()
        result.add(setBaseInfo(1, base.home, base.away))
        result.add(setBaseInfo(2, base.home, base.away))
        result.add(setBaseInfo(3, base.home, base.away))
        result.add(setBaseInfo(4, base.home, base.away))
        result.add(setBaseInfo(5, base.home, base.away))
        result.add(setBaseInfo(6, base.home, base.away))
        // the totals row is built last so that it sees the sums of the rows above
        result.add(0, setBaseInfo(0, base.home, base.away))

        nodeAdapter!!.setList(result)
    }

    /**
     * Builds one table row. Types 1 to 6 read the matching score_ field from each range of both
     * teams, type 0 formats the running sums, and any other type gives empty cells and an empty
     * title. A missing team is replaced by a fresh empty one, and missing ranges are filled in
     * place, so the passed beans keep those empty ranges.
     */
    private fun setBaseInfo(
        type: Int,
        homeBaseBean: DiffScoreBean.DiffScoreTeam?,
        awayBaseBean: DiffScoreBean.DiffScoreTeam?
    ): ScoreDiffItem {
        val homeBean: DiffScoreBean.DiffScoreTeam = homeBaseBean ?: DiffScoreBean.DiffScoreTeam()
        if (null == homeBean.hground) {
            homeBean.hground = DiffScoreBean.DiffScoreRange()
        }
        if (null == homeBean.aground) {
            homeBean.aground = DiffScoreBean.DiffScoreRange()
        }
        if (null == homeBean.full) {
            homeBean.full = DiffScoreBean.DiffScoreRange()
        }

        val awayBean: DiffScoreBean.DiffScoreTeam = awayBaseBean ?: DiffScoreBean.DiffScoreTeam()
        if (null == awayBean.hground) {
            awayBean.hground = DiffScoreBean.DiffScoreRange()
        }
        if (null == awayBean.aground) {
            awayBean.aground = DiffScoreBean.DiffScoreRange()
        }
        if (null == awayBean.full) {
            awayBean.full = DiffScoreBean.DiffScoreRange()
        }

        // These locals shadow the running-sum fields, so this.scoreN refers to the sums and plain
        // scoreN to the cell text.
        var score1: String? = ""
        var score2: String? = ""
        var score3: String? = ""
        var score4: String? = ""
        var score5: String? = ""
        var score6: String? = ""

        var title = ""
        when (type) {
            0 -> {
                score1 = String.format("主(%d)", this.score1)
                score2 = String.format("客(%d)", this.score2)
                score3 = String.format("总(%d)", this.score3)
                score4 = String.format("主(%d)", this.score4)
                score5 = String.format("客(%d)", this.score5)
                score6 = String.format("总(%d)", this.score6)
                title = "全场"
            }
            1 -> {
                score1 = homeBean.hground.score_5
                score2 = homeBean.aground.score_5
                score3 = homeBean.full.score_5
                score4 = awayBean.hground.score_5
                score5 = awayBean.aground.score_5
                score6 = awayBean.full.score_5
                title = "1-5"
            }
            2 -> {
                score1 = homeBean.hground.score_10
                score2 = homeBean.aground.score_10
                score3 = homeBean.full.score_10
                score4 = awayBean.hground.score_10
                score5 = awayBean.aground.score_10
                score6 = awayBean.full.score_10
                title = "6-10"
            }
            3 -> {
                score1 = homeBean.hground.score_15
                score2 = homeBean.aground.score_15
                score3 = homeBean.full.score_15
                score4 = awayBean.hground.score_15
                score5 = awayBean.aground.score_15
                score6 = awayBean.full.score_15
                title = "11-15"
            }
            4 -> {
                score1 = homeBean.hground.score_20
                score2 = homeBean.aground.score_20
                score3 = homeBean.full.score_20
                score4 = awayBean.hground.score_20
                score5 = awayBean.aground.score_20
                score6 = awayBean.full.score_20
                title = "16-20"
            }
            5 -> {
                score1 = homeBean.hground.score_25
                score2 = homeBean.aground.score_25
                score3 = homeBean.full.score_25
                score4 = awayBean.hground.score_25
                score5 = awayBean.aground.score_25
                score6 = awayBean.full.score_25
                title = "21-25"
            }
            6 -> {
                score1 = homeBean.hground.score_25s
                score2 = homeBean.aground.score_25s
                score3 = homeBean.full.score_25s
                score4 = awayBean.hground.score_25s
                score5 = awayBean.aground.score_25s
                score6 = awayBean.full.score_25s
                title = "26+"
            }
            else -> {
            }
        }

        // score1 to score3 fill the home side and score4 to score6 fill the away side, each as
        // home, away and full columns.
        val baseBeanH = ScoreDiffItem.ScoreDiffSide()
        baseBeanH.score_full = score3
        baseBeanH.score_home = score1
        baseBeanH.score_away = score2
        val baseBeanA = ScoreDiffItem.ScoreDiffSide()
        baseBeanA.score_full = score6
        baseBeanA.score_home = score4
        baseBeanA.score_away = score5

        val baseBean = ScoreDiffItem()
        baseBean.home = baseBeanH
        baseBean.away = baseBeanA
        baseBean.roundName =(title)

        // Each cell is added to its running sum only when it parses as an Int; null or non-numeric
        // cells are skipped silently. For the totals row, text such as 主(7) fails to parse, so the
        // sums are not counted twice. Example: home hground values 2, 0, 3, 1, 0, 0 over rows 1 to
        // 6 give this.score1 = 6, shown as 主(6).
        score1?.let {
            try {
                this.score1 += it.toInt()
            } catch (e: Exception) {
            }
        }
        score2?.let {
            try {
                this.score2 += it.toInt()
            } catch (e: Exception) {
            }
        }
        score3?.let {
            try {
                this.score3 += it.toInt()
            } catch (e: Exception) {
            }
        }
        score4?.let {
            try {
                this.score4 += it.toInt()
            } catch (e: Exception) {
            }
        }
        score5?.let {
            try {
                this.score5 += it.toInt()
            } catch (e: Exception) {
            }
        }
        score6?.let {
            try {
                this.score6 += it.toInt()
            } catch (e: Exception) {
            }
        }
        return baseBean
    }

    /**
     * objectParame must hold the JSON as a String, and the cast throws for any other type. A null
     * value leaves the list unchanged.
     */
    override fun onDataSetChanged() {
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
     * Any checked id other than rbtn_1 selects type 1, the lose set. resolveDate then recomputes
     * the sums and rows from the bean already parsed, without parsing again.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        selectType = if (checkedId == R.id.rbtn_1) 0 else 1
        resolveDate()
    }
}
