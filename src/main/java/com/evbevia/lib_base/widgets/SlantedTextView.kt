package com.evbevia.lib_base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** A corner label: a slanted band across the top-right corner with a short text on it. */
class SlantedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var text = ""
    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF34B4A.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val band = minOf(w, h) / 3
        canvas.drawPath(Path().apply {
            moveTo(w - 2 * band, 0f); lineTo(w - band, 0f); lineTo(w, band); lineTo(w, 2 * band); close()
        }, bandPaint)
        canvas.save()
        canvas.rotate(45f, w - 0.75f * band, 0.75f * band)
        canvas.drawText(text, w - 0.75f * band, 0.75f * band + textPaint.textSize / 3, textPaint)
        canvas.restore()
    }
}
