/*
 * Binds AudioDbEntity items into rows of adapter_fragment_zhumian_sleep. Each row shows the name
 * and one of five images picked by row position. RVBaseAdapter uses bindLayoutId for the layout
 * and calls convert per row.
 */
package com.zaltabex.module_host.adapter

import com.zaltabex.libbasecoreui.greendao.AudioDbEntity
import com.zaltabex.module_host.R

class ZhumianSleepAdapter(mList: MutableList<AudioDbEntity>) : RVBaseAdapter<AudioDbEntity>(mList) {

    override fun bindLayoutId(): Int {
        return R.layout.adapter_fragment_zhumian_sleep
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<AudioDbEntity>,
        t: AudioDbEntity,
        position: Int
    ) {
        holder.setText(R.id.tv_adapter_fragment_three_sleep_title, t.name).setImageResource(
            R.id.iv_adapter_fragment_three_sleep_image,
            getImage(position)
        )
    }

    private fun getImage(position: Int): Int {
        val firstImage = R.mipmap.img_mrmj1

        // For example, position 13 gives 13 % 5 = 3, which selects img_mrmj4. Only a negative
        // position falls through to else.
        return when (position % 5) {
            0 -> firstImage
            1 -> R.mipmap.img_mrmj2
            2 -> R.mipmap.img_mrmj3
            3 -> R.mipmap.img_mrmj4
            4 -> R.mipmap.img_mrmj5
            else -> firstImage
        }
    }
}
