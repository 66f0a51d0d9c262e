/*
 * Models a serializable refund response holding a RefundData list that defaults to empty when
 * absent.
 */
package com.zaltabex.module_user.network.model.refund

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRefund (
    val data_list:List<RefundData> = emptyList()
)
