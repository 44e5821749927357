/*
 * Shows a match's win, draw and loss prediction as three bars with percentage and rank labels,
 * plus an accuracy tag and a title. When objectParame is set, onDataSetChanged parses it from JSON
 * into a PredictBean and passes it to updateView. updateView takes the largest of the three per
 * values from getMaxValue. It then calls setPredict once per outcome, so every bar height is
 * scaled against that shared maximum.
 */
package net.galvoria.dqb.ui.main.match.detail.member.common

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import predict.EuropeOdds
import predict.PredictBean

import com.evbevia.lib_base.widgets.SlantedTextView

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutMemberCommonPredictonBinding

import json.JsonUtils

class MemberCommonPrediction @JvmOverloads constructor(
    context: Context,
    `object`: Any? = null,
    fragmentManager: FragmentManager? = null,
    lifecycleOwner: LifecycleOwner? = null
) : RBasePage<LayoutMemberCommonPredictonBinding>(
    context,
    `object`,
    fragmentManager,
    lifecycleOwner
) {
    override fun loadViewLayout(): Int {
        return R.layout.layout_member_common_predicton
    }

    /**
     * Replaced every time onDataSetChanged parses a new parameter.
     */
    private var predictAllBean: PredictBean? = null

    override fun onDataSetChanged() {
        if (objectParame != null) {
            // The page parameter is treated as a JSON string; each change parses a fresh bean and
            // redraws from it.
            predictAllBean = JsonUtils.fromJson(objectParame as String?, PredictBean::class.java)
            updateView(predictAllBean)
        }
    }

    override fun renderView() {
    }

    /**
     * Returns the largest per value as a Float, or 0 when any prediction is null or any per string
     * is not a number before an optional percent sign; per values "45", "30" and "25" give 45,
     * and "45%" is read as 45.
     */
    private fun getMaxValue(
        predict1: PredictBean.OddsPredict?,
        predict2: PredictBean.OddsPredict?,
        predict3: PredictBean.OddsPredict?
    ): Float {
        if (predict1 == null || predict2 == null || predict3 == null) {
            return 0f
        }
        val num1: Double
        val num2: Double
        val num3: Double
        try {
            num1 = predict1.per.substringBefore("%").toDouble()
        } catch (e: NumberFormatException) {
            return 0f
        }
        try {
            num2 = predict2.per.substringBefore("%").toDouble()
        } catch (e: NumberFormatException) {
            return 0f
        }
        try {
            num3 = predict3.per.substringBefore("%").toDouble()
        } catch (e: NumberFormatException) {
            return 0f
        }
        // Each step keeps the larger value; on a tie the later one is taken, which is the same
        // number.
        var max = num1
        if (!(max > num2)) max = num2
        if (!(max > num3)) max = num3
        return max.toFloat()
    }

    /**
     * Ranks "首选" and "首推" share one color and "不推荐" gets another; every other rank string,
     * including an empty one, falls back to the third.
     */
    private fun getRankTextColor(rank: String): Int {
        if ("首选" == rank || "首推" == rank) return Color.parseColor("#F34B4A")
        return if ("不推荐" == rank) Color.parseColor("#898989") else Color.parseColor("#FDAC3F")
    }

    /**
     * Writes win, draw and loss separated by single spaces; with a null bean the name label is
     * hidden and the odds label gets only the two separating spaces.
     */
    private fun setOddsView(bean: EuropeOdds?, nameRes: Int, oddsRes: Int) {
        val odds = findViewById<TextView>(oddsRes)
        val name = findViewById<TextView>(nameRes)
        var win = ""
        var flat = ""
        var loss = ""
        if (bean != null) {
            win = bean.win
            flat = bean.draw
            loss = bean.loss
            name.visibility = VISIBLE
        } else {
            name.visibility = GONE
        }
        odds.text = String.format("%s %s %s", win, flat, loss)
    }

    /**
     * Fills one outcome column: percentage text, a rank label backed by its rank color, and a bar
     * whose height is this outcome's share of maxValue. A null prediction leaves color 0
     * (transparent) behind the rank label and a zero-height bar.
     */
    private fun setPredict(predict: PredictBean.OddsPredict?,oddsRes: Int, imageRes: Int, rankRes: Int,maxValue: Float) {
        val oddsView = findViewById<TextView>(oddsRes)
        val oddsLinear = findViewById<RelativeLayout>(imageRes)
        val rankView = findViewById<TextView>(rankRes)
        var oddsNumFloat = 0f
        var color = 0
        var oddsText = "0%"
        var rankText = ""
        if (predict != null) {
            oddsText = predict.per
            rankText = predict.rank
            color = getRankTextColor(predict.rank)
            // per may come with or without a percent sign; only the part before the first "%" is
            // parsed, so "30%" and "30" both give 30.
            if (predict.per.indexOf("%") == -1) {
                oddsNumFloat = predict.per.toFloat()
            } else {
                val `val` = predict.per.substring(0, predict.per.indexOf("%"))
                oddsNumFloat = `val`.toFloat()
            }
        }
        oddsView.text = "${oddsText.substringBefore("%")}%"
        rankView.text = rankText
        rankView.setBackgroundColor(color)
        var valueValue = oddsNumFloat
        // The bar's parent must be a LinearLayout, because its layout params are cast to
        // LinearLayout.LayoutParams.
        val linearparams = oddsLinear.layoutParams as LinearLayout.LayoutParams
        // bar height scales from a 50dp maximum
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics).toInt()
        // At density 2 the 50dp maximum is 100px; with maxValue 45 and this outcome at 30, the
        // height is 100 * 30 / 45, which truncates to 66px.
        linearparams.height = (height * valueValue / maxValue).toInt()
        oddsLinear.layoutParams = linearparams
    }

    private fun updateView(predictAllBean: PredictBean?) {
        // When the bean or its predict part is missing nothing is redrawn, so the views keep what
        // they showed before.
        if (predictAllBean != null && predictAllBean.predict != null) {
            val predict = predictAllBean.predict
            var maxValue = getMaxValue(predict.win, predict.draw, predict.loss)
            // A zero maximum, from missing or unparsable values, becomes 100, so the bars are then
            // plain percentages of the 50dp height rather than a division by zero.
            if (maxValue == 0f) {
                maxValue = 100f
            }
            setPredict(predict.win, R.id.win_odds, R.id.win_odds_image, R.id.win_odds_tag, maxValue)
            setPredict(predict.draw, R.id.draw_odds, R.id.draw_odds_image, R.id.draw_odds_tag, maxValue)
            setPredict(predict.loss, R.id.loss_odds, R.id.loss_odds_image, R.id.loss_odds_tag, maxValue)
            val tvPer = findViewById<SlantedTextView>(R.id.tv_per)
            tvPer.setText("${predictAllBean.rightPer}%")
            val predictContent = findViewById<TextView>(R.id.predict_content)
            // An empty or null title leaves the predict_content text unchanged.
            if (!TextUtils.isEmpty(predictAllBean.titleStr)) {
                predictContent.text = predictAllBean.titleStr
            }
        }
    }

    override fun initData() {

    }

    override fun createObserve() {

    }
}
