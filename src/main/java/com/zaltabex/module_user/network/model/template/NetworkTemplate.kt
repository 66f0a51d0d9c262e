/*
 * Serializable template record whose snake_case property names match the payload keys; a payload
 * without user_comments decodes to an empty list.
 */
package com.zaltabex.module_user.network.model.template

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkTemplate(
    val template_type: Int,
    val app_id: Int,
    val id: Int,
    val images: Images,
    val theme_color: ThemeColor,
    val user_comments: List<UserComment> = emptyList()
)
