/*
 * Callbacks a pay flow uses: go to VIP, proceed, or close.
 */
package com.sy.module_ad_switch_manager.listener

interface IPayEventCallback {
    /** 去开通VIP */
    fun onGotoBuyVip()

    /** 正常执行 */
    fun onNormalExecute()

    /** 关闭弹窗 */
    fun onCloseDialog()
}
