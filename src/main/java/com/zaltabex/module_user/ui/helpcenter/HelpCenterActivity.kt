/*
 * Shows a scrollable list of help questions and answers fetched for this app's package. onCreate
 * builds the layout and a heading. A lifecycleScope coroutine then runs fetch on the IO dispatcher
 * and adds the results through addText back on the main thread. The coroutine is tied to the
 * activity's lifecycle, so it is cancelled when the activity is destroyed.
 */
package com.zaltabex.module_user.ui.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.module_user.network.model.NetworkUserResponse
import com.zaltabex.module_user.network.model.helpcenter.NetworkHelpCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.net.URL
import java.net.URLEncoder

/** The help center: the questions and answers the app's server holds for this app. */
class HelpCenterActivity : AppCompatActivity() {
    private lateinit var content: LinearLayout

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpCenterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        setContentView(ScrollView(this).apply { addView(content) })
        addText("帮助中心")
        lifecycleScope.launch {
            // runCatching turns every failure of fetch into null, whether a timeout or a non-200
            // code. The screen then shows one failure line instead of crashing.
            val help = withContext(Dispatchers.IO) { runCatching { fetch() }.getOrNull() }
            if (help == null) {
                addText("加载失败，请稍后再试")
                return@launch
            }
            help.data_list.forEach {
                addText("问：" + it.question)
                addText("答：" + it.answer)
            }
        }
    }

    private fun fetch(): NetworkHelpCenter {
        // The server picks the entries by app_id, which is the URL-encoded package name.
        val url = AppConfigInfo.getBaseUrl() + "help_center/list?app_id=" + URLEncoder.encode(packageName, "UTF-8")
        val body = URL(url).openConnection().apply {
            connectTimeout = 10_000
            readTimeout = 10_000
        }.getInputStream().bufferedReader().use { it.readText() }
        val response = Json { ignoreUnknownKeys = true }.decodeFromString<NetworkUserResponse<NetworkHelpCenter>>(body)
        // check throws IllegalStateException carrying the server's msg, and the runCatching in
        // onCreate catches it.
        check(response.code == 200) { response.msg }
        return response.data
    }

    private fun addText(text: String) {
        content.addView(TextView(this).apply {
            this.text = text
            setPadding(0, 16, 0, 16)
        })
    }
}
