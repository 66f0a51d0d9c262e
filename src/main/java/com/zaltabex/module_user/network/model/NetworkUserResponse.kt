/*
 * Serializable envelope carrying a status code, message and typed payload.
 */
package com.zaltabex.module_user.network.model

@kotlinx.serialization.Serializable
data class NetworkUserResponse<T>(
    val code: Int,
    val data: T,
    val msg: String
)
