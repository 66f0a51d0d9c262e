package com.zaltabex.module_host

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.contrarywind.view.WheelView
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.module_host.dialog.ClockinTimeDialog
import com.zaltabex.module_host.dialog.DateDialog
import com.zaltabex.module_host.utils.TimeUtils.msecToTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HostTimeTest {

    @Test
    fun dateDialogShowsTheSeededLastDayAndReturnsThatMinute() {
        // Seconds and milliseconds are zeroed because the dialog returns only down to the minute.
        // Any leftover would make the round trip differ.
        val cal = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 7); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked = ""
        // The callback joins the five parts into one string, which getLongTime2 parses back to
        // milliseconds.
        val dialog = DateDialog(activity, "time", cal.timeInMillis) { y, m, d, h, min -> picked = y + m + d + h + min }
        dialog.show()
        assertEquals("${cal.get(Calendar.DAY_OF_MONTH)}日", dialog.findViewById<TextView>(R.id.day).text.toString())
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(cal.timeInMillis, TimeUtils.getLongTime2(picked))
    }

    @Test
    fun dateDialogOpensEachTypeOnItsDefaultSeed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val today = TimeUtils.dateString(System.currentTimeMillis()).split("-")
        val picked = mutableListOf<String>()
        // With no seed, each type opens on today. countdownTime opens on 01 hours 00 minutes.
        for (type in listOf("year", "month", "countdownTime")) {
            val dialog = DateDialog(activity, type) { y, m, _, h, min -> picked += y + m + h + min }
            dialog.show()
            dialog.findViewById<View>(R.id.btnConfirm).performClick()
        }
        assertEquals(listOf("${today[0]}年", "${today[0]}年${today[1]}月", "${today[0]}年${today[1]}月01时00分"), picked)
    }

    @Test
    fun dayWheelsFollowTheSeededAndThePickedMonth() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // 2023 is not a leap year, so February has 28 days.
        val feb = DateDialog(activity, "date", selectTimeStr = "2023-02-10") { _, _, _, _, _ -> }
        feb.show()
        assertEquals(28, feb.findViewById<WheelView>(R.id.day).adapter.itemsCount)
        var picked = ""
        val jan = DateDialog(activity, "date", selectTimeStr = "2024-01-31") { y, m, d, _, _ -> picked = y + m + d }
        jan.show()
        assertEquals("31日", jan.findViewById<TextView>(R.id.day).text.toString())
        // Moving 31 January to February keeps the day in range: 2024 is a leap year, so the 31st
        // becomes the 29th.
        jan.findViewById<View>(R.id.month).performClick() // to February
        jan.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("2024年02月29日", picked)

        val clockin = ClockinTimeDialog(activity, "date") { y, m, d -> picked = y + m + d }
        clockin.show()
        val month = clockin.findViewById<TextView>(R.id.month)
        val day = clockin.findViewById<TextView>(R.id.day)
        // Steps to 31 January, then one more month click. The expected day is February's last day
        // in the current year.
        while (month.text.toString() != "01月") month.performClick()
        while (day.text.toString() != "31日") day.performClick()
        month.performClick()
        clockin.findViewById<View>(R.id.iv_confirm).performClick()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals("${year}年02月${TimeUtils.getMonthOfDay(year, 2)}日", picked)
    }

    @Test
    fun monthLengthsAndDurations() {
        // 210 min = 3 h 30 min. 65000 ms = 1 min 5 s, shown without an hour field. 3661000 ms = 1
        // h 1 min 1 s.
        assertEquals(29, TimeUtils.getMonthOfDay(2024, 2))
        assertEquals(28, TimeUtils.getMonthOfDay(2023, 2))
        assertEquals(30, TimeUtils.getMonthOfDay(2024, 4))
        assertEquals("3小时30分", TimeUtils.getBetweenTime(210 * 60000L))
        assertEquals("01:05", msecToTime(65000))
        assertEquals("01:01:01", msecToTime(3661000))
    }
}
