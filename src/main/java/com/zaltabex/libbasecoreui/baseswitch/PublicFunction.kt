package com.zaltabex.libbasecoreui.baseswitch

import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.user.UserInfoUtils

object PublicFunction {

    /**
     * 付费鉴权: a pay position is free while the app sells no VIP (pay status off), for a VIP user,
     * and when the switch config does not list it as paid. Otherwise it is refused and, with
     * [jump], the VIP page opens.
     */
    @JvmStatic
    fun checkCanUsedByPosition(position: Int, jump: Boolean): Boolean {
        // For example, with pay_status on and pay_positions [3], a non-VIP user is refused at
        // position 3 but free at position 2.
        if (!SwitchKeyUtils.getPayStatus() || UserInfoUtils.getInstance().isVip
            || position !in SwitchKeyUtils.getPayPositions()
        ) {
            return true
        }
        if (jump) {
            // false is returned whether or not the VIP page opens.
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
        }
        return false
    }
}
