/*
 * Two Compose cards for one good on the VIP page, differing only in layout. Both call onPriceClick
 * with the good on a tap, and both pick imgPermanentMember when selected, else
 * monthlyMembershipImg. The common card draws that image stretched behind its text. The custom
 * card shows it as a 24 dp icon beside the name.
 */
package com.zaltabex.module_user.vip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity

/** A goods card of the common VIP template: the selected card on the permanent-member image. */
@Composable
fun CommonTemplateGoodsWidget(
    selected: Boolean,
    data: GoodsEntity,
    imgPermanentMember: String,
    monthlyMembershipImg: String,
    commonIcon: String,
    onPriceClick: (GoodsEntity) -> Unit
) {
    Box(Modifier.clickable { onPriceClick(data) }) {
        AsyncImage(
            model = if (selected) imgPermanentMember else monthlyMembershipImg,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.matchParentSize()
        )
        Column(Modifier.padding(12.dp)) {
            BasicText(data.goods_name)
            BasicText("\u00a5${data.goods_price}")
            // Subscription goods (vip_type above 100) show the renewal price, and others show the
            // original price; so vip_type 101 shows the renew_price line.
            BasicText(if (data.vip_type > 100) "到期自动续费：\u00a5${data.renew_price}" else "原价：${data.original_price}")
        }
        // The badge icon appears only when goods_badge is neither null nor empty, and the badge
        // text becomes its content description.
        if (!data.goods_badge.isNullOrEmpty()) {
            AsyncImage(model = commonIcon, contentDescription = data.goods_badge, modifier = Modifier.size(24.dp))
        }
    }
}

/** A goods card of a custom VIP template: name and badge in a row above the price. */
@Composable
fun CustomTemplateGoodsWidget(
    selected: Boolean,
    data: GoodsEntity,
    imgPermanentMember: String,
    monthlyMembershipImg: String,
    commonIcon: String,
    onPriceClick: (GoodsEntity) -> Unit
) {
    Column(Modifier.clickable { onPriceClick(data) }.padding(8.dp)) {
        Row {
            AsyncImage(
                model = if (selected) imgPermanentMember else monthlyMembershipImg,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            BasicText(data.goods_name)
            if (!data.goods_badge.isNullOrEmpty()) {
                AsyncImage(model = commonIcon, contentDescription = data.goods_badge, modifier = Modifier.size(16.dp))
            }
        }
        // Unlike the common card, this card shows no original or renewal price.
        BasicText("\u00a5${data.goods_price}")
    }
}
