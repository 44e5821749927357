/*
 * Shows the recent matches of a basketball game's two teams as a sectioned list. A JSON string
 * passed in as the page parameter is parsed once into a RecentMatchBean, and every later filter
 * change rebuilds the list from that stored bean. renderView must run first: it inflates the
 * header that holds the three toggles and the 10/20 radio group, and the list building reads their
 * checked state. For each side, getList filters, caps and copies the matches, and countMatchInfo
 * tallies them into a pipe-separated stats string. getHtmlStr supplies the team label that is
 * joined with those stats into a section header, with team ids, names, logos and the league name
 * read from LiveDetailManager.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.os.Handler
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
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.RecentBasketMatchAdapter
import util.BeanUtils
import livedetail.LiveDetailManager
import bean.RecentMatchBean
import json.JsonUtils
import java.text.NumberFormat

/**
 * Acts as its own listener for the radio group and the three toggle views, so every filter change
 * lands back in resolvDate.
 */
class RecentBasketMatchRecord : RBasePage<LayoutLiveBaseviewSpaceBinding>,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Created in renderView; resolvDate dereferences it with !!, so resolvDate must not run before
     * renderView.
     */
    private var nodeAdapter: RecentBasketMatchAdapter? = null
    /**
     * Holds the last parsed data, so toggling a filter re-filters it without parsing the JSON
     * again.
     */
    private var recentMatchBean: RecentMatchBean? = null
    /**
     * A single list reused across rebuilds: it is cleared and refilled rather than replaced.
     */
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null

    private var homeCheck: CheckedTextView? = null
    private var awayCheck: CheckedTextView? = null
    private var halfCheck: CheckedTextView? = null
    private var selectType //0近十场 1近20场
            = 0

    constructor(context: Context) : super(context)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

    override fun createObserve() {

    }

    override fun initData() {
        objectParame
    }

    override fun renderView() {
        // Keeps the list itself from taking focus.
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = RecentBasketMatchAdapter(R.layout.item_live_detail)
        val head = LayoutInflater.from(context).inflate(R.layout.rfq_recent_record_head, mBinding.recyclerView, false)
        // The header is inflated with the RecyclerView as parent but not attached, so the adapter
        // owns it as a header view.
        nodeAdapter!!.addHeaderView(head, -1)

        // The toggles are bound before parseData below, because resolvDate reads halfCheck and
        // getList reads all three.
        initCheckBtnGroup(head)
        initRadioGroup(head)

        mBinding.recyclerView.adapter = nodeAdapter
        // When the page is rendered again, the list built earlier is shown at once, before any new
        // parse.
        if (arrayList != null) {
            nodeAdapter!!.setNewData(arrayList)
        }
        if (objectParame != null) {
            val data = objectParame
            // The parameter is cast to String, so any other non-null type throws
            // ClassCastException here.
            parseData(data as String)
        }
    }

    private fun initCheckBtnGroup(head: View) {
        // The null checks bind each toggle only once, so a later call with a new header keeps the
        // views from the first one.
        if (homeCheck == null) {
            homeCheck = head.findViewById(R.id.cb_tonghuicqc)
            homeCheck!!.text = "同主客"
            homeCheck!!.visibility = View.VISIBLE
            homeCheck!!.isChecked = false
            // CheckedTextView does not toggle itself when clicked, so onClick flips the state by
            // hand.
            homeCheck!!.setOnClickListener(this)
        }
        if (awayCheck == null) {
            awayCheck = head.findViewById(R.id.cb_tongsaishi)
            awayCheck!!.text = "同赛事"
            awayCheck!!.visibility = View.VISIBLE
            awayCheck!!.isChecked = false
            awayCheck!!.setOnClickListener(this)
        }
        if (halfCheck == null) {
            halfCheck = head.findViewById(R.id.cb_banchang)
            halfCheck!!.text = "半场"
            halfCheck!!.visibility = View.VISIBLE
            halfCheck!!.isChecked = false
            halfCheck!!.setOnClickListener(this)
        }
    }

    private fun initRadioGroup(head: View) {
        val r1 = head.findViewById<RadioButton>(R.id.rbtn_1)
        r1.text = "近10"
        r1.visibility = View.VISIBLE
        val r2 = head.findViewById<RadioButton>(R.id.rbtn_3)
        r2.text = "近20"
        r2.visibility = View.VISIBLE
        val rg = head.findViewById<RadioGroup>(R.id.rbtnl_compare)
        // The first button is checked before the listener is attached, so this initial check does
        // not fire onCheckedChanged, and it agrees with the default selectType of 0.
        rg.check(R.id.rbtn_1)
        rg.setOnCheckedChangeListener(this)
    }

    private fun parseData(rst: String) {
        // A null result makes resolvDate return without changing the list.
        recentMatchBean = JsonUtils.fromJson(rst, RecentMatchBean::class.java)
        resolvDate()
    }

    private fun resolvDate() {
        if (recentMatchBean == null) {
            return
        }

        RecentBasketMatchAdapter.setIndexHead(0)

        if (this.arrayList == null) {
            this.arrayList = ArrayList()
        } else {
            this.arrayList!!.clear()
        }
        // Both team lists must be present, because the !! throws a NullPointerException if either
        // is missing.
        val host = recentMatchBean!!.home!!
        val hosts = this.getList(host, true)
        var htmlstr = getHtmlStr(true)
        // Header text is the team label, then "##", then the stats string, so the header holds
        // "##"-separated parts in the order name, [league], logo, stats.
        htmlstr += "##" + countMatchInfo(hosts, true, halfCheck!!.isChecked)
        arrayList!!.add(LiveBattleSectionEntity(true, htmlstr))

        val hostResult = hosts
        val hsize = hostResult.size
        for (i in 0 until hsize) {
            // Each match row is a non-header entry with the extra value 1.
            arrayList!!.add(LiveBattleSectionEntity(false, hostResult[i], 1))
        }

        val away = recentMatchBean!!.away!!
        val guests = this.getList(away, false)
        htmlstr = getHtmlStr(false)
        htmlstr += "##" + countMatchInfo(guests, false, halfCheck!!.isChecked)
        arrayList!!.add(LiveBattleSectionEntity(true, htmlstr))

        val awayResult = guests
        val asize = awayResult.size
        for (i in 0 until asize) {
            arrayList!!.add(LiveBattleSectionEntity(false, awayResult[i], 1)) // 1为子类item
        }
        // Output order is home header, home rows, away header, away rows.
        nodeAdapter!!.setList(arrayList)
    }

    private fun getList(host: List<RecentMatchBean.Match>, isHome: Boolean): MutableList<RecentMatchBean.ItemBean> {
        val ret: MutableList<RecentMatchBean.ItemBean> = ArrayList()
        // With selectType 0 the cap is 10; with any other value the cap is 20.
        var maxNum = host.size
        if (selectType == 0) {
            if (maxNum > 10) {
                maxNum = 10
            }
        } else if (maxNum > 20) {
            maxNum = 20
        }
        // Skipped matches don't count toward the cap. For example, with 15 matches of which 4 are
        // filtered out and the cap at 10, the first 10 matches that pass are returned.
        for (i in host.indices) {
            val match = host[i]
            if (homeCheck!!.isChecked) {
                if (isHome) {
                    // The same-home/away filter tests isSameHA in opposite ways for the two sides:
                    // the home list drops matches where it is 0, the away list drops those where
                    // it is 1.
                    if (match.isSameHA == 0) continue
                } else {
                    if (match.isSameHA == 1) continue
                }
            }
            if (awayCheck!!.isChecked) {
                if (match.isSameLea == 0) continue
            }
            val temp = RecentMatchBean.ItemBean()
            // The copied fields are then overwritten with the half or full-game handicap and total
            // values, so the rest of the code reads one set of fields whatever the half toggle
            // says.
            BeanUtils.copyProperties(temp, BeanUtils.describe(match))
            if (halfCheck!!.isChecked) {
                temp.letgoal_goal = match.letgoal_half_goal
                temp.letgoal_iswin = match.letgoal_half_iswin
                temp.totalscore_goal = match.totalscore_half_goal
                temp.totalscore_iswin = match.totalscore_half_iswin
            } else {
                temp.letgoal_goal = match.letgoal_full_goal
                temp.letgoal_iswin = match.letgoal_full_iswin
                temp.totalscore_goal = match.totalscore_full_goal
                temp.totalscore_iswin = match.totalscore_full_iswin
            }
            ret.add(temp)
            // When the source list is empty, maxNum is 0 and the loop never runs, so an empty list
            // is returned.
            if (ret.size >= maxNum) {
                break
            }
        }
        return ret
    }

    /**
     * Scores are taken from the side of the chosen team: if its id equals the match's home_id, the
     * home scores count as its own, and any other id reads the away scores as its own. A null
     * score throws NullPointerException through !!, and a non-numeric one throws
     * NumberFormatException.
     */
    private fun countMatchInfo(host: List<RecentMatchBean.ItemBean>, isHome: Boolean, isHalf: Boolean): String {
        val length = host.size
        var win = 0
        var even = 0
        var odd = 0
        var lose = 0
        var quanshen = 0
        var hupan = 0
        var zhushen = 0
        var kesheng = 0
        var quansheng = 0
        var dapan = 0
        var xiaopan = 0

        val mine_id = LiveDetailManager.newInstance().homeid
        val enemy_id = LiveDetailManager.newInstance().getAwayid()
        val cutGoals = host.size
        for (i in 0 until cutGoals) {
            val temp = host[i]
            var hascore = 0
            var enemyscore = 0
            if (isHome) {
                if (mine_id == temp.home_id) {
                    if (isHalf) {
                        hascore = Integer.parseInt(temp.home_score_half!!)
                        enemyscore = Integer.parseInt(temp.away_score_half!!)
                    } else {
                        hascore = Integer.parseInt(temp.home_score!!)
                        enemyscore = Integer.parseInt(temp.away_score!!)
                    }
                } else {
                    if (isHalf) {
                        hascore = Integer.parseInt(temp.away_score_half!!)
                        enemyscore = Integer.parseInt(temp.home_score_half!!)
                    } else {
                        hascore = Integer.parseInt(temp.away_score!!)
                        enemyscore = Integer.parseInt(temp.home_score!!)
                    }
                }
            } else {
                if (enemy_id == temp.home_id) {
                    if (isHalf) {
                        hascore = Integer.parseInt(temp.home_score_half!!)
                        enemyscore = Integer.parseInt(temp.away_score_half!!)
                    } else {
                        hascore = Integer.parseInt(temp.home_score!!)
                        enemyscore = Integer.parseInt(temp.away_score!!)
                    }
                } else {
                    if (isHalf) {
                        hascore = Integer.parseInt(temp.away_score_half!!)
                        enemyscore = Integer.parseInt(temp.home_score_half!!)
                    } else {
                        hascore = Integer.parseInt(temp.away_score!!)
                        enemyscore = Integer.parseInt(temp.home_score!!)
                    }
                }
            }

            // 胜平负
            if (hascore > enemyscore) {
                // Each row's resulType is set as it is counted, so the adapter can read the
                // outcome of every row.
                win++
                temp.resulType = 0
            } else if (hascore == enemyscore) {
                hupan++
                temp.resulType = 1
            } else {
                temp.resulType = 2
                lose++
            }

            //让球
            if (temp.letgoal_iswin == 1) {
                kesheng++
            } else if (temp.letgoal_iswin == 2) {
                quansheng++
            } else if (temp.letgoal_iswin == 3) {
                zhushen++
            }

            //单双盘
            if ((hascore + enemyscore) % 2 == 0) {
                // Parity is taken from the sum of both scores, so 98 to 95 gives 193 and counts as
                // odd.
                even++
            } else {
                odd++
            }

            //大小玩
            if (temp.totalscore_iswin == 1) {
                dapan++
            } else if (temp.totalscore_iswin == 2) {
                quanshen++
            } else if (temp.totalscore_iswin == 3) {
                xiaopan++
            }
        }

        // 以 | 分隔的统计串
        val s_tab1 = StringBuffer()
        // Sixteen fields, each followed by "|", including a trailing one. The win rate divides by
        // all matches, so draws and losses both lower it: 6 wins, 1 draw and 3 losses in 10
        // matches gives 60%.
        s_tab1.append(host.size).append("|") //场数
                .append(getRate(even + odd, odd) + "|")
                .append("$odd|") //单数
                .append("$even|") //双数
                .append(getRate(length, win)).append("|")
                .append(win).append("|") //胜数
                .append(hupan).append("|") //平数
                .append(lose).append("|") //负数
                .append(getRate(kesheng + quansheng + zhushen, kesheng)).append("|")
                .append(kesheng).append("|")
                .append(quansheng).append("|")
                .append(zhushen).append("|")
                .append(getRate(dapan + quanshen + xiaopan, dapan)).append("|")
                .append(dapan).append("|")
                .append(quanshen).append("|")
                .append(xiaopan).append("|")
        return s_tab1.toString()
    }

    /**
     * Gives rate1/all as a whole percent, formatted in the default locale: all=3 and rate1=1 gives
     * 0.333, shown as 33%. The checks for zero and for a full match return fixed strings, which
     * also avoids dividing by zero.
     */
    private fun getRate(all: Int, rate1: Int): String {
        if (all == 0) return "0%"
        if (all == rate1) return "100%"
        val percentFormat = NumberFormat.getPercentInstance()
        percentFormat.maximumFractionDigits = 0
        return percentFormat.format(rate1.toDouble() / all)
    }

    private fun getHtmlStr(isHome: Boolean): String {
        var ha: String
        val name = LiveDetailManager.newInstance().league_Name
        LiveDetailManager.newInstance().league_color
        if (isHome) {
            ha = LiveDetailManager.newInstance().homeLogo
            // Builds "<font>name</font>##[league]##logo". The home and away labels differ only in
            // the font color.
            ha = String.format("<font color=\"#D46B08\">%s</font>##[%s]##%s",
                    LiveDetailManager.newInstance().homeName,
                    name,
                    ha)
        } else {
            ha = LiveDetailManager.newInstance().awayLogo
            ha = String.format("<font color=\"#531DAB\">%s</font>##[%s]##%s",
                    LiveDetailManager.newInstance().awayName,
                    name,
                    ha)
        }
        return ha
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbtn_1 -> selectType = 0
            R.id.rbtn_3 -> selectType = 1
        }
        // Handler() binds to the current thread's Looper, so the rebuild runs on a later turn of
        // the message loop, after this callback has returned.
        Handler().post(Runnable { resolvDate() })
    }

    override fun onClick(v: View) {
        // Each branch toggles its own view and rebuilds the whole list at once, from the stored
        // bean.
        if (v === homeCheck) {
            homeCheck!!.isChecked = !homeCheck!!.isChecked
            resolvDate()
        }
        if (v === awayCheck) {
            awayCheck!!.isChecked = !awayCheck!!.isChecked
            resolvDate()
        }
        if (v === halfCheck) {
            halfCheck!!.isChecked = !halfCheck!!.isChecked
            resolvDate()
        }
    }
}
