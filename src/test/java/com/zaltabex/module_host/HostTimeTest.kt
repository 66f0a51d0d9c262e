package com.zaltabex.module_host

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.utils.TimeUtils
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
        val cal = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 7); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked = ""
        val dialog = DateDialog(activity, "time", cal.timeInMillis) { y, m, d, h, min -> picked = y + m + d + h + min }
        dialog.show()
        assertEquals("${cal.get(Calendar.DAY_OF_MONTH)}日", dialog.findViewById<TextView>(R.id.day).text.toString())
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(cal.timeInMillis, TimeUtils.getLongTime2(picked))
    }

    @Test
    fun monthLengthsAndDurations() {
        assertEquals(29, TimeUtils.getMonthOfDay(2024, 2))
        assertEquals(28, TimeUtils.getMonthOfDay(2023, 2))
        assertEquals(30, TimeUtils.getMonthOfDay(2024, 4))
        assertEquals("3小时30分", TimeUtils.getBetweenTime(210 * 60000L))
        assertEquals("01:05", msecToTime(65000))
        assertEquals("01:01:01", msecToTime(3661000))
    }
}
