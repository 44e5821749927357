/*
 * Shows one match. initView reads the match id and opener from the intent, builds the pager from
 * the two fixed tabs plus memberTabs, and asks the view model for the match. The view model's
 * LiveDetail then fills the header through showMatch, which also stores the bean in
 * LiveDetailManager.newInstance().liveDetailBean. Live scores pushed through App.appViewModel are
 * written back into that stored bean, and only the score and state line is redrawn. A follow
 * request goes through fetchFootballMatchFocus, and its callback reports the new state on
 * App.appViewModel.collectLiveData.
 */
package net.galvoria.dqb.ui.main.match.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evbevia.qiuce.ui.main.match.detail.member.recordaspect.ExtremeReboundFragment
import com.evbevia.qiuce.ui.main.match.detail.member.recordaspect.StaticPredictFragment
import live.LiveDetailBean
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.databinding.ActivityMatchDetailBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.AnalysisFragment
import net.galvoria.dqb.ui.main.match.detail.live.MatchLiveFragment
import net.galvoria.dqb.ui.main.match.detail.member.falseball.FalseBallWarningFragment
import net.galvoria.dqb.ui.main.match.detail.member.lotterycompet.LotteryCompetFragment
import net.galvoria.dqb.ui.main.match.detail.member.recordaspect.RecordAapectFragment
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameOddsFragment
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueFragment
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteModelFragment
import net.galvoria.dqb.ui.main.match.detail.member.forecast.ForecastAgencyFragment
import net.galvoria.dqb.ui.main.match.detail.member.trade.TransAnalysisFragment
import net.galvoria.dqb.ui.main.match.detail.member.index.BetfairIndexFragment
import net.galvoria.dqb.utils.DataCache
import net.galvoria.dqb.webscoket.bean.LiveScoreBean
import util.ColorUtil
import util.DateUtil

/**
 * One football match: its header (league, teams, score, state, time, follow) and the live,
 * analysis and member tabs. [from] names the opener: "1" follow history, "2" an expert push, "4"
 * the hit-rate page; the last two open on the member tabs where there are any.
 */
class MatchDetailActivity : BaseActivity<MatchDetailModel, ActivityMatchDetailBinding>(R.layout.activity_match_detail) {
    /**
     * The match id as text. When it is missing or not a number, no match request is made and
     * onCollect does nothing.
     */
    var matchId: String = ""
    /**
     * The opener code from the intent, "" when none was given.
     */
    var from: String = ""

    /** The AppBarLayout scroll flags of the header, which the tabs set (2 fixed, 3 scrolls away). */
    var collapsingToolbarLayoutFlag: Int = 3
        /**
         * The class also declares fun setCollapsingToolbarLayoutFlag(Int), which would clash on
         * the JVM with this property's default setter name, so the setter is renamed. The initial
         * 3 is only stored: the view keeps the flags from its layout until the first assignment.
         */
        @JvmName("updateCollapsingToolbarLayoutFlag") set(value) {
            // mBinding must already exist, and the header's parent must be an AppBarLayout, or the
            // cast below throws.
            field = value
            (mBinding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = value
        }

    /** The member (会员) tabs that are built so far, each made from the match id. */
    private val memberTabs: List<Pair<String, (Int) -> Fragment>> = listOf(
        "预测机构" to { ForecastAgencyFragment.newInstance(it) },
        "离散指数" to { DiscreteModelFragment.newInstance(it) },
        "交易分析" to { TransAnalysisFragment.newInstance(it) },
        "赛事特征" to { RecordAapectFragment.newInstance(it) },
        "假球预警" to { FalseBallWarningFragment.newInstance(it) },
        "静态预测" to { StaticPredictFragment().apply { arguments = bundleOf("matchId" to it) } },
        "极限反弹" to { ExtremeReboundFragment().apply { arguments = bundleOf("matchId" to it) } },
        "价值分析" to { TeamValueFragment.newInstance(it) },
        "必发指数" to { BetfairIndexFragment.newInstance(it) },
        "同赔制导" to { SameOddsFragment.newInstance(it) },
        "同奖分析" to { LotteryCompetFragment.newInstance(it) },
    )

    override fun initView(savedInstanceState: Bundle?) {
        matchId = intent.getStringExtra(MATCH_ID) ?: ""
        from = intent.getStringExtra(FROM) ?: ""
        // A non-numeric id becomes -1, and the tab fragments are still created with that value.
        val id = matchId.toIntOrNull() ?: -1
        // The two fixed tabs come first, so position 2 is the first member tab (预测机构).
        val tabs = listOf<Pair<String, (Int) -> Fragment>>(
            "直播" to { MatchLiveFragment.newInstance(it) },
            "分析" to { AnalysisFragment.newInstance(it) }
        ) + memberTabs
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivCollect.setOnClickListener { onCollect() }
        // createFragment calls the tab's factory on every request, so a fragment the adapter drops
        // and builds again is made from the same id.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position].second(id)
        }
        // Titles come from the same list as the pages, so a tab's label and its page always share
        // an index.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, i -> tab.text = tabs[i].first }.attach()
        // The isNotEmpty check makes sure index 2 exists. The false jumps there without a scroll
        // animation.
        if ((from == "2" || from == "4") && memberTabs.isNotEmpty()) mBinding.viewPager.setCurrentItem(2, false)
        // Only a numeric id is requested. Until the answer arrives, the header stays as the layout
        // draws it.
        matchId.toIntOrNull()?.let { mViewModel.fetchFootballLiveMatchInfo(it) }
    }

