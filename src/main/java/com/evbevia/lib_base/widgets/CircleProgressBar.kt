package com.evbevia.lib_base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress ring with its label in the middle. The progress is the sweep of the arc in degrees
 * from the top (negative runs anticlockwise, -360 is a full ring).
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var sweep = 0f
    private var label = ""
    private val stroke = 6 * resources.displayMetrics.density
    private val trackPaint = ringPaint(0xFFEEEEEE.toInt())
    private val arcPaint = ringPaint(0xFFF34B4A.toInt())
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF333333.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    private fun ringPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }

    fun setProgress(progress: Float, text: String) {
        sweep = progress
        label = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val oval = RectF(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        canvas.drawArc(oval, -90f, sweep, false, arcPaint)
        canvas.drawText(label, width / 2f, height / 2f + textPaint.textSize / 3, textPaint)
    }
}
