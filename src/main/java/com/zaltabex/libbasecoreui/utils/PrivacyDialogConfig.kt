/*
 * Holds the style constant and the callback contract that PrivacyDialogBuilder uses for its
 * buttons and link taps.
 */
package com.zaltabex.libbasecoreui.utils

object PrivacyDialogConfig {
    /** White card, dark text. */
    const val DIALOG_STYLE_WHITE_1 = 1

    interface PrivacyDialogListener {
        fun cancel()
        fun confirm()
        fun clickAgreementText()
        fun clickPrivacyText()
    }
}
