/*
 * Shows each Pair as a row of adapter_fragment_zhumian_type. The String fills the text view, and
 * the Int is used directly as the image resource.
 */
package com.zaltabex.module_host.adapter

import com.zaltabex.module_host.R

class ZhumianTypeAdapter(mList: MutableList<Pair<Int, String>>) :
    RVBaseAdapter<Pair<Int, String>>(
        mList
    ) {

    override fun bindLayoutId(): Int {
        return R.layout.adapter_fragment_zhumian_type
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<Pair<Int, String>>,
        t: Pair<Int, String>,
        position: Int
    ) {
        // first is passed to setImageResource unchanged, so it has to be a drawable resource id.
        holder.setText(R.id.tv_adapter_fragment_three_type_text, t.second).setImageResource(
            R.id.iv_adapter_fragment_three_type_image,
            t.first
        )
    }
}
