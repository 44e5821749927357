/*
 * Binds the rows of a sectioned odds list whose entities carry a SameOddsBaseBean in `object`.
 * Type 1 rows show a type name and three odds, each text colored by its own color resource; type 2
 * rows add three percentage figures plus either an HTML-colored result line built from `right` or
 * the average-odds views chosen by bShowAvg. Both row types are striped gray or white by the
 * parity of their layout position, and section header rows get no binding.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import app.odds.SameOddsBaseBean

/**
 * 同指数项
 */
class SameInfoAdapter :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.item_odds_section_head) {
    /**
     * Registers one layout per item type; the when in convert has no else branch, so an entity
     * with any other itemType is left unbound.
     */
    init {
        addItemType(1, R.layout.item_odds_head)
        addItemType(2, R.layout.item_odds_other)
    }

    override fun convert(
        helper: BaseViewHolder,
        liveBattleSectionEntity: LiveBattleSectionEntity
    ) {
        when (liveBattleSectionEntity.itemType) {
            1 -> {//头
                // The cast assumes every type 1 entity carries a SameOddsBaseBean; any other
                // object throws ClassCastException here.
                val data = liveBattleSectionEntity.`object` as SameOddsBaseBean
                helper.setText(R.id.item_odds_chg_handicap, data.typeName)
                helper.setText(R.id.item_odds_chg_host_odds, data.homeWin).setTextColorRes(R.id.item_odds_chg_host_odds,data.homeColor)
                helper.setText(R.id.chg_tv_title_tie_odds, data.draw).setTextColorRes(R.id.chg_tv_title_tie_odds,data.drawColor)
                helper.setText(R.id.chg_tv_title_guest_odds, data.awayWin).setTextColorRes(R.id.chg_tv_title_guest_odds,data.awayColor)
                indexHead++

                if (helper.layoutPosition % 2 == 1) {
                    helper.setBackgroundResource(
                        R.id.item_all_main_layout,
                        R.color.color_f5f5f5
                    )
                } else {
                    helper.setBackgroundResource(
                        R.id.item_all_main_layout,
                        R.color.white
                    )
                }
            }
            2 -> {//内容
                val data = liveBattleSectionEntity.`object` as SameOddsBaseBean
                helper.setText(R.id.item_odds_chg_handicap,  data.typeName)
                helper.setText(R.id.item_odds_chg_host_odds,  data.homeWin).setTextColorRes(R.id.item_odds_chg_host_odds,data.homeColor)
                helper.setText(R.id.chg_tv_title_tie_odds,  data.draw).setTextColorRes(R.id.chg_tv_title_tie_odds,data.drawColor)
                helper.setText(R.id.chg_tv_title_guest_odds,  data.awayWin).setTextColorRes(R.id.chg_tv_title_guest_odds,data.awayColor)
                // Each percentage reuses its odds color when its own color field is 0; for
                // example, a homePerColor of 0 paints homeWinPer with homeColor, while any nonzero
                // value is used as it is.
                helper.setText(R.id.rv_guest_odds,  data.homeWinPer).setTextColorRes(R.id.rv_guest_odds,data.homePerColor.let {
                    if (it == 0) {
                        data.homeColor
                    } else {
                        data.homePerColor
                    }
                })

                helper.setText(R.id.rv_tie_goal,  data.drawPer).setTextColorRes(R.id.rv_tie_goal,data.drawPerColor.let {
                    if (it == 0) {
                        data.drawColor
                    } else {
                        data.drawPerColor
                    }
                })
                helper.setText(R.id.rv_host_odds,  data.awayWinPer).setTextColorRes(R.id.rv_host_odds,data.awayPerColor.let {
                    if (it == 0) {
                        data.awayColor
                    } else {
                        data.awayPerColor
                    }
                })

                //平均指数
                if (data.right != null) {
                    // A non-null `right` list hides both average-odds views and shows the result
                    // line instead; an empty list leaves that line with empty text.
                    helper.setGone(R.id.item_item_avg_odds,true)
                    helper.setGone(R.id.include10,true)
                    helper.setGone(R.id.tv_all_avg_right_result,false)
                    val buffer = StringBuffer()
                    // Each entry is wrapped in a font tag whose color getColor picks from the
                    // entry's own text.
                    for (i in 0.until(data!!.right!!.size)) {
                        val item = data.right!![i]
                        val spanColorStr = getColor(item)
                        // For example, ["胜","平"] becomes <font
                        // color="#E65353">胜</font>&nbsp;&nbsp;<font color="#007AFF">平</font>. The
                        // separator goes only between entries.
                        val spanValue = String.format("<font color=\"%s\">%s</font>", spanColorStr, item)
                        buffer.append(spanValue)
                        if (i < data.right!!.size - 1) {
                            buffer.append("&nbsp;&nbsp;")
                        }
                    }
                    helper.setText(R.id.tv_all_avg_right_result, JsonUtils.fromHtml(buffer.toString(), 0))

                } else {
                    // Without `right`, the result line is hidden and bShowAvg picks one of two
                    // views: true hides item_item_avg_odds and shows include10, and false does the
                    // reverse.
                    helper.setGone(R.id.item_item_avg_odds,data.bShowAvg)
                    helper.setGone(R.id.include10,!data.bShowAvg)
                    helper.setGone(R.id.tv_all_avg_right_result,true)
                }

                indexBottom++

                if (helper.layoutPosition % 2 == 1) {
                    helper.setBackgroundResource(
                        R.id.item_all_main_layout,
                        R.color.color_f5f5f5
                    )
                } else {
                    helper.setBackgroundResource(
                        R.id.item_all_main_layout,
                        R.color.white
                    )
                }
            }
        }
    }

    /**
     * 不知道为啥 type是文字
     */

    private fun getColor(type:String):String{

        // Maps the three known result words to fixed hex color strings; any other text gets a
        // fallback color, so unknown entries still appear in the result line.
        return  when(type){

            "平" ->{
                return "#007AFF"
            }
            "胜" ->{
                return "#E65353"
            }
            "负" ->{
                return "#6FC382"
            }
            else ->{
                return "#000000"
            }
        }

    }

    /**
     * Section header rows inflate item_odds_section_head, but none of its fields are filled here.
     */
    override fun convertHeader(
        helper: BaseViewHolder,
        liveBattleSectionEntity: LiveBattleSectionEntity
    ) {
    }

    /**
     * Shared by every instance of the adapter: indexHead counts type 1 binds and indexBottom
     * counts type 2 binds, including rebinds after scrolling.
     */
    companion object {
        var indexHead = 0
        var indexBottom = 0
    }
}
