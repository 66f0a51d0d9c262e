// Stand-in for Android-PickerView (not served by any registry): the list of items a WheelView shows.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * An index out of range throws here, unlike Android-PickerView, which returns an empty string.
     */
    public Object getItem(int index) {
        return items.get(index);
    }

    public int getItemsCount() {
        return items.size();
    }
}
