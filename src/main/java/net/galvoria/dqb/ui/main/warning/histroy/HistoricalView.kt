/*
 * Shows a match's historical upset analysis for the home and away teams. parseData parses the
 * page's data string into a MatchDetail. resolveDate then filters each side's history entries,
 * counts them by result type in countMatchInfo and fills one section list per side; the adapter
 * shows whichever side bHome selects. countMatchInfo also stores each side's unwon and total
 * counts in fields, which updateView turns into the summary text, state badge and circular
 * progress. Radio changes update selectType or bHome and rerun resolveDate against the same parsed
 * data.
 */
package net.galvoria.dqb.ui.main.warning.histroy

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.NumberFormat
import json.JsonUtils
import app.match3.MatchDetail
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.databinding.LiveZqHyJqyjLsjqfxBinding
import net.galvoria.dqb.ui.main.match.detail.member.falseball.HistoricalFalseBallAdapter
import net.galvoria.dqb.utils.DataCache

class HistoricalView : RBasePage<LiveZqHyJqyjLsjqfxBinding>,
    RadioGroup.OnCheckedChangeListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, data: Any?) : super(context, data)

    constructor(
        context: Context,
        data: Any?,
        manager: FragmentManager,
        lifecycleOwner: LifecycleOwner
    ) : super(context, data, manager, lifecycleOwner)

    /**
     * Parsed history of the current match; resolveDate does nothing while this is null.
     */
    private var historicalFalseBallBean: MatchDetail.MatchHistory? = null
    private var warningBean: MatchDetail? = null

    /**
     * Per-side totals and unwon counts, written by countMatchInfo and read by updateView, so
     * within resolveDate the counting must happen before the view update.
     */
    private var homeSum = 0
    private var awaySum = 0
    private var homeLose = 0
    private var awayLose = 0
    /**
     * Each holds at most one section entity per side, and resolveDate clears and refills both each
     * time. They stay null until initData creates them, and resolveDate dereferences them with !!.
     */
    private var homeList: MutableList<LiveBattleSectionEntity>? = null
    private var awayList: MutableList<LiveBattleSectionEntity>? = null
    /**
     * 0 shows every history entry; 1 keeps only entries whose is_same is not "0".
     */
    private var selectType = 0
    /**
     * Chooses which side's list the adapter shows.
     */
    private var bHome = true
    private var nodeAdapter: HistoricalFalseBallAdapter? = null

    /**
     * Badge label, text colour and left drawable, chosen by getType from the unwon rate.
     */
    inner class TeamState {
        var name: String? = null
        var color = 0
        var drawable = 0
    }

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_jqyj_lsjqfx
    }

    /**
     * Resets the filters to all entries and the home side. The section lists are created only
     * once, so later calls keep the same instances.
     */
    override fun initData() {
        selectType = 0
        bHome = true
        if (homeList == null) {
            homeList = ArrayList()
        }
        if (awayList == null) {
            awayList = ArrayList()
        }
    }

    override fun createObserve() {}

    /**
     * Both radio groups share this listener. The two when blocks are separate because each id
     * belongs to one group, so a change in one group leaves the other group's field as it was.
     * Every change rebuilds the lists from the already parsed data.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_sdgj_lsjqfw_all -> selectType = 0
            R.id.rb_sdgj_lsjqfw_bj -> selectType = 1
        }
        when (checkedId) {
            R.id.rb_sdgj_lsjqfw_tab1 -> bHome = true
            R.id.rb_sdgj_lsjqfw_tab2 -> bHome = false
        }
        resolveDate()
    }

    /**
     * The adapter is created here, before parseData runs, because resolveDate hands the lists to
     * it with !!.
     */
    override fun renderView() {
        findViewById<RadioGroup>(R.id.rbtnl_compare).setOnCheckedChangeListener(this)
        findViewById<RadioGroup>(R.id.rbtnl_league).setOnCheckedChangeListener(this)
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context
        )
        nodeAdapter = HistoricalFalseBallAdapter(R.layout.item_hisfalseballnode, R.layout.item_his_title)
        recyclerView.adapter = nodeAdapter
        if (objectParame != null) parseData(objectParame as String)

        val shownList = if (bHome) homeList else awayList
        mBinding.emptyView.visibility = if (shownList.isNullOrEmpty()) View.VISIBLE else View.GONE
        mBinding.recyclerView.visibility = View.VISIBLE
    }

    // 统计各结果类型的占比，并记录不胜场次与总场次
    private fun countMatchInfo(
        list: List<MatchDetail.MatchHistory.HistoryEntry?>,
        bHome: Boolean,
        home_id: String?
    ): String {
        historicalFalseBallBean!!.strong
        // Types "1" and "2" are the only wins; "3", "4", "5" and any unknown type all count as not
        // won. Example: 10 entries with six "1", one "2", two "4" and one "5" give 60%, 10%, 10%,
        // 20% and 0% in the string, and lose 2 + other 0 + draw 1 = 3 unwon of 10.
        var all = list.size
        var win = 0
        var smallWin = 0
        var draw = 0
        var lose = 0
        var other = 0
        for (vo in list) {
            when (vo!!.type) {
                "1" -> win++
                "2" -> smallWin++
                "3" -> other++
                "4" -> lose++
                "5" -> draw++

                else -> {
                    other++
                }
            }
        }
        val homeRate = getRate(all, win)
        val smallWinRate = getRate(all, smallWin)
        val drawRate = getRate(all, draw)
        val loseRate = getRate(all, lose)
        val otherRate = getRate(all, other)
        // Stores this side's unwon and total counts in the fields that updateView reads.
        if (bHome) {
            homeLose = lose + other + draw
            homeSum = all
        } else {
            awayLose = lose + other + draw
            awaySum = all
        }
        // The returned text wraps two of the five rates in HTML font tags.
        return String.format(
            "大胜 %s   小胜 %s   <font color=\"#007AFF\">大冷 %s</font>   <font color=\"#6FC382\">中冷 %s</font>   小冷 %s",
            homeRate,
            smallWinRate,
            drawRate,
            loseRate,
            otherRate
        )
    }

    private fun getList(homeList: List<MatchDetail.MatchHistory.HistoryEntry?>?): List<MatchDetail.MatchHistory.HistoryEntry?> {
        val list =
            ArrayList<MatchDetail.MatchHistory.HistoryEntry?>()
        // A null history gives an empty list, so the counts become 0 and every rate is "0%".
        if (homeList == null) return list

        for (i in homeList.indices) {
            val vo = homeList[i]

            // selectType 为 1 时剔除 is_same 为 "0" 的记录
            if (selectType == 1) {
                if ("0" == vo!!.is_same) {
                    continue
                }
            }
            list.add(vo)
        }
        return list
    }

    /**
     * Expects the raw JSON of a MatchDetail. A null history leaves historicalFalseBallBean null,
     * and resolveDate then returns early.
     */
    private fun parseData(data: String) {
        warningBean = JsonUtils.fromJson(data, MatchDetail::class.java)
        historicalFalseBallBean = warningBean!!.history
        resolveDate()
    }

    private fun resolveDate() {
        if (historicalFalseBallBean == null) return

        // Clearing first keeps repeated radio changes from stacking duplicate sections.
        homeList!!.clear()
        awayList!!.clear()

        // A side whose team is not found in DataCache gets no section and is not counted.
        var homeTeamBean = warningBean?.home_id?.let { DataCache.instance.getTeam(it) }
        if (homeTeamBean != null) {
            val histroyList = getList(historicalFalseBallBean!!.home)
            val homeStr =
                ArrayList<String>()
            homeTeamBean.name_nomal?.let { homeStr.add(it) }
            // Section fields, in order: the team name when present, the counts string, the logo,
            // and a flag that is "1" for the home side when strong equals 1.
            homeStr.add(
                countMatchInfo(
                    histroyList,
                    true,
                    warningBean!!.home_id
                )
            )
            homeStr.add(homeTeamBean.logo)
            var strgeth = historicalFalseBallBean!!.strong
            if (strgeth == 1) {
                homeStr.add("1")
            } else {
                homeStr.add("0")
            }

            homeList!!.add(LiveBattleSectionEntity(true, homeStr))

        }

        var awayTeamBean = warningBean?.away_id?.let { DataCache.instance.getTeam(it) }
        val histroyList = getList(historicalFalseBallBean!!.away)
        val awayInfo: MutableList<String> = ArrayList<String>()
        // 客场历史
        if (awayTeamBean != null) {
            awayTeamBean.name_nomal?.let { awayInfo.add(it) }
            awayInfo.add(
                countMatchInfo(
                    histroyList,
                    false,
                    warningBean?.away_id
                )
            )
            awayTeamBean.logo?.let { awayInfo.add(it) }
            var strgeth = historicalFalseBallBean!!.strong
            // Mirror of the home flag: the away side is flagged "1" when strong equals 0.
            if (strgeth == 0) {
                awayInfo.add("1")
            } else {
                awayInfo.add("0")
            }

            awayList!!.add(LiveBattleSectionEntity(true, awayInfo))

        }

        // setList receives the same list instance each time, refilled in place above.
        if (bHome) {
            nodeAdapter!!.setList(homeList)
        } else {
            nodeAdapter!!.setList(awayList)
        }

        // The header, texts and badges are refreshed only when both teams resolve; otherwise they
        // keep whatever an earlier call drew.
        if (homeTeamBean != null && awayTeamBean != null) updateView(
            homeTeamBean,
            awayTeamBean
        )
    }

    private fun updateView(homeTeam: TeamBean, awayTeam: TeamBean) {
        // The team icon is shown while loading, for a null model, and when a load fails.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)

        val headAvatar = mBinding.ivHomeTeamIcon
        val headName = mBinding.tvHomeName

        try {
            Glide.with(context).load(homeTeam.logo).apply(options).into(headAvatar)
            headName.text = homeTeam.name_nomal
        } catch (ex: Exception) {
            Glide.with(context).load("").apply(options).into(headAvatar)
        }

        val avayAvatar = mBinding.ivAwayTeamIcon
        val avayName = mBinding.tvAwayName

        try {
            Glide.with(context).load(awayTeam.logo).apply(options).into(avayAvatar)
            avayName.text = awayTeam.name_nomal
        } catch (ex: Exception) {
            Glide.with(context).load("").apply(options).into(avayAvatar)
        }

        // Example: homeLose 3 and homeSum 10 give a rate of "30%" and the counts (3/10).
        mBinding.tvHomeCon.setText(
            String.format(
                "近几年该队%s时，比赛不胜的概率为%s。(%d/%d)",
                getStronge(true),
                getRate(homeSum, homeLose),
                homeLose,
                homeSum
            )
        )
        findViewById<TextView>(R.id.tv_away_con).setText(
            String.format(
                "近几年该队%s时，比赛不胜的概率为%s。(%d/%d)",
                getStronge(false),
                getRate(awaySum, awayLose),
                awayLose,
                awaySum
            )
        )


        val homeResultView = mBinding.pbHomeCirecle
        val homeType = getType(homeLose, homeSum)
        if (homeType != null) {
            val stateView = findViewById<TextView>(R.id.tv_home_state)
            stateView.setCompoundDrawablesWithIntrinsicBounds(
                homeType.drawable,
                0,
                0,
                0
            )
            stateView.text = homeType.name
            stateView.setTextColor(homeType.color)


            // The progress angle and the rate label come from the same counts.
            homeResultView.setProgress(
                getProgress(homeLose, homeSum),
                getRate(homeSum, homeLose)
            )
        }

        val awayResultView = mBinding.pbAwayCirecle
        val awayType = getType(awayLose, awaySum)
        if (awayType != null) {
            val stateView = findViewById<TextView>(R.id.tv_away_state)
            stateView.setCompoundDrawablesWithIntrinsicBounds(
                awayType.drawable,
                0,
                0,
                0
            )
            stateView.text = awayType.name
            stateView.setTextColor(awayType.color)
            awayResultView.setProgress(
                getProgress(awayLose, awaySum),
                getRate(awaySum, awayLose)
            )
        }
    }


    /**
     * Maps the unwon share to a negative sweep in degrees; for example, 3 of 10 gives -108. A zero
     * total returns 0 before any division.
     */
    private fun getProgress(lose: Int, sum: Int): Float {
        if (sum == 0) return 0f
        val progress = lose.toFloat() / sum
        return -progress * 360
    }

    /**
     * Formats a whole-number percent in the default locale's format. A zero total gives "0%" and a
     * full share gives "100%" without formatting. Example: all 4 and item 1 give 25%.
     */
    private fun getRate(all: Int, item: Int): String {
        if (all == 0) return "0%"
        if (all == item) return "100%"
        val format = NumberFormat.getPercentInstance()
        format.maximumFractionDigits = 0
        val rate = format.format(item.toDouble() / all)
        return rate
    }

    /**
     * Returns one of two labels based on strong. The home side gets the first label when strong is
     * 1 and the away side when strong is 0, so for those two values exactly one side gets it; any
     * other value gives both sides the second label.
     */
    private fun getStronge(leftHome: Boolean): String {
        var strgeth = historicalFalseBallBean!!.strong
        if (leftHome) {
            if (strgeth == 1) {
                return "强打弱"
            } else {
                return "弱打强"
            }
        } else {
            if (strgeth == 0) {
                return "强打弱"
            } else {
                return "弱打强"
            }
        }
    }

    /**
     * Buckets the unwon share into four bands: below 0.2, 0.2 to under 0.3, 0.3 to under 0.5, and
     * 0.5 or more. Example: 4 of 10 gives 0.4, the third band; a zero total counts as 0 and lands
     * in the first.
     */
    private fun getType(lose: Int, sum: Int): TeamState {
        val rate = if (sum == 0) 0f else lose.toFloat() / sum.toFloat()
        val state = TeamState()
        if (rate < 0.2) {
            state.name = "良心球队"
            state.color = resources.getColor(R.color.match_small_yellow)
            state.drawable = R.drawable.icon_liangxincard
        } else if (rate >= 0.2 && rate < 0.3) {
            state.name = "正常球队"
            state.color = Color.parseColor("#3185f2")
            state.drawable = R.drawable.icon_zhengchangcard
        } else if (rate >= 0.3 && rate < 0.5) {
            state.name = "神经球队"
            state.color = Color.parseColor("#f88a1e")
            state.drawable = R.drawable.icon_shenjincard
        } else {
            state.name = "涉假球队"
            state.color = Color.parseColor("#f13b29")
            state.drawable = R.drawable.icon_shexiancard
        }
        return state
    }
}
