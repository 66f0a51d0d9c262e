/*
 * Fills each item_home row from a FeijiBean. It shows hbh as it is, the start and end cities
 * joined by a hyphen, djsjTime, and rqsj followed by lksj-ddsj.
 */
package com.zaltabex.module_host.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.libbasecoreui.greendao.FeijiBean
import com.zaltabex.module_host.R

/**
 * One row per saved boarding pass on the home list.
 */
class FeijiAdapter(data: MutableList<FeijiBean>) :
    BaseQuickAdapter<FeijiBean, BaseViewHolder>(R.layout.item_home, data) {

    override fun convert(holder: BaseViewHolder, item: FeijiBean) {
        // Each setText returns the same holder, so all four fields are set in one chain.
        holder.setText(R.id.tv_hbh, item.hbh)
            .setText(R.id.tv_address, "${item.cityStart}-${item.cityEnd}")
            .setText(R.id.tv_djsj, item.djsjTime)
            .setText(R.id.tv_time, "${item.rqsj} ${item.lksj}-${item.ddsj}")
    }
}
