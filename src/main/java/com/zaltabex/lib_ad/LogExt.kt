/*
 * Plain-function forms of the String log and toast extensions.
 */
package com.zaltabex.lib_ad

fun log(tag: String, message: String) = tag.log(message)

fun toast(message: String) = message.toast()
