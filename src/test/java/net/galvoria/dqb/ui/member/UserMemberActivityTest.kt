package net.galvoria.dqb.ui.member

import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserMemberActivityTest {

    @Test
    fun anAlipayPurchaseStaysUnpaid() {
        BackendStandIn.signIn()

        val activity = Robolectric.buildActivity(UserMemberActivity::class.java).setup().get()
        BackendStandIn.idleFor(500)
        activity.doPayOrdersRequest(2, 1, 1, 0)
        BackendStandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertEquals(0, UserManager.user!!.is_vip)
    }
}
