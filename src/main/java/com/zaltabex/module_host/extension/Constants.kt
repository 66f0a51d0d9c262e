/*
 * Declares period-type string keys and an Int constant, plus extensions converting between Double
 * amounts and strings that may start with ¥.
 */
package com.zaltabex.module_host.extension

import java.text.DecimalFormat

const val KEY_TYPE_DAY = "date"

const val KEY_TYPE_YEAR = "year"

const val KEY_TYPE_ALL = "all"

const val KEY_TYPE_MONTH = "month"

const val KEY_TYPE_TIME = "time"

const val KEY_TYPE_CUSTOM = "custom"

const val KEY_DELETE_PLAN = 1111

fun Double.getformatResult(): String {
    // Keeps at most two decimals and drops trailing zeros in the default locale. For example,
    // 3.456 becomes "3.46" and 2.0 becomes "2".
    return DecimalFormat("##.##").format(this)
}
fun String.getNumValue() :Double{
    return  this.removePrefix("¥").trim().toDouble()
}
