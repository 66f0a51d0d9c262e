/*
 * Loads the VIP page template as a cold flow. Each collection emits Loading, then makes one
 * blocking GET to the base URL plus vip/template and emits either Success or Error. flowOn moves
 * the network call, the parsing and the catch onto the IO dispatcher, so collectors can stay on
 * the main thread.
 */
package com.zaltabex.module_user.network.repository

import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.module_user.network.model.template.NetworkTemplate
import com.zaltabex.module_user.network.result.TemplateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/** The VIP page template from the app's server (vip/template). */
internal object TemplateRepository {
    private val json = Json { ignoreUnknownKeys = true }
    private val client = OkHttpClient()

    @JvmStatic
    fun getTemplateData(): Flow<TemplateResult> = flow {
        emit(TemplateResult.Loading)
        val request = Request.Builder().url(AppConfigInfo.getBaseUrl() + "vip/template").build()
        val body = client.newCall(request).execute().use { it.body!!.string() }
        val envelope = json.parseToJsonElement(body).jsonObject
        // Any envelope code other than 200 becomes an Error carrying the server's msg. A missing
        // key or a non-numeric code throws instead, and the catch below turns that into an Error
        // too.
        if (envelope["code"]!!.jsonPrimitive.int == 200) {
            emit(TemplateResult.Success(json.decodeFromJsonElement(NetworkTemplate.serializer(), envelope["data"]!!)))
        } else {
            emit(TemplateResult.Error(envelope["msg"]!!.jsonPrimitive.content))
        }
    }.catch { emit(TemplateResult.Error(it.message ?: "")) }.flowOn(Dispatchers.IO)
}
