/*
 * Binds a sectioned list of match records in which each entry is a section header, a match row
 * (item type 1) or a summary footer (item type 2). Match rows read a ContrastRecordBean.ItemBean
 * and style three outcome codes through lookups that return a label and a colour resource. Footers
 * spread one pipe-delimited string across the summary views. Headers and footers increment
 * counters in the companion object, and match rows count the match rows before them in the data
 * to choose the alternating background.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.ParseException

import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

import util.DateUtil

import bean.ContrastRecordBean

class ContrastRecordAdapter(layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutResId) {

    init {
        // These numbers must match the itemType values that convert switches on.
        addItemType(1, R.layout.item_contrast_record_status)
        addItemType(2, R.layout.item_common_record_footer)
    }

    /**
     * Pairs a label with a colour resource id, and every lookup builds a new instance.
     */
    inner class ResultStyle {
        var name: String? = null
        var color = 0
    }

    /**
     * Maps the letgoal_iswin code 1, 2 or 3 to a label and colour; any other code gives an empty
     * label in black, so the view shows no text.
     */
    private fun getLetType(type: Int): ResultStyle {
        val resutlt = ResultStyle()
        when (type) {
            1 -> {
                resutlt.name = "赢"
                resutlt.color = R.color.white
            }
            2 -> {
                resutlt.name = "走"
                resutlt.color = R.color.red
            }
            3 -> {
                resutlt.name = "输"
                resutlt.color = R.color.green
            }
            else -> {
                resutlt.name = ""
                resutlt.color = R.color.black
            }
        }
        return resutlt
    }

    /**
     * Unlike the other two lookups this one starts at 0, so 0, 1 and 2 map to the three labels;
     * passing a code that starts at 1 would shift every label by one.
     */
    private fun getResultType(type: Int): ResultStyle {
        val resutlt = ResultStyle()
        when (type) {
            0 -> {
                resutlt.name = "胜"
                resutlt.color = R.color.white
            }
            1 -> {
                resutlt.name = "平"
                resutlt.color = R.color.red
            }
            2 -> {
                resutlt.name = "负"
                resutlt.color = R.color.green
            }
            else -> {
                resutlt.name = ""
                resutlt.color = R.color.black
            }
        }
        return resutlt
    }

    /**
     * Uses the same 1 to 3 scheme as getLetType, applied to totalscore_iswin: 1 is white, 2 red, 3
     * green, and anything else is an empty black label.
     */
    private fun getTotalType(type: Int): ResultStyle {
        val resutlt = ResultStyle()
        when (type) {
            1 -> {
                resutlt.name = "大"
                resutlt.color = R.color.white
            }
            2 -> {
                resutlt.name = "走"
                resutlt.color = R.color.red
            }
            3 -> {
                resutlt.name = "小"
                resutlt.color = R.color.green
            }
            else -> {
                resutlt.name = ""
                resutlt.color = R.color.black
            }
        }
        return resutlt
    }

    /**
     * Hides the divider at the top of the header and counts the header in the shared counter.
     */
    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        helper.setGone(R.id.view_line_head, true)
        // The counter is in the companion object, so every ContrastRecordAdapter instance shares
        // it.
        indexHead++
    }

    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        when (item.itemType) {
            1 -> {
                // Assumes that type 1 entries always carry an ItemBean; any other payload throws
                // ClassCastException.
                val bean = item.`object` as ContrastRecordBean.ItemBean
                // If DateUtil cannot parse match_time, the error is only printed and tv_time keeps
                // the text the view already held.
                try {
                    helper.setText(
                        R.id.tv_time,
                        DateUtil.format(bean.match_time, "yy-MM-dd")
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                helper.setText(R.id.tv_name, bean.league)
                helper.setText(R.id.tv_home, bean.home_name)
                // Scores are joined home first, so 2 and 1 give "2-1", and the half-time line adds
                // parentheses, as in "(1-0)".
                helper.setText(
                    R.id.tv_score,
                    String.format("%s-%s", bean.home_score, bean.away_score)
                )
                helper.setText(
                    R.id.tv_score_half,
                    String.format("(%s-%s)", bean.home_score_half, bean.away_score_half)
                )
                helper.setText(R.id.tv_away, bean.away_name)
                helper.setText(R.id.tv_let, bean.letgoal_goal)
                val letType = getLetType(bean.letgoal_iswin)
                helper.setText(R.id.tv_let_type, letType.name)
                helper.setTextColorRes(R.id.tv_let, letType.color)
                helper.setTextColorRes(R.id.tv_let_type, letType.color)
                helper.setText(R.id.tv_total, bean.totalscore_goal)
                val totalType = getTotalType(bean.totalscore_iswin)
                helper.setText(R.id.tv_total_type, totalType.name)
                helper.setTextColorRes(R.id.tv_total, totalType.color)
                helper.setTextColorRes(R.id.tv_total_type, totalType.color)
                val resutlt = getResultType(bean.resulType)
                helper.setText(R.id.tv_result, resutlt.name)
                helper.setTextColorRes(R.id.tv_result, resutlt.color)
                // Example: with one match row before it in the data, the row gives 1%2 = 1 and
                // gets title_bg, while the next match row gets line_color.
                if (data.take(helper.layoutPosition - headerLayoutCount)
                        .count { it.itemType == 1 } % 2 == 1) {
                    helper.setBackgroundResource(R.id.layout_bg, R.color.title_bg)
                } else {
                    helper.setBackgroundResource(R.id.layout_bg, R.color.line_color)
                }
            }
            2 -> {
                val data = item.`object` as String
                // The footer needs all 16 "|"-separated summary fields
                val splits = data.split("|")
                // A shorter string leaves the footer views unchanged and also skips the
                // indexBottom increment at the end.
                if (splits.size < 16) {
                    return
                }
                // Field layout by index: 0 is the match count; 1, 4, 8 and 12 are values shown in
                // red; 2 and 3 form a pair; 5 to 7, 9 to 11 and 13 to 15 are three-way tallies.
                helper.setText(R.id.tv_match_count, splits[0] + "场")
                // With FROM_HTML_MODE_LEGACY, HtmlCompat turns the font tag into a coloured span,
                // so only the value after the label is red.
                helper.setText(
                    R.id.tv_odds,
                    HtmlCompat.fromHtml(
                        String.format("进失<font color=\"#d93030\">%s</font>", splits[1]),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                helper.setText(
                    R.id.tv_team, String.format(
                        "进%s失%s",
                        splits[2], splits[3]
                    )
                )
                helper.setText(
                    R.id.tv_scoring,
                    HtmlCompat.fromHtml(
                        String.format("胜率<font color=\"#d93030\">%s</font>", splits[4]),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                helper.setText(
                    R.id.tv_scoring_state, String.format(
                        "%s胜%s平%s负",
                        splits[5], splits[6], splits[7]
                    )
                )
                helper.setText(
                    R.id.tv_mbgoals,
                    HtmlCompat.fromHtml(
                        String.format("赢率<font color=\"#d93030\">%s</font>", splits[8]),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                helper.setText(
                    R.id.tv_mbgoals_state, String.format(
                        "%s赢%s平%s输",
                        splits[9], splits[10], splits[11]
                    )
                )
                helper.setText(
                    R.id.tv_confede,
                    HtmlCompat.fromHtml(
                        String.format("大率<font color=\"#d93030\">%s</font>", splits[12]),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                helper.setText(
                    R.id.tv_confede_state, String.format(
                        "%s大%s走%s小",
                        splits[13], splits[14], splits[15]
                    )
                )
                // Only a footer that binds completely is counted, so a rejected footer does not
                // shift the stripes of later rows.
                indexBottom++
            }
        }
    }

    // Counts of bound headers and footers, shared by every instance
    companion object {
        var indexHead = 0
        var indexBottom = 0
    }
}
