/*
 * A top-level helper that shows msg as a short toast through ToastUtils.
 */
package com.zaltabex.libbasecoreui.utils

import com.blankj.utilcode.util.ToastUtils

fun showToast(msg: String) {
    ToastUtils.showShort(msg)
}
