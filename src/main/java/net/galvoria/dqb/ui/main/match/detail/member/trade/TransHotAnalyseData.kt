/*
 * Shows a three-row win, draw and lose deviation table for a match trade analysis, with a
 * predicted result line under it. When the data changes, onDataSetChanged parses objectParame as a
 * JSON string into an AnalyzeBean and hands it to updateHeadView. updateHeadView fills the cells
 * row by row and colours the largest deviation through getColor. It then renders the HTML built by
 * updateResult into tv_team. The register hooks and createObserve do nothing.
 */
package net.galvoria.dqb.ui.main.match.detail.member.trade

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LiveZqHyJcrdRdfxBinding
import app.trade.TradeDetail
import json.JsonUtils

class TransHotAnalyseData : RBasePage<LiveZqHyJcrdRdfxBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, data: Any?) : super(context, data)


    override fun renderView() {
    }

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_jcrd_rdfx

    }

    override fun initData() {
    }



    /**
     * 重写刷新页面
     */
    override fun onDataSetChanged() {
        objectParame?.let {
            // objectParame is cast to String, so any other non-null type throws here, outside the
            // try in updateHeadView.
            val model = JsonUtils.fromJson(objectParame as String, TradeDetail.AnalyzeInfo.AnalyzeBean::class.java)
            updateHeadView(model)
        }
    }

    private fun updateHeadView(analyzeBean: TradeDetail.AnalyzeInfo.AnalyzeBean) {

        // A dev that does not parse as a float throws before any cell is written, and the catch
        // swallows it, leaving the table as it was.
        try {
            var max: Float
            var win: Float = analyzeBean.win.dev.toFloat()
            var draw: Float = analyzeBean.draw.dev.toFloat()
            var lose: Float = analyzeBean.lose.dev.toFloat()

            // Picks the largest signed deviation, and ties still reach it through the else branch:
            // win 12, draw 12, lose 8 gives 12 from draw.
            max = if (win > draw) {
                if (win > lose) {
                    win
                } else {
                    lose
                }
            } else {
                if (draw > lose) {
                    draw
                } else {
                    lose
                }
            }

            // Rows are win, draw and lose in order, and only column 1, the dev with a percent
            // sign, is coloured.
            findViewById<TextView>(R.id.utv_1_1).text = analyzeBean.win.dev+"%"
            findViewById<TextView>(R.id.utv_1_1).setTextColor(getColor(analyzeBean.win.dev, max))
            findViewById<TextView>(R.id.utv_1_2).text = analyzeBean.win.sameDev
            findViewById<TextView>(R.id.utv_1_3).text = analyzeBean.win.hitNum.toString() + ""
            findViewById<TextView>(R.id.utv_1_4).text = analyzeBean.win.hitPer.toString() + ""

            findViewById<TextView>(R.id.utv_2_1).text = analyzeBean.draw.dev+"%"
            findViewById<TextView>(R.id.utv_2_1).setTextColor(getColor(analyzeBean.draw.dev, max))
            findViewById<TextView>(R.id.utv_2_2).text = analyzeBean.draw.sameDev
            findViewById<TextView>(R.id.utv_2_3).text = analyzeBean.draw.hitNum.toString() + ""
            findViewById<TextView>(R.id.utv_2_4).text = analyzeBean.draw.hitPer.toString() + ""

            findViewById<TextView>(R.id.utv_3_1).text = analyzeBean.lose.dev+"%"
            findViewById<TextView>(R.id.utv_3_1).setTextColor(getColor(analyzeBean.lose.dev, max))
            findViewById<TextView>(R.id.utv_3_2).text = analyzeBean.lose.sameDev
            findViewById<TextView>(R.id.utv_3_3).text = analyzeBean.lose.hitNum.toString() + ""
            findViewById<TextView>(R.id.utv_3_4).text = analyzeBean.lose.hitPer.toString() + ""

            // Html.fromHtml renders the font tags from updateResult, and an empty string leaves
            // tv_team blank.
            findViewById<TextView>(R.id.tv_team).text = Html.fromHtml(updateResult(analyzeBean))
        } catch (e: Exception) {
        }

    }
    private fun updateResult(analyzeBean: TradeDetail.AnalyzeInfo.AnalyzeBean): String {
        val stringBuffer = StringBuffer()
        // Without a prediction the line stays empty, even when isbLetWin is set.
        if (analyzeBean.predict == null) {
            return stringBuffer.toString()
        }
        // The grey handicap label comes first, ahead of the coloured results.
        if (analyzeBean.bLetWin) {
            stringBuffer.append("<br><font color=\"#898989\">(让球)</font></br>")
        }
        val firstResult: String = analyzeBean.predict.first
        stringBuffer.append(String.format("<font color=\"%s\">%s</font>", getResultColor(firstResult), firstResult))

        val secondResult: String = analyzeBean.predict.second
        // The second result is optional and, when present, follows two non-breaking spaces, so 胜
        // then 平 shows two words in different colours.
        if (!TextUtils.isEmpty(secondResult)) {
            stringBuffer.append("&nbsp;&nbsp;")
            stringBuffer.append(String.format("<font color=\"%s\">%s</font>", getResultColor(secondResult), secondResult))
        }
        return stringBuffer.toString()
    }
    // 开奖结果颜色
    private fun getResultColor(result: String): String {
        var color = "#000000"
        // Each of the three result labels has a fixed colour, and any other text, including an
        // empty one, gets black.
        color = when (result) {
            "胜" -> "#E65353"
            "平" -> "#007AFF"
            "负" -> "#6FC382"
            else -> "#000000"
        }
        return color
    }

    @SuppressLint("ResourceAsColor")
    private fun getColor(dev: String, maxDev: Float): Int {

        // The signed value is compared with the signed maximum, as in TrendBetErrorPage, so only
        // the largest positive deviation of 10 or more is coloured (win 12, lose -12: only win).
        val devFloat = dev.toFloat()

        var color = context.resources.getColor(R.color.app_color_color_morden)
        // Only the row equal to max is recoloured, and only from 10 upward, in bands of 10 to
        // under 15, 15 to under 20, and 20 or more. Below 10 it keeps app_color_color_morden.
        if (devFloat == maxDev) {
            if (devFloat >= 10 && devFloat < 15) {
                color = Color.parseColor("#FA8C16")
            } else if (devFloat >= 15 && devFloat < 20) {
                color = Color.parseColor("#FF4D4F")
            } else if (devFloat >= 20) {
                color = Color.parseColor("#CF1322")
            }
        }
        return color
    }

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

    override fun createObserve() {
    }


}
