/*
 * Checks how MainActivity routes the push payloads that MainActivityTest leaves out. A bean with
 * type match.expert opens the match detail on the tab given by the from extra. A free.cfg bean
 * opens its ctarget inside WebActivity or through a chooser, depending on ctype. The
 * customer-service extra asks Unicorn for its service screen. Each case launches the activity with
 * the payload and waits on the intent it starts.
 */
package net.galvoria.dqb.ui.main

import android.content.Intent
import com.qiyukf.unicorn.api.Unicorn
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.data.bean.ExtraBean
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push types MainActivityTest leaves out: the expert tab, the free configured link, the service extra. */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {

    @Before
    fun startBackend() = BackendStandIn.start()

    /**
     * Polls until done accepts the started intent; the first intent read is kept because reading
     * removes it from the queue, so done must match the first screen started.
     */
    private fun opened(intent: Intent, done: (Intent) -> Boolean): Intent? {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var started: Intent? = null
        BackendStandIn.idleUntil {
            started = started ?: shadowOf(activity).nextStartedActivity
            started?.let(done) == true
        }
        return started
    }

    private fun pushed(bean: ExtraBean) =
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("bean", bean)

    @Test
    fun anExpertPushOpensTheDetailOnItsExpertTab() {
        val started = opened(pushed(ExtraBean().apply { type = "match.expert"; id = "1002" })) {
            it.component?.className == MatchDetailActivity::class.java.name
        }
        assertEquals("1002", started?.getStringExtra("matchId"))
        // The expert tab is asked for through the string extra from, here 2.
        assertEquals("2", started?.getStringExtra("from"))
    }

    @Test
    fun aFreeLinkOpensInTheAppForCtype2AndInTheBrowserForCtype3() {
        // ctype 2 opens ctarget in WebActivity as a Banner's bannerUrl; ctype 3 wraps a view
        // intent for ctarget in a chooser, whose EXTRA_INTENT carries the URL.
        val inApp = opened(pushed(ExtraBean().apply { type = "free.cfg"; ctype = 2; ctarget = "https://example.com/a" })) {
            it.component?.className == WebActivity::class.java.name
        }
        assertEquals("https://example.com/a", (inApp?.getSerializableExtra("extra_banner") as Banner).bannerUrl)

        val browser = opened(pushed(ExtraBean().apply { type = "free.cfg"; ctype = 3; ctarget = "https://example.com/b" })) {
            it.action == Intent.ACTION_CHOOSER
        }
        assertEquals("https://example.com/b", browser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString)
    }

    @Test
    fun theCustomerServiceExtraOpensTheServiceScreen() {
        // Cleared so only this launch's service request is counted.
        Unicorn.serviceRequests.clear()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT", "reply")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Checked right after setup with no wait, so the extra is handled while the activity
        // starts, unlike the bean pushes.
        assertEquals(listOf("示例应用客服"), Unicorn.serviceRequests.map { it.title })
    }
}
