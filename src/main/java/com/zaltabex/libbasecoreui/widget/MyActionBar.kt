/*
 * Adds its two TextViews in code when inflated, both vertically centred in the row.
 */
package com.zaltabex.libbasecoreui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** Title bar: a back button that closes the screen, then the screen's title. */
class MyActionBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        // 12dp converted to pixels: for example, 36 px at density 3.
        val pad = (12 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = "返回"
            setPadding(pad, pad, pad, pad)
            // Works only when the context is an Activity itself. Otherwise the tap does nothing
            // and the title stays empty.
            setOnClickListener { (context as? Activity)?.finish() }
        })
        // The title is read once at inflation, so a title set later is not shown.
        addView(TextView(context).apply { text = (context as? Activity)?.title })
    }
}
