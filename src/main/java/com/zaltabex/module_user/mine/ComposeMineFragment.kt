/*
 * Replaces XML inflation for the mine screen with a ComposeView whose content is MineWidget, fed
 * by the view model from getViewModel. Each action is passed as a reference bound to this
 * fragment's own method, so taps inside the widget run fragment code.
 */
package com.zaltabex.module_user.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeMineFragment : BaseMineFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // This runs inside the composition, so it is called again whenever this content
            // recomposes.
            val mineViewModel = getViewModel()
            MineWidget(
                mineViewModel=mineViewModel,
                toComment = ::toComment,
                toUserFeedBack = ::toUserFeedBack,
                toClearCache = ::toClearCache,
                toAboutUs = ::toAboutUs,
                toContactServer = ::toContactServer,
                toAllAgreement = ::toAllAgreement,
                toReportFeedBack = ::toReportFeedBack,
                toInfoCollectList = ::toInfoCollectList,
                toThirdSdkList = ::toThirdSdkList,
                toUserInfoContainer = ::toUserInfoContainer,
                toVipContainer = ::toVipContainer
            )
        }
        return composeView
    }
}
