package net.galvoria.dqb.ui.main.basketball.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityMatchBasketDetailBinding

/** One basketball match: its header and the live, analysis and team tabs. */
class MatchBasketBallDetailActivity :
    BaseActivity<MatchBasketBallDetailModel, ActivityMatchBasketDetailBinding>(R.layout.activity_match_basket_detail) {
    var matchId: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        matchId = intent.getStringExtra(MATCH_ID)?.toIntOrNull() ?: 0
        mViewModel.fetchFootballLiveMatchInfo(matchId)
    }

    companion object {
        private const val MATCH_ID = "matchId"

        fun launch(context: Context, matchId: String) =
            context.startActivity(Intent(context, MatchBasketBallDetailActivity::class.java).putExtra(MATCH_ID, matchId))
    }
}
