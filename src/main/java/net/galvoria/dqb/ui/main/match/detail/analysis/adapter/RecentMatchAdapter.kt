/*
 * Headers split their string at "##". The first part is shown as HTML, and the second is split at
 * "|" into the 16 totals shown in the figure views. Rows format each match's date, teams,
 * full-time and half-time scores, and colour the handicap, total and result cells by outcome code.
 * A companion header counter drives row striping: convert recomputes it from the data for each
 * row, and convertHeader increments it.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import androidx.core.text.HtmlCompat
import bean.RecentMatchBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import util.DateUtil

/**
 * A team's recent matches: a header per team ("name##count|goals|...", the totals that
 * RecentMatchRecord counts) and a row per match (item type 1).
 */
class RecentMatchAdapter(layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutResId) {

    init {
        // Item type 1 uses the status row layout; header entries use the layout passed to the
        // constructor.
        addItemType(1, R.layout.item_contrast_record_status)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val parts = (item.`object` as String).split("##")
        helper.setText(R.id.tv_table_name, HtmlCompat.fromHtml(parts[0], HtmlCompat.FROM_HTML_MODE_LEGACY))
        val s = if (parts.size > 1) parts[1].split("|") else emptyList()
        // A header with fewer than 16 fields returns after the title, so a reused header keeps
        // whatever figures it showed before.
        if (s.size < 16) return
        helper.setText(R.id.tv_match_count, s[0] + "场")
        // Flag 0 is the same mode as FROM_HTML_MODE_LEGACY; the <font> tag colours only the
        // number.
        helper.setText(R.id.tv_odds, HtmlCompat.fromHtml("进失<font color=\"#d93030\">${s[1]}</font>", 0))
        helper.setText(R.id.tv_team, "进${s[2]}失${s[3]}")
        helper.setText(R.id.tv_scoring, HtmlCompat.fromHtml("胜率<font color=\"#d93030\">${s[4]}</font>", 0))
        helper.setText(R.id.tv_scoring_state, "${s[5]}胜${s[6]}平${s[7]}负")
        helper.setText(R.id.tv_mbgoals, HtmlCompat.fromHtml("赢率<font color=\"#d93030\">${s[8]}</font>", 0))
        helper.setText(R.id.tv_mbgoals_state, "${s[9]}赢${s[10]}走${s[11]}输")
        helper.setText(R.id.tv_confede, HtmlCompat.fromHtml("大率<font color=\"#d93030\">${s[12]}</font>", 0))
        helper.setText(R.id.tv_confede_state, "${s[13]}大${s[14]}走${s[15]}小")
        indexHead++
    }

    /** A handicap or total outcome's colour on the cells' dark ground, as ContrastRecordAdapter colours
     *  the same outcomes: a win (1) white, a loss (0) green, a push red. */
    private fun outcomeColor(code: Int) = when (code) { 1 -> R.color.white; 0 -> R.color.green; else -> R.color.red }

    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as RecentMatchBean.ItemBean
        // A time that DateUtil cannot format shows an empty date instead of throwing out of the
        // bind.
        helper.setText(R.id.tv_time, runCatching { DateUtil.format(bean.match_time, "yy-MM-dd") }.getOrDefault(""))
        helper.setText(R.id.tv_name, bean.league)
        helper.setText(R.id.tv_home, bean.home_name)
        helper.setText(R.id.tv_score, "${bean.home_score}-${bean.away_score}")
        helper.setText(R.id.tv_score_half, "(${bean.home_score_half}-${bean.away_score_half})")
        helper.setText(R.id.tv_away, bean.away_name)
        val letColor = outcomeColor(bean.letgoal_iswin)
        helper.setText(R.id.tv_let, bean.letgoal_goal)
        // Handicap codes: 1 赢, 0 输, anything else 走, with the same split that outcomeColor uses
        // for its colours.
        helper.setText(R.id.tv_let_type, when (bean.letgoal_iswin) { 1 -> "赢"; 0 -> "输"; else -> "走" })
        helper.setTextColorRes(R.id.tv_let, letColor).setTextColorRes(R.id.tv_let_type, letColor)
        val totalColor = outcomeColor(bean.totalscore_iswin)
        helper.setText(R.id.tv_total, bean.totalscore_goal)
        helper.setText(R.id.tv_total_type, when (bean.totalscore_iswin) { 1 -> "大"; 0 -> "小"; else -> "走" })
        helper.setTextColorRes(R.id.tv_total, totalColor).setTextColorRes(R.id.tv_total_type, totalColor)
        // resulType 0, 1 or 2 shows 胜, 平 or 负; any other value shows empty text in black.
        helper.setText(R.id.tv_result, when (bean.resulType) { 0 -> "胜"; 1 -> "平"; 2 -> "负"; else -> "" })
        helper.setTextColorRes(R.id.tv_result, when (bean.resulType) { 0 -> R.color.white; 1 -> R.color.red; 2 -> R.color.green; else -> R.color.black })
        // Counts the header entries in data up to and including this row; with no header views, a
        // row at position 5 after two headers takes six entries and counts 2.
        indexHead = data.take(helper.layoutPosition - headerLayoutCount + 1).count { it.isHeader }
        // The row's index among match rows picks the stripe: position 5 with two headers before it
        // gives 3, odd, so title_bg; position 4 gives 2, so line_color.
        helper.setBackgroundResource(
            R.id.layout_bg, if ((helper.layoutPosition - indexHead) % 2 == 1) R.color.title_bg else R.color.line_color
        )
    }

    companion object {
        /**
         * Lives in the companion, so every instance of this adapter shares one counter.
         */
        private var indexHead = 0

        /** Restarts the header count that the rows' striping is reckoned from. */
        fun setIndexHead(index: Int) {
            indexHead = index
        }
    }
}
