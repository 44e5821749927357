package net.galvoria.dqb.ui.main.basketball.match.filter

import android.content.Context
import net.galvoria.dqb.ui.main.match.filte.FilterActivity

/**
 * The league filter of the basketball lists (keys FILTERBASKETBALLMATCH, FILTERBASKETBALLSCHEDULE,
 * FILTERBASKETBALLRESULT, ...): the football lists' filter screen, opened for them.
 */
class FilterBasketBallActivity : FilterActivity() {

    companion object {
        fun launch(context: Context, from: String, json: String) =
            FilterActivity.start(context, FilterBasketBallActivity::class.java, from, json)
    }
}
