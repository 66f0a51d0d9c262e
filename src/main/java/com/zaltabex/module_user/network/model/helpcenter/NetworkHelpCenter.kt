/*
 * Models a serializable help center response: a count and a HelpCenterData list, both defaulting
 * when absent, also Java-serializable.
 */
package com.zaltabex.module_user.network.model.helpcenter

import kotlinx.serialization.Serializable

@Serializable
data class NetworkHelpCenter (
    val count:Int = 0,
    val data_list:List<HelpCenterData> = emptyList()
): java.io.Serializable
