/*
 * Collects the details of one flight on a single form and, after an AdUtil callback, inserts them
 * as a FeijiBean through DaoUtils.feijiManager. Each form row opens its own picker or bottom
 * popup. The popup's confirm handler writes both a label in binding and a private string field, so
 * these fields are the only state the save button reads. The leaving and arrival pickers share
 * lksjLong and ddsjLong, and each rejects a choice that would put leaving after arrival. The
 * arrival picker stays locked until a leaving time exists, and save checks ten fields in a fixed
 * order, stopping at the first empty one.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import com.blankj.utilcode.util.ToastUtils
import com.codingending.popuplayout.PopupLayout
import com.zaltabex.libbasecoreui.greendao.FeijiBean
import com.zaltabex.libbasecoreui.manager.DaoUtils
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.utils.PickUtil
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ActivityHomeAddBinding
import com.zaltabex.module_host.dialog.ClockinTimeDialog
import com.zaltabex.module_host.dialog.DateDialog

class HomeAddActivity:BaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate's setContentView, so every later use of
     * binding refers to the view tree shown on screen.
     */
    val binding:ActivityHomeAddBinding by lazy { ActivityHomeAddBinding.inflate(layoutInflater) }


    /**
     * The four route fields start empty and are written only together, by showEditAddress. Save
     * checks only the two city fields, because the country fields cannot be empty once the cities
     * are set.
     */
    private var cityStart:String = ""
    private var cityEnd:String = ""
    private var countryStart:String = ""
    private var countryEnd:String = ""
    // 航班号
    private var hbh:String = ""
    // 舱位等级
    var cwdj:String = ""
    // 座位号
    private var zwh:String = ""
    // 登机时间
    private var djsj:String = ""
    /**
     * Holds the same picked time as djsj but with a colon between hour and minute, and is stored
     * beside djsj in the saved record.
     */
    private var djsjTime:String = ""
    // 登机口
    private var djk:String = ""
    // 日期时间
    private var rqsj:String = ""
    // 离开时间
    private var lksj:String = ""
    // 到达时间
    private var ddsj:String = ""
    // 到达时间
    private var ddsjLong:Long = 0

    // 离开时间
    private var lksjLong:Long = 0

    /**
     * Duration text from TimeUtils.getBetweenTime, recomputed whenever both leaving and arrival
     * times exist. Since ddsj is written only in the arrival handler, which also sets this field,
     * a non-empty ddsj means this has been set.
     */
    private var betweenTime:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this,"#00000000")
        // Passing this ties the callback to the activity's lifecycle; when the callback runs, it
        // finishes only from inside the AdUtil.countClick callback.
        onBackPressedDispatcher.addCallback(this,false){
            AdUtil.countClick(this@HomeAddActivity, 2) {
                finish()
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Listeners are attached once here, but each popup helper builds a fresh view and popup on
        // every click, so no typed text survives between openings.
        initListener()
    }


    private fun initListener(){
        binding.ivAddress.setOnClickListener {
            showEditAddress()
        }
        binding.llHbh.setOnClickListener {
            showEditHbh()
        }
        binding.llZwh.setOnClickListener {
            showEditZwh()
        }
        binding.llDjsj.setOnClickListener {
            ClockinTimeDialog(this@HomeAddActivity,""){hour,minute,_->
                binding.tvDjsj.text = "${hour.dropLast(1)}${minute.dropLast(1)}"
                djsj = "${hour.dropLast(1)}${minute.dropLast(1)}"
                djsjTime = "${hour.dropLast(1)}:${minute.dropLast(1)}"
            }.show()
        }

        binding.llLkrq.setOnClickListener {
            // The leaving picker opens only once rqsj has been chosen in the month picker.
            if (rqsj.isEmpty()){
                ToastUtils.showLong("请先选择登机时间")
               return@setOnClickListener
            }
            DateDialog(this@HomeAddActivity,"time",System.currentTimeMillis(),TimeUtils.dateString(System.currentTimeMillis())){year,month,day,hour,min->
                val time = (TimeUtils.getLongTime2(year + month + day + hour + min))
                // Without an arrival time there is nothing to check or measure, so the else branch
                // only stores the leaving time and its label.
                if (ddsjLong !=0L){
                    // A leaving time equal to arrival is accepted and gives a zero duration, while
                    // a later one is rejected and leaves all stored values unchanged.
                    if (time > ddsjLong){
                        ToastUtils.showLong("离开时间不能大于到达时间")
                        return@DateDialog
                    }
                    lksjLong = TimeUtils.getLongTime2(year + month + day + hour + min)
                    // The label drops the unit characters from the picker parts: day 5日, hour 14时
                    // and min 07分 give 5.14:07, the same text kept in lksj.
                    binding.tvLkrq.text =
                        "${day.replace("日", ".")}${hour.replace("时", "")}:${min.replace("分", "")}"
                    binding.tvTimeLength.text = TimeUtils.getBetweenTime(ddsjLong - lksjLong)
                    lksj = "${day.replace("日", ".")}${hour.replace("时", "")}:${min.replace("分", "")}"
                    betweenTime = TimeUtils.getBetweenTime(ddsjLong - lksjLong)
                }else{
                    lksjLong = TimeUtils.getLongTime2(year + month + day + hour + min)
                    binding.tvLkrq.text =
                        "${day.replace("日", ".")}${hour.replace("时", "")}:${min.replace("分", "")}"
                    lksj = "${day.replace("日", ".")}${hour.replace("时", "")}:${min.replace("分", "")}"
                }
            }.show()
        }

        binding.llDdrq.setOnClickListener {
            // Arrival needs a leaving time first, so every accepted arrival has a value to compare
            // against and the duration can always be computed.
            if (lksjLong == 0L){
                ToastUtils.showLong("请先选择离开时间")
            }else{
                DateDialog(this@HomeAddActivity,"time",System.currentTimeMillis(),TimeUtils.dateString(System.currentTimeMillis())){year,month,day,hour,min->
                    val time = (TimeUtils.getLongTime2(year + month + day + hour + min))
                    // Mirrors the leaving check: arrival must not be earlier than lksjLong, so
                    // ddsjLong - lksjLong is never negative after either handler accepts.
                    if (lksjLong > time){
                        ToastUtils.showLong("离开时间不能大于到达时间")
                        return@DateDialog
                    }
                    ddsjLong = (TimeUtils.getLongTime2(year + month + day + hour + min))
                    binding.tvDdrq.text =
                        "${day.replace("日", ".")}${hour.replace("时", "")}:${min.replace("分", "")}"
                    binding.tvTimeLength.text = TimeUtils.getBetweenTime(ddsjLong - lksjLong)
                    betweenTime = TimeUtils.getBetweenTime(ddsjLong - lksjLong)
                    ddsj = "${day.replace("日", ".")}${hour.replace("时", "")}:${min.replace("分", "")}"
                }.show()
            }
        }
        binding.llDjk.setOnClickListener {
            showEditDjk()
        }
        binding.llCwdj.setOnClickListener {
            // The stored cwdj is the whole displayed entry, suffix included, so position 2 stores
            // C舱.
            val levels:List<String> = listOf("F舱","A舱","C舱","D舱","Y舱","S舱","B舱","H舱","K舱","L舱","M舱","N舱","Q舱","T舱","X舱","U舱","E舱","R舱","O舱","Z舱","V舱","G舱")
            // Only the single-position onClick does anything, since this picker shows one list;
            // the two-position overload is left empty.
            PickUtil.alertBottomWheelOption(this@HomeAddActivity,levels,object : PickUtil.OnWheelViewClick{
                override fun onClick(view: View, position: Int) {
                    binding.tvCwdj.text = levels[position]
                    cwdj = levels[position]
                }

                override fun onClick(view: View, position: Int, position2: Int) {

                }
            },"仓位等级",0)
        }
        binding.llRqsj.setOnClickListener {
            val levels:List<String> = listOf("Jan/1","Feb/2","Mar/3","Apr/4","May/5","Jun/6","Jul/7","Aug/8","Sep/9","Oct/10","Nov/11","Dec/12")
            PickUtil.alertCustomWheelOption(this@HomeAddActivity,levels,{_,position,info->
                val month = levels[position].split("/")[0]
                binding.tvRqsj.text = "$info$month"
                rqsj = "$info$month"
            },"请选择时间",0)
        }
        binding.tvSave.setOnClickListener {
            // The checks run in this order, and the first empty field shows its toast and stops
            // the save, so with nothing filled in only the departure message appears.
            if (cityStart.isEmpty()){
                ToastUtils.showLong("请输入出发地")
                return@setOnClickListener
            }
            if (cityEnd.isEmpty()){
                ToastUtils.showLong("请输入目的地")
                return@setOnClickListener
            }
            if (hbh.isEmpty()){
                ToastUtils.showLong("请输入航班号")
                return@setOnClickListener
            }
            if (cwdj.isEmpty()){
                ToastUtils.showLong("请输入仓位等级")
                return@setOnClickListener
            }
            if (zwh.isEmpty()){
                ToastUtils.showLong("请输入座位号")
                return@setOnClickListener
            }
            if (djsj.isEmpty()){
                ToastUtils.showLong("请输入登机时间")
                return@setOnClickListener
            }
            if (djk.isEmpty()){
                ToastUtils.showLong("请输入登机口")
                return@setOnClickListener
            }
            if (rqsj.isEmpty()){
                ToastUtils.showLong("请输入日期时间")
                return@setOnClickListener
            }
            if (lksj.isEmpty()){
                ToastUtils.showLong("请输入离开时间")
                return@setOnClickListener
            }
            if (ddsj.isEmpty()){
                ToastUtils.showLong("请输入到达时间")
                return@setOnClickListener
            }
            // ddsjLong is not copied into the record; only lksjLong goes in, as lksjLongTime.
            val feijiBean = FeijiBean()
            feijiBean.cityEnd = cityEnd
            feijiBean.cityStart = cityStart
            feijiBean.countryEnd = countryEnd
            feijiBean.countryStart = countryStart
            feijiBean.hbh = hbh
            feijiBean.cwdj = cwdj
            feijiBean.zwh = zwh
            feijiBean.djk = djk
            feijiBean.djsj = djsj
            feijiBean.lksj = lksj
            feijiBean.rqsj = rqsj
            feijiBean.ddsj = ddsj
            feijiBean.djsjTime = djsjTime
            feijiBean.lksjLongTime = lksjLong
            feijiBean.betweenTime = betweenTime
            // The insert and finish happen only inside the AdUtil.clickAdAndPay callback. When
            // insertData returns false, nothing is shown and the activity stays open with its
            // values intact.
            AdUtil.clickAdAndPay(this,2, 1){

                if (DaoUtils.feijiManager.insertData(feijiBean)){
                    ToastUtils.showLong("保存成功")
                    finish()
                }
            }
        }
    }
    private fun showEditHbh(){
        // A new view and popup are made on every call, so the text box always starts empty rather
        // than showing the current hbh.
        val customizeView = LayoutInflater.from(this@HomeAddActivity).inflate(R.layout.bottom_hbh,null,false)
        val dialog = PopupLayout.init(this@HomeAddActivity, customizeView)
        val tvCancle = customizeView.findViewById<TextView>(R.id.tv_cancle)
        val tvOk = customizeView.findViewById<TextView>(R.id.tv_ok)
        tvCancle.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            val hbhValue = customizeView.findViewById<EditText>(R.id.et_hbh).text.toString()
            if (hbhValue.isEmpty()){
                ToastUtils.showLong("请输入航班号")
                return@setOnClickListener
            }
            // Input is upper-cased before it is shown and stored, while an empty entry shows a
            // toast and keeps the popup open.
            binding.tvHbh.text = hbhValue.uppercase()
            hbh = hbhValue.uppercase()
            dialog.dismiss()
        }
        dialog.show()
    }
    private fun showEditDjk(){
        val customizeView = LayoutInflater.from(this@HomeAddActivity).inflate(R.layout.bottom_djk,null,false)
        val dialog = PopupLayout.init(this@HomeAddActivity, customizeView)
        val tvCancle = customizeView.findViewById<TextView>(R.id.tv_cancle)
        val tvOk = customizeView.findViewById<TextView>(R.id.tv_ok)
        val etDjk = customizeView.findViewById<EditText>(R.id.et_djk)
        tvCancle.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            // Follows the same pattern as showEditHbh: empty input keeps the popup open, otherwise
            // the upper-cased value goes to tvDjk and djk.
            val djkValue = etDjk.text.toString()
            if (djkValue.isEmpty()){
                ToastUtils.showLong("请输入登机口")
                return@setOnClickListener
            }
            binding.tvDjk.text = djkValue.uppercase()
            djk = djkValue.uppercase()
            dialog.dismiss()
        }
        dialog.show()
    }
    private fun showEditZwh(){
        val customizeView = LayoutInflater.from(this@HomeAddActivity).inflate(R.layout.bottom_zwh,null,false)
        val dialog = PopupLayout.init(this@HomeAddActivity, customizeView)
        val tvCancle = customizeView.findViewById<TextView>(R.id.tv_cancle)
        val tvOk = customizeView.findViewById<TextView>(R.id.tv_ok)
        tvCancle.setOnClickListener {
            dialog.dismiss()
        }
        // The seat box is looked up once here and read when OK is pressed, so the value taken is
        // whatever is typed at that moment.
        val etZwh = customizeView.findViewById<EditText>(R.id.et_zwh)
        tvOk.setOnClickListener {
            val zwhValue = etZwh.text.toString()
            if (zwhValue.isEmpty()){
                ToastUtils.showLong("请输入座位号")
                return@setOnClickListener
            }
            binding.tvZwh.text = zwhValue.uppercase()
            zwh = zwhValue.uppercase()
            dialog.dismiss()
        }
        dialog.show()
    }
    private fun showEditAddress(){
        val customizeView = LayoutInflater.from(this@HomeAddActivity).inflate(R.layout.bottom_address,null,false)
        val dialog = PopupLayout.init(this@HomeAddActivity, customizeView)
        val tvCancle = customizeView.findViewById<TextView>(R.id.tv_cancle)
        val tvOk = customizeView.findViewById<TextView>(R.id.tv_ok)
        val etStartCity = customizeView.findViewById<EditText>(R.id.et_city_start)
        val etStartCountry = customizeView.findViewById<EditText>(R.id.et_county_start)
        val etEndCity = customizeView.findViewById<EditText>(R.id.et_city_end)
        val etEndCountry = customizeView.findViewById<EditText>(R.id.et_country_end)
        tvCancle.setOnClickListener {
            dialog.dismiss()
        }
        // Fields are assigned only once all four are non-empty, together with the summary labels,
        // so a rejected entry keeps the stored values.
        tvOk.setOnClickListener {
            if (etStartCity.text.isEmpty()){
                ToastUtils.showLong("请输入出发地城市名")
                return@setOnClickListener
            }
            if (etStartCountry.text.isEmpty()){
                ToastUtils.showLong("请输入出发地国家")
                return@setOnClickListener
            }
            if (etEndCity.text.isEmpty()){
                ToastUtils.showLong("请输入目的地城市名")
                return@setOnClickListener
            }
            if (etEndCountry.text.isEmpty()){
                ToastUtils.showLong("请输入目的地国家")
                return@setOnClickListener
            }
            cityStart = etStartCity.text.toString()
            countryStart = etStartCountry.text.toString()
            cityEnd = etEndCity.text.toString()
            countryEnd = etEndCountry.text.toString()
            // Each label joins city and country with a comma and no space, so city Paris and
            // country France show as Paris,France.
            binding.tvStarAddress.text = "$cityStart,$countryStart"
            binding.tvEndAddress.text = "$cityEnd,$countryEnd"
            dialog.dismiss()
        }
        dialog.show()
    }
}
