/*
 * Serializable colour pair; either key missing from the payload decodes as an empty string.
 */
package com.zaltabex.module_user.network.model.template

import kotlinx.serialization.Serializable

@Serializable
internal data class ThemeColor(
    val auxiliary_color: String = "",
    val theme_colors: String = ""
)
