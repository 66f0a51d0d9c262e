/*
 * Returned from a lifecycle start/stop effect so that Compose has a cleanup to call when the
 * lifecycle stops or the effect leaves composition.
 */
package com.zaltabex.module_user.mine

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

internal class MineScreenStopOrDisposeEffect(private val scope: LifecycleStartStopEffectScope) : LifecycleStopOrDisposeEffectResult  {
    override fun runStopOrDisposeEffect() {
        // Nothing to release on stop or dispose.
    }
}
