/*
 * Orders a membership plan and expects it to stay unpaid. After BackendStandIn.signIn,
 * UserMemberActivity must show 365 天 at ¥298.00 for its second plan. Choosing layout_plan2 must
 * put that price in tv_select_price, and with the agreement box ticked, tv_pay must open the
 * RechargeTypeDialog tagged rechargeTypeDialog. Choosing tv_alipay must end in the 支付失败 toast with
 * is_vip still 0.
 */
package net.galvoria.dqb.ui.member

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import net.galvoria.dqb.R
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
    fun aChosenPlanIsOrderedAndStaysUnpaid() {
        BackendStandIn.signIn()

        val activity = Robolectric.buildActivity(UserMemberActivity::class.java).setup().get()
        val days = activity.findViewById<TextView>(R.id.tv_days2)
        // The plan texts arrive after setup, so the test waits for tv_days2 to be non-empty before
        // it reads either row.
        BackendStandIn.idleUntil { days.text.isNotEmpty() }
        assertEquals("365 天", days.text.toString())
        assertEquals("¥298.00", activity.findViewById<TextView>(R.id.tv_price2).text.toString())

        activity.findViewById<View>(R.id.layout_plan2).performClick()
        assertEquals("298.00 元", activity.findViewById<TextView>(R.id.tv_select_price).text.toString())
        activity.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        val pay = activity.findViewById<TextView>(R.id.tv_pay)
        assertEquals("立即开通", pay.text.toString())
        pay.performClick()
        val dialog = activity.supportFragmentManager.findFragmentByTag("rechargeTypeDialog") as RechargeTypeDialog
        dialog.requireView().findViewById<View>(R.id.tv_alipay).performClick()

        BackendStandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertEquals(0, UserManager.user!!.is_vip)
    }
}
