/*
 * This screen loads one FeijiBean by the id in the intent extra "feijiId" and copies its fields
 * into text views. onCreate sets the binding as the content view first, then wires the buttons and
 * calls initView. The back icon closes the screen. The edit icon goes through
 * AdUtil.clickAdAndPay, whose callback opens HomeDetailActivity with the same id and then finishes
 * this screen.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.os.Bundle
import com.zaltabex.libbasecoreui.greendao.FeijiBean
import com.zaltabex.libbasecoreui.greendao.FeijiBeanDao
import com.zaltabex.libbasecoreui.manager.DaoUtils
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.databinding.ActivityDjpBinding

class DjpActivity : BaseActivity() {

    private val binding by lazy { ActivityDjpBinding.inflate(layoutInflater) }
    /**
     * Falls back to 0 when the extra is absent. Being lazy, it reads the intent on first access.
     */
    private val feijiId by lazy {
        intent.getLongExtra("feijiId", 0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The ARGB value is fully transparent, so the layout shows behind the status bar.
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivEdit.setOnClickListener {
            // Navigation lives inside the callback, so it happens only when AdUtil invokes it.
            AdUtil.clickAdAndPay(this, 1) {
                val intent = Intent(this, HomeDetailActivity::class.java)
                intent.putExtra("feijiId", feijiId)
                startActivity(intent)
                // Finishing here means leaving the detail screen does not return to this one.
                finish()
            }

        }
        initView()
    }

    private fun initView() {

        val list = DaoUtils.getFeijiManager()
            .query(FeijiBean::class.java, FeijiBeanDao.Properties.Id.eq(feijiId))
        // Takes the first match. An empty result throws IndexOutOfBoundsException, for example
        // when no row has the id, including the default 0.
        val item = list[0]
        // The !! throws NullPointerException if that first element is null.
        val cityEnd = item!!.cityEnd
        val cityStart = item.cityStart
        val countryEnd = item.countryEnd
        val countryStart = item.countryStart
        val hbh = item.hbh
        val cwdj = item.cwdj
        val zwh = item.zwh
        val djk = item.djk
        val djsj = item.djsj
        val lksj = item.lksj
        val ddsj = item.ddsj
        val rqsj = item.rqsj
        // Gives city then country, comma-separated with no space.
        binding.tvStartAddress.text = "$cityStart,$countryStart"
        binding.tvEndAddress.text = "$cityEnd,$countryEnd"
        binding.tvHbh.text = hbh
        binding.tvZwh.text = zwh
        binding.tvCwdj.text = cwdj
        binding.tvDjsj.text = djsj
        binding.tvDjk.text = djk
        binding.tvRqsj.text = rqsj
        binding.tvLksj.text = lksj
        binding.tvDdsj.text = ddsj
        binding.tvRqsj.text = rqsj
    }


}
