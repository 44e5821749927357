/*
 * Opens UserDecisionProfileActivity for model type "27" with BackendStandIn's default sign-in and
 * checks its price before and after the buy button is pressed. After the press, the test waits,
 * refreshes the user through App.appViewModel.fetchUserData and waits again, then expects is_vip
 * to stay 0 and the label to still read ¥18.00.
 */
package net.galvoria.dqb.ui.main.disicion

import android.content.Intent
import android.widget.TextView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDecisionProfileActivityTest {

    @Test
    fun aModelsProfileShowsItsPriceAndBuyingItStaysUnpaid() {
        BackendStandIn.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), UserDecisionProfileActivity::class.java)
            .putExtra("type", "27")
        val activity = Robolectric.buildActivity(UserDecisionProfileActivity::class.java, intent).setup().get()
        val price = activity.findViewById<TextView>(R.id.price_view)
        // The price arrives after loading, so the wait is on a non-empty label before its text is
        // compared.
        BackendStandIn.idleUntil { price.text.isNotEmpty() }
        assertEquals("¥18.00", price.text.toString())

        // The buy button orders the model and asks the billing stand-in, which never takes a payment.
        price.performClick()
        BackendStandIn.idleFor(1500)
        // The user is fetched again so is_vip below is read after the order, not as it was left by
        // sign-in.
        App.appViewModel.fetchUserData()
        BackendStandIn.idleFor(300)
        assertEquals(0, UserManager.user!!.is_vip)
        assertEquals("¥18.00", price.text.toString())
    }
}
