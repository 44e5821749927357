package converter

import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.webscoket.bean.basket.BasketLiveScoreBean
import util.BeanUtils

/**
 * Brings a basketball row up to date: [convert] makes a row of what an update carries (a live
 * score, or the match as another list holds it), and [update] copies its live part onto the row
 * and marks what changed, so the row can flash the quarters and totals that moved.
 */
object MatchInfoConverter {

    fun convert(live: BasketLiveScoreBean): BasketBallCellInfo = BasketBallCellInfo().apply {
        id = live.id
        match_state = live.match_state.toString()
        remain_time = live.remain_time
        home_score = live.home_score.toString()
        away_score = live.away_score.toString()
        home_score_half = live.home_score_half ?: home_score
        away_score_half = live.away_score_half ?: away_score
        home1 = live.home1.orEmpty()
        home2 = live.home2.orEmpty()
        home3 = live.home3.orEmpty()
        home4 = live.home4.orEmpty()
        away1 = live.away1.orEmpty()
        away2 = live.away2.orEmpty()
        away3 = live.away3.orEmpty()
        away4 = live.away4.orEmpty()
    }

    fun convert(match: BasketBallCellInfo): BasketBallCellInfo = BeanUtils.cloneBean(match)

    /** Copies the state, time, scores and quarters of [source] onto [target], with change marks. */
    fun update(target: BasketBallCellInfo, source: BasketBallCellInfo) {
        target.home1Change = target.home1 != source.home1
        target.home2Change = target.home2 != source.home2
        target.home3Change = target.home3 != source.home3
        target.home4Change = target.home4 != source.home4
        target.away1Change = target.away1 != source.away1
        target.away2Change = target.away2 != source.away2
        target.away3Change = target.away3 != source.away3
        target.away4Change = target.away4 != source.away4
        target.home_scoreChange = change(target.home_score, source.home_score)
        target.away_scoreChange = change(target.away_score, source.away_score)

        target.match_state = source.match_state
        target.remain_time = source.remain_time
        target.home_score = source.home_score
        target.away_score = source.away_score
        target.home_score_half = source.home_score_half
        target.away_score_half = source.away_score_half
        target.home1 = source.home1
        target.home2 = source.home2
        target.home3 = source.home3
        target.home4 = source.home4
        target.away1 = source.away1
        target.away2 = source.away2
        target.away3 = source.away3
        target.away4 = source.away4
        val hs = number(source.home_score)
        val aw = number(source.away_score)
        val hh = number(source.home_score_half)
        val ah = number(source.away_score_half)
        target.total_calculation = (hs + aw).toString()
        target.total_difference = (hs - aw).toString()
        target.half_calculation = (hh + ah).toString()
        target.half_difference = (hh - ah).toString()
    }

    private fun change(old: String?, new: String?): BasketBallCellInfo.ScoreChange {
        val delta = number(new) - number(old)
        return BasketBallCellInfo.ScoreChange(delta != 0, delta)
    }

    private fun number(text: String?) = text?.trim()?.toIntOrNull() ?: 0
}
