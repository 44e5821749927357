/*
 * Checks the hidden way into the server-address screen and its effect. Four taps on the login
 * title start nothing, and the fifth starts ChangeIpActivity. That screen's field shows the
 * current RetrofitManager.baseUrl, and its save button replaces it. The base URL is shared state,
 * so the test puts the old value back however the assertions end.
 */
package net.galvoria.dqb.ui.ip

import android.widget.EditText
import android.widget.TextView
import com.evbevia.lib_base.http.RetrofitManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeIpActivityTest {

    @Test
    fun theFifthTapOnTheLoginTitleOpensItAndItChangesTheBaseUrl() {
        BackendStandIn.start()
        // Captured before anything changes, so the field can be compared with it and the finally
        // block can restore it; otherwise later tests in the same run would keep the saved
        // address.
        val standIn = RetrofitManager.baseUrl
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val title = login.findViewById<TextView>(R.id.tv_title)
        repeat(4) { title.performClick() }
        assertNull(shadowOf(login).nextStartedActivity)
        title.performClick()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ChangeIpActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(ChangeIpActivity::class.java, next).setup().get()
        assertEquals(standIn, activity.findViewById<EditText>(R.id.et_ip).text.toString())
        try {
            activity.findViewById<EditText>(R.id.et_ip).setText("http://10.0.2.2:8080")
            activity.findViewById<TextView>(R.id.btn_save_ip).performClick()
            assertEquals("http://10.0.2.2:8080/", RetrofitManager.baseUrl)
        } finally {
            RetrofitManager.baseUrl = standIn
        }
    }
}
