/*
 * Tests BindAdapter with a config that names ItemMinuteBinding. Rows are inflated from that
 * binding, bindView writes each string item into tvMinute, and mOnItemClick receives the tapped
 * item. After notifyDataSetChanged, a tap on the old row view must not be delivered.
 */
package com.zaltabex.libbasecoreui.recycler

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ItemMinuteBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindAdapterTest {
    @Test
    fun rowsInflateFromTheRowBindingAndATapOnARowAwaitingAnUpdateIsIgnored() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val clicked = mutableListOf<Any>()
        val config = BindViewAdapterConfig().apply {
            bindingClass = ItemMinuteBinding::class.java
            // The third lambda argument is not used by this binder.
            bindView = { binding, item, _ -> (binding as ItemMinuteBinding).tvMinute.text = item as String }
            mOnItemClick = { _, item, _ -> clicked.add(item) }
        }
        // Items are compared by equality, so "25" and "60" count as two distinct rows.
        val adapter = BindAdapter(recyclerView, config, false, object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        })
        recyclerView.adapter = adapter
        adapter.submitList(listOf("25", "60"))
        activity.setContentView(recyclerView)
        // Drains queued main-thread work before the manual layout.
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed measure of 480 by 800 and a manual layout place both rows as children 0 and 1,
        // with no window pass needed.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 480, 800)

        val second = recyclerView.getChildAt(1)
        assertEquals("60", second.findViewById<TextView>(R.id.tv_minute).text.toString())
        second.performClick()
        assertEquals(listOf<Any>("60"), clicked)

        // After notifyDataSetChanged, RecyclerView marks its holders invalid and they report no
        // adapter position until the next layout. No layout runs before the second tap, so that
        // tap is expected to be ignored and clicked still holds only "60".
        adapter.notifyDataSetChanged()
        second.performClick()
        assertEquals(listOf<Any>("60"), clicked)
    }
}
