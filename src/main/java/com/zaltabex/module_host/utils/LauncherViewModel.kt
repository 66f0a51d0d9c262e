/*
 * Loads the remote switch settings and hands three parts of them to their savers. getSwitchKey
 * fetches on the IO dispatcher, then, back in the view model's scope, passes the parsed data
 * object to store once per key and publishes each outcome in its own state flow, which stays
 * Default until then. A failed fetch reaches store as null, so all three flows turn Fail together;
 * otherwise each key succeeds or fails on its own.
 */
package com.zaltabex.module_host.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Fetches the switch config from the app's server and stores it for the switch-key helpers. */
class LauncherViewModel : ViewModel() {
    val v2Switch = MutableStateFlow<LaunchState>(LaunchState.Default)
    val v3Switch = MutableStateFlow<LaunchState>(LaunchState.Default)
    val v4Switch = MutableStateFlow<LaunchState>(LaunchState.Default)

    fun getSwitchKey(context: Context) {
        viewModelScope.launch {
            val config = withContext(Dispatchers.IO) {
                // Any exception in fetch becomes null here instead of escaping the coroutine: a
                // connection error, a timeout, a body that isn't a JSON object, or a code other
                // than 200.
                runCatching { fetch(context.packageName) }.getOrNull()
            }
            v2Switch.value = store(config, "switch_config", SwitchKeyUtils::saveSwitchConfig)
            v3Switch.value = store(config, "switch_config_v3", SwitchKeyV3Helper::saveV3Config)
            v4Switch.value = store(config, "switch_config_v4", SwitchKeyV4Helper::saveV4Config)
        }
    }

    private fun fetch(packageName: String): JsonObject {
        // For example, package com.example.app, a null channel and version code 12 give
        // "app_id=com.example.app&channel=&version=12".
        val query = "app_id=" + URLEncoder.encode(packageName, "UTF-8") +
            "&channel=" + URLEncoder.encode(AppConfigInfo.CHANNEL ?: "", "UTF-8") + "&version=" + AppConfigInfo.VERSION_CODE
        val connection = URL(AppConfigInfo.getBaseUrl() + "app/switch?" + query).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        val body = connection.inputStream.bufferedReader().use { it.readText() }
        val envelope = JsonParser.parseString(body).asJsonObject
        // check throws an IllegalStateException carrying msg, which runCatching in getSwitchKey
        // turns into null.
        check(envelope.get("code").asInt == 200) { envelope.get("msg").asString }
        return envelope.getAsJsonObject("data")
    }

    private fun store(config: JsonObject?, key: String, save: (String) -> Unit): LaunchState {
        // JsonObject.get yields null for an absent key, so a missing section fails without calling
        // save; a present section is passed on as its JSON text, e.g. {"a":1}.
        val part = config?.get(key) ?: return LaunchState.Fail
        return runCatching { save(part.toString()) }.fold({ LaunchState.Success }, { LaunchState.Fail })
    }
}
