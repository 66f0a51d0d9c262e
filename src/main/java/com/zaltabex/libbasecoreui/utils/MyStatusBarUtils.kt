package com.zaltabex.libbasecoreui.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object MyStatusBarUtils {
    /** Lays the content under the status bar and paints the bar in the given colour, e.g. "#00FFFFFF". */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        val window = activity.window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // parseColor takes "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
        // anything else. "#00FFFFFF" is fully transparent.
        window.statusBarColor = Color.parseColor(color)
    }
}
