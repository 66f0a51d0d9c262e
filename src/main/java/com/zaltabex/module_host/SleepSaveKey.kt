/*
 * String key constants named for sleep, alarm clock and ceremony settings. The value of
 * SLEEP_REMIND_KEY lacks the _KEY suffix that its name carries.
 */
package com.zaltabex.module_host

const val SLEEP_TYPE = "SLEEP_TYPE"

const val SLEEP_ALARM_CLOCK_TIME_KEY = "SLEEP_ALARM_CLOCK_TIME_KEY"

const val SLEEP_REMIND_KEY = "SLEEP_REMIND"

const val ALARM_CLOCK_TIME_KEY = "ALARM_CLOCK_TIME_KEY"

const val CEREMONY_TYPE_KEY = "CEREMONY_TYPE_KEY"

const val CEREMONY_TYPE_STRING_KEY = "CEREMONY_TYPE_STRING_KEY"
