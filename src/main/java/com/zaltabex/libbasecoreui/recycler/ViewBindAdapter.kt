/*
 * A DiffUtil-backed list adapter whose rows are ViewBinding items, with an optional header counted
 * before the items and an optional footer after them. Subclasses create and bind the holders by
 * view type. When a header is set it takes position 0, so each item's adapter position is one more
 * than its list index.
 */
package com.zaltabex.libbasecoreui.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list adapter over ViewBinding rows, with an optional header row before and footer row after the items. */
abstract class ViewBindAdapter(callback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(callback) {
    val typeHeader = 1
    val typeFooter = 2
    val typeNormal = 0
    var headerViewBinding: ViewBinding? = null
    var footerViewBinding: ViewBinding? = null

    private val headerCount get() = if (headerViewBinding != null) 1 else 0

    /**
     * For example, a header, 3 items and a footer make 5 rows: the header at 0, the items at 1 to
     * 3 and the footer at 4.
     */
    override fun getItemCount() = headerCount + super.getItemCount() + (if (footerViewBinding != null) 1 else 0)

    override fun getItemViewType(position: Int) = when {
        position < headerCount -> typeHeader
        // The header test comes first, so with no items and both views set, position 0 is the
        // header and 1 is the footer.
        position >= headerCount + super.getItemCount() -> typeFooter
        else -> typeNormal
    }
}

/**
 * The settings of a binding-based adapter: the row binding class and the callbacks for binding,
 * clicking and long-clicking a row.
 */
class BindViewAdapterConfig {
    /** The row binding class, whose static inflate(LayoutInflater, ViewGroup, boolean) BindAdapter calls. */
    var bindingClass: Class<out ViewBinding>? = null
    var bindView: ((ViewBinding, Any, Int) -> Unit)? = null
    var bindView2: ((RecyclerView.ViewHolder, ViewBinding, Any) -> Unit)? = null
    var mOnItemClick: ((ViewBinding, Any, Int) -> Unit)? = null
    var mOnItemLongClick: ((ViewBinding, Any, Int) -> Unit)? = null
}

class HeaderViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

class FooterViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

class ViewBindViewHolder<VB : ViewBinding>(val bindView: VB) : RecyclerView.ViewHolder(bindView.root)
