/*
 * Shows one basketball match. initView reads the match id, gives the pager three tab pages that
 * are created only when needed, and asks the view model for the match detail. createObserve wires
 * three streams: the detail fills the header through showMatch, the home-team facts go to every
 * team page that has a view, and app-wide pushed scores update the kept detail and redraw the
 * score. showMatch also stores names, logos and the detail in LiveDetailManager and asks teamModel
 * for the facts; team pages whose views are created later get them through the fragment lifecycle
 * callback.
 */
package net.galvoria.dqb.ui.main.basketball.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import live.LiveDetailBean
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityMatchBasketDetailBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.detail.team.BasketTeamInfoViewModel
import net.galvoria.dqb.ui.main.basketball.detail.team.TeamBasketBaseInfoFragment
import net.galvoria.dqb.ui.main.basketball.detail.zhibo.MatchBasketBallLiveFragment
import net.galvoria.dqb.utils.DataCache
import net.galvoria.dqb.webscoket.bean.basket.BasketLiveScoreBean
import util.ColorUtil
import util.DateUtil

/** One basketball match: its header (league, teams, score, state, time, follow) and the live, analysis and team tabs. */
class MatchBasketBallDetailActivity :
    BaseActivity<MatchBasketBallDetailModel, ActivityMatchBasketDetailBinding>(R.layout.activity_match_basket_detail) {
    /**
     * 0 when the extra is missing or not a number; that 0 is still used for every request.
     */
    var matchId: Int = 0

    /** The AppBarLayout scroll flags of the header, which the tabs set (2 fixed, 3 scrolls away). */
    private var collapsingToolbarLayoutFlag: Int = 3

    /** The home team's base facts, for the 球队 tab. */
    private val teamModel by lazy { ViewModelProvider(this).get(BasketTeamInfoViewModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        // The id arrives as a String extra: "123" gives 123, and "abc" gives 0.
        matchId = intent.getStringExtra(MATCH_ID)?.toIntOrNull() ?: 0
        // Pages are factories, so a fragment is built only when the pager asks for its position.
        val tabs = listOf<Pair<String, () -> Fragment>>(
            "直播" to { MatchBasketBallLiveFragment.newInstance(matchId) },
            "分析" to { AnalysisBasketBallFragment.newInstance(matchId) },
            "球队" to { TeamBasketBaseInfoFragment() }
        )
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivCollect.setOnClickListener {
            // Reads the box when tapped: checked sends 2, unchecked sends 1, and
            // MatchBasketBallDetailCollectAction gets the same value.
            val focus = if (mBinding.ivCollect.isChecked) 2 else 1
            mViewModel.fetchFootballMatchFocus(matchId, focus, 1, MatchBasketBallDetailCollectAction(mBinding, this, focus))
        }
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position].second()
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, i -> tab.text = tabs[i].first }.attach()
        // Team pages whose views are made after the facts arrived get them here; false limits the
        // watch to fragments this manager holds directly.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is TeamBasketBaseInfoFragment) teamModel.teamBaseInfo.value?.let { f.resolvDate(it) }
            }
        }, false)
        // The header stays unfilled until LiveDetail delivers this request's result.
        mViewModel.fetchFootballLiveMatchInfo(matchId)
    }

    override fun createObserve() {
        mViewModel.LiveDetail.observe(this) { showMatch(it) }
        // New facts reach only team pages whose view exists; pages created later get them from the
        // lifecycle callback.
        teamModel.teamBaseInfo.observe(this) { info ->
            supportFragmentManager.fragments.filterIsInstance<TeamBasketBaseInfoFragment>()
                .filter { it.view != null }.forEach { it.resolvDate(info) }
        }
        // Every pushed basketball score reaches onLiveScoreChanged, which drops those of other
        // matches.
        App.appViewModel.basketLiveScoreLiveData.observe(this) { onLiveScoreChanged(it) }
    }

    /**
     * Keeps the flag and applies it at once to the header's layout params.
     */
    fun setCollapsingToolbarLayoutFlag(flag: Int) {
        collapsingToolbarLayoutFlag = flag
        (mBinding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = flag
    }

    private fun showMatch(bean: LiveDetailBean) {
        val league = DataCache.instance.getLeague(bean.league_id)
        val home = DataCache.instance.getTeam(bean.home_id)
        val away = DataCache.instance.getTeam(bean.away_id)
        // onLiveScoreChanged reads liveDetailBean back through this same call, so the bean stored
        // here is the one pushed scores change.
        LiveDetailManager.newInstance().run {
            // Cached team and league data win; the detail's own fields fill in where the cache has
            // nothing.
            homeName = home?.name_cn ?: bean.home_name
            awayName = away?.name_cn ?: bean.away_name
            homeLogo = home?.logo ?: bean.home_logo
            awayLogo = away?.logo ?: bean.away_logo
            homeid = bean.home_id
            awayid = bean.away_id
            league_Name = league?.name_cn_short ?: bean.league_name
            league_color = league?.color ?: bean.league_color
            liveDetailBean = bean
            mBinding.tvLeague.text = league_Name
            mBinding.tvLeague.setTextColor(ColorUtil.parseColor(league_color))
            mBinding.tvHomeName.text = homeName
            mBinding.tvAwayName.text = awayName
            Glide.with(this@MatchBasketBallDetailActivity).load(homeLogo).into(mBinding.ivHomeLogo)
            Glide.with(this@MatchBasketBallDetailActivity).load(awayLogo).into(mBinding.ivAwayLogo)
        }
        // A failed format leaves the time empty.
        mBinding.tvTime.text = runCatching { DateUtil.format(bean.match_time, "MM-dd HH:mm") }.getOrDefault("")
        mBinding.ivCollect.isChecked = bean.is_attach == 1
        showScore(bean)
        // Home-team facts are requested only when home_id parses as an integer, and again on each
        // new detail.
        bean.home_id?.toIntOrNull()?.let { teamModel.fetchFootballTeamBaseInfo(matchId, it) }
    }

    private fun showScore(bean: LiveDetailBean) {
        // State "0" shows VS; otherwise a missing score counts as 0, so a null home score and an
        // away score of "88" give "0-88".
        mBinding.tvScore.text = if (bean.match_state == "0") "VS" else "${bean.home_score ?: 0}-${bean.away_score ?: 0}"
        // "1" to "4" show the quarter and its remaining time; any state not listed shows nothing.
        mBinding.tvState.text = when (bean.match_state) {
            "0" -> "未开始"
            "-1" -> "完场"
            "1", "2", "3", "4" -> "第${bean.match_state}节 ${bean.remain_time ?: ""}"
            else -> ""
        }
    }

    /** A pushed score of this match updates the header. */
    private fun onLiveScoreChanged(score: BasketLiveScoreBean) {
        // Returns if no detail has been shown yet, as there is nothing to update.
        val bean = LiveDetailManager.newInstance().liveDetailBean ?: return
        // Scores of other matches are ignored; ids are compared as text.
        if (score.id != matchId.toString()) return
        bean.home_score = score.home_score.toString()
        bean.away_score = score.away_score.toString()
        // Fields are overwritten on the kept detail itself, so later reads of liveDetailBean see
        // the pushed values.
        bean.match_state = score.match_state.toString()
        showScore(bean)
    }

    companion object {
        private const val MATCH_ID = "matchId"

        /**
         * The id is passed as a string and parsed in initView.
         */
        fun launch(context: Context, matchId: String) =
            context.startActivity(Intent(context, MatchBasketBallDetailActivity::class.java).putExtra(MATCH_ID, matchId))
    }
}
