/*
 * Holds the Compose mine screen and the navigation helpers that the fragment delegates to.
 * MineWidget reads the user card from UserMineViewModel, refreshes it on each resume, and shows or
 * dismisses one remembered loading dialog as the clearing flow changes, dismissing it when the
 * screen leaves. The card and the VIP row appear only when the card is non-null; the other rows
 * always appear in a fixed order, each calling the lambda passed for it.
 */
package com.zaltabex.module_user.mine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog

/**
 * Shared by the agreement entry here and the two privacy-list entries in BaseMineFragment.
 */
internal const val PRIVACY_SETTING = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY"

/** The user agreement, privacy policy and the lists beside them (the privacy settings). */
internal fun toAllAgreement() {
    ARouter.getInstance().build(PRIVACY_SETTING).navigation()
}

/** The user's info, or login for a logged-out user once the app has asked for login. */
internal fun toUserInfoContainer() {
    // Opens user info when the user is logged in or when the stored LOGIN_OUT flag is false, which
    // is its default when never written; only a logged-out user with the flag set is sent to
    // login.
    if (UserInfoUtils.getInstance().isLogin || !MmkvUtils.get("LOGIN_OUT", false)) {
        ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation()
    } else {
        ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
    }
}

internal fun toVipContainer() {
    ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
}

/**
 * The mine screen in the form the Compose compiler gives a composable: it composes [MineWidget]
 * with the composer it is handed ([param12] and [param13] are not read).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun mineScreen(
    model: UserMineViewModel, toComment: () -> Unit, toUserFeedBack: () -> Unit, toClearCache: () -> Unit,
    toAboutUs: () -> Unit, toContactServer: () -> Unit, toAllAgreement: () -> Unit, toReportFeedBack: () -> Unit,
    toInfoCollectList: () -> Unit, toThirdSdkList: () -> Unit, toUserInfoContainer: () -> Unit,
    toVipContainer: () -> Unit, param12: Int, param13: Int, composer: Composer, changed: Int
) {
    val content: @Composable () -> Unit = {
        MineWidget(model, toComment, toUserFeedBack, toClearCache, toAboutUs, toContactServer, toAllAgreement,
            toReportFeedBack, toInfoCollectList, toThirdSdkList, toUserInfoContainer, toVipContainer)
    }
    (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * The mine screen: the user card and VIP entry (while the pay switch is on), the rows, and a
 * loading dialog while the cache is cleared.
 */
@Composable
fun MineWidget(
    mineViewModel: UserMineViewModel, toComment: () -> Unit, toUserFeedBack: () -> Unit, toClearCache: () -> Unit,
    toAboutUs: () -> Unit, toContactServer: () -> Unit, toAllAgreement: () -> Unit, toReportFeedBack: () -> Unit,
    toInfoCollectList: () -> Unit, toThirdSdkList: () -> Unit, toUserInfoContainer: () -> Unit,
    toVipContainer: () -> Unit
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // remember keeps one dialog across recompositions, so show and dismiss act on the same window.
    val loadingDialog = remember { CustomProgressDialog(context) }
    val card by mineViewModel.userCard.collectAsState()
    // Runs on each resume, so login or VIP changes made on other screens show when the user comes
    // back.
    LifecycleResumeEffect(mineViewModel) {
        mineViewModel.refreshUser()
        MineScreenPauseOrDisposeEffect(this)
    }
    LaunchedEffect(mineViewModel) {
        // Collection stops when the composable leaves, because the effect's coroutine is then
        // cancelled.
        mineViewModel.clearing.collect { if (it) loadingDialog.show() else loadingDialog.dismiss() }
    }
    LaunchedEffect(mineViewModel) {
        observeLoading(mineViewModel, LifecycleStartStopEffectScope(lifecycle), loadingDialog)
    }
    DisposableEffect(loadingDialog) {
        // Dismisses a still-showing dialog when the screen leaves composition.
        onDispose { loadingDialog.dismiss() }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // A null card, which the view model sets while the pay switch is off, hides the user card
        // and the VIP row together.
        card?.let {
            Column(Modifier.fillMaxWidth().clickable(onClick = toUserInfoContainer).padding(vertical = 12.dp)) {
                BasicText(it.name)
                BasicText(it.id)
            }
            // The label follows the card's vip flag; both labels call toVipContainer.
            MineRow(if (it.vip) "已开通VIP" else "开通VIP", toVipContainer)
        }
        MineRow("给个好评", toComment)
        MineRow("意见反馈", toUserFeedBack)
        MineRow("清除缓存", toClearCache)
        MineRow("关于我们", toAboutUs)
        MineRow("联系客服", toContactServer)
        MineRow("用户协议与隐私政策", toAllAgreement)
        MineRow("举报反馈", toReportFeedBack)
        MineRow("个人信息收集清单", toInfoCollectList)
        MineRow("第三方SDK目录", toThirdSdkList)
    }
}

@Composable
private fun MineRow(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area also takes clicks.
    BasicText(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))
}
