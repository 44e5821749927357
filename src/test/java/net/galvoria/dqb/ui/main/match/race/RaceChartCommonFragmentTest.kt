/*
 * Tests the trend table of RaceChartCommonFragment, reached through TrendFragment at page 3 for a
 * signed-in member. The first test opens the time filter dialog, puts a date one day back into its
 * first text field and confirms, then expects the table to drop from 14 rows to 4 finished ones.
 * The second test checks one finished match's time label. It also reads TrendView's rows field by
 * reflection, to compare its ball lines with the table rows and their position and height. Both
 * tests wait for the first load before they touch the table.
 */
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
import com.evbevia.lib_base.widgets.TrendView
import net.galvoria.dqb.base.reachable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Opening the page creates the chart fragment, and the return value is not used. find then
        // looks for the fragment starting from the activity's supportFragmentManager.
        MatchPages.page<TrendFragment>(activity, 3)
        val chart = MatchPages.find<RaceChartCommonFragment>(activity.supportFragmentManager)!!
        val table = chart.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<*, *>
        BackendStandIn.idleUntil { table.data.isNotEmpty() }
        assertEquals(14, table.data.size)                // the data set's finished football matches

        chart.requireView().findViewById<android.view.View>(R.id.img_time).performClick()
        BackendStandIn.idleFor(200)
        // The lookup goes through the chart's childFragmentManager by this tag. If the dialog is
        // not attached there after the 200 ms idle, the non-null cast throws.
        val dialog = chart.childFragmentManager.findFragmentByTag("RaceChartFilterTimeDialog") as RaceChartFilterTimeDialog
        val fields = MatchPages.views(dialog.requireView(), EditText::class.java)
        // Only the first EditText is filled, and which field that is follows the order in which
        // views returns them.
        fields[0].setText(DateUtil.getDateString(-1))
        dialog.requireView().findViewById<TextView>(R.id.tv_sure).performClick()
        // The test waits for any size other than 14 rather than for exactly 4. That way a wrong
        // count is reported by the assertion below instead of ending in a timeout.
        BackendStandIn.idleUntil { table.data.size != 14 }
        assertEquals(4, table.data.size)                 // the finished matches since yesterday
        // All four rows must carry matchState "-1", the same finished marker that
        // ScheduleFragmentTest checks on its results rows.
        assertEquals(4, table.data.filterIsInstance<RaceChartCommonBean>().count { it.matchState == "-1" })
    }

    @Test
    fun aFinishedMatchShowsItsTimeAndItsBallInItsResultsColumnBesideTheRows() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val activity = MatchPages.open(signedIn = true)
        MatchPages.page<TrendFragment>(activity, 3)
        val chart = MatchPages.find<RaceChartCommonFragment>(activity.supportFragmentManager)!!   // 胜平负
        val list = chart.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val table = list.adapter as BaseQuickAdapter<*, *>
        BackendStandIn.idleUntil { table.data.isNotEmpty() }
        // The same index i is used for the row holder and for the TrendView line, so both
        // assertions below concern the same match.
        val i = table.data.indexOfFirst { (it as RaceChartCommonBean).id == "1003" }   // 1:3, two days ago at 18:00
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView.reachable()
        // substring(5) drops the first five characters of the date string, and the label must hold
        // the rest followed by " 18:00".
        assertEquals(DateUtil.getDateString(-2).substring(5) + " 18:00", row.findViewById<TextView>(R.id.tvTime).text.toString())
        val balls = chart.requireView().findViewById<TrendView>(R.id.fl_content).reachable()
        @Suppress("UNCHECKED_CAST")
        val lines = TrendView::class.java.getDeclaredField("rows").apply { isAccessible = true }.get(balls) as List<Map<String, Any>>
        assertEquals(2, lines[i]["red"])                  // the third column, 负: the away side won
        assertTrue(balls.left >= list.right)              // beside the rows, not below them
        // Both specs are 0, which is MeasureSpec mode UNSPECIFIED with size 0. So measuredHeight
        // is the height TrendView asks for its own lines, not one imposed by its parent.
        balls.measure(0, 0)                               // its own height: one ball line a row
        assertEquals(balls.measuredHeight, list.height)   // the rows are as tall as the ball lines
    }
}
