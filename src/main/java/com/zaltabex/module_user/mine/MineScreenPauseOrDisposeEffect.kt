/*
 * Returned from a lifecycle resume/pause effect so that Compose has a cleanup to call when the
 * lifecycle pauses or the effect leaves composition.
 */
package com.zaltabex.module_user.mine

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class MineScreenPauseOrDisposeEffect(private val scope: LifecycleResumePauseEffectScope) : LifecyclePauseOrDisposeEffectResult  {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }
}
