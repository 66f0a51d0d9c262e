/*
 * Shows a bottom-anchored wheel picker that, depending on `type`, lets the user pick either a date
 * or a 12-hour time, and returns the choice through `listener` on confirm. onCreate sizes the
 * window and then calls initView. initView builds the option lists, styles and fills the wheels,
 * preselects the current date or time, and wires the selection listeners. Those listeners keep the
 * lateinit selection fields in step with the wheels, and the confirm button reads them. initView
 * sets only the fields that belong to the active mode.
 */
package com.zaltabex.module_host.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.SizeUtils
import com.contrarywind.view.WheelView
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.afternoonHourMap
import com.zaltabex.module_host.twelveHourMap

/**
 * Description : 自定义日期时间选择器
 */

class ClockinTimeDialog(context: Context, val type: String, val listener: (value1: String, value2: String, value3: String) -> Unit) :
    Dialog(
        context, R.style.ResultDialog
    ) {
    /**
     * Option labels carry a unit suffix (年, 月, 日, 时, 分) and are zero-padded to two digits, so
     * selections are compared and returned as these full strings, not as numbers.
     */
    private var yearValues: ArrayList<String> = arrayListOf()

    private var monthValues: ArrayList<String> = arrayListOf()
    /**
     * Points at one of dayValues1..dayValues4 rather than a copy, chosen by month length. All four
     * share the same prefix, so a given index names the same day in each.
     */
    private lateinit var dayValues: ArrayList<String>
    /**
     * These four lists hold 28, 29, 30 and 31 day labels. initView fills them once.
     */
    private var dayValues1: ArrayList<String> = arrayListOf()
    private var dayValues2: ArrayList<String> = arrayListOf()
    private var dayValues3: ArrayList<String> = arrayListOf()
    private var dayValues4: ArrayList<String> = arrayListOf()

    private var hourValues: ArrayList<String> = arrayListOf()
    private var minValues: ArrayList<String> = arrayListOf()

    /**
     * Holds the current selection of each wheel as its label. Because these are lateinit, reading
     * one before its mode has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var yearValue: String
    private lateinit var monthValue: String
    private lateinit var dayValue: String
    private lateinit var hourValue: String
    private lateinit var minValue: String
    private lateinit var timePeriod: String
    private lateinit var tvTitle: TextView
    private lateinit var ivCancel: ImageView
    private lateinit var ivConfirm: ImageView
    private lateinit var tvOtherTimePeriod: TextView
    private lateinit var wvMonth: WheelView
    private lateinit var wvYear: WheelView
    private lateinit var wvTimePeriod: WheelView
    private lateinit var wvDay: WheelView
    private lateinit var wvHour: WheelView
    private lateinit var wvMin: WheelView
    private lateinit var wheelViewList: ArrayList<WheelView>
    /**
     * Index 0 is 下午 and index 1 is 上午. The code looks entries up by value, so it does not rely on
     * this order.
     */
    private var timePeriodValues = arrayListOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_custom_date, null))
        // Stretches the dialog to full width and 300dp tall, pinned to the bottom. Assigning the
        // attributes back to the window is what applies the edited values.
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = SizeUtils.dp2px(300f)
            gravity = Gravity.BOTTOM
            window?.attributes = this
            // This resolves to the Dialog's method, because the apply receiver is the layout
            // params. Touches outside the dialog therefore do not close it.
            setCanceledOnTouchOutside(false)
        }
        initView()
    }


    private fun initView() {
        ivCancel = findViewById(R.id.iv_cancel)
        ivConfirm = findViewById(R.id.iv_confirm)
        tvOtherTimePeriod = findViewById(R.id.tv_other_timeperiod)
        tvTitle = findViewById(R.id.tv_title)
        wvYear = findViewById(R.id.year)
        wvMonth = findViewById(R.id.month)
        wvTimePeriod = findViewById(R.id.wvTimePeriod)
        wvDay = findViewById(R.id.day)
        wvHour = findViewById(R.id.hour)
        wvMin = findViewById(R.id.min)

        // The wheels are collected in this list only so the shared styling below can loop over all
        // of them.
        wheelViewList = arrayListOf(wvTimePeriod, wvYear, wvMonth, wvDay, wvHour, wvMin)

        timePeriodValues.add("下午")
        timePeriodValues.add("上午")
        for (i in 1900..2100) {
            yearValues.add("${i}年")
        }

        for (i in 1..12) {
            val month = if (i < 10) "0$i" else "$i"
            monthValues.add("${month}月")
        }

        for (i in 1..28) {
            val day = if (i < 10) "0${i}" else "$i"
            dayValues1.add("${day}日")
        }
        for (i in 1..29) {
            val day = if (i < 10) "0${i}" else "$i"
            dayValues2.add("${day}日")
        }
        for (i in 1..30) {
            val day = if (i < 10) "0${i}" else "$i"
            dayValues3.add("${day}日")
        }
        for (i in 1..31) {
            val day = if (i < 10) "0${i}" else "$i"
            dayValues4.add("${day}日")
        }
        // Holds only 00 to 11, because the hour wheel is 12-hour and the period wheel supplies
        // morning or afternoon.
        for (i in 0..11) {
            val hour = if (i < 10) "0${i}" else "$i"
            hourValues.add("${hour}时")
        }
        for (i in 0..59) {
            val min = if (i < 10) "0${i}" else "$i"
            minValues.add("${min}分")
        }


        wheelViewList.forEach {
            // Only the period wheel draws its non-selected items in white.
            if (it.id == R.id.wvTimePeriod) {
                it.setTextColorOut(Color.WHITE)
            }

            it.setDividerColor(Color.parseColor("#DCE8FF")) //设置分割线的颜色
            it.setCyclic(true) //设置循环滚动

            it.setTextSize(18f) //设置字体大小
            it.setLineSpacingMultiplier(3.5f) //设置间距倍数
        }


        wvTimePeriod.adapter = ArrayWheelAdapter(timePeriodValues)
        wvYear.adapter = ArrayWheelAdapter(yearValues)
        wvMonth.adapter = ArrayWheelAdapter(monthValues)
        wvHour.adapter = ArrayWheelAdapter(hourValues)
        wvMin.adapter = ArrayWheelAdapter(minValues)
        // Splits today's date string into year, month and day parts, then picks the day list for
        // the current month's length.
        val today = TimeUtils.dateString(System.currentTimeMillis()).split("-")
        dayValues = when (TimeUtils.getMonthOfDay(
            today[0].toInt(),
            today[1].toInt()
        )) {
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
                // Any length other than 28 to 31 falls back to the 31-day list.
                dayValues4
            }
        }
        wvDay.adapter = ArrayWheelAdapter(dayValues)


        // Any type other than "date" gets the time layout.
        if (type == "date") { //隐藏时分

            wvHour.visibility = View.GONE
            wvMin.visibility = View.GONE
            wvTimePeriod.visibility = View.GONE
            tvOtherTimePeriod.visibility = View.GONE

            tvTitle.text = "提醒日期"

            //设置初始选择时间
            val list = TimeUtils.dateString(System.currentTimeMillis()).split("-")

            // These labels match list entries only when the date string's month and day are two
            // digits, since the list entries are zero-padded.
            yearValue = "${list[0]}年"
            monthValue = "${list[1]}月"
            dayValue = "${list[2]}日"

            wvYear.currentItem = yearValues.indexOf(yearValue)
            wvMonth.currentItem = monthValues.indexOf(monthValue)
            wvDay.currentItem = dayValues.indexOf(dayValue)
        } else { //隐藏年月日
            wvYear.visibility = View.GONE
            wvMonth.visibility = View.GONE
            wvDay.visibility = View.GONE
            wvTimePeriod.visibility = View.VISIBLE


            tvTitle.text = "提醒时间"

            //设置初始选择时间
            val list = TimeUtils.getTimeStr(System.currentTimeMillis()).split(":")

            // hourValues holds only 00 to 11, so hours of 10 and above are converted through
            // twelveHourMap before the lookup, while an hour like "09" becomes "09时" directly.
            hourValue = if (list[0].toInt() < 10) {
                "${list[0]}时"
            } else {
                "${twelveHourMap[list[0]]}时"
            }

            minValue = "${list[1]}分"
            // The period is decided from the 24-hour value before conversion. For example, "14"
            // gives 下午 and "09" gives 上午.
            timePeriod =if (list[0].toInt() < 12) "上午" else "下午"

            wvHour.currentItem = hourValues.indexOf(hourValue)
            wvMin.currentItem = minValues.indexOf(minValue)
            wvTimePeriod.currentItem = timePeriodValues.indexOf(timePeriod)
            // Shows the period that is not selected, e.g. 下午 when 上午 is on the wheel.
            tvOtherTimePeriod.text =
                if (timePeriodValues[wvTimePeriod.currentItem] == "上午") "下午" else "上午"
        }


        wvTimePeriod.setOnItemSelectedListener {
            // The modulo keeps the index inside the two-item list. The label beside the wheel is
            // then refreshed to the other period.
            timePeriod = timePeriodValues[it % timePeriodValues.size]
            tvOtherTimePeriod.text = if (timePeriod == "上午") "下午" else "上午"
        }

        // The year and month wheels are visible only in date mode, where monthValue and yearValue
        // are already set. The day list is rebuilt for the new month length, e.g. "2024年" and
        // "02月" give 29 days, and a day past its end moves to the last day.
        wvYear.setOnItemSelectedListener {
            // The year is taken from the first four characters of the label, e.g. "2024年" gives
            // 2024, and the month from the first two of monthValue.
            yearValue = yearValues[it % yearValues.size]
            dayValues =
                when (TimeUtils.getMonthOfDay(
                    yearValue.substring(0, 4).toInt(),
                    monthValue.substring(0, 2).toInt()
                )) {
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
            // Swapping the adapter does not move the wheel's current index.
            wvDay.adapter = ArrayWheelAdapter(dayValues)
            // If the day still exists, the kept index names the same day in the new list.
            // Otherwise the day is clamped: for example, 31日 moving to a 30-day month becomes 30日
            // at index 29.
            if (dayValue !in dayValues) {
                dayValue = dayValues.last()
                wvDay.currentItem = dayValues.lastIndex
            }
        }

        // Performs the same day-list rebuild as the year listener, using the newly chosen month
        // and the current yearValue.
        wvMonth.setOnItemSelectedListener {
            monthValue = monthValues[it % monthValues.size]

            dayValues =
                when (TimeUtils.getMonthOfDay(
                    yearValue.substring(0, 4).toInt(),
                    monthValue.substring(0, 2).toInt()
                )) {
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
            if (dayValue !in dayValues) {
                dayValue = dayValues.last()
                wvDay.currentItem = dayValues.lastIndex
            }
        }

        // The day, hour and minute listeners only record the label and leave the other wheels
        // unchanged.
        wvDay.setOnItemSelectedListener {
            dayValue = dayValues[it % dayValues.size]
        }

        wvHour.setOnItemSelectedListener {
            hourValue = hourValues[it % hourValues.size]
        }

        wvMin.setOnItemSelectedListener {
            minValue = minValues[it % minValues.size]
        }

        ivCancel.setOnClickListener {
            dismiss()
        }

        ivConfirm.setOnClickListener {
            // Date mode returns the three labels with their 年, 月 and 日 suffixes intact.
            if (type == "date") {
                listener.invoke(yearValue, monthValue, dayValue)

            } else {
                // 下午时把12小时制的小时换算后回传
                listener.invoke(if (timePeriod == "上午") hourValue else afternoonHourMap[hourValue]!!,minValue,"")
            }
            // Closes the dialog after the callback in both modes.
            dismiss()
        }
    }

}
