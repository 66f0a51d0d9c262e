/*
 * Draws a full light-grey ring and, over it, a blue arc whose sweep is value/max of a full turn,
 * starting at twelve o'clock; setting either property redraws the view.
 */
package com.zaltabex.module_host.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring filled for value out of max, clockwise from the top.
 */
class RoundProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var max = 100
        set(v) {
            field = v
            invalidate()
        }
    var value = 0
        set(v) {
            field = v
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8 * resources.displayMetrics.density
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        val half = paint.strokeWidth / 2
        // Insetting by half the stroke width keeps the stroke's outer edge inside the view bounds.
        oval.set(half, half, width - half, height - half)
        paint.color = Color.parseColor("#E0E0E0")
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#3D7EFF")
        // A start angle of -90° is the top; e.g. value 25 with max 100 gives a 90° sweep ending at
        // three o'clock. The division is in floating point, so small fractions are not rounded
        // down to zero.
        canvas.drawArc(oval, -90f, 360f * value / max, false, paint)
    }
}
