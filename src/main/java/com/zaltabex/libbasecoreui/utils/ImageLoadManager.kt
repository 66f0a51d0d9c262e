package com.zaltabex.libbasecoreui.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoadManager {
    /** Loads the image at url into imageView with Glide. */
    @JvmStatic
    fun loadForImageViewNoProxy(imageView: ImageView, url: String?) {
        // The load follows the lifecycle of the view's host and stops with it.
        Glide.with(imageView).load(url).into(imageView)
    }
}
