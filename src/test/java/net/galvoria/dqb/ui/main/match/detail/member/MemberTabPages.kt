package net.galvoria.dqb.ui.main.match.detail.member

import android.content.Intent
import androidx.fragment.app.Fragment
import livedetail.LiveDetailManager
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The football detail's member tabs as a user reaches them: the match opened, its header loaded,
 *  the tab chosen by its title. */
object MemberTabPages {

    /** Opens match [matchId], selects the tab titled [title] and returns its page once resumed. */
    inline fun <reified T : Fragment> open(matchId: String, title: String): T {
        LiveDetailManager.newInstance().liveDetailBean = null
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("matchId", matchId)
        val activity = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup().visible().get()
        BackendStandIn.idleUntil { LiveDetailManager.newInstance().liveDetailBean?.id == matchId }
        val tabs = activity.mBinding.tabLayout
        val index = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title }
        activity.mBinding.viewPager.setCurrentItem(index, false)
        val fragments = activity.supportFragmentManager
        BackendStandIn.idleUntil { (fragments.findFragmentByTag("f$index") as? T)?.isResumed == true }
        return fragments.findFragmentByTag("f$index") as T
    }
}
