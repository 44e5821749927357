/*
 * Shows a match prediction page from a JSON string passed in as the page's object parameter.
 * onDataSetChanged parses that string into an ExtremeReboundBean, and updateView then fills the
 * list adapter, three prediction bars, the odds text and a ratio label. renderView must run before
 * any data arrives, because updateView reads nodeAdapter with a non-null assertion. The three bars
 * share one scale: getMaxValue finds the largest percentage, and setPredict sizes each bar against
 * it. The other helpers turn rank, team and result values into HTML-formatted strings with inline
 * font colors.
 */
package net.galvoria.dqb.ui.main.match.detail.member.extremerebound

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevia.lib_base.widgets.SlantedTextView
import com.evbevia.qiuce.ui.main.match.detail.member.extremerebound.ExtremeReboundAdapter
import predict.EuropeOdds
import predict.PredictBean.OddsPredict
import rebound.ExtremeReboundBean
import rebound.RankInfo
import rebound.ResultPair
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LiveZqHyJxftJxzjBinding
import livedetail.LiveDetailManager
import json.JsonUtils

class ExtremeReboundPage : RBasePage<LiveZqHyJxftJxzjBinding> {
    private var headerView: View? = null
    private var nodeAdapter: ExtremeReboundAdapter? = null
    /**
     * Holds the most recently parsed bean and is replaced on every onDataSetChanged call.
     */
    private var extremeReboundBean: ExtremeReboundBean? = null

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_jxft_jxzj
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, `object`: Any?) : super(context, `object`)
    constructor(
        context: Context,
        `object`: Any?,
        fragmentManager: FragmentManager?
    ) : super(context, `object`, fragmentManager)
    constructor(
        context: Context,
        `object`: Any?,
        fragmentManager: FragmentManager?,
        lifecycleOwner: LifecycleOwner?
    ) : super(context, `object`, fragmentManager, lifecycleOwner)


    /**
     * Creates the adapter that updateView later fills, so this must happen before any data update.
     */
    override fun renderView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.setFocusable(false)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        nodeAdapter = ExtremeReboundAdapter()
        recyclerView.setAdapter(nodeAdapter)
    }

    override fun initData() {
    }

    override fun createObserve() {
    }

    // Largest of the three percentages; 0 when any bean is missing or not a plain number
    private fun getMaxValue(winBean: OddsPredict?, drawBean: OddsPredict?, lossBean: OddsPredict?): Float {
        if (winBean == null || drawBean == null || lossBean == null) {
            return 0f
        }
        var p0 = 0.0
        var p1 = 0.0
        var p2 = 0.0
        try {
            p0 = winBean.per.toDouble()
            p1 = drawBean.per.toDouble()
            p2 = lossBean.per.toDouble()
        } catch (e: NumberFormatException) {
            return 0f
        }
        // Running maximum: p1 becomes max(p0, p1), then p2 becomes the max of all three; for 40,
        // 30, 20 both p1 and p2 end at 40.
        if (p0 > p1) {
            p1 = p0
        }
        if (p1 > p2) {
            p2 = p1
        }
        return p2.toFloat()
    }

    /**
     * Score and rank are wrapped in bold colored font tags, for rendering as HTML.
     */
    private fun getRankHtmlStr(rankInfo: RankInfo): String {
        return java.lang.String.format(
            "积分<b><font color=\"#F34B4A\">%s</font></b>排行<b><font color=\"#F34B4A\">%s</font></b>", *arrayOf<Any>(
                rankInfo.score,
                rankInfo.rank
            )
        )
    }

    /**
     * Fills one prediction column: the percentage text, the rank label with its background color,
     * and a bar whose height is proportional to the percentage. A null bean shows "0%", an empty
     * rank, color 0 and a zero-height bar.
     */
    private fun setPredict(
        bean: OddsPredict?,
        perId: Int,
        viewId: Int,
        rankId: Int,
        totalValue: Float
    ) {
        val tvPer = findViewById<TextView>(perId)
        val viewPer = findViewById<RelativeLayout>(viewId)
        val tvRank = findViewById<TextView>(rankId)
        val per: String
        val rank: String
        var parsePer = 0f
        var color = 0
        if (bean != null) {
            per = bean.per
            rank = bean.rank
            color = getRankTextColor(bean.rank)
            val index = bean.per.indexOf("%")
            // Everything from the first "%" onward is dropped before parsing; any other
            // non-numeric text counts as 0.
            parsePer =
                (if (index == -1) bean.per.toFloatOrNull() else bean.per.substring(0, index).toFloatOrNull()) ?: 0f
        } else {
            per = "0"
            rank = ""
        }
        tvPer.setText("$per%")
        tvRank.setText(rank)
        tvRank.setBackgroundColor(color)
        // Bar height is scaled against a 50dp maximum
        val params = viewPer.layoutParams as LinearLayout.LayoutParams
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        ).toInt()
        // For example, with parsePer 30 and totalValue 60 the bar gets half of the 50dp height,
        // and the largest value gets the full height.
        params.height = (height * parsePer / totalValue).toInt()
        viewPer.setLayoutParams(params)
    }

    /**
     * Two rank literals share one color, a third literal gets another, and every other value,
     * including an empty one, falls to the last color.
     */
    private fun getRankTextColor(rank: String): Int {
        return if ("首选" == rank || "首推" == rank) {
            Color.parseColor("#F34B4A")
        } else if ("不推荐" == rank) {
            Color.parseColor("#898989")
        } else {
            Color.parseColor("#FDAC3F")
        }
    }

    /**
     * A true flag formats the home team name and a false flag the away team name, each in its own
     * color; the league name is added in brackets only when it is not empty.
     */
    private fun getSubHtmlStr(flag: Boolean): String? {
        var subHtml: String? = null
        val leagueName = LiveDetailManager.newInstance().league_Name
        LiveDetailManager.newInstance().league_color
        if (flag) {
            val teamName = LiveDetailManager.newInstance().homeName
            subHtml = if (TextUtils.isEmpty(leagueName)) {
                java.lang.String.format("<font color=\"#D46B08\">%s</font>", *arrayOf<Any>(teamName))
            } else {
                java.lang.String.format(
                    "<font color=\"#D46B08\">%s</font> [%s]",
                    *arrayOf<Any>(teamName, leagueName)
                )
            }
        } else {
            val teamName = LiveDetailManager.newInstance().awayName
            subHtml = if (TextUtils.isEmpty(leagueName)) {
                java.lang.String.format("<font color=\"#531DAB\">%s</font>", *arrayOf<Any>(teamName))
            } else {
                java.lang.String.format(
                    "<font color=\"#531DAB\">%s</font> [%s]",
                    *arrayOf<Any>(teamName, leagueName)
                )
            }
        }
        return subHtml
    }

    /**
     * Each of the three result literals maps to its own color, and any other value gets "#000000".
     */
    private fun getResultColor(result: String): String? {
        when (result) {
            "胜" -> return "#E65353"
            "平" -> return "#007AFF"
            "负" -> return "#6FC382"
        }
        return "#000000"
    }

    /**
     * A null pair gives an empty string. Otherwise the first result is always written, and the
     * second is added after two non-breaking spaces only when it is not empty.
     */
    private fun updateResult(pair: ResultPair?): String? {
        val stringBuffer = StringBuffer()
        if (pair == null) {
            return stringBuffer.toString()
        }
        stringBuffer.append(
            String.format(
                "<font color=\"%s\">%s</font>",
                *arrayOf<Any?>(getResultColor(pair.first), pair.first)
            )
        )
        val result2 = pair.second
        if (!TextUtils.isEmpty(result2)) {
            stringBuffer.append("&nbsp;&nbsp;")
            stringBuffer.append(
                java.lang.String.format(
                    "<font color=\"%s\">%s</font>",
                    *arrayOf<Any?>(getResultColor(result2), result2)
                )
            )
        }
        return stringBuffer.toString()
    }

    private fun updateView(bean: ExtremeReboundBean?) {
        if (bean == null) {
            return
        }
        // The list is handed to the adapter even when it is null or empty; the lines that follow
        // only hide or show the surrounding layout.
        nodeAdapter!!.setList(bean.reboundList)
        if (bean.reboundList == null || bean.reboundList.size == 0) {
            mBinding.reboundLayout.setVisibility(View.GONE)
        } else {
            mBinding.reboundLayout.setVisibility(View.VISIBLE)
        }
        if (bean.predict != null) {
            val totalValue = getMaxValue(
                bean.predict.predict.win,
                bean.predict.predict.draw,
                bean.predict.predict.loss
            )
            // A zero maximum (missing beans or unparsable values) becomes 100, which keeps
            // setPredict from dividing by zero and scales the bars as plain percentages.
            val realValue = if (totalValue == 0f) 100f else totalValue
            setPredict(bean.predict.predict.win, R.id.tv_value_1, R.id.view_value_1, R.id.tv_rank_1, realValue)
            setPredict(bean.predict.predict.draw, R.id.tv_value_2, R.id.view_value_2, R.id.tv_rank_2, realValue)
            setPredict(bean.predict.predict.loss, R.id.tv_value_3, R.id.view_value_3, R.id.tv_rank_3, realValue)
        }
        val tvEuropean = findViewById<TextView>(R.id.tv_europe_odds)
        val europeOdds: EuropeOdds? = bean.predict?.europeOdds
        var win = ""
        var loser: String? = ""
        var _loser = ""
        if (europeOdds != null) {
            // _loser holds the draw odds, so the text below reads win, draw, loss. Missing odds
            // leave only the two separating spaces.
            win = europeOdds.win
            loser = europeOdds.loss
            _loser = europeOdds.draw
        }
        tvEuropean.setText(String.format("%s %s %s", *arrayOf(win, _loser, loser)))
        val tvHintRatio = findViewById<SlantedTextView>(R.id.st_zhe)
        // rightPer is shown with a percent sign added.
        tvHintRatio.setText(if (bean.predict != null) bean.predict.rightPer + "%" else "")
    }

    /**
     * The object parameter must be a JSON String, or the cast throws. When it is null, nothing is
     * parsed and the page keeps what it showed before.
     */
    override fun onDataSetChanged() {
        if (objectParame == null) {
            return
        }
        extremeReboundBean = JsonUtils.fromJson(objectParame as String, ExtremeReboundBean::class.java)
        updateView(extremeReboundBean)
    }
}
