/*
 * Two lookup tables convert two-digit hour strings between the 24-hour and 12-hour forms.
 */
package com.zaltabex.module_host

/**
 * Adds twelve to each morning hour label. For example, "03时" maps to "15时". Labels outside 00时 to
 * 11时 have no entry.
 */
val afternoonHourMap =
    mapOf<String, String>(
        "00时" to "12时",
        "01时" to "13时",
        "02时" to "14时",
        "03时" to "15时",
        "04时" to "16时",
        "05时" to "17时",
        "06时" to "18时",
        "07时" to "19时",
        "08时" to "20时",
        "09时" to "21时",
        "10时" to "22时",
        "11时" to "23时"
    )

/**
 * Maps 24-hour strings to 12-hour ones. For example, "15" maps to "03". "10" and "11" map to
 * themselves, and "00" to "09" have no entry, so get returns null for them.
 */
val twelveHourMap =
    mapOf<String, String>(
        "10" to "10",
        "11" to "11",
        "12" to "00",
        "13" to "01",
        "14" to "02",
        "15" to "03",
        "16" to "04",
        "17" to "05",
        "18" to "06",
        "19" to "07",
        "20" to "08",
        "21" to "09",
        "22" to "10",
        "23" to "11"
    )
