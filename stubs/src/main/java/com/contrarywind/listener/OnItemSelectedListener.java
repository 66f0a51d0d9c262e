// Stand-in for Android-PickerView's wheelview (not served by any registry): told the new index when the wheel's selection changes.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
