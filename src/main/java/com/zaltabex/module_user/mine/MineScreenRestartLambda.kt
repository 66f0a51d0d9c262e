/*
 * Holds every argument of mineScreen so that mineScreen can be called again with the same inputs,
 * including param12 and param13 passed through unchanged.
 */
package com.zaltabex.module_user.mine

import androidx.compose.runtime.Composer

internal class MineScreenRestartLambda(val model: UserMineViewModel, val toComment: () -> Unit, val toUserFeedBack: () -> Unit, val toClearCache: () -> Unit, val toAboutUs: () -> Unit, val toContactServer: () -> Unit, val toAllAgreement: () -> Unit, val toReportFeedBack: () -> Unit, val toInfoCollectList: () -> Unit, val toThirdSdkList: () -> Unit, val toUserInfoContainer: () -> Unit, val toVipContainer: () -> Unit, val param12: Int, val param13: Int)  : Function2<Any?, Any?, Any?>{
    /**
     * composer must be a Composer and changed an Int, or the casts throw ClassCastException; the
     * result is whatever mineScreen returns.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return mineScreen(model, toComment, toUserFeedBack, toClearCache, toAboutUs, toContactServer, toAllAgreement, toReportFeedBack, toInfoCollectList, toThirdSdkList, toUserInfoContainer, toVipContainer, param12, param13, composer as Composer, changed as Int)
    }
}
