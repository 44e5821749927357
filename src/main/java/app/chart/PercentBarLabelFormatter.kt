/*
 * Formats bar labels by appending a percent sign to the entry's Float y value, so 12 prints as
 * "12.0%".
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.BarEntry

class PercentBarLabelFormatter : ValueFormatter() {

    override fun getBarLabel(barEntry: BarEntry): String {
        return "${barEntry.y}%"
    }
}