    override fun createObserve() {
        // Each LiveDetail answer redraws the whole header, follow state included.
        mViewModel.LiveDetail.observe(this) { showMatch(it) }
        // Pushes for every match arrive here and are filtered in onLiveScoreChanged.
        App.appViewModel.liveScoreLiveData.observe(this) { onLiveScoreChanged(it) }
    }

    /**
     * Assigning through the property runs its renamed setter, so callers of this method also
     * update the layout params.
     */
    fun setCollapsingToolbarLayoutFlag(flag: Int) {
        collapsingToolbarLayoutFlag = flag
    }

    /**
     * Names, logos and the league come from DataCache first and fall back to the bean's own
     * fields, e.g. a team missing from the cache shows bean.home_name.
     */
    private fun showMatch(bean: LiveDetailBean) {
        val league = DataCache.instance.getLeague(bean.league_id)
        val home = DataCache.instance.getTeam(bean.home_id)
        val away = DataCache.instance.getTeam(bean.away_id)
        // The fields are set on the manager and then read back from it for the views, so the
        // header shows exactly the values stored there.
        LiveDetailManager.newInstance().run {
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
            Glide.with(this@MatchDetailActivity).load(homeLogo).into(mBinding.ivHomeLogo)
            Glide.with(this@MatchDetailActivity).load(awayLogo).into(mBinding.ivAwayLogo)
        }
        // Any exception from DateUtil.format leaves the time empty instead of ending the screen.
        mBinding.tvTime.text = runCatching { DateUtil.format(bean.match_time, "MM-dd HH:mm") }.getOrDefault("")
        // The box is checked only when is_attach is 1; any other value leaves it unchecked.
        mBinding.ivCollect.isChecked = bean.is_attach == 1
        showScore(bean.match_state, bean.home_score, bean.away_score, bean.minute)
    }

    /**
     * State "0" shows VS. Other states show the scores with null as 0, e.g. null and "2" give
     * "0-2". States 4, 5 and -11 to -13 leave the state text empty, and a live half shows the
     * minute as given, e.g. 23 gives "23'".
     */
    private fun showScore(state: String?, homeScore: String?, awayScore: String?, minute: Int) {
        mBinding.tvScore.text = if (state == "0") "VS" else "${homeScore ?: 0}-${awayScore ?: 0}"
        mBinding.tvState.text = when (state) {
            "0" -> "未开始"
            "1", "3" -> "$minute'"
            "2" -> "中场"
            "-1" -> "完场"
            "-10" -> "取消"
            "-14" -> "推迟"
            else -> ""
        }
    }

    /** A pushed score of this match updates the header. */
    private fun onLiveScoreChanged(score: LiveScoreBean) {
        // Pushes that arrive while the manager holds no bean are dropped.
        val bean = LiveDetailManager.newInstance().liveDetailBean ?: return
        // The ids are compared as text, e.g. schedule_id 12345 matches matchId "12345".
        if (score.schedule_id.toString() != matchId) return
        // Only the scores and the state are copied. bean.minute is not taken from the push, so a
        // live state keeps the minute from the last LiveDetail.
        bean.home_score = score.home_score.toString()
        bean.away_score = score.away_score.toString()
        bean.match_state = score.match_state.toString()
        showScore(bean.match_state, bean.home_score, bean.away_score, bean.minute)
    }

    /** Follows the match, or stops following it, and tells the other screens. */
    private fun onCollect() {
        // A missing or non-numeric id sends nothing.
        val id = matchId.toIntOrNull() ?: return
        // A checked box asks for 2 (stop following); an unchecked one asks for 1 (follow).
        val focus = if (mBinding.ivCollect.isChecked) 2 else 1
        mViewModel.fetchFootballMatchFocus(id, focus, 1) {
            // The box is set from the request that was sent, so it matches what the server was
            // asked for.
            mBinding.ivCollect.isChecked = focus == 1
            // Other screens observing collectLiveData learn the new state of this match id.
            App.appViewModel.collectLiveData.value = CollectData(match_id = id, isCollect = focus == 1)
        }
    }

    companion object {
        private const val MATCH_ID = "matchId"
        private const val FROM = "from"

        /**
         * from defaults to "", which opens on the first tab.
         */
        fun launch(context: Context, matchId: String, from: String = "") = context.startActivity(
            Intent(context, MatchDetailActivity::class.java).putExtra(MATCH_ID, matchId).putExtra(FROM, from)
        )
    }
}
