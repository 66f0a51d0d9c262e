package com.zaltabex.module_user.network.model.refund

import kotlinx.serialization.Serializable

/** One refund of the user's orders. */
@Serializable
data class RefundData(
    val id: Int = 0,
    val order_no: String = "",
    val status: Int = 0,
)
