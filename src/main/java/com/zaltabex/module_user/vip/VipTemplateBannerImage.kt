/*
 * Supplies pager page content that loads the given image asynchronously with Coil and fills the
 * available width, with no accessibility description.
 */
package com.zaltabex.module_user.vip

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/**
 * The PagerScope receiver lets this lambda serve as a pager's page content, and the opt-in is
 * needed because that pager API is experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
internal val VipTemplateBannerImage: @Composable (PagerScope.(String) -> Unit) =
    {
        AsyncImage(
            model = it,    // 资源路径
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
