/*
 * Builds the incentive-mode tip from its constructor flags. firstClick chooses the message,
 * payMode shows or hides the VIP button, and freeTimes appears only in the used-up message. Each
 * button dismisses first and then calls the listener given through setOnPopupClickButtonListener,
 * if one is set.
 */
package com.sy.module_ad_switch_manager.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lopasr.sdna.R
import com.sy.module_ad_switch_manager.listener.OnPopupClickButtonListener

/**
 * 激励模式弹窗: watch a reward ad to unlock, buy VIP (only in pay mode) or cancel. It dismisses
 * itself on every button.
 */
class IncentiveModeTipDialog(
    activity: FragmentActivity,
    payMode: Boolean,
    freeTimes: Int,
    firstClick: Boolean,
) : Dialog(activity) {
    /**
     * Null until set; a click before then only dismisses.
     */
    private var listener: OnPopupClickButtonListener? = null

    init {
        setContentView(R.layout.dialog_incentive_mode_tip)
        // Example: firstClick false with freeTimes 3 gives the text saying the 3 free uses are
        // spent.
        findViewById<TextView>(R.id.tv_incentive_content).text =
            if (firstClick) "观看一段视频广告即可解锁本功能" else "免费次数（${freeTimes}次）已用完，观看一段视频广告即可继续使用"
        val vip = findViewById<TextView>(R.id.tv_incentive_vip)
        vip.visibility = if (payMode) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_incentive_cancel).setOnClickListener { dismiss(); listener?.onCancelClick() }
        findViewById<TextView>(R.id.tv_incentive_ad).setOnClickListener { dismiss(); listener?.onAdClick() }
        vip.setOnClickListener { dismiss(); listener?.onVipClick() }
    }

    fun setOnPopupClickButtonListener(listener: OnPopupClickButtonListener) {
        this.listener = listener
    }
}
