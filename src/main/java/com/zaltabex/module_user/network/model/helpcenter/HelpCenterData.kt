/*
 * One help-center entry, serializable by kotlinx and Java serialization.
 */
package com.zaltabex.module_user.network.model.helpcenter

/**
 * Defaults let JSON omit any field and still decode.
 */
@kotlinx.serialization.Serializable
data class HelpCenterData(
    val answer: String = "",
    val app_id: Int = 0,
    val create_time: String = "",
    val id: Int = 0,
    val images_url: List<String> = listOf(),
    val question: String = "",
    val status: Int = 0,
    val type: Int = 0
):java.io.Serializable
