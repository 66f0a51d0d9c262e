package com.zaltabex.libbasecoreui.recycler

import android.view.View
import com.zaltabex.libbasecoreui.utils.QuickClickUtils

/** A click listener that ignores taps coming too fast after the one before. */
fun View.setOnFastClickListener(block: (View) -> Unit) {
    // QuickClickUtils decides what counts as too fast; a rejected tap is dropped, not queued.
    setOnClickListener { if (!QuickClickUtils.isFastClick()) block(it) }
}
