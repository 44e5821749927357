/*
 * Builds a basketball analysis page listing each team's handicap or total-points trend, switchable
 * between full-game and half-game figures. renderView inflates a header with two check toggles and
 * a two-button radio group, then parses the page's JSON parameter into trendGoalBean. resolvDate
 * turns the bean into a flat list of section entities: for each team, one title entry followed by
 * four stat rows. It depends on the current selectType and homeCheck state, and it is rerun
 * whenever either control changes. renderView must run before resolvDate, because resolvDate
 * dereferences homeCheck and nodeAdapter with !!.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.TrendGoalAdapter
import bean.TrendGoalBean
import livedetail.LiveDetailManager
import json.JsonUtils
import java.text.NumberFormat

class TrendGoalPage : RBasePage<LayoutLiveBaseviewSpaceBinding>, View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Created once in renderView; resolvDate replaces its whole list on every rebuild.
     */
    private var nodeAdapter: TrendGoalAdapter? = null

    // 让盘  大小盘
    private var selectType: Int = 0

    /**
     * Reused across rebuilds and cleared in place, so the adapter and this field hold the same
     * list instance.
     */
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null
    /**
     * Stays null if parsing yields nothing, in which case resolvDate returns without touching the
     * list.
     */
    private var trendGoalBean: TrendGoalBean? = null
    /**
     * halfCheck and homeCheck always hold opposite checked states; homeCheck checked means
     * full-game fields are read.
     */
    private var halfCheck: CheckedTextView? = null
    private var homeCheck: CheckedTextView? = null

    constructor(context: Context) : super(context)

    override fun initData() {
        objectParame
    }

    /**
     * Joins four fields with "##": the colored team name, the bracketed league name, the team logo
     * and selectType. The home and away variants differ only in font color and which team's name
     * and logo are used.
     */
    private fun getHtmlStr(isHomeSelect: Boolean): String {
        val matchName = LiveDetailManager.newInstance().league_Name
        LiveDetailManager.newInstance().league_color

        if (isHomeSelect) {
            val homeIcon = LiveDetailManager.newInstance().homeLogo
            val name = LiveDetailManager.newInstance().homeName
            val format = String.format(
                "<font color=\"#D46B08\">%s</font>##[%s]##%s##%d",
                name,
                matchName,
                homeIcon,
                selectType
            )
            return format
        } else {
            val awayIcon = LiveDetailManager.newInstance().awayLogo
            val name = LiveDetailManager.newInstance().awayName
            val format =
                String.format("<font color=\"#531DAB\">%s</font>##[%s]##%s##%d", name, matchName,
                    awayIcon, selectType)
            return format
        }
    }

    /**
     * Returns def as a percentage of all. Zero games gives "0%" instead of dividing by zero, and
     * an exact match short-circuits to "100%".
     */
    private fun getRate(all: Int, def: Int): String {
        if (all == 0) {
            return "0%"
        } else {
            if (all == def) {
                return "100%"
            }
            // With no fraction digits the value is rounded to a whole percent, so all=3, def=2
            // gives 0.666… and formats as "67%" in the default locale.
            var experiencePoint = NumberFormat.getPercentInstance()
            experiencePoint.maximumFractionDigits = 0
            val rate = experiencePoint.format(def / all.toDouble())
            return rate
        }
    }

    /**
     * Maps each trend digit to a label: '1' becomes win or over and '2' becomes lose or under,
     * depending on selectType. Any other character is dropped, so "1210" with selectType 0 yields
     * three labels.
     */
    private fun getSixHtml(xsc: String): String {
        val result = StringBuffer()
        for (char in xsc.toCharArray()) {
            if (char == '1') {
                result.append(if (selectType == 0) "赢" else "大")
            } else if (char == '2') {
                result.append(if (selectType == 0) "输" else "小")
            }
        }
        val xsc0 = result.toString()

        return xsc0
    }

    /**
     * Builds the list and its header first, so that parseData can run resolvDate with homeCheck
     * and nodeAdapter already set.
     */
    override fun renderView() {
        val binding = mBinding
        binding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = TrendGoalAdapter(R.layout.page_item_basketball_trend_goal_child)
        val headView: View =
            LayoutInflater.from(context).inflate(R.layout.layout_item_bottom_ok_cell,
                mBinding.recyclerView, false)
        nodeAdapter!!.addHeaderView(headView, -1)
        initCheckBtnGroup(headView)
        initRadioGroup(headView)
        mBinding.recyclerView.setAdapter(nodeAdapter)
        // A list left over from an earlier render is shown again before the data is reparsed.
        if (arrayList != null) {
            nodeAdapter!!.setNewInstance(arrayList)
        }
        if (objectParame != null) {
            // The cast throws if objectParame is non-null but not a String.
            parseData(objectParame as String)
        }
    }

    /**
     * The null guards bind each toggle only once, even if renderView runs again. Full game starts
     * checked.
     */
    private fun initCheckBtnGroup(headView: View) {
        if (null == homeCheck) {
            homeCheck = headView.findViewById(R.id.p_detail_info_check_home)
            homeCheck!!.text = "全场"
            homeCheck!!.visibility = View.VISIBLE
            homeCheck!!.isChecked = true
            homeCheck!!.setOnClickListener(this)
        }

        if (null == halfCheck) {
            halfCheck = headView.findViewById(R.id.p_detail_info_check_half)
            halfCheck!!.text = "半场"
            halfCheck!!.visibility = View.VISIBLE
            halfCheck!!.isChecked = false
            halfCheck!!.setOnClickListener(this)
        }
    }

    private fun initRadioGroup(headView: View) {
        val mRadioGroup: RadioGroup = headView.findViewById(R.id.rbtnl_compare)
        val mRadioAllBtn = headView.findViewById<RadioButton>(R.id.rbtn_1)
        mRadioAllBtn.text = "让分"
        val mRadioHalfBtn = headView.findViewById<RadioButton>(R.id.rbtn_3)
        mRadioHalfBtn.text = "总分"
        // The default is checked before the listener is attached, so initialisation does not
        // trigger a rebuild.
        mRadioGroup.check(R.id.rbtn_1)
        mRadioGroup.setOnCheckedChangeListener(this)
    }

    private fun parseData(str: String) {
        trendGoalBean = JsonUtils.fromJson(str, TrendGoalBean::class.java)
        resolvDate()
    }

    /**
     * Rebuilds the whole list from trendGoalBean using the current type and half/full choice.
     */
    private fun resolvDate() {
        if (null == trendGoalBean) return

        // These shared adapter counters restart at zero on every rebuild, before any rows are
        // handed to the adapter.
        TrendGoalAdapter.indexHead = 0
        TrendGoalAdapter.indexBottom = 0

        // selectType 0 reads the handicap block and 1 reads the over/under block. If that block is
        // missing, the list is emptied.
        val ft = if (selectType == 0) trendGoalBean!!.handicap else trendGoalBean!!.overunder
        if (null == ft) {
            nodeAdapter!!.setList(null)
            return
        }
        if (null == arrayList) arrayList = mutableListOf() else arrayList!!.clear()
        val homeBean = ft.home
        if (homeBean != null) {
            // Each team contributes a title entry followed by total, home-ground, away-ground and
            // recent rows, in that order.
            var node = LiveBattleSectionEntity(true, getHtmlStr(true))
            arrayList!!.add(node)
            val baseBeanHead = setBaseBeanInfo(0, homeBean.full, homeCheck!!.isChecked, false)
            node = LiveBattleSectionEntity(false, baseBeanHead, 1)
            arrayList!!.add(node)
            val baseBeanHome = setBaseBeanInfo(1, homeBean.hground, homeCheck!!.isChecked, false)
            node = LiveBattleSectionEntity(false, baseBeanHome, 1)
            arrayList!!.add(node)
            val baseBeanGround = setBaseBeanInfo(2, homeBean.aground, homeCheck!!.isChecked, false)
            node = LiveBattleSectionEntity(false, baseBeanGround, 1)
            arrayList!!.add(node)
            val baseBeanBottom =
                setBaseBeanInfo(3, homeBean.recent_six, homeCheck!!.isChecked, true)
            // Only the recent row is given type 2 and carries trend labels; the other three rows
            // use type 1.
            node = LiveBattleSectionEntity(false, baseBeanBottom, 2)
            arrayList!!.add(node)
        }

        // The away team mirrors the home team's five entries, so a match with both teams yields
        // ten entries.
        val awayBean = ft.away
        if (awayBean != null) {
            var node = LiveBattleSectionEntity(true, getHtmlStr(false))
            arrayList!!.add(node)
            val baseBeanHead = setBaseBeanInfo(0, awayBean.full, homeCheck!!.isChecked, false)
            node = LiveBattleSectionEntity(false, baseBeanHead, 1)
            arrayList!!.add(node)
            val baseBeanHome = setBaseBeanInfo(1, awayBean.hground, homeCheck!!.isChecked, false)
            node = LiveBattleSectionEntity(false, baseBeanHome, 1)
            arrayList!!.add(node)
            val baseBeanGround = setBaseBeanInfo(2, awayBean.aground, homeCheck!!.isChecked, false)
            node = LiveBattleSectionEntity(false, baseBeanGround, 1)
            arrayList!!.add(node)
            val baseBeanBottom =
                setBaseBeanInfo(3, awayBean.recent_six, homeCheck!!.isChecked, true)
            node = LiveBattleSectionEntity(false, baseBeanBottom, 2)
            arrayList!!.add(node)
        }
        nodeAdapter!!.setList(arrayList)
    }

    /**
     * Copies the full-game or half-game counts from one Stats into a display Row. When recent is
     * true, the matching trend string must be non-null, or the !! throws.
     */
    private fun setBaseBeanInfo(
        type: Int,//总 主 客
        bean: TrendGoalBean.Stats,
        isHomeSelect: Boolean,
        recent: Boolean
    ): TrendGoalBean.Row {
        val baseBean = TrendGoalBean.Row()
        baseBean.name = getTypeName(type)
        baseBean.match_num = if (isHomeSelect) bean.total_match else bean.total_match_half
        baseBean.win_let_goal_num = if (isHomeSelect) bean.win else bean.win_half
        baseBean.draw_let_goal_num = if (isHomeSelect) bean.draw else bean.draw_half
        baseBean.loss_let_goal_num = if (isHomeSelect) bean.lose else bean.lose_half
        baseBean.win_let_goal_per = if (isHomeSelect) bean.per_win else bean.per_win_half
        if (recent) {
            var xsc = if (isHomeSelect) bean.trend else bean.trend_half
            baseBean.near_six_let_goal = getSixHtml(xsc!!)
        }
        return baseBean
    }

    /**
     * Maps 0, 1 and 2 to the total, home and away labels; any other value gives an empty name.
     */
    private fun getTypeName(type: Int): String {
        when (type) {
            0 -> return "总"
            1 -> return "主"
            2 -> return "客"
            else -> return ""
        }
    }

    override fun loadViewLayout(): Int {
        return R.layout.page_item_basketball_trend_goal
    }

    override fun createObserve() {

    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }

    constructor(context: Context, any: Any?) : super(context, any)

    /**
     * A click on either toggle flips both of them, which keeps exactly one checked, and then
     * rebuilds the list with the other set of fields.
     */
    override fun onClick(v: View) {
        if (v == homeCheck) {
            homeCheck!!.setChecked(!homeCheck!!.isChecked())
            halfCheck!!.setChecked(!halfCheck!!.isChecked())
            resolvDate()
        }

        if (v == halfCheck) {
            halfCheck!!.setChecked(!halfCheck!!.isChecked())
            homeCheck!!.setChecked(!homeCheck!!.isChecked())
            resolvDate()
        }
    }

    /**
     * The first button selects type 0 and any other button selects type 1. The list is then
     * rebuilt for the new type.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        selectType = if (checkedId == R.id.rbtn_1) 0 else 1
        resolvDate()
    }

}
