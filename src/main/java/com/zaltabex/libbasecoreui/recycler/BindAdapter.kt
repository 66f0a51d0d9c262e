/*
 * Turns a list of items into RecyclerView rows, with an optional header and footer built from
 * ViewBinding objects set beforehand. Normal rows are inflated by reflection from the configured
 * binding class. The config's bind callbacks then receive each row's binding and item. Click and
 * long-press handlers look up the item again at event time through getBindPosition, which removes
 * the header's slot.
 */
package com.zaltabex.libbasecoreui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView列表适配器
 * @param isRefresh 点击或长按后是否刷新整个列表
 */
class BindAdapter(
    private val recyclerView: RecyclerView,
    private val adapterConfig: BindViewAdapterConfig,
    private val isRefresh: Boolean,
    callback: DiffUtil.ItemCallback<Any>
) : ViewBindAdapter(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeHeader -> {
                // The header type needs headerViewBinding to be set, and the !! throws if it is
                // null.
                HeaderViewHolder(headerViewBinding!!)
            }
            typeFooter -> {
                FooterViewHolder(footerViewBinding!!)
            }
            else -> {
                // 通过反射调用行 ViewBinding 类的静态 inflate 方法
                val inflate = adapterConfig.bindingClass!!.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                // The row binding is inflated with attachToParent false because RecyclerView
                // attaches the row view itself.
                ViewBindViewHolder(
                    inflate.invoke(
                        null,
                        LayoutInflater.from(recyclerView.context),
                        parent,
                        false
                    ) as ViewBinding
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer rows receive no bind callbacks.
        if (getItemViewType(holder.bindingAdapterPosition) != typeNormal) return
        val bindPosition = getBindPosition(holder)
        adapterConfig.bindView?.let {
            it((holder as ViewBindViewHolder<*>).bindView, getItem(bindPosition), bindPosition)
        }

        adapterConfig.bindView2?.let {
            it(holder, (holder as ViewBindViewHolder<*>).bindView, getItem(bindPosition))
        }
        //点击
        holder.itemView.setOnClickListener {
            // The position is read again at click time, not captured at bind time, so the item
            // stays correct after inserts or removals that don't rebind this holder. A row being
            // removed or awaiting an update has no position and ignores the tap.
            val clickPosition = getBindPosition(holder)
            if (clickPosition < 0) return@setOnClickListener
            adapterConfig.mOnItemClick?.invoke((holder as ViewBindViewHolder<*>).bindView, getItem(clickPosition), clickPosition)
            if (isRefresh) {
                // Rebinding every row lets a change made by the click handler show on all visible
                // rows.
                notifyDataSetChanged()
            }
        }
        //长按
        holder.itemView.setOnLongClickListener {
            val longClickPosition = getBindPosition(holder)
            if (longClickPosition < 0) return@setOnLongClickListener false
            adapterConfig.mOnItemLongClick?.invoke((holder as ViewBindViewHolder<*>).bindView, getItem(longClickPosition), longClickPosition)
            if (isRefresh) {
                notifyDataSetChanged()
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }

    /**
     * With a header, adapter position 3 maps to item 2. The header itself maps to -1, and
     * NO_POSITION (-1) becomes -2, so both stay negative and the click checks reject them. Footer
     * positions are not adjusted.
     */
    fun getBindPosition(holder: RecyclerView.ViewHolder): Int {
        val index = holder.bindingAdapterPosition
        //位置调整
        //存在头部
        if (headerViewBinding != null) {
            return index - 1
        }
        //无头部：标准情况
        return index
    }
}
