/*
 * Loads one stored FeijiBean whose Id matches the intent's "feijiId" extra, shows its values, lets
 * the user change them through bottom popups, wheel pickers and date dialogs, and writes them back
 * through DaoUtils. initView copies the record into private string fields and onto the views. Each
 * edit handler then updates both its field and its TextView. Only the save handler copies the
 * fields back into the same item and calls updateData. Some pickers are gated on others: the leave
 * picker needs rqsj, and the arrival picker needs a leave time.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.codingending.popuplayout.PopupLayout
import com.zaltabex.libbasecoreui.greendao.FeijiBean
import com.zaltabex.libbasecoreui.greendao.FeijiBeanDao
import com.zaltabex.libbasecoreui.manager.DaoUtils
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.utils.PickUtil
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ActivityHomeDetailBinding
import com.zaltabex.module_host.dialog.ClockinTimeDialog
import com.zaltabex.module_host.dialog.DateDialog

class HomeDetailActivity : BaseActivity() {

    /**
     * The record being edited. initView assigns it once, and save mutates that same instance in
     * place, so updateData receives the object the query returned.
     */
    private var item: FeijiBean? = null
    /**
     * Numeric leave time produced by TimeUtils.getLongTime2. A value of 0 means none was picked,
     * which blocks the arrival picker. It is loaded from lksjLongTime and saved back to it.
     */
    private var lksjLong :Long= 0
    /**
     * Numeric arrival time. initView never loads it, so it is 0 on every open. Until an arrival is
     * picked in this session, the leave picker therefore skips its ordering check.
     */
    private var ddsjLong :Long= 0

    val binding: ActivityHomeDetailBinding by lazy {
        ActivityHomeDetailBinding.inflate(layoutInflater)
    }

    /**
     * Working copies of the record's fields. Edit handlers change only these and the views; the
     * database sees them only after a successful save.
     */
    private var cityStart = ""
    private var cityEnd = ""
    private var countryStart = ""
    private var countryEnd = ""
    private var hbh = ""
    private var cwdj = ""
    private var zwh = ""
    private var djsj = ""
    private var djsjTime = ""
    private var djk = ""
    private var rqsj = ""
    private var lksj = ""
    private var ddsj = ""
    private var betweenTime = ""
    /**
     * Read lazily on first use; a missing extra yields 0.
     */
    private val feijiId: Long by lazy {
        intent.getLongExtra("feijiId", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener {
            finish()
        }
        initListener()
        initView()
    }

    private fun initListener() {
        binding.ivAddress.setOnClickListener {
            showEditAddress()
        }
        binding.llHbh.setOnClickListener {
            showEditHbh()
        }
        binding.llZwh.setOnClickListener {
            showEditZwh()
        }
        binding.tvDjp.setOnClickListener {
            // Passes the same id on and finishes this screen, so edits that were not saved are not
            // written.
            val intent = Intent(this, DjpActivity::class.java)
            intent.putExtra("feijiId", feijiId)
            startActivity(intent)
            finish()
        }
        binding.llDjsj.setOnClickListener {
            // dropLast(1) strips the last character of each part. For example, hour "09h" and
            // minute "05m" give djsj "0905" and djsjTime "09:05".
            val dialog = ClockinTimeDialog(this, "",
                { hour, minute, _ ->
                    binding.tvDjsj.text = hour.dropLast(1)+minute.dropLast(1)
                    djsj = hour.dropLast(1)+minute.dropLast(1)
                    djsjTime = hour.dropLast(1)+":"+minute.dropLast(1)
                })
            dialog.show()
        }
        binding.llLkrq.setOnClickListener {
            // The leave picker opens only once rqsj holds a value, either loaded from the record
            // or chosen this session.
            if(rqsj.isEmpty()){
                ToastUtils.showLong("请先选择登机时间")
                return@setOnClickListener
            }
            // The dialog starts at the current time.
            DateDialog(this, "time", System.currentTimeMillis(), TimeUtils.dateString(System.currentTimeMillis()),
                { year, month, day, hour, min ->
                    val timeLong =TimeUtils.getLongTime2(year + month + day + hour + min)
                    // With no arrival time, any leave time is accepted without comparison.
                    // Otherwise a leave time later than the arrival only shows a toast and keeps
                    // the previous values.
                    if (ddsjLong!=0L){
                    if (timeLong>ddsjLong){
                        ToastUtils.showLong("离开时间不能大于到达时间")
                    }else{
                       lksjLong = TimeUtils.getLongTime2(year + month + day + hour + min)
                        // Shown and stored format: day "12日", hour "08时" and minute "30分" become
                        // "12.08:30".
                        binding.tvLkrq.text = day.replace("日", ".") + hour.replace("时", "") + ":" + min.replace("分", "")
                        // The duration is recomputed from the difference, which cannot be negative
                        // here because timeLong passed the comparison.
                        binding.tvTimeLength.text = TimeUtils.getBetweenTime(ddsjLong-lksjLong)
                        lksj = day.replace("日", ".") + hour.replace("时", "") + ":" + min.replace("分", "")
                    }
                    }else{
                        lksjLong = TimeUtils.getLongTime2(year + month + day + hour + min)
                        binding.tvLkrq.text = day.replace("日", ".") + hour.replace("时", "") + ":" + min.replace("分", "")
                        lksj = day.replace("日", ".") + hour.replace("时", "") + ":" + min.replace("分", "")
                    }
                }).show()
        }
        binding.llDdrq.setOnClickListener {
            // An arrival time can be chosen only after a leave time exists, either loaded into
            // lksjLong or picked this session.
            if (lksjLong==0L){
                ToastUtils.showLong("请先选择离开时间")
                return@setOnClickListener
            }
            DateDialog(this, "time", System.currentTimeMillis(), TimeUtils.dateString(System.currentTimeMillis()),
                { year, month, day, hour, min ->
                    val timeLong =TimeUtils.getLongTime2(year + month + day + hour + min)
                    // Equal times pass this check, giving a zero difference for the duration text.
                    if(lksjLong>timeLong){
                        ToastUtils.showLong("离开时间不能大于到达时间")
                    }else {
                        ddsjLong = TimeUtils.getLongTime2(year + month + day + hour + min)
                        binding.tvDdrq.text = day.replace("日", ".") + hour.replace("时", "") + ":" + min.replace("分", "")
                        binding.tvTimeLength.text = TimeUtils.getBetweenTime(ddsjLong-lksjLong)
                        ddsj = day.replace("日", ".") + hour.replace("时", "") + ":" + min.replace("分", "")
                    }
                }).show()
        }
        binding.llDjk.setOnClickListener {
            showEditDjk()
        }
        binding.llCwdj.setOnClickListener {
            // The wheel index maps directly into this list, so the shown text and cwdj always come
            // from the same entry. The wheel starts at position 0.
            val data = listOf("F舱","A舱","C舱","D舱","Y舱",
                "S舱","B舱","H舱","K舱","L舱","M舱",
                "N舱","Q舱","T舱","X舱","U舱","E舱",
                "R舱","O舱","Z舱","V舱","G舱")
            PickUtil.alertBottomWheelOption(this, data, object : PickUtil.OnWheelViewClick {
                override fun onClick(view: View, position: Int, position2: Int) {
                }
                override fun onClick(view: View, position: Int) {
                    binding.tvCwdj.text = data[position]
                    cwdj = data[position]
                }
            },"仓位等级",0)
        }
        binding.llRqsj.setOnClickListener {
            val data = listOf("Jan/1","Feb/2","Mar/3","Apr/4","May/5","Jun/6",
                "Jul/7","Aug/8","Sep/9","Oct/10","Nov/11","Dec/12")
            // Only the part before "/" is used. Choosing "Mar/3" with info "15" sets rqsj to
            // "15Mar".
            PickUtil.alertCustomWheelOption(this, data, { v: View?, position: Int, info: String? ->
                val month = data[position].split("/")[0]
                binding.tvRqsj.text = info+month
                rqsj = info+month
            }, "请选择时间", 0);
        }

        // Checks run in this order, and only the first empty field produces a toast. Values loaded
        // from the record count as filled.
        binding.tvSave.setOnClickListener {
            if (cityStart.isEmpty()) {
                ToastUtils.showLong("请输入出发地")
                return@setOnClickListener
            }
            if (cityEnd.isEmpty()) {
                ToastUtils.showLong("请输入目的地")
                return@setOnClickListener
            }
            if (hbh.isEmpty()) {
                ToastUtils.showLong("请输入航班号")
                return@setOnClickListener
            }
            if (cwdj.isEmpty()) {
                ToastUtils.showLong("请输入仓位等级")
                return@setOnClickListener
            }
            if (zwh.isEmpty()) {
                ToastUtils.showLong("请输入座位号")
                return@setOnClickListener
            }
            if (djsj.isEmpty()) {
                ToastUtils.showLong("请输入登机时间")
                return@setOnClickListener
            }
            if (djk.isEmpty()) {
                ToastUtils.showLong("请输入登机口")
                return@setOnClickListener
            }
            if (rqsj.isEmpty()) {
                ToastUtils.showLong("请输入日期时间")
                return@setOnClickListener
            }
            if (lksj.isEmpty()) {
                ToastUtils.showLong("请输入离开时间")
                return@setOnClickListener
            }
            if (ddsj.isEmpty()) {
                ToastUtils.showLong("请输入到达时间")
                return@setOnClickListener
            }
            // Copies every working field into item. Nothing is persisted until the callback below
            // runs.
            item!!.cityEnd = cityEnd
            item!!.cityStart = cityStart
            item!!.countryEnd = countryEnd
            item!!.countryStart = countryStart
            item!!.hbh = hbh
            item!!.cwdj = cwdj
            item!!.zwh = zwh
            item!!.djk = djk
            item!!.djsj = djsj
            item!!.lksj = lksj
            item!!.ddsj = ddsj
            item!!.rqsj = rqsj
            // Taken from the screen rather than a field, so it holds either the loaded text or the
            // last value recomputed by a picker.
            item!!.betweenTime = binding.tvTimeLength.text.toString()
            item!!.djsjTime = djsjTime
            // Only the leave time's numeric value is stored; ddsjLong is not written to the
            // record.
            item!!.lksjLongTime = lksjLong
            // The database update runs only inside this callback, so nothing is saved unless
            // AdUtil invokes it.
            AdUtil.clickAdAndPay(this, 1) {
                // The screen closes only when updateData returns true; otherwise it stays open
                // with no message.
                if (DaoUtils.getFeijiManager().updateData(item)) {
                    ToastUtils.showLong("修改成功")
                    finish()
                }
            }
        }

    }

    private fun initView() {
        // Queries by Id equal to feijiId and takes the first match.
        item =
            DaoUtils.getFeijiManager().query(FeijiBean::class.java, FeijiBeanDao.Properties.Id.eq(feijiId))[0]
        cityEnd = item!!.cityEnd
        cityStart = item!!.cityStart
        countryEnd = item!!.countryEnd
        countryStart = item!!.countryStart
        hbh = item!!.hbh
        cwdj = item!!.cwdj
        zwh = item!!.zwh
        djk = item!!.djk
        djsj = item!!.djsj
        lksj = item!!.lksj
        ddsj = item!!.ddsj
        rqsj = item!!.rqsj
        djsjTime = item!!.djsjTime
        lksjLong = item!!.lksjLongTime
        betweenTime = item!!.betweenTime

        // Same "city,country" joining that showEditAddress uses after an edit.
        binding.tvStarAddress.text = "$cityStart,$countryStart"
        binding.tvEndAddress.text = "$cityEnd,$countryEnd"
        binding.tvHbh.text = hbh
        binding.tvZwh.text = zwh
        binding.tvCwdj.text = cwdj
        binding.tvDjsj.text = djsj
        binding.tvDjk.text = djk
        binding.tvRqsj.text = rqsj
        binding.tvLkrq.text = lksj
        binding.tvDdrq.text = ddsj
        binding.tvTimeLength.text = betweenTime

    }


    /**
     * Each edit popup follows the same pattern: inflate a layout, prefill it with the current
     * value, dismiss on cancel without changes, and on OK reject empty text and keep the popup
     * open.
     */
    private fun showEditHbh() {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_hbh, null, false)
        val popupLayout: PopupLayout = PopupLayout.init(this, view)
        val tvCancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tvSave = view.findViewById<TextView>(R.id.tv_ok)
        tvCancle.setOnClickListener {
            popupLayout.dismiss()
        }
        val etHbh = view.findViewById<EditText>(R.id.et_hbh)
        etHbh.setText(hbh)
        tvSave.setOnClickListener {
            val hbhValue = etHbh.text.toString()
            if (hbhValue.isEmpty()) {
                ToastUtils.showLong("请输入航班号")
                return@setOnClickListener
            }
            // Stored uppercased, so "ab12" becomes "AB12" both on screen and in hbh.
            binding.tvHbh.text =  hbhValue.uppercase()
            hbh = hbhValue.uppercase()
            popupLayout.dismiss()
        }

        popupLayout.show()
    }

    private fun showEditDjk() {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_djk, null, false)
        val popupLayout: PopupLayout = PopupLayout.init(this, view)
        val tvCancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tvSave = view.findViewById<TextView>(R.id.tv_ok)
        val etDjk = view.findViewById<EditText>(R.id.et_djk)
        // Prefilled with the current djk, so tapping OK without typing keeps the value unchanged
        // apart from case.
        etDjk.setText(djk)
        tvCancle.setOnClickListener {
            popupLayout.dismiss()
        }
        tvSave.setOnClickListener {
            val djkValue = etDjk.text.toString()
            if (djkValue.isEmpty()) {
                ToastUtils.showLong("请输入登机口")
                return@setOnClickListener
            }
            // Uppercased like hbh before it is shown and stored.
            binding.tvDjk.text =  djkValue.uppercase()
            djk = djkValue.uppercase()
            popupLayout.dismiss()
        }

        popupLayout.show()
    }

    private fun showEditZwh() {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_zwh, null, false)
        val popupLayout: PopupLayout = PopupLayout.init(this, view)
        val tvCancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tvSave = view.findViewById<TextView>(R.id.tv_ok)
        tvCancle.setOnClickListener {
            popupLayout.dismiss()
        }
        val etZwh = view.findViewById<EditText>(R.id.et_zwh)
        // Prefilled with the current zwh.
        etZwh.setText(zwh)
        tvSave.setOnClickListener {
            val zwhValue = etZwh.text.toString()
            if (zwhValue.isEmpty()) {
                ToastUtils.showLong("请输入座位号")
                return@setOnClickListener
            }
            // Uppercased like the other popups, so "12c" becomes "12C".
            binding.tvZwh.text =  zwhValue.uppercase()
            zwh = zwhValue.uppercase()
            popupLayout.dismiss()
        }

        popupLayout.show()
    }

    /**
     * All four inputs are prefilled, and all four must be non-empty before any value changes.
     */
    private fun showEditAddress() {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_address, null, false)
        val popupLayout: PopupLayout = PopupLayout.init(this, view)
        val tvCancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tvSave = view.findViewById<TextView>(R.id.tv_ok)
        val etCityStart = view.findViewById<EditText>(R.id.et_city_start)
        etCityStart.setText(cityStart)
        val etCityStartCountry = view.findViewById<EditText>(R.id.et_county_start)
        etCityStartCountry.setText(countryStart)
        val etCityEnd = view.findViewById<EditText>(R.id.et_city_end)
        etCityEnd.setText(cityEnd)
        val etCityCountryEnd = view.findViewById<EditText>(R.id.et_country_end)
        etCityCountryEnd.setText(countryEnd)
        tvCancle.setOnClickListener {
            popupLayout.dismiss()
        }

        tvSave.setOnClickListener {
            // Fields are assigned only after validation, so an invalid entry leaves the in-memory
            // values and the address text as they were while the popup stays open.
            if (etCityStart.text.isEmpty()) {
                ToastUtils.showLong("请输入出发地城市名")
                return@setOnClickListener
            }
            if (etCityStartCountry.text.isEmpty()) {
                ToastUtils.showLong("请输入出发地国家")
                return@setOnClickListener
            }
            if (etCityEnd.text.isEmpty()) {
                ToastUtils.showLong("请输入目的地城市名")
                return@setOnClickListener
            }
            if (etCityCountryEnd.text.isEmpty()) {
                ToastUtils.showLong("请输入目的地国家")
                return@setOnClickListener
            }
            cityStart = etCityStart.text.toString()
            countryStart = etCityStartCountry.text.toString()
            cityEnd = etCityEnd.text.toString()
            countryEnd = etCityCountryEnd.text.toString()
            // Redraws both address lines in the same format initView uses.
            binding.tvStarAddress.text = "$cityStart,$countryStart"
            binding.tvEndAddress.text = "$cityEnd,$countryEnd"
            popupLayout.dismiss()

        }
        popupLayout.show()

    }


}
