/*
 * Binds two experts into ExpertAttachAdapter inside a RecyclerView that has no activity, then
 * checks each row's views. gz 1 gives a checked follow box, is_vip 1 a visible VIP tag, and a
 * non-empty profile shows its own text. gz 0, is_vip 0 and an empty profile give an unchecked box,
 * an INVISIBLE tag and the placeholder text. expert builds one ListBean from those four values.
 */
package net.galvoria.dqb.ui.main.mine.attend

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.galvoria.dqb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpertAttachAdapterTest {

    /**
     * profile is nullable, but the test only passes a text and an empty string, so a null profile
     * is never bound here.
     */
    private fun expert(nick: String, gz: Int, isVip: Int, profile: String?) =
        ExpertAttachBean.ListBean().apply {
            this.nick = nick
            this.gz = gz
            this.is_vip = isVip
            this.profile = profile
        }

    @Test
    fun rowShowsFollowStateVipTagAndProfileOrItsPlaceholder() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = ExpertAttachAdapter()
        list.adapter = adapter
        adapter.setList(listOf(expert("followed", 1, 1, "说明"), expert("other", 0, 0, "")))
        // A RecyclerView creates no child views until it is measured and laid out. The test relies
        // on both rows fitting in 1080 by 1920, so that getChildAt(0) and getChildAt(1) are the
        // two rows in list order.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        val followed = list.getChildAt(0)
        assertEquals("followed", followed.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(followed.findViewById<CheckBox>(R.id.cbxFollow).isChecked)
        assertEquals("已关注", followed.findViewById<CheckBox>(R.id.cbxFollow).text.toString())
        assertEquals(View.VISIBLE, followed.findViewById<View>(R.id.tvVip).visibility)
        assertEquals("说明", followed.findViewById<TextView>(R.id.tvProfile).text.toString())

        val other = list.getChildAt(1)
        assertFalse(other.findViewById<CheckBox>(R.id.cbxFollow).isChecked)
        assertEquals("关注", other.findViewById<CheckBox>(R.id.cbxFollow).text.toString())
        // INVISIBLE, not GONE, so the tag keeps its space in the row.
        assertEquals(View.INVISIBLE, other.findViewById<View>(R.id.tvVip).visibility)
        assertEquals("暂无个人简介", other.findViewById<TextView>(R.id.tvProfile).text.toString())
    }
}
