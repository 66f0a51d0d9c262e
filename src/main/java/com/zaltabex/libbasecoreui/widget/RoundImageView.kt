/*
 * Rounds the corners through the view outline rather than redrawing the image. getOutline covers
 * the whole view with an 8dp corner radius, and clipToOutline makes drawing follow that outline.
 */
package com.zaltabex.libbasecoreui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/** An ImageView clipped to a rectangle with rounded corners. */
class RoundImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius in pixels, for example 24 at density 3. The outline follows the
                // current width and height.
                outline.setRoundRect(0, 0, view.width, view.height, 8 * resources.displayMetrics.density)
            }
        }
        clipToOutline = true
    }
}
