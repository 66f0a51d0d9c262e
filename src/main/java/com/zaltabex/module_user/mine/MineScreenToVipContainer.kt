/*
 * A single shared no-argument callback that calls toVipContainer when invoked.
 */
package com.zaltabex.module_user.mine

internal object MineScreenToVipContainer : Function0<Unit>  {
    override fun invoke() {
        toVipContainer()
    }
}
