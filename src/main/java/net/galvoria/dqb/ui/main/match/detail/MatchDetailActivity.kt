package net.galvoria.dqb.ui.main.match.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityMatchDetailBinding

/** One football match: its header and the live, analysis and member tabs. [from] names the opener. */
class MatchDetailActivity : BaseActivity<MatchDetailModel, ActivityMatchDetailBinding>(R.layout.activity_match_detail) {
    var matchId: String = ""
    var from: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        matchId = intent.getStringExtra(MATCH_ID) ?: ""
        from = intent.getStringExtra(FROM) ?: ""
        matchId.toIntOrNull()?.let { mViewModel.fetchFootballLiveMatchInfo(it) }
    }

    companion object {
        private const val MATCH_ID = "matchId"
        private const val FROM = "from"

        fun launch(context: Context, matchId: String, from: String = "") = context.startActivity(
            Intent(context, MatchDetailActivity::class.java).putExtra(MATCH_ID, matchId).putExtra(FROM, from)
        )
    }
}
