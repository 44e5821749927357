package net.galvoria.dqb.ui.examples

import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.qiuce.ui.main.match.detail.member.recordaspect.ExtremeReboundFragment
import com.evbevia.qiuce.ui.main.match.detail.member.recordaspect.StaticPredictFragment
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityMemberExamplesBinding
import net.galvoria.dqb.ui.examples.fragment.DiscreteFragment
import net.galvoria.dqb.ui.examples.fragment.ForecastFragment
import net.galvoria.dqb.ui.examples.fragment.TeamFragment
import net.galvoria.dqb.ui.examples.fragment.TransFragment
import net.galvoria.dqb.ui.main.match.detail.member.recordaspect.RecordAapectFragment
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameOddsFragment
import net.galvoria.dqb.ui.main.match.detail.member.trade.TransAnalysisFragment

/**
 * A member-data example, chosen by the extra MEMBEREXAMPLETYPE ("0".."8") that the member screen
 * sends. The member tabs are hosted with match id -1: they then request nothing and show the
 * example JSON they read from assets/example when their host is this activity. The pages of
 * ui.examples.fragment show only their own example data.
 */
class MemberExamplesActivity :
    BaseActivity<MemberExamplesActivity.ExamplesViewModel, ActivityMemberExamplesBinding>(R.layout.activity_member_examples) {

    /** The screen loads nothing from the server. */
    class ExamplesViewModel : BaseViewModel() {
        override fun start() {}
    }

    /** The type of example shown. */
    val exampleType: String by lazy { intent.getStringExtra("MEMBEREXAMPLETYPE") ?: "0" }

    /** The example of each type: its title and its page. */
    private val examples: Map<String, Pair<String, () -> Fragment>> = mapOf(
        "0" to ("赛事特征" to { RecordAapectFragment.newInstance(-1) }),
        "1" to ("静态预测" to { StaticPredictFragment().apply { arguments = bundleOf("matchId" to -1) } }),
        "2" to ("极限反弹" to { ExtremeReboundFragment().apply { arguments = bundleOf("matchId" to -1) } }),
        "3" to ("离散指数" to { DiscreteFragment() }),
        "4" to ("交易分析" to { TransAnalysisFragment.newInstance(-1) }),
        "5" to ("预测机构" to { ForecastFragment() }),
        "6" to ("价值分析" to { TeamFragment() }),
        "7" to ("同赔制导" to { SameOddsFragment.newInstance(-1) }),
        "8" to ("官网支持度" to { TransFragment() }),
    )

    override fun initView(savedInstanceState: Bundle?) {
        val example = examples[exampleType]
        findViewById<TextView>(R.id.tvExampleTitle).text = String.format("会员数据示例 %s", example?.first ?: exampleType)
        if (example != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flExample, example.second()).commit()
        }
    }
}
