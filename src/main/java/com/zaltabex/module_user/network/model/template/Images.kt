package com.zaltabex.module_user.network.model.template

import kotlinx.serialization.Serializable

/** Image URLs of the VIP page template. */
@Serializable
data class Images(
    val user_img_permanentmember: String = "",
    val user_img_monthlymembership: String = "",
    val user_icon_limit: String = "",
)
