/*
 * Response envelope like the blank one plus a typed data field; covariant T lets subtype responses
 * be assigned to supertype ones.
 */
package com.zaltabex.module_user.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBackgroundResponse<out T>(
    val request_id: String,
    val code: Int,
    val msg: String,
    val data: T
)
