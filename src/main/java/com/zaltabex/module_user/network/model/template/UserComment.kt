/*
 * Holds one user comment for serialization; every field has a default, so decoding tolerates
 * missing keys.
 */
package com.zaltabex.module_user.network.model.template

import kotlinx.serialization.Serializable

@Serializable
data class UserComment(
    val id: Int = 0,
    val avatar_url: String = "",
    val comment: String = "",
    val market_type: String = "",
    val user_name: String = "",
)
