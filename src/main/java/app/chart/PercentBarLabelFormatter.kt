package app.chart

import b5.c
import com.github.mikephil.charting.data.BarEntry

class PercentBarLabelFormatter : c() {

    override fun getBarLabel(barEntry: BarEntry): String {
        // The value is printed with % appended, without rounding or scaling.
        return "${barEntry.a}%"
    }
}
