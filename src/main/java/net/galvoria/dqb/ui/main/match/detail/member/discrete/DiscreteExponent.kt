/*
 * Fills a match's discrete-index table: two rows of average odds and two rows of discrete values,
 * in which the smallest value of each discrete row gets the theme color. onDataSetChanged parses
 * the JSON page parameter, stores matchId and companyId, and fills the table through
 * updateHeadView. The click handlers wired in renderView later read those fields to open
 * DiscreteChgActivity; in MatchDetailActivity, companyId is DiscreteModelFragment.companyList as it
 * stands at the tap, so a company list that arrives after the data is still handed on. Clicks
 * before data arrives do nothing, because companyId is still null.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import discretemodel.DiscreteModelBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LiveZqHyLsfxLszsBinding
import net.galvoria.dqb.ui.examples.MemberExamplesActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity

class DiscreteExponent : RBasePage<LiveZqHyLsfxLszsBinding> {
    /**
     * Set by onDataSetChanged; it is 0 when the bean has no matchId.
     */
    private var matchId = 0
    /**
     * Stays null until data arrives; both click handlers check it before launching.
     */
    private var companyId: String? = null
        get() = if (field != null && context is MatchDetailActivity) JsonUtils.toJson(DiscreteModelFragment.companyList) else field

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_lsfx_lszs
    }

    private fun initListen() {
        mBinding.tvAvgOddsChg.setOnClickListener { onAvgOddsClick(it) }
        // One target is reached through the binding, the other through findViewById.
        findViewById<TextView>(R.id.tv_DiscreteChg).setOnClickListener { onDiscreteChgClick(it) }
    }

    private fun onAvgOddsClick(view: View) {
        companyId?.let {
            // Identical to onDiscreteChgClick except that it passes 0 where that method passes 1.
            DiscreteChgActivity.launch(this@DiscreteExponent.context, 0, matchId, it)
        }
    }

    private fun onDiscreteChgClick(view: View) {
        companyId?.let {
            DiscreteChgActivity.launch(this@DiscreteExponent.context, 1, matchId, it)
        }
    }

    override fun initData() {}
    override fun createObserve() {}
    override fun renderView() {
        // In MemberExamplesActivity no listeners are attached, so taps there do nothing.
        if (context !is MemberExamplesActivity) {
            initListen()
        }
    }

    override fun onDataSetChanged() {
        if (objectParame != null) {
            val result = objectParame as String
            val data: DiscreteModelBean = JsonUtils.fromJson(result, DiscreteModelBean::class.java)
            matchId = data.matchId?.toInt() ?: 0
            // In MatchDetailActivity, companyId reads as the JSON serialization of
            // DiscreteModelFragment.companyList at the time it is read; elsewhere it is the bean's
            // own companyId.
            companyId = if (context is MatchDetailActivity) {
                JsonUtils.toJson(DiscreteModelFragment.companyList)
            } else {
                data.companyId
            }
            updateHeadView(data)
        }
    }

    /** Returns whichever of the three values is smallest, or "" when any of them is missing. */
    private fun getDifferenceType(a: String?, b: String?, c: String?): String {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b) || TextUtils.isEmpty(c)) {
            return ""
        }
        // "-" also counts as missing. Any other non-numeric text makes toFloat throw
        // NumberFormatException.
        if (a == "-" || b == "-" || c == "-") {
            return ""
        }
        val aF = a!!.toFloat()
        val bF = b!!.toFloat()
        val cF = c!!.toFloat()
        // a wins only when it is strictly below both others. Otherwise b is compared with c, and a
        // tie picks c. Example: "1.20", "0.85", "0.85" fails the a test, and 0.85 < 0.85 is false,
        // so c ("0.85") is returned.
        if (aF < bF && aF < cF) {
            return a
        }
        return if (bF < cF) {
            b
        } else c
    }

    /**
     * Maps code 1 to theme, 3 to res_11 and anything else to res_1, resolving the resource through
     * ContextCompat to a color int.
     */
    private fun getColor(it: Int): Int {
        val color = when (it) {
            1 -> R.color.theme
            3 -> R.color.res_11
            else -> R.color.res_1
        }
        return ContextCompat.getColor(context, color)
    }

    private fun updateHeadView(data: DiscreteModelBean) {
        findViewById<TextView>(R.id.utv_1_1).text = data.firstAvgHomeWin
        findViewById<TextView>(R.id.utv_1_2).text = data.firstAvgDraw
        findViewById<TextView>(R.id.utv_1_3).text = data.firstAvgAwayWin
        findViewById<TextView>(R.id.utv_2_1).text = data.avgHomeWin
        findViewById<TextView>(R.id.utv_2_2).text = data.avgDraw
        findViewById<TextView>(R.id.utv_2_3).text = data.avgAwayWin
        // Cells are highlighted by string equality, so every cell whose text equals the returned
        // minimum gets the theme color. In the example above, both the draw and away cells would
        // be highlighted.
        var differenceType = getDifferenceType(
            data.firstHomeWinDiscrete,
            data.firstDrawDiscrete,
            data.firsAwayWinDiscrete
        )
        // In this row every cell is set explicitly to either theme or res_2.
        findViewById<TextView>(R.id.utv_3_1).apply {
            text = data.firstHomeWinDiscrete
            if (differenceType == data.firstHomeWinDiscrete) {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.theme))
            } else {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.res_2))
            }
        }
        findViewById<TextView>(R.id.utv_3_2).apply {
            text = data.firstDrawDiscrete
            if (differenceType == data.firstDrawDiscrete) {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.theme))
            } else {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.res_2))
            }
        }
        findViewById<TextView>(R.id.utv_3_3).apply {
            text = data.firsAwayWinDiscrete
            if (differenceType == data.firsAwayWinDiscrete) {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.theme))
            } else {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.res_2))
            }
        }
        // The second discrete row reuses the variable. Here every cell is set explicitly to either
        // theme or res_2, so a highlight from an earlier update is replaced.
        differenceType = getDifferenceType(data.homeWinDiscrete, data.drawDiscrete, data.awayWinDiscrete)
        findViewById<TextView>(R.id.utv_4_1).apply {
            text = data.homeWinDiscrete
            if (differenceType == data.homeWinDiscrete) {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.theme))
            } else {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.res_2))
            }
        }
        findViewById<TextView>(R.id.utv_4_2).apply {
            text = data.drawDiscrete
            if (differenceType == data.drawDiscrete) {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.theme))
            } else {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.res_2))
            }
        }
        findViewById<TextView>(R.id.utv_4_3).apply {
            text = data.awayWinDiscrete
            if (differenceType == data.awayWinDiscrete) {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.theme))
            } else {
                setTextColor(ContextCompat.getColor(this@DiscreteExponent.context, R.color.res_2))
            }
        }
    }

    fun registerMessageReceiver() {}
    fun unRegisterMessageReceiver() {}
}
