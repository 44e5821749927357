/*
 * Fills the popup shown when a point on an MPAndroidChart line chart is highlighted, using data
 * attached to that point. The text views are looked up once, at construction. refreshContent then
 * copies the thirteen values of the DiscretaSubDataBean stored on the Entry into them before the
 * base class sizes the marker.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry

import ec.DiscretaSubDataBean

import net.galvoria.dqb.R

class LineChartMarkView(context: Context) : MarkerView(context, R.layout.discrete_model_marker_data) {
    private val mOpTime: TextView = findViewById(R.id.tv_opTime)
    private val homeWinAvg: TextView = findViewById(R.id.tv_homeWinAvg)
    private val drawAvg: TextView = findViewById(R.id.tv_drawAvg)
    private val awayWinAvg: TextView = findViewById(R.id.tv_awayWinAvg)
    private val homeWinDiscrete: TextView = findViewById(R.id.tv_homeWinDiscrete)
    private val drawDiscrete: TextView = findViewById(R.id.tv_drawDiscrete)
    private val awayWinDiscrete: TextView = findViewById(R.id.tv_awayWinDiscrete)
    private val firstAvgHomeWin: TextView = findViewById(R.id.tv_firstAvgHomeWin)
    private val firstAvgDraw: TextView = findViewById(R.id.tv_firstAvgDraw)
    private val firstAvgAwayWin: TextView = findViewById(R.id.tv_firstAvgAwayWin)
    private val firstHomeWinDiscrete: TextView = findViewById(R.id.tv_firstHomeWinDiscrete)
    private val firstDrawDiscrete: TextView = findViewById(R.id.tv_firstDrawDiscrete)
    private val firstAwayWinDiscrete: TextView = findViewById(R.id.tv_firstAwayWinDiscrete)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Every Entry plotted with this marker must carry a DiscretaSubDataBean as its data; null
        // or any other type throws here.
        val subDataBean = e.data as DiscretaSubDataBean
        // Only the time gets a label prefix; the other values are shown as the raw strings from
        // the bean.
        mOpTime.text = StringBuilder("时间 ").append(subDataBean.opTime).toString()
        homeWinAvg.text = subDataBean.homeWinAvg
        drawAvg.text = subDataBean.drawAvg
        awayWinAvg.text = subDataBean.awayWinAvg

        homeWinDiscrete.text = subDataBean.homeWinDiscrete
        drawDiscrete.text = subDataBean.drawDiscrete
        awayWinDiscrete.text = subDataBean.awayWinDiscrete

        firstAvgHomeWin.text = subDataBean.firstAvgHomeWin
        firstAvgDraw.text = subDataBean.firstAvgDraw
        firstAvgAwayWin.text = subDataBean.firstAvgAwayWin

        firstHomeWinDiscrete.text = subDataBean.firstHomeWinDiscrete
        firstDrawDiscrete.text = subDataBean.firstDrawDiscrete
        firstAwayWinDiscrete.text = subDataBean.firstAwayWinDiscrete
        // The base call comes last so the marker is measured and laid out with the new text
        // already in place.
        super.refreshContent(e, highlight)
    }
}
