/*
 * A focus timer screen that lets the user pick a length in minutes, start it, then pause, resume
 * or end it, while ZhuanZhuModel does the timing. Each timeShowData update is read against the
 * fields minute and timeType to fill in the progress bar and the time text. Choosing a new length
 * is refused while model.isRunning. Either a preset in the popup grid or a 1 to 180 wheel sets
 * minute, and minute is read only when the start button is pressed. onCreateView sets the defaults
 * before initListener and initData, so the first observed update already sees valid values.
 */
package com.zaltabex.module_host.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.PickUtil
import com.zaltabex.module_host.R
import com.zaltabex.module_host.adapter.MinuteAdapter
import com.zaltabex.module_host.bean.MinuteBean
import com.zaltabex.module_host.databinding.FragmentZzBinding
import com.zaltabex.module_host.dialog.MyCommonTipsDialog
import com.zaltabex.module_host.model.ZhuanZhuModel

class ZzFragment : BaseFragment(), View.OnClickListener {

    // 专注时间
    private var minute = 0
    //时间显示类型 0-正计时，1-倒计时
    private var timeType = 0
    /**
     * Holds whichever dialog was shown last, either the completion notice or the exit
     * confirmation, so hideCommTipDialog can dismiss it.
     */
    private var commonTipsDialog: MyCommonTipsDialog? = null
    private val minutes = mutableListOf<String>()
    /**
     * Inflated once for each fragment instance, and its root is what onCreateView returns.
     */
    private val binding by lazy { FragmentZzBinding.inflate(layoutInflater) }

    private val model by lazy {
        ZhuanZhuModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The defaults match the first preset (25min), which creatData marks while minute is 25,
        // and selectOne(0).
        minute = 25
        timeType = 0
        initListener()
        initData()
        return binding.root
    }

    private fun initData() {
        // These are labels "1" to "180" for the custom wheel, listed anew for each view. The index
        // plus 1 gives the minute value used in showZdy.
        minutes.clear()
        for (i in 1..180) {
            minutes.add("$i")
        }
        binding.progressbar.max = 100
        // Because of viewLifecycleOwner, updates stop when the view is destroyed. Example with
        // minute 25 and it.second 1200: left = 1500 - 1200 = 300, progress = 300 * 100 / 1500 = 20
        // (integer division), and in mode 0 the text is "05:00".
        model.timeShowData.observe(viewLifecycleOwner) {
            val left = minute * 60 - it.second
            val progress = left * 100 / (minute * 60)
            binding.progressbar.value = progress

            // Mode 1 shows the string the model provides. Mode 0 builds mm:ss from left, padding
            // each part to two digits by hand.
            if (timeType == 1) {
                binding.tvTime.text = it.first
            } else {
                // For example, left 7 gives "00:07". Lengths of 100 minutes or more give
                // three-digit minutes, such as "180:00".
                if (left < 60) {
                    if (left < 10) {
                        binding.tvTime.text = "00:0$left"
                    } else {
                        binding.tvTime.text = "00:$left"
                    }
                } else {
                    val s = left % 60
                    val m = left / 60
                    if (m < 10) {
                        if (s < 10) {
                            binding.tvTime.text = "0$m:0$s"
                        } else {
                            binding.tvTime.text = "0$m:$s"
                        }
                    } else {
                        if (s < 10) {
                            binding.tvTime.text = "$m:0$s"
                        } else {
                            binding.tvTime.text = "$m:$s"
                        }
                    }
                }
            }

            // Progress reaches 100 only when it.second is 0. At that point the view is reset to
            // its idle state and the completion dialog is kept in commonTipsDialog.
            if (progress == 100) {
                binding.ivStart.visibility = View.VISIBLE
                binding.ll2.visibility = View.GONE
                binding.tvTime.text = "00:00"
                binding.progressbar.value = 0
                commonTipsDialog = MyCommonTipsDialog(requireContext(), "恭喜您，专注已完成，再接再厉", true)
                commonTipsDialog!!.show()
            }
        }
    }

    private fun initListener() {
        // Marks mode 0 visually, matching the timeType 0 set in onCreateView.
        selectOne(0)
        binding.tvZdy.setOnClickListener(this)
        binding.tvZjs.setOnClickListener(this)
        binding.tvDjs.setOnClickListener(this)
        binding.ivMusic.setOnClickListener(this)
        binding.ivStart.setOnClickListener(this)
        binding.ivZt.setOnClickListener(this)
        binding.ivJs.setOnClickListener(this)
        binding.ivJx.setOnClickListener(this)
    }


