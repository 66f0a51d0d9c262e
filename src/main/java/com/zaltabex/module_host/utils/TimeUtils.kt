package com.zaltabex.module_host.utils

object TimeUtils {
    /** "mm:ss", or "HH:mm:ss" from an hour on. */
    fun msecToTime(ms: Int): String {
        // The sub-second part is dropped and hours don't wrap: 3_725_000 ms gives "01:02:05",
        // 65_000 gives "01:05".
        val total = ms / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }
}
