package com.sy.module_ad_switch_manager

import com.blankj.utilcode.util.ToastUtils

/** Test toast: shown only with AdSwitchManger.testToast. */
fun toast(msg: String) {
    // The flag is read at each call, so a change takes effect for the next toast.
    if (AdSwitchManger.testToast) ToastUtils.showShort(msg)
}
