/*
 * Shows a three-row win, draw and lose table of odds, pr, support and deviation, plus a hot-pick
 * line, for a match. onDataSetChanged parses objectParame as a JSON string into a DevBean and
 * passes it to updateHeadView. updateHeadView fills the cells, colours the largest deviation
 * through getColor and colours the hot label through getHotColor.
 */
package net.galvoria.dqb.ui.main.match.detail.member.trade

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.core.view.isVisible
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LiveZqHyJcrdTzwcBinding
import androidx.core.view.isVisible
import app.trade.TradeDetail
import json.JsonUtils

class TrendBetErrorPage : RBasePage<LiveZqHyJcrdTzwcBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, data: Any?) : super(context, data)



    override fun renderView() {
    }

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_jcrd_tzwc

    }

    override fun initData() {
    }

    /**
     * 重写刷新页面
     */
    override fun onDataSetChanged() {
        objectParame?.let {
            // A non-String objectParame fails this cast before the try in updateHeadView is
            // reached.
            val model = JsonUtils.fromJson(objectParame as String, TradeDetail.AnalyzeInfo.DevBean::class.java)
            updateHeadView(model)
        }
    }



    private fun updateHeadView(devBean: TradeDetail.AnalyzeInfo.DevBean) {
        // If a dev is not a number, the exception is thrown before any cell is written and is
        // swallowed, so the table keeps its previous text.
        try {
            var max: Float
            var win: Float = devBean.win.dev.toFloat()
            var draw: Float = devBean.draw.dev.toFloat()
            var lose: Float = devBean.lose.dev.toFloat()

            // Largest signed dev of the three rows: win 8, draw 14, lose 14 gives 14 from lose
            // through the else branch.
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

            // Columns 2 to 4 get a percent sign, odds is shown as given, and only column 4 is
            // coloured.
            findViewById<TextView>(R.id.utv_1_1).text = devBean.win.odds
            findViewById<TextView>(R.id.utv_1_2).text = devBean.win.pr+"%"
            findViewById<TextView>(R.id.utv_1_3).text = devBean.win.support+"%"
            findViewById<TextView>(R.id.utv_1_4).text = devBean.win.dev +"%"
            findViewById<TextView>(R.id.utv_1_4).setTextColor(getColor(devBean.win.dev, max))


            findViewById<TextView>(R.id.utv_2_1).text = devBean.draw.odds
            findViewById<TextView>(R.id.utv_2_2).text = devBean.draw.pr+"%"
            findViewById<TextView>(R.id.utv_2_3).text = devBean.draw.support+"%"
            findViewById<TextView>(R.id.utv_2_4).text = devBean.draw.dev +"%"
            findViewById<TextView>(R.id.utv_2_4).setTextColor(getColor(devBean.draw.dev, max))

            findViewById<TextView>(R.id.utv_3_1).text = devBean.lose.odds
            findViewById<TextView>(R.id.utv_3_2).text = devBean.lose.pr+"%"
            findViewById<TextView>(R.id.utv_3_3).text = devBean.lose.support+"%"
            findViewById<TextView>(R.id.utv_3_4).text = devBean.lose.dev +"%"
            findViewById<TextView>(R.id.utv_3_4).setTextColor(getColor(devBean.lose.dev, max))


            // Team and strength are joined with no separator.
            findViewById<TextView>(R.id.tv_team).text = devBean.hot.team + devBean.hot.strength

            findViewById<TextView>(R.id.tv_hot).text = devBean.hot.hot
            findViewById<TextView>(R.id.tv_hot).setTextColor(getHotColor(devBean.hot.hot))
            // An empty hot label is hidden, so the fallback colour shows only for unknown
            // non-empty labels.
            findViewById<TextView>(R.id.tv_hot).isVisible = !TextUtils.isEmpty(devBean.hot.hot)




        } catch (e: Exception) {
        }

    }

    @SuppressLint("ResourceAsColor")
    private fun getColor(dev: String, maxDev: Float): Int {
        // As on the analysis page, the signed value is compared with max, so a negative maximum
        // matches but never reaches a colour band.
        val devFloat = dev.toFloat()
        var color = resources.getColor(R.color.app_color_color_morden)
        // Uses the same bands as the analysis page, so a draw of 17 that is the max gets the
        // middle colour.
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

    @SuppressLint("ResourceAsColor")
    private fun getHotColor(old: String): Int {
        // The three hot labels get colours of rising strength, and any other text keeps
        // app_color_secondary.
        var color = resources.getColor(R.color.app_color_secondary)
        if ("小热" == old) {
            color = Color.parseColor("#FA8C16")
        } else if ("大热" == old) {
            color = Color.parseColor("#FF4D4F")
        } else if ("极热" == old) {
            color = Color.parseColor("#CF1322")
        }
        return color
    }


}
