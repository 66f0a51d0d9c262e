/*
 * Builds a dialog anchored to the bottom of the screen with five cyclic wheels: year, month, day,
 * hour and minute. Each wheel shows suffixed, zero-padded labels. The dialog hides the wheels that
 * `type` does not use and seeds each shown wheel from `selectTimeStr` or `time`. Each wheel's
 * selection listener copies the chosen label into a matching string field. Year or month changes
 * swap the day wheel to the list whose length fits that month. The confirm button passes those
 * fields to `listener`, with empty strings for the parts that "year", "month" and "date" omit,
 * then dismisses.
 */
package com.zaltabex.module_host.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.module_host.R

/**
 * Bottom sheet of wheels for picking a year, month, date or date-time. `type` chooses the wheels:
 * "year", "month", "date", "custom", "time" or "countdownTime". `selectTimeStr` seeds "year" as a
 * bare year such as "2024", "month" as "2024-05", and "date" or "custom" as "yyyy-MM-dd"; a blank
 * seed stands for today. `time` seeds only "time" and "countdownTime". The listener receives the
 * wheel labels with their suffixes, e.g. "2024年", "05月".
 */
class DateDialog constructor(context: Context,
                             val type: String,
                             val time: Long = System.currentTimeMillis(),
                             val selectTimeStr: String = "",
                             val listener: (year: String, month: String, day: String, hour: String, min: String) -> Unit
) : Dialog(context, R.style.ResultDialog) {

    /**
     * Holds all five wheels, so shared styling is applied in one loop.
     */
    private lateinit var wheelViewList: ArrayList<WheelView>

    private lateinit var wvYear: WheelView
    private lateinit var wvMonth: WheelView
    private lateinit var wvDay: WheelView
    private lateinit var wvHour: WheelView
    private lateinit var wvMin: WheelView


    /**
     * Holds 201 labels, from "1900年" to "2100年"; a seed year outside that span has no index.
     */
    private val yearValues = ArrayList<String>()
    private val monthValues = ArrayList<String>()
    /**
     * These are day lists of 28, 29, 30 and 31 labels; dayValues points at one of them, chosen by
     * the month length.
     */
    private val dayValues1 = ArrayList<String>()
    private val dayValues2 = ArrayList<String>()
    private val dayValues3 = ArrayList<String>()
    private val dayValues4 = ArrayList<String>()
    /**
     * Holds 24 hour labels starting at "00时" and 60 minute labels starting at "00分".
     */
    private val hourValues = ArrayList<String>()
    private val minValues = ArrayList<String>()

    /**
     * Holds the day list currently bound to wvDay. The day listener indexes into it, so it must be
     * swapped together with the adapter.
     */
    private lateinit var dayValues: java.util.ArrayList<String>
    private lateinit var btnCancel: Button
    private lateinit var btnConfirm: Button

    /**
     * Each field holds the currently selected label of one wheel, suffix included. Each is
     * assigned only in the type branches that need it, and reading an unassigned lateinit throws.
     * That is why the year and month listeners check `type` before touching monthValue or
     * dayValue.
     */
    private lateinit var yearValue: String
    private lateinit var monthValue: String
    private lateinit var dayValue: String
    private lateinit var hourValue: String
    private lateinit var minValue: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before initView, which looks up every wheel and button in it by
        // id.
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_custom_date2, null))
        // Sets full width, 300 dp height and bottom gravity. These settings and the outside-touch
        // rule apply only when the dialog has a window.
        window?.attributes?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = SizeUtils.dp2px(300f)
            it.gravity = Gravity.BOTTOM
            window?.attributes=it;
            setCanceledOnTouchOutside(false)
        }
        initView()
    }

    private fun initView() {
        btnCancel = findViewById(R.id.btnCancel)
        btnConfirm = findViewById(R.id.btnConfirm)
        wvYear = findViewById(R.id.year)
        wvMonth = findViewById(R.id.month)
        wvDay = findViewById(R.id.day)
        wvHour = findViewById(R.id.hour)
        wvMin = findViewById(R.id.min)

        wheelViewList = arrayListOf(wvYear, wvMonth, wvDay, wvHour, wvMin)

        for (i in 1900..2100) {
            yearValues.add("${i}年")
        }

        for (i in 1..12) {
            // Values below 10 get a leading zero, so labels match two-digit date parts such as
            // "05" split from a date string.
            if (i < 10) {
                monthValues.add("0${i}月")
            } else {
                monthValues.add("${i}月")
            }
        }

        for (i in 1..28) {
            if (i < 10) {
                dayValues1.add("0${i}日")
            } else {
                dayValues1.add("${i}日")
            }
        }

        for (i in 1..29) {
            if (i < 10) {
                dayValues2.add("0${i}日")
            } else {
                dayValues2.add("${i}日")
            }
        }

        for (i in 1..30) {
            if (i < 10) {
                dayValues3.add("0${i}日")
            } else {
                dayValues3.add("${i}日")
            }
        }

        for (i in 1..31) {
            if (i < 10) {
                dayValues4.add("0${i}日")
            } else {
                dayValues4.add("${i}日")
            }
        }

        for (i in 0..23) {
            if (i < 10) {
                hourValues.add("0${i}时")
            } else {
                hourValues.add("${i}时")
            }
        }

        for (i in 0..59) {
            if (i < 10) {
                minValues.add("0${i}分")
            } else {
                minValues.add("${i}分")
            }
        }

        // Cyclic wheels wrap from the last label back to the first.
        wheelViewList.forEach {
            it.isCyclic = true
            it.textSize = 18f
            it.setLineSpacingMultiplier(2.6f)
        }
        // wvDay gets its adapter below, once the seeded month's length is known.
        wvYear.adapter = ArrayWheelAdapter(yearValues)
        wvMonth.adapter = ArrayWheelAdapter(monthValues)
        wvHour.adapter = ArrayWheelAdapter(hourValues)
        wvMin.adapter = ArrayWheelAdapter(minValues)


        // Day list sized to the number of days in the seeded month
        val current = if (type == "date" || type == "custom") selectTimeStr.ifBlank { TimeUtils.dateString(System.currentTimeMillis()) }
            else TimeUtils.dateString(if (time == 0L) System.currentTimeMillis() else time)
        // Only parts 0 and 1 are read here, so the string needs the year and month before the
        // first two dashes; for example, "2024-02-10" gives getMonthOfDay(2024, 2).
        val currents = current.split("-")
        val currentDays =
            TimeUtils.getMonthOfDay(currents[0].toInt(), currents[1].toInt());
        // Any count other than 28, 29 or 30 falls back to the 31-day list.
        dayValues = when (currentDays) {
            28 -> {
                dayValues1
            }

            29 -> {
                dayValues2
            }

            30 -> {
                dayValues3
            }

            31 -> {
                dayValues4
            }

            else -> {
                dayValues4
            }
        }
        // Binding the seeded month's list first lets the branches below find the seeded day label
        // in dayValues.
        wvDay.adapter = ArrayWheelAdapter(dayValues)

        // Each branch hides the unused wheels and assigns the value fields that confirm will later
        // read.
        when (type) {
            "year" -> {
                wvMonth.visibility = View.GONE
                wvDay.visibility = View.GONE
                wvHour.visibility = View.GONE
                wvMin.visibility = View.GONE


                // selectTimeStr must be just the year digits here, so that it matches a label such
                // as "2024年"; a blank seed stands for this year.
                yearValue = "${selectTimeStr.ifBlank { TimeUtils.dateString(System.currentTimeMillis()).split("-")[0] }}年"
                // indexOf returns -1 when the label is absent, so the seed must match the label
                // form exactly.
                wvYear.setCurrentItem(yearValues.indexOf(yearValue))

            }

            "month" -> {
                wvDay.visibility = View.GONE
                wvHour.visibility = View.GONE
                wvMin.visibility = View.GONE

                // Expects "yyyy-MM"; a blank seed falls back to today's date.
                val selectTime = selectTimeStr.ifBlank { TimeUtils.dateString(System.currentTimeMillis()) }.split("-")

                // For "2024-05" this gives "2024年" and "05月"; a blank seed splits today's date and
                // uses its first two parts.
                yearValue = "${selectTime[0]}年"
                monthValue = "${selectTime[1]}月"


                wvYear.setCurrentItem(yearValues.indexOf(yearValue))
                wvMonth.setCurrentItem(monthValues.indexOf(monthValue))

            }

            "date" -> {
                wvHour.visibility = View.GONE
                wvMin.visibility = View.GONE
                // The seed needs three dash-separated parts with a two-digit month and day; for
                // example, "2024-05-07" seeds "2024年", "05月" and "07日".
                val time = if (selectTimeStr.isNotBlank()) selectTimeStr else TimeUtils.dateString(System.currentTimeMillis())
                val locals = time.split("-")
                yearValue = "${locals[0]}年"
                monthValue = "${locals[1]}月"
                dayValue = "${locals[2]}日"

                wvYear.setCurrentItem(yearValues.indexOf(yearValue))
                wvMonth.setCurrentItem(monthValues.indexOf(monthValue))
                wvDay.setCurrentItem(dayValues.indexOf(dayValue))

            }

            "custom" -> {
                // The date wheels are hidden but still seeded, so confirm reports the seed date
                // with the chosen hour and minute.
                wvYear.visibility = View.GONE
                wvMonth.visibility = View.GONE
                wvDay.visibility = View.GONE

                val time = if (selectTimeStr.isNotBlank()) selectTimeStr else TimeUtils.dateString(System.currentTimeMillis())
                val locals = time.split("-")
                yearValue = "${locals[0]}年"
                monthValue = "${locals[1]}月"
                dayValue = "${locals[2]}日"

                wvYear.setCurrentItem(yearValues.indexOf(yearValue))
                wvMonth.setCurrentItem(monthValues.indexOf(monthValue))
                wvDay.setCurrentItem(dayValues.indexOf(dayValue))

                val times =
                    TimeUtils.getTimeStr(System.currentTimeMillis())
                val localTime = times.split(":")
                hourValue = "${localTime[0]}时"
                minValue = "${localTime[1]}分"

                wvHour.setCurrentItem(hourValues.indexOf(hourValue))
                wvMin.setCurrentItem(minValues.indexOf(minValue))

            }

            "time", "countdownTime" -> {
                // The day wheel stays visible in this branch, so the day can be changed along with
                // the hour and minute.
                wvYear.visibility = View.GONE
                wvMonth.visibility = View.GONE

                // A zero `time` means now; the hidden year and month values still reach the
                // listener.
                val date =
                    TimeUtils.dateString(if (time == 0L) System.currentTimeMillis() else time)
                val dates = date.split("-")

                yearValue = "${dates[0]}年"
                monthValue = "${dates[1]}月"
                dayValue = "${dates[2]}日"

                wvYear.setCurrentItem(yearValues.indexOf(yearValue))
                wvMonth.setCurrentItem(monthValues.indexOf(monthValue))
                wvDay.setCurrentItem(dayValues.indexOf(dayValue))

                // A countdown starts at one hour and zero minutes, whatever `time` holds.
                if (type=="countdownTime"){
                    hourValue = "01时"
                    minValue = "00分"
                }else{
                    val time =
                        TimeUtils.getTimeStr(if (time == 0L) System.currentTimeMillis() else time)
                    val times = time.split(":")
                    hourValue = "${times[0]}时"
                    minValue = "${times[1]}分"
                }

                wvHour.setCurrentItem(hourValues.indexOf(hourValue))
                wvMin.setCurrentItem(minValues.indexOf(minValue))

            }
        }

        // Keeps yearValue current and, for types with a day part, rebinds the day list to the new
        // month's length.
        wvYear.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                yearValue = yearValues[index % yearValues.size]

                // In "year" mode monthValue is never assigned, so returning here avoids reading
                // it.
                if (type == "year") return

                // Labels are four-digit years and two-digit months, so these prefixes parse; for
                // example, "2024年" gives 2024 and "02月" gives 2.
                val year = yearValue.substring(0, 4).toInt()
                val month = monthValue.substring(0, 2).toInt()
                val days = TimeUtils.getMonthOfDay(year, month);
                dayValues = when (days) {
                    28 -> {
                        dayValues1
                    }

                    29 -> {
                        dayValues2
                    }

                    30 -> {
                        dayValues3
                    }

                    31 -> {
                        dayValues4
                    }

                    else -> {
                        dayValues4
                    }
                }

                // A day past the new month's end moves to its last day.
                wvDay.adapter = ArrayWheelAdapter(dayValues)
                // In "month" mode dayValue is never assigned, hence the type check. Example: if
                // the new month has 30 days and dayValue is "31日", dayValue becomes "30日" and the
                // wheel moves to index 29.
                if (type != "month" && dayValue !in dayValues) {
                    dayValue = dayValues.last()
                    wvDay.setCurrentItem(dayValues.lastIndex)
                }


            }
        })

        // Works like the year listener: it records the month, then rebinds the day list for the
        // new year and month pair.
        wvMonth.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                monthValue = monthValues[index % monthValues.size]
                // The month wheel is hidden in "year" mode, and this return also keeps
                // monthValue's partner dayValue unread there.
                if (type == "year") return

                val year = yearValue.substring(0, 4).toInt()
                val month = monthValue.substring(0, 2).toInt()
                val days = TimeUtils.getMonthOfDay(year, month);

                dayValues = when (days) {
                    28 -> {
                        dayValues1
                    }

                    29 -> {
                        dayValues2
                    }

                    30 -> {
                        dayValues3
                    }

                    31 -> {
                        dayValues4
                    }

                    else -> {
                        dayValues4
                    }
                }

                wvDay.adapter = ArrayWheelAdapter(dayValues)
                // If dayValue still exists in the new list it is left unchanged.
                if (type != "month" && dayValue !in dayValues) {
                    dayValue = dayValues.last()
                    wvDay.setCurrentItem(dayValues.lastIndex)
                }
            }
        })

        wvDay.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // Indexes into whichever list is bound now, so dayValues must already match
                // wvDay's adapter.
                dayValue = dayValues[index % dayValues.size]
            }
        })

        wvHour.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                hourValue = hourValues[index % hourValues.size]
            }
        })

        wvMin.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                minValue = minValues[index % minValues.size]
            }
        })


        // Dismisses without calling the listener.
        btnCancel.setOnClickListener {
            dismiss()
        }


        btnConfirm.setOnClickListener {

            // The three short forms pass empty strings for the parts they do not show and skip the
            // zero check.
            if (type == "year") {
                listener.invoke(yearValue, "", "", "", "")
                dismiss()
                return@setOnClickListener
            }

            if (type == "month") {
                listener.invoke(yearValue, monthValue, "", "", "")
                dismiss()
                return@setOnClickListener
            }

            if (type == "date"){
                listener.invoke(yearValue, monthValue, dayValue, "", "")
                dismiss()
                return@setOnClickListener
            }

            // Only the countdown refuses "00时" with "00分"; it shows a short toast and keeps the
            // dialog open.
            if (type=="countdownTime"){
                if (hourValue=="00时"){
                    if (minValue=="00分") {
                        ToastUtils.showShort("时间不能为0分钟")
                        return@setOnClickListener
                    }
                }
            }

            // Reached by "custom", "time" and "countdownTime". All five labels are passed with
            // their suffixes, for example "2024年", "05月", "07日", "09时", "30分".
            listener.invoke(yearValue, monthValue, dayValue, hourValue, minValue)
            dismiss()
        }
    }

}
