/*
 * Binds each BaiZaoYinInfoEntity to an inflated row for a single-type RecyclerView adapter. It
 * loads a preview image, shows the name up to its first dot and forwards row taps, with position
 * and entity, to the base adapter's click listener.
 */
package com.zenvatro.module_baizaoyin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zaltabex.libbasecoreui.utils.ImageLoadManager
import com.zenvatro.module_baizaoyin.databinding.BaizaoyinRvItemLayoutBinding
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity

class BaiZaoYinListAdapter(
    context: Context,
    data: List<BaiZaoYinInfoEntity>,
) :
    BaseSingleRVAdapter<BaiZaoYinInfoEntity, BaizaoyinRvItemLayoutBinding>(
        context,
        data
    ) {
    override fun bindView(
        binding: BaizaoyinRvItemLayoutBinding,
        entity: BaiZaoYinInfoEntity,
        position: Int
    ) {
        ImageLoadManager.loadForImageViewNoProxy(binding.ivPreviewImg, entity.oss_file1)
        // Show the file name without its extension
        val dotIndex = entity.name.indexOf(".")
        // indexOf finds the first dot, so "rain.night.mp3" shows "rain"; a name with no dot is
        // shown whole.
        binding.tvAudioName.text =
            if (dotIndex >= 0) entity.name.subSequence(0, dotIndex) else entity.name
        // The listener is checked at tap time, so one set after binding still receives clicks,
        // with the position captured at bind.
        binding.root.setOnClickListener { v: View? ->
            if (onListClickListener != null) {
                onListClickListener.itemClick(
                    position,
                    entity
                )
            }
        }
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): BaizaoyinRvItemLayoutBinding {
        // The row is not attached here because the RecyclerView adds it itself.
        return BaizaoyinRvItemLayoutBinding.inflate(from, parent, false)
    }
}
