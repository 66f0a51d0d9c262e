package com.zaltabex.libbasecoreui.listener;

/** A tap on a list row. */
public interface OnListClickListener<T> {
    /**
     * position is the row's index at the time of the tap.
     */
    void itemClick(int position, T entity);
}
