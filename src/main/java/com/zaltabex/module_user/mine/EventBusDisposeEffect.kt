/*
 * Unregisters the wrapped subscriber from the default EventBus when the owning Compose effect is
 * disposed.
 */
package com.zaltabex.module_user.mine

import androidx.compose.runtime.DisposableEffectResult

import org.greenrobot.eventbus.EventBus

internal class EventBusDisposeEffect(private val subscriber: EventBusSubscriber) : DisposableEffectResult  {
    override fun dispose() {
        EventBus.getDefault().unregister(subscriber)
    }
}
