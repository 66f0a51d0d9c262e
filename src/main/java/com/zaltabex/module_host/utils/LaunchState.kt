/*
 * Three fixed states of a launch attempt: default, success and fail.
 */
package com.zaltabex.module_host.utils

sealed interface LaunchState {
    data object Default :LaunchState
    data object Success:LaunchState
    data object Fail:LaunchState
}
