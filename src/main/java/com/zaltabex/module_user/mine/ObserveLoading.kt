/*
 * Suspends while collecting the view model's isLoading flow as long as the lifecycle is at least
 * CREATED, dismissing the progress dialog and showing a short toast for each true value.
 */
package com.zaltabex.module_user.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.flowWithLifecycle

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeLoading(viewModel: UserMineViewModel, scope: LifecycleStartStopEffectScope, loadingDialog: CustomProgressDialog) {
    viewModel.isLoading.flowWithLifecycle(scope.lifecycle, Lifecycle.State.CREATED).collectLatest { value ->
        if (value) {
            loadingDialog.dismiss()
            ToastUtils.showShort("清理成功")
        }
    }
}
