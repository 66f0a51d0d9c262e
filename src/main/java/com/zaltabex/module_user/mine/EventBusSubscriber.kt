/*
 * Subscribes to events of any type on the main thread and passes only instances of the given class
 * to the callback.
 */
package com.zaltabex.module_user.mine

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class EventBusSubscriber(private val clazz: Class<*>, private val onEvent: (Any) -> Unit)  {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: Any) {
        if (clazz.isInstance(event)) {
            this.onEvent(event)
        }
    }
}
