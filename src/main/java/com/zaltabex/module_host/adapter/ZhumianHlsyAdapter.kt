/*
 * Binds AudioDbEntity items into rows of adapter_fragment_zhumian_hlsy. Each row shows the
 * entity's name beside a picture chosen from the row position, not from the entity. RVBaseAdapter
 * takes the layout from bindLayoutId and calls convert for each row.
 */
package com.zaltabex.module_host.adapter

import com.zaltabex.libbasecoreui.greendao.AudioDbEntity
import com.zaltabex.module_host.R

class ZhumianHlsyAdapter(mList: MutableList<AudioDbEntity>) :
    RVBaseAdapter<AudioDbEntity>(
        mList
    ) {

    override fun bindLayoutId(): Int {
        return R.layout.adapter_fragment_zhumian_hlsy
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<AudioDbEntity>,
        t: AudioDbEntity,
        position: Int
    ) {
        // setText's return value is chained straight into setImageResource.
        holder.setText(R.id.tv_adapter_fragment_three_hlsy_title, t.name).setImageResource(
            R.id.iv_adapter_fragment_three_hlsy_image,
            getImage(position)
        )
    }

    private fun getImage(position: Int): Int {
        val firstImage = R.mipmap.img_hlsy1

        // Cycles through five images. For example, position 7 gives 7 % 5 = 2, which selects
        // img_hlsy3. The else branch is reachable only for negative positions, whose remainder is
        // below zero.
        return when (position % 5) {
            0 -> firstImage
            1 -> R.mipmap.img_hlsy2
            2 -> R.mipmap.img_hlsy3
            3 -> R.mipmap.img_hlsy4
            4 -> R.mipmap.img_hlsy5
            else -> firstImage
        }
    }
}