    private fun showPopuwindow(view: View) {
        val mPopView =
            LayoutInflater.from(activity).inflate(R.layout.layout_pop, null)
        val window = PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = true
        val recyclerView = mPopView.findViewById<RecyclerView>(R.id.rv_minute)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // creatData reads minute now, so the popup highlights the current choice.
        val adapter = MinuteAdapter(creatData())
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectOne(position)
            // Position 3 resets minute to 25 before the wheel opens. If no wheel value is picked,
            // the length stays 25.
            when (position) {
                0 -> {
                    minute = 25
                }
                1 -> {
                    minute = 60
                }
                2 -> {
                    minute = 120
                }
                3 -> {
                    minute = 25
                    showZdy()
                }
            }
        }
        // Shifts the popup 200 px to the left of the clicked view.
        window.showAsDropDown(view, -200, 0)
    }

    private fun showZdy() {
        PickUtil.alertBottomWheelOption(
            activity,
            minutes,
            object : PickUtil.OnWheelViewClick {
                // Wheel position 0 is the label "1", so minute = position + 1 gives 1 to 180.
                override fun onClick(view: View, position: Int) {
                    minute = position + 1
                }

                // Left empty because only the single-column wheel is used here.
                override fun onClick(view: View, position: Int, position2: Int) {

                }
            }, "自定义(min)", 0
        )
    }

    private fun creatData(): List<MinuteBean> {
        val data = mutableListOf<MinuteBean>()
        data.add(MinuteBean("25min", minute == 25))
        data.add(MinuteBean("60min", minute == 60))
        data.add(MinuteBean("120min", minute == 120))
        // "自定义" is marked whenever minute matches none of the presets, for example 45 from the
        // wheel.
        data.add(MinuteBean("自定义", minute != 25 && minute != 60 && minute != 120))
        return data
    }


    /**
     * Only positions 0 and 1 change anything. Any other value leaves both labels as they are.
     */
    private fun selectOne(position: Int) {
        when (position) {
            0 -> {
                binding.tvZjs.isSelected = true
                binding.tvZjs.setTextColor(Color.parseColor("#333333"))
                binding.tvDjs.isSelected = false
                binding.tvDjs.setTextColor(Color.parseColor("#999999"))
            }
            1 -> {
                binding.tvDjs.isSelected = true
                binding.tvDjs.setTextColor(Color.parseColor("#333333"))
                binding.tvZjs.isSelected = false
                binding.tvZjs.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    private fun gotoMusic() {
        ARouter.getInstance().build("/baizaoyin/route/ACTIVITY_BAIZAOYIN_SETTING").navigation()
    }

    override fun onClick(v: View) {
        // Every tap on these views runs inside this AdUtil.countClick callback.
        AdUtil.countClick(requireActivity(), 3) {
            if (v.id == R.id.tv_zdy) {
                if(model.isRunning){
                    ToastUtils.showShort("当前正在专注中")
                } else {
                    showPopuwindow(v)
                }
            } else if (v.id == R.id.tv_zjs) {
                selectOne(0)
                timeType = 0
            } else if (v.id == R.id.tv_djs) {
                selectOne(1)
                timeType = 1
            } else if (v.id == R.id.iv_music) {
                gotoMusic()
            } else if (v.id == R.id.iv_start) {
                AdUtil.clickAdAndPay(requireActivity(), 3) {
                    binding.ivStart.visibility = View.GONE
                    binding.ll2.visibility = View.VISIBLE
                    binding.ivZt.visibility = View.VISIBLE
                    binding.ivJx.visibility = View.GONE
                    // The length is passed in seconds, so 25 minutes becomes 1500. The visibility
                    // swaps show pause and hide resume.
                    model.startDownTime(1, minute * 60, true)
                }
            } else if (v.id == R.id.iv_zt) {
                binding.ivZt.visibility = View.GONE
                binding.ivJx.visibility = View.VISIBLE
                model.pauseTime()
            } else if (v.id == R.id.iv_js) {
                showCommTipDialog()
            } else if (v.id == R.id.iv_jx) {
                binding.ivZt.visibility = View.VISIBLE
                binding.ivJx.visibility = View.GONE
                model.resumeTime()
            }
        }
    }

    private fun showCommTipDialog() {
        // Dismisses any earlier dialog first, so that only one dialog is referenced at a time.
        hideCommTipDialog()
        commonTipsDialog = MyCommonTipsDialog(requireContext(), "当前正在专注中，确定退出吗？", "取消", "退出")
        commonTipsDialog!!.setCancelListener {
            AdUtil.countClick(requireActivity(), 3) {
                hideCommTipDialog()
            }
        }
        // Confirming stops the model and resets the text, the buttons and the progress to their
        // idle state.
        commonTipsDialog!!.setConfirmListener {
            AdUtil.countClick(requireActivity(), 3) {
                hideCommTipDialog()
                binding.tvTime.text = "00:00"
                binding.ivStart.visibility = View.VISIBLE
                binding.ll2.visibility = View.GONE
                model.stopTime()
                binding.progressbar.value = 0
            }
        }
        commonTipsDialog!!.show()
    }

    private fun hideCommTipDialog() {
        // Clearing the field makes repeated calls do nothing.
        if (commonTipsDialog != null) {
            commonTipsDialog!!.dismiss()
            commonTipsDialog = null
        }
    }


}
