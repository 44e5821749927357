/*
 * Callback that flips the collect toggle and posts a collect change for the activity's match
 * through app-wide live data.
 */
package net.galvoria.dqb.ui.main.basketball.detail

import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.databinding.ActivityMatchBasketDetailBinding

internal class MatchBasketBallDetailCollectAction(private val binding: ActivityMatchBasketDetailBinding,private val activity: MatchBasketBallDetailActivity,private val focus: Int ) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        binding. ivCollect. setChecked(!binding. ivCollect. isChecked)
        // isCollect comes from the focus given at construction, not from the toggle's new state.
        App.appViewModel. collectLiveData. value = CollectData(match_id = activity.matchId, isCollect = focus == 1 )
    }
}
