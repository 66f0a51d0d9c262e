/*
 * Drives the home tab and its pass screens under Robolectric: a HomeFragment in a bare
 * FragmentActivity opens the add form. That form's popups and pickers fill a binding that is saved
 * through DaoUtils, and the stored FeijiBean rows then feed the fragment's list, the detail editor
 * and the DjpActivity screen. Every helper click idles the main looper afterwards, so dialogs,
 * toasts and started intents exist before the next lookup. The latest dialog and toast are read
 * back through Robolectric shadows.
 */
package com.zaltabex.module_host

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zaltabex.libbasecoreui.greendao.FeijiBean
import com.zaltabex.libbasecoreui.manager.DaoUtils
import com.zaltabex.libbasecoreui1.R as WheelR
import com.zaltabex.module_host.activity.DjpActivity
import com.zaltabex.module_host.activity.HomeAddActivity
import com.zaltabex.module_host.activity.HomeDetailActivity
import com.zaltabex.module_host.databinding.FragmentHomeBinding
import com.zaltabex.module_host.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Runs the main-looper tasks that are due now without moving the clock, so work posted by a
     * click finishes before assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(v: View) { v.performClick(); idle() }
    /**
     * Always the most recently shown dialog, so a lookup right after a click reaches the popup
     * that click opened.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun text(v: TextView) = v.text.toString()
    /**
     * Reads the message view of the latest toast; it throws if no toast was shown or the toast has
     * no view.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    /** Types into the latest popup's fields, then taps its 确定. */
    private fun popup(vararg fields: Pair<Int, String>) {
        // Each pair maps a field id to its text; popup() with no pairs types nothing and submits
        // the fields as they are.
        fields.forEach { (id, s) -> dialog().findViewById<EditText>(id).setText(s) }
        click(dialog().findViewById(R.id.tv_ok))
    }

    /**
     * Every stored FeijiBean row, read straight from the DAO rather than from any screen.
     */
    private fun all() = DaoUtils.getFeijiManager().queryAll(FeijiBean::class.java)

    @Test
    fun introOpensTheFormAndASavedPassJoinsTheList() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val home = HomeFragment()
        // commitNow attaches the fragment synchronously, so requireView() on the next line already
        // has a view.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val hb = FragmentHomeBinding.bind(home.requireView())
        // rlFitst shows while no pass is stored; after the save it must be GONE (see the resume
        // below).
        assertEquals(View.VISIBLE, hb.rlFitst.visibility)
        click(hb.ivKssy)
        // The intent ivKssy started is replayed into a fresh HomeAddActivity, since Robolectric
        // does not start it by itself.
        val add = Robolectric.buildActivity(HomeAddActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        val b = add.binding

        click(b.ivAddress)
        popup(R.id.et_city_start to "北京", R.id.et_county_start to "中国", R.id.et_city_end to "东京", R.id.et_country_end to "日本")
        // The start address joins city and country with a comma: "北京" and "中国" become "北京,中国".
        assertEquals("北京,中国", text(b.tvStarAddress))
        click(b.llHbh); popup(R.id.et_hbh to "ca925")
        click(b.llZwh); popup(R.id.et_zwh to "12a")
        click(b.llDjk); popup(R.id.et_djk to "e5")
        // The typed "ca925" is shown upper-cased as "CA925".
        assertEquals("CA925", text(b.tvHbh))

        click(b.llDjsj)
        // Drops the hour label's last character and parses the rest as the picker's current hour.
        val hour = text(dialog().findViewById(R.id.hour)).dropLast(1).toInt()
        val period = dialog().findViewById<TextView>(R.id.wvTimePeriod)
        // Switches the period to "下午" only when it is not already set, so the expected hour is
        // always hour + 12, e.g. 9 gives "21".
        if (text(period) != "下午") click(period)
        click(dialog().findViewById(R.id.iv_confirm))
        assertEquals("%02d".format(hour + 12), text(b.tvDjsj).take(2))

        click(b.llCwdj)
        // Tapping the wheel and then submitting takes its option; the expected labels below are
        // "A舱" and "1Feb".
        click(dialog().findViewById(WheelR.id.wv_option))
        click(dialog().findViewById(WheelR.id.btnSubmit))
        assertEquals("A舱", text(b.tvCwdj))
        click(b.llRqsj)
        click(dialog().findViewById(WheelR.id.wv_option))
        click(dialog().findViewById(WheelR.id.btnSubmit))
        assertEquals("1Feb", text(b.tvRqsj))

        // Confirming the default leave date; the same default for arrival next gives a duration
        // beginning "0小时".
        click(b.llLkrq); click(dialog().findViewById(R.id.btnConfirm))
        val leave = text(b.tvLkrq)
        click(b.llDdrq); click(dialog().findViewById(R.id.btnConfirm))
        assertTrue(text(b.tvTimeLength).startsWith("0小时"))
        click(b.llLkrq)
        click(dialog().findViewById(R.id.year)) // a year later than the arrival
        click(dialog().findViewById(R.id.btnConfirm))
        assertEquals("离开时间不能大于到达时间", toast())
        // The refused choice leaves the earlier leave date in place.
        assertEquals(leave, text(b.tvLkrq))

        click(b.tvSave)
        assertEquals("保存成功", toast())
        assertTrue(add.isFinishing)

        // Pausing and resuming the host makes the fragment show the new row; the next idle lets
        // its updates land.
        host.pause().resume()
        idle()
        assertEquals(View.GONE, hb.rlFitst.visibility)
        assertEquals(listOf("CA925"), all().map { it.hbh })
        // A RecyclerView has no child views until it is measured and laid out, so it is given an
        // exact 800 by 800 box first.
        hb.rvData.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        hb.rvData.layout(0, 0, 800, 800)
        click(hb.rvData.getChildAt(0))
        val open = shadowOf(host.get()).nextStartedActivity
        assertEquals(HomeDetailActivity::class.java.name, open.component!!.className)
        // The detail screen gets the row id in the "feijiId" extra; 0 is only the default when the
        // extra is missing.
        assertEquals(all()[0].id, open.getLongExtra("feijiId", 0))
    }

    @Test
    fun emptyFieldsAreRefusedAndNothingIsSaved() {
        // The form is built without an intent, so every field starts empty.
        val b = Robolectric.buildActivity(HomeAddActivity::class.java).setup().get().binding
        // Submitting the empty flight-number popup is refused with a toast, and the popup stays
        // open.
        click(b.llHbh); popup()
        assertEquals("请输入航班号", toast())
        assertTrue(dialog().isShowing)
        // The leave date cannot be picked before a boarding time is set.
        click(b.llLkrq)
        assertEquals("请先选择登机时间", toast())
        // Only the cities are typed, so the first missing country is reported.
        click(b.ivAddress); popup(R.id.et_city_start to "北京", R.id.et_city_end to "东京")
        assertEquals("请输入出发地国家", toast())
        click(b.tvSave)
        assertEquals("请输入出发地", toast())
        // None of the refused inputs reached the database.
        assertEquals(0, all().size)
    }

    @Test
    fun detailEditsThePassAndDjpShowsIt() {
        // The id is null so that insertData fills it in; bean.id is read right after for the
        // intent.
        val bean = FeijiBean(null, "北京", "中国", "东京", "日本", "CA925", "F舱", "12A",
            "0930", "09:30", "E5", "1Jan", "01.09:30", "01.13:00", 1700000000000L, "3小时30分")
        DaoUtils.getFeijiManager().insertData(bean)
        val intent = Intent().putExtra("feijiId", bean.id)
        val detail = Robolectric.buildActivity(HomeDetailActivity::class.java, intent).setup().get()
        assertEquals("北京,中国", text(detail.binding.tvStarAddress))
        click(detail.binding.llHbh)
        // The detail popup opens pre-filled with the stored flight number.
        assertEquals("CA925", text(dialog().findViewById<EditText>(R.id.et_hbh)))
        popup(R.id.et_hbh to "mu501")
        click(detail.binding.llRqsj)
        click(dialog().findViewById(WheelR.id.wv_option))
        click(dialog().findViewById(WheelR.id.btnSubmit))
        click(detail.binding.llDdrq); click(dialog().findViewById(R.id.btnConfirm))
        click(detail.binding.tvSave)
        assertEquals("修改成功", toast())
        // The stored row must carry the upper-cased "MU501", the new wheel value and the duration
        // the screen shows.
        assertEquals(listOf("MU501", "1Feb", text(detail.binding.tvTimeLength)), all()[0].let { listOf(it.hbh, it.rqsj, it.betweenTime) })

        click(detail.binding.tvDjp)
        // DjpActivity is built from the intent tvDjp started, with the edited row.
        val djp = Robolectric.buildActivity(DjpActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val v = djp.window.decorView
        assertEquals("MU501", text(v.findViewById(R.id.tv_hbh)))
        assertEquals("东京,日本", text(v.findViewById(R.id.tv_end_address)))
        click(v.findViewById(R.id.iv_edit))
        // iv_edit starts the detail screen and finishes the Djp screen.
        assertEquals(HomeDetailActivity::class.java.name, shadowOf(djp).nextStartedActivity.component!!.className)
        assertTrue(djp.isFinishing)
    }
}
