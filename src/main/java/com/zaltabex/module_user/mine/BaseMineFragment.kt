/*
 * Base fragment for the mine tab: it owns a fragment-scoped UserMineViewModel, a loading dialog
 * created on demand, and one action per entry of the screen, each opening an activity, a route or
 * a confirmation. Several entries share targets: both privacy lists open the privacy settings
 * route, as the agreements entry does through its package-level function, and customer service
 * backs two entries.
 */
package com.zaltabex.module_user.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity

/** The mine tab's base: its view model, a loading dialog, and what each of its entries opens. */
open class BaseMineFragment : Fragment() {
    private val mineViewModel: UserMineViewModel by viewModels()
    private var loadingDialog: CustomProgressDialog? = null

    fun getViewModel(): UserMineViewModel = mineViewModel

    fun showLoadingDialog() {
        // Created on first use and reused afterwards.
        val dialog = loadingDialog ?: CustomProgressDialog(requireContext()).also { loadingDialog = it }
        dialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        hideLoadingDialog()
        // Dropped together with the view, so the next view creates a new dialog.
        loadingDialog = null
        super.onDestroyView()
    }

    /** Rates the app in the app market. */
    fun toComment() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
        } catch (e: ActivityNotFoundException) {
            // Thrown when no app on the device handles the market URI.
            ToastUtils.showShort("未找到应用市场")
        }
    }

    fun toUserFeedBack() = HelpCenterActivity.start(requireContext())

    fun toClearCache() {
        val dialog = CommonTipsDialog(requireContext(), "你确定要清除缓存吗？")
        // The cache is cleared only after the user confirms.
        dialog.setConfirmListener { getViewModel().clearCache(requireContext().cacheDir) }
        dialog.show()
    }

    fun toAboutUs() = JumpActivityUtils.goAboutUsActivity(requireContext())

    fun toContactServer() = CustomerServiceActivity.start(requireContext())

    /**
     * Qualified so it calls the package-level function in this package; an unqualified call would
     * resolve to this member of the same name and call itself.
     */
    fun toAllAgreement() = com.zaltabex.module_user.mine.toAllAgreement()

    fun toReportFeedBack() = CustomerServiceActivity.start(requireContext())

    fun toInfoCollectList() {
        ARouter.getInstance().build(PRIVACY_SETTING).navigation()
    }

    fun toThirdSdkList() {
        ARouter.getInstance().build(PRIVACY_SETTING).navigation()
    }

    fun toUserInfoContainer() = com.zaltabex.module_user.mine.toUserInfoContainer()

    fun toVipContainer() = com.zaltabex.module_user.mine.toVipContainer()
}
