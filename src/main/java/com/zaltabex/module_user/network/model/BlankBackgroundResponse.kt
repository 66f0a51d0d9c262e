/*
 * Response envelope holding a request id, status code and message, with no data payload.
 */
package com.zaltabex.module_user.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BlankBackgroundResponse(
    val request_id: String,
    val code: Int,
    val msg: String
)
