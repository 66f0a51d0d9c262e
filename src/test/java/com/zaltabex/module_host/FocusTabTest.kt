/*
 * Robolectric tests of the focus timer in ZzFragment and ZhuanZhuModel. setUp swaps RxJava's
 * computation scheduler for a TestScheduler clock and runs io and main-thread work on trampoline.
 * Timer ticks therefore fire only when tick advances the clock, and their results arrive
 * synchronously. tearDown resets both plugins so later tests get the real schedulers. The click
 * and tick helpers drain the main looper after each step, and pick opens the duration popup and
 * taps an entry.
 */
package com.zaltabex.module_host

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.zaltabex.libbasecoreui1.R as WheelR
import com.zaltabex.module_host.adapter.MinuteAdapter
import com.zaltabex.module_host.databinding.FragmentZzBinding
import com.zaltabex.module_host.fragment.ZzFragment
import com.zaltabex.module_host.model.ZhuanZhuModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FocusTabTest {
    private val clock = TestScheduler()
    private lateinit var b: FragmentZzBinding

    @Before
    fun setUp() {
        // Set before the fragment is built, so any computation scheduler it asks for is already
        // the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val zz = ZzFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, zz).commitNow()
        // bind wraps the fragment's existing view instead of inflating a new one, so b reads and
        // clicks the views on screen.
        b = FragmentZzBinding.bind(zz.requireView())
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(v: View) { v.performClick(); idle() }
    /**
     * advanceTimeBy fires every tick due within s seconds of virtual time; idle then applies the
     * UI updates those ticks posted.
     */
    private fun tick(s: Long) { clock.advanceTimeBy(s, TimeUnit.SECONDS); idle() }

    /** Opens the duration popup and picks the entry at [position]. */
    private fun pick(position: Int): MinuteAdapter {
        click(b.tvZdy)
        // The popup's list is measured and laid out by hand so that
        // findViewHolderForAdapterPosition returns bound holders.
        val rv = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_minute)
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 800, 800)
        click(rv.findViewHolderForAdapterPosition(position)!!.itemView)
        return rv.adapter as MinuteAdapter
    }

    @Test
    fun timerStartsPausesResumesAndStops() {
        // Entry 1 is 60min.
        val adapter = pick(1)
        assertEquals(listOf("25min", "60min", "120min", "自定义"), adapter.data.map { it.minute })
        // Only the picked entry is marked as selected.
        assertEquals(listOf(false, true, false, false), adapter.data.map { it.isSelect })
        click(b.ivStart)
        assertEquals(View.VISIBLE, b.ll2.visibility)
        // The timer counts up, so after 61 seconds the display reads 01:01 and the progress bar
        // value is 1.
        tick(61)
        assertEquals("01:01", b.tvTime.text.toString())
        assertEquals(1, b.progressbar.value)
        // tvDjs switches to a countdown from the chosen 60 minutes. After 62 seconds elapsed (61
        // plus 1), the display reads 60:00 minus 1:02, which is 58:58.
        click(b.tvDjs)
        tick(1)
        assertEquals("58:58", b.tvTime.text.toString())
        // ivZt pauses, and five seconds on the clock leave the display unchanged.
        click(b.ivZt)
        tick(5)
        assertEquals("58:58", b.tvTime.text.toString())
        // ivJx resumes, and one tick later the display shows 58:57, so the paused seconds were not
        // counted.
        click(b.ivJx)
        tick(1)
        assertEquals("58:57", b.tvTime.text.toString())

        // While a session runs, the duration popup is refused with a toast, and its text is read
        // from the toast's own view.
        click(b.tvZdy)
        assertEquals("当前正在专注中", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())

        // ivJs asks for confirmation. Confirming stops the timer: five more seconds leave 00:00 on
        // the display, and the start button shows again.
        click(b.ivJs)
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("当前正在专注中，确定退出吗？", confirm.findViewById<TextView>(R.id.tvContent).text.toString())
        click(confirm.findViewById(R.id.tvConfirm))
        tick(5)
        assertEquals("00:00", b.tvTime.text.toString())
        assertEquals(View.VISIBLE, b.ivStart.visibility)
    }

    @Test
    fun customLengthRunsToTheEnd() {
        // Entry 3 is 自定义. Submitting the wheel unchanged keeps its first value, and 60 seconds are
        // enough to reach the completion dialog.
        pick(3)
        click(ShadowDialog.getLatestDialog().findViewById(WheelR.id.btnSubmit))
        click(b.ivStart)
        tick(60)
        assertEquals("恭喜您，专注已完成，再接再厉",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(View.VISIBLE, b.ivStart.visibility)
        assertEquals("00:00", b.tvTime.text.toString())
    }

    @Test
    fun customWheelListsEachMinuteOnceAfterTheViewIsRecreated() {
        val zz = FragmentManager.findFragment<ZzFragment>(b.root)
        // Detaching and reattaching the fragment destroys and rebuilds its view. The wheel must
        // still list 180 entries, not its options added a second time.
        zz.parentFragmentManager.beginTransaction().detach(zz).commitNow()
        zz.parentFragmentManager.beginTransaction().attach(zz).commitNow()
        pick(3)
        assertEquals(180, ShadowDialog.getLatestDialog().findViewById<WheelView>(WheelR.id.wv_option).adapter.itemsCount)
    }

    @Test
    fun resumedCountdownProgressGoesOnFromThePause() {
        val model = ZhuanZhuModel()
        // After 10 seconds, a pause and a resume, one more second brings progress to 11, so the
        // count continues from 10 instead of starting over.
        model.startDownTime(1, 100, true)
        tick(10)
        model.pauseTime()
        model.resumeTime()
        tick(1)
        assertEquals(11, model.progressData.value)
    }
}
