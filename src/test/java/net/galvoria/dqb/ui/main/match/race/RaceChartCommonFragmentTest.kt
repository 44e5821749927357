package net.galvoria.dqb.ui.main.match.race

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bean.RaceChartCommonBean
import com.chad.library.adapter.base.BaseQuickAdapter
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.match.race.dialog.RaceChartFilterTimeDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.DateUtil

@RunWith(RobolectricTestRunner::class)
class RaceChartCommonFragmentTest {

    @Test
    fun theTimeFilterReloadsTheTableWithTheChosenDay() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)        // the trend charts are member data
        val activity = MatchPages.open(signedIn = true)
        MatchPages.page<TrendFragment>(activity, 3)
        val chart = MatchPages.find<RaceChartCommonFragment>(activity.supportFragmentManager)!!
        val table = chart.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<*, *>
        BackendStandIn.idleUntil { table.data.isNotEmpty() }
        assertEquals(6, table.data.size)                 // today's matches in the stand-in's data

        chart.requireView().findViewById<android.view.View>(R.id.img_time).performClick()
        BackendStandIn.idleFor(200)
        val dialog = chart.childFragmentManager.findFragmentByTag("RaceChartFilterTimeDialog") as RaceChartFilterTimeDialog
        val fields = MatchPages.views(dialog.requireView(), EditText::class.java)
        fields[0].setText(DateUtil.getDateString(-1))
        dialog.requireView().findViewById<TextView>(R.id.tv_sure).performClick()
        BackendStandIn.idleUntil { table.data.size != 6 }
        assertEquals(3, table.data.size)
        assertEquals(3, table.data.filterIsInstance<RaceChartCommonBean>().count { it.matchState == "-1" })
    }
}
