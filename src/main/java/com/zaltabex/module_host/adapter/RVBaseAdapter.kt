/*
 * Subclasses supply the row layout and fill each row in convert. The adapter inflates the rows and
 * binds each item. It sets a fresh click listener on every bind.
 */
package com.zaltabex.module_host.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One-layout list adapter: rows of bindLayoutId() filled by convert, with a row tap callback. */
abstract class RVBaseAdapter<T>(private var mList: MutableList<T>) : RecyclerView.Adapter<RVBaseViewHolder>() {
    /**
     * Null until setOnItemClick is called, and taps before that do nothing.
     */
    private var onItemClick: ((RVBaseAdapter<T>, View, T, Int) -> Unit)? = null

    abstract fun bindLayoutId(): Int

    abstract fun convert(holder: RVBaseViewHolder, mList: MutableList<T>, t: T, position: Int)

    fun setOnItemClick(listener: (adapter: RVBaseAdapter<T>, view: View, t: T, position: Int) -> Unit) {
        onItemClick = listener
    }

    fun refreshData(list: List<T>) {
        // Copies the given list, so later changes to the caller's list reach the adapter only on
        // the next refresh.
        mList = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVBaseViewHolder {
        return RVBaseViewHolder(LayoutInflater.from(parent.context).inflate(bindLayoutId(), parent, false))
    }

    override fun onBindViewHolder(holder: RVBaseViewHolder, position: Int) {
        val t = mList[position]
        convert(holder, mList, t, position)
        // The listener captures the item and position of this bind. A rebind after refreshData
        // replaces it with current values.
        holder.itemView.setOnClickListener { onItemClick?.invoke(this, it, t, position) }
    }

    override fun getItemCount(): Int = mList.size
}
