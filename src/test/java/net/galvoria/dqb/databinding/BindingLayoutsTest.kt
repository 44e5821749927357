package net.galvoria.dqb.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import net.galvoria.dqb.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val built = mapOf(
        R.layout.activity_user_delete_account to ActivityUserDeleteAccountBindingImpl::class.java,
        R.layout.activity_user_help_center to ActivityUserHelpCenterBindingImpl::class.java,
        R.layout.activity_user_info_edit to ActivityUserInfoEditBindingImpl::class.java,
        R.layout.activity_user_member_hit_rate to ActivityUserMemberHitRateBindingImpl::class.java,
        R.layout.fragment_realinfo to FragmentRealinfoBindingImpl::class.java,
        R.layout.fragment_schedule_or_result to FragmentScheduleOrResultBindingImpl::class.java,
        R.layout.fragment_square to FragmentSquareBindingImpl::class.java,
        R.layout.fragment_team_base_info to FragmentTeamBaseInfoBindingImpl::class.java,
        R.layout.fragment_value to FragmentValueBindingImpl::class.java,
        R.layout.fragment_viewpager to FragmentViewpagerBindingImpl::class.java,
        R.layout.fragment_warning to FragmentWarningBindingImpl::class.java,
        R.layout.fragment_wechat to FragmentWechatBindingImpl::class.java,
        R.layout.live_zq_zb_bssj_head to LiveZqZbBssjHeadBindingImpl::class.java,
        R.layout.live_zq_zb_bssjtj to LiveZqZbBssjtjBindingImpl::class.java,
        R.layout.popup_change_head_icon to PopupChangeHeadIconBindingImpl::class.java,
    )

    @Test
    fun eachBindingFindsEveryViewOfItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        for ((layout, impl) in built) {
            val root = LayoutInflater.from(context).inflate(layout, null)
            val binding = impl.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as ViewDataBinding

            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
            for (field in impl.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }) {
                val view = field.get(binding) as? View
                assertNotNull("${impl.simpleName}.${field.name}", view)
                assertTrue("${impl.simpleName}.${field.name}", view === root || isInside(view!!, root))
            }
        }
    }

    private fun isInside(view: View, root: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === root) return true
            parent = parent.parent
        }
        return false
    }
}
