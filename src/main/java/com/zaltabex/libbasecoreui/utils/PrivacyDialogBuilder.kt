/*
 * A fluent builder: each setter stores its value and returns the builder. build() fills the
 * dialog_privacy layout from those values. It builds the message from appName and companyName and
 * makes the two bracketed labels tappable. It wires the cancel and confirm buttons. Confirm stores
 * true under the key before dismissing and calling the listener. Cancel only dismisses and
 * notifies. Both link taps call their listener method and then, unless customJump is set, open
 * AppConfigInfo.PRIVACY_URL.
 */
package com.zaltabex.libbasecoreui.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.module_host.R

/** Builds the privacy dialog shown before first use; agreeing is remembered under "privacyDialogIsShow". */
class PrivacyDialogBuilder private constructor(private val activity: Activity) {
    private var style = PrivacyDialogConfig.DIALOG_STYLE_WHITE_1
    private var cancelName = ""
    private var confirmName = ""
    private var title = ""
    private var companyName = ""
    private var appName = ""
    /**
     * Defaults to false, so link taps open the privacy page as well as calling the listener.
     */
    private var customJump = false
    /**
     * Optional. Every callback goes through ?., so without a listener the buttons only dismiss and
     * the links only open the page.
     */
    private var listener: PrivacyDialogConfig.PrivacyDialogListener? = null

    fun setDialogStyle(style: Int) = apply { this.style = style }
    fun setCancelName(name: String) = apply { cancelName = name }
    fun setConfirmName(name: String) = apply { confirmName = name }
    fun setDialogTitle(title: String) = apply { this.title = title }
    fun setReplayCompanyName(name: String) = apply { companyName = name }
    fun setReplayAppName(name: String) = apply { appName = name }

    /** True: the link taps go to the listener only; false: they also open the privacy page. */
    fun setCustomJump(customJump: Boolean) = apply { this.customJump = customJump }
    fun setPrivacyDialogListener(listener: PrivacyDialogConfig.PrivacyDialogListener) = apply { this.listener = listener }

    fun build(): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_privacy)
        // Any style value other than DIALOG_STYLE_WHITE_1 gives a dark gray background.
        dialog.findViewById<View>(R.id.ll_privacy).setBackgroundColor(if (style == PrivacyDialogConfig.DIALOG_STYLE_WHITE_1) Color.WHITE else Color.DKGRAY)
        dialog.findViewById<TextView>(R.id.tv_privacy_title).text = title
        val agreement = "《用户协议》"
        val privacy = "《隐私政策》"
        val message = "欢迎使用${appName}！${companyName}非常重视您的个人信息保护。请您阅读并同意${agreement}和${privacy}，" +
            "了解我们收集、使用您个人信息的方式和您的权利后再开始使用。"
        val content = SpannableString(message)
        // Span bounds come from indexOf, which finds the first occurrence. If appName or
        // companyName contained a label's text, the span would land there instead.
        content.setSpan(link { listener?.clickAgreementText() }, message.indexOf(agreement), message.indexOf(agreement) + agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(link { listener?.clickPrivacyText() }, message.indexOf(privacy), message.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialog.findViewById<TextView>(R.id.tv_privacy_content).apply {
            text = content
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.findViewById<Button>(R.id.btn_privacy_cancel).apply {
            text = cancelName
            setOnClickListener {
                dialog.dismiss()
                listener?.cancel()
            }
        }
        dialog.findViewById<Button>(R.id.btn_privacy_confirm).apply {
            text = confirmName
            setOnClickListener {
                // Saved before dismiss and confirm(), so the listener already sees the flag set.
                MmkvUtils.save("privacyDialogIsShow", true)
                dialog.dismiss()
                listener?.confirm()
            }
        }
        return dialog
    }

    /**
     * Creates one span per label. onClick is the label's own listener call, made before the
     * optional page launch.
     */
    private fun link(onClick: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
            if (!customJump) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfigInfo.PRIVACY_URL)))
            }
        }
    }

    /**
     * With the constructor private, create() is the only way to get a builder.
     */
    companion object {
        @JvmStatic
        fun create(activity: Activity) = PrivacyDialogBuilder(activity)
    }
}
