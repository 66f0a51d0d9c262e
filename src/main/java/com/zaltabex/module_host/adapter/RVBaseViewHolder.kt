/*
 * Provides chainable row helpers. Each call finds the child view by id again, sets it, and returns
 * the holder, so several calls can be strung together.
 */
package com.zaltabex.module_host.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RVBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun setText(id: Int, text: CharSequence?): RVBaseViewHolder {
        itemView.findViewById<TextView>(id).text = text
        return this
    }

    fun setImageResource(id: Int, resId: Int): RVBaseViewHolder {
        itemView.findViewById<ImageView>(id).setImageResource(resId)
        return this
    }
}
