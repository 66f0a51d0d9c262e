/*
 * Immutable data holder pairing a category and its group name with an Int icon.
 */
package com.zaltabex.module_host.extension

data class AccountCategoryEntity(
    val categoryGroupName :String,
    val categoryName :String,
    val icon :Int
)
