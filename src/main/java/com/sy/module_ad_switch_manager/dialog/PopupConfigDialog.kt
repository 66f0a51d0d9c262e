/*
 * Pay dialog that wires its cancel, ad and VIP buttons to the listener given through
 * setOnPopupClickButtonListener.
 */
package com.sy.module_ad_switch_manager.dialog

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lopasr.sdna.R
import com.sy.module_ad_switch_manager.listener.OnPopupClickButtonListener

/**
 * 付费弹窗: cancel, watch a reward ad or buy VIP. The caller dismisses it.
 */
class PopupConfigDialog(activity: FragmentActivity) : Dialog(activity) {
    /**
     * Null until set; a click before then does nothing at all, the dialog stays open.
     */
    private var listener: OnPopupClickButtonListener? = null

    init {
        setContentView(R.layout.dialog_popup_config)
        findViewById<TextView>(R.id.tv_popup_cancel).setOnClickListener { listener?.onCancelClick() }
        findViewById<TextView>(R.id.tv_popup_ad).setOnClickListener { listener?.onAdClick() }
        findViewById<TextView>(R.id.tv_popup_vip).setOnClickListener { listener?.onVipClick() }
    }

    fun setOnPopupClickButtonListener(listener: OnPopupClickButtonListener) {
        this.listener = listener
    }
}
