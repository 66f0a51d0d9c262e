/*
 * Links the tab radio group to a view pager of four fragments, with a banner ad below. Checking a
 * tab moves the pager to the same index without animation. The tab id list and the fragment list
 * share one order: tab1 to tab4 map to pages 0 to 3.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ActivityMyHomeBinding
import com.zaltabex.module_host.fragment.HomeFragment
import com.zaltabex.module_host.fragment.ZhumianFragment
import com.zaltabex.module_host.fragment.ZzFragment
import com.zaltabex.module_host.fragment.MineFragment

/** The home screen: the four tabs over a pager that does not swipe, and a banner ad below. */
class MyHomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragments = listOf<Fragment>(HomeFragment(), ZzFragment(), ZhumianFragment(), MineFragment())
        // A limit equal to the page count keeps every fragment's view alive, so switching tabs
        // does not recreate them.
        binding.viewPager.offscreenPageLimit = fragments.size
        // With this behavior only the visible fragment reaches resumed, and the others stay
        // started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        val tabs = listOf(R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4)
        binding.rg.setOnCheckedChangeListener { _, checkedId ->
            binding.viewPager.setCurrentItem(tabs.indexOf(checkedId), false)
        }
        // Set after the listener is attached, so it fires the listener and shows page 0.
        binding.rbTab1.isChecked = true
        // Passes the activity and the flAd container to AdUtil.
        AdUtil.showBannerAd(this, binding.flAd)
    }
}
