/*
 * Renders one goods entry of a lazy list by index, passing CommonTemplateGoodsWidget the entry,
 * whether it matches the currently chosen goods, three template images and the price-click
 * callback.
 */
package com.zaltabex.module_user.vip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.network.model.template.NetworkTemplate

internal class CommonTemplateGoodsItem(
    private val items: List<GoodsEntity>,
    private val currentGoods: GoodsEntity?,
    private val uiData: NetworkTemplate,
    private val onPriceClick: (GoodsEntity) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(i: Int) {
        CommonTemplateGoodsWidget(
            selected = currentGoods != null && items[i].id == currentGoods.id,
            data = items[i],
            imgPermanentMember = uiData.images.user_img_permanentmember,
            monthlyMembershipImg = uiData.images.user_img_monthlymembership,
            commonIcon = uiData.images.user_icon_limit,
            onPriceClick = onPriceClick
        )
    }
}
