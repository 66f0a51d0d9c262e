package com.zaltabex.module_user.network.result

import com.zaltabex.module_user.network.model.template.NetworkTemplate

/** The VIP page template as it loads. */
internal sealed class TemplateResult {
    /**
     * Emitted before the request starts.
     */
    object Loading : TemplateResult()
    data class Success(val template: NetworkTemplate) : TemplateResult()
    data class Error(val msg: String) : TemplateResult()
}
