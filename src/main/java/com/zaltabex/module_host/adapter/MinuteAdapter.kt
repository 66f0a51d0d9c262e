/*
 * Shows each MinuteBean's minute text. A bean with isSelect true is marked selected and drawn
 * darker.
 */
package com.zaltabex.module_host.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.MinuteBean

/**
 * The session lengths on offer; one entry is marked selected.
 */
class MinuteAdapter(data: List<MinuteBean>) :
    BaseQuickAdapter<MinuteBean, BaseViewHolder>(R.layout.item_minute, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: MinuteBean) {
        val tv = holder.getView<TextView>(R.id.tv_minute)
        tv.text = item.minute
        tv.isSelected = item.isSelect
        tv.setTextColor(Color.parseColor(if (item.isSelect) "#333333" else "#999999"))
    }

    fun selectOne(position: Int) {
        // Marks the bean at position and clears every other bean. A position outside the list
        // clears all of them.
        data.forEachIndexed { i, bean -> bean.isSelect = i == position }
        // Redraws every row, because any row's mark may have changed.
        notifyDataSetChanged()
    }
}
