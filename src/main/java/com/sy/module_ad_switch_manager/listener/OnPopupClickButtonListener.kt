/*
 * Receives the cancel, ad and VIP clicks of both ad dialogs.
 */
package com.sy.module_ad_switch_manager.listener

interface OnPopupClickButtonListener {
    fun onCancelClick()

    fun onAdClick()

    fun onVipClick()
}
