/*
 * Fills a match prediction page from a JSON string given as the page parameter. onDataSetChanged
 * parses it into StaticPredictBean, then fills the team summary, three predict rows, win/draw/loss
 * bars, European odds and an accuracy badge. Bar heights are scaled against the largest of the
 * three win/draw/loss percentages before each setPredict call. Team and league names come from
 * LiveDetailManager.newInstance() rather than from the parsed data.
 */
package com.evbevia.qiuce.ui.main.match.detail.member.staticpredict

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evbevia.lib_base.widgets.SlantedTextView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LiveZqHyJtycJbmsjBinding
import predict.StaticPredictBean
import predict.StaticPredictBean.BaseInfo
import predict.StaticPredictBean.PredictItem
import odds.OddsPredictSet.OddsPredict
import livedetail.LiveDetailManager
import json.JsonUtils

/**
 * 静态预测页面
 */
class StaticPredictPage : RBasePage<LiveZqHyJtycJbmsjBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun createObserve() {

    }

    override fun renderView() {

    }

    override fun initData() {

    }

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_jtyc_jbmsj
    }

    override fun onDataSetChanged() {
        // Without a parameter nothing is bound. The cast requires the parameter to be a String,
        // and the !! makes a null parse result throw.
        if (objectParame == null) return

        val data = JsonUtils.fromJson(objectParame as String, StaticPredictBean::class.java)!!

        if (data.baseInfo != null) {
            // 主队
            findViewById<TextView>(R.id.tv_home_subtitle).text = Html.fromHtml(getSubHtmlStr(true))
            findViewById<TextView>(R.id.tv_home_rank).text = Html.fromHtml(formatRankHtml(data.baseInfo.home))
            findViewById<TextView>(R.id.tv_home_text).text = data.baseInfo.home.content

            // 客队
            findViewById<TextView>(R.id.tv_away_subtitle).text = Html.fromHtml(getSubHtmlStr(false))
            findViewById<TextView>(R.id.tv_away_rank).text = Html.fromHtml(formatRankHtml(data.baseInfo.away))
            findViewById<TextView>(R.id.tv_away_text).text = data.baseInfo.away.content
        } else {
            // Only the base-info block is hidden when it is missing. The remaining sections are
            // still bound below.
            findViewById<LinearLayout>(R.id.ll_base_info).visibility = View.GONE
        }
        bindPredictRow(data.eloPredict, R.id.tv_elo, R.id.view_elo)
        bindPredictRow(data.goalPerPredict, R.id.tv_goal, R.id.view_goal)
        bindPredictRow(data.sixPredict, R.id.tv_scale, R.id.view_scale)
        // 胜平负预测
        data.predict?.let {
            val nvwinmax = it.win
            val nvpingmax = it.draw
            val nvlosemax = it.loss
            // maxLRPer stays 0 when any of the three entries is null or a percentage fails to
            // parse.
            var maxLRPer = 0f
            if (nvwinmax != null && nvpingmax != null && nvlosemax != null) {
                try {
                    // Everything from the first "%" on is dropped, so "45%" becomes 45, as in
                    // setPredict.
                    val winPer = nvwinmax.per.substringBefore("%").toDouble()
                    val drawPer = nvpingmax.per.substringBefore("%").toDouble()
                    val lossPer = nvlosemax.per.substringBefore("%").toDouble()
                    val winOrDrawPer = if (winPer > drawPer) winPer else drawPer
                    // Takes the largest of the three values. For example, 45%, 30% and 25% give
                    // 45, so the win bar is full height and the draw bar gets 30/45 of it.
                    maxLRPer = (if (winOrDrawPer > lossPer) winOrDrawPer else lossPer).toFloat()
                } catch (e: NumberFormatException) {
                    // 解析失败时按0处理
                }
            }
            // The fallback to 100 avoids dividing by zero in setPredict. The bars are then scaled
            // as plain percentages of 100.
            if (maxLRPer == 0f) {
                maxLRPer = 100f
            }
            setPredict(it.win, R.id.tv_win_per, R.id.view_win, R.id.tv_win_type, maxLRPer)
            setPredict(it.draw, R.id.tv_draw_win_per, R.id.view_draw_win, R.id.tv_draw_type, maxLRPer)
            setPredict(it.loss, R.id.tv_lose_per, R.id.view_lose, R.id.tv_lose_type, maxLRPer)
        }
        // 欧赔
        val europeOdds = data.europeOdds
        // When odds are missing, the field shows only the two separating spaces, so the row stays
        // in place.
        findViewById<TextView>(R.id.tv_europe_odds).text = if (europeOdds != null) {
            ("%s %s %s").format(europeOdds.win, europeOdds.draw, europeOdds.loss)
        } else {
            ("%s %s %s").format("", "", "")
        }
        // 正确率
        findViewById<SlantedTextView>(R.id.st_zhe).setText(data.rightPer + "%")
    }

    /**
     * Returns the home or away team name wrapped in a font tag, with a different fixed color for
     * each side. The league name is appended in brackets only when it is non-empty.
     */
    fun getSubHtmlStr(home: Boolean): String {
        val name = LiveDetailManager.newInstance().league_Name
        LiveDetailManager.newInstance().league_color
        val t: String
        if (home) {
            t = LiveDetailManager.newInstance().homeName
            return if (TextUtils.isEmpty(name)) {
                ("<font color=\"#D46B08\">%s</font>").format(t)
            } else ("<font color=\"#D46B08\">%s</font> [%s]").format(t, name)
        }
        t = LiveDetailManager.newInstance().awayName
        return if (TextUtils.isEmpty(name)) {
            ("<font color=\"#531DAB\">%s</font>").format(t)
        } else ("<font color=\"#531DAB\">%s</font> [%s]").format(t, name)
    }

    /**
     * 对积分和排行进行格式化
     * @param team 队伍信息
     * @return 积分与排行的HTML
     */
    fun formatRankHtml(team: BaseInfo.TeamInfo): String {
        // Score and rank are each added only when non-empty, with no separator between them. If
        // both are empty, the result is an empty string.
        val res = StringBuffer("")
        if (!TextUtils.isEmpty(team.score)) res.append(("积分<b><font color=\"#F34B4A\">%s</font></b>").format(team.score))
        if (!TextUtils.isEmpty(team.rank)) res.append(("排行<b><font color=\"#F34B4A\">%s</font></b>").format(team.rank))
        return res.toString()
    }

    /**
     * Maps the win, loss and draw labels to their display colors. Any other text falls back to
     * black.
     */
    fun getResultColor(context: String): String {
        return when (context) {
            "胜" -> "#E65353"
            "负" -> "#6FC382"
            "平" -> "#007AFF"
            else -> "#000000"
        }
    }

    /**
     * Writes up to two colored result labels into the title and the row's text into the content
     * view. A null pair clears both views.
     */
    fun bindPredictRow(pair: PredictItem?, titleId: Int, contentId: Int) {
        val title = findViewById<TextView>(titleId)
        val content = findViewById<TextView>(contentId)

        val res = StringBuffer()
        var v = ""
        if (pair != null) {
            pair.predict?.let {
                it.first.let { first ->
                    res.append(("<font color=\"%s\">%s</font>").format(getResultColor(first), first))
                }
                // The second label is added only when non-empty, separated from the first by two
                // non-breaking spaces.
                it.second.let { second ->
                    if (!TextUtils.isEmpty(second)) {
                        res.append("&nbsp;&nbsp;")
                        res.append(("<font color=\"%s\">%s</font>").format(getResultColor(second), second))
                    }
                }
            }
            v = pair.content
        }

        title.text = Html.fromHtml(res.toString())
        content.text = v
    }

    /**
     * 赔率预测
     * @param predict 预测值
     * @param pTv 概率TextView
     * @param pIv 概率进度条布局
     * @param tv 预测类型TextView
     * @param maxPer 胜平负中最大的概率
     */
    fun setPredict(
        predict: OddsPredict?,
        pTv: Int,
        pIv: Int,
        tv: Int,
        maxPer: Float
    ) {
        val pTvView = findViewById<TextView>(pTv)
        val pivView = findViewById<RelativeLayout>(pIv)
        val tvView = findViewById<TextView>(tv)
        var tvTxt = ""
        var perVal = "0"
        var iv: Float
        var colorr = 0
        if (predict != null) {
            perVal = predict.per
            tvTxt = predict.rank
            // The two top-pick labels are highlighted red and "不推荐" is grey. Any other rank,
            // including an empty one, gets orange.
            when (predict.rank) {
                "首选", "首推" -> colorr = Color.parseColor("#F34B4A")
                "不推荐" -> colorr = Color.parseColor("#898989")
                else -> colorr = Color.parseColor("#FDAC3F")
            }
            // per may come with or without a "%" sign, and only the text before the first "%" is
            // parsed. Nothing here catches a non-numeric value.
            val endIndex = predict.per.indexOf("%")
            iv = if (endIndex == -1) predict.per.toFloat()
            else predict.per.substring(0, endIndex).toFloat()
        } else iv = 0f
        // A null prediction shows "0%", an empty type label and a zero-height bar.
        pTvView.text = perVal + "%"
        tvView.text = tvTxt
        tvView.setBackgroundColor(colorr)
        val params = pivView.layoutParams as LinearLayout.LayoutParams
        // The bar height is 50dp converted to pixels, times iv / maxPer. For example, at density 2
        // this is 100px × 30 / 45, which gives 66px.
        params.height = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        ).toInt() * iv / maxPer).toInt()
        pivView.layoutParams = params
    }
}
