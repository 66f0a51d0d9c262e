/*
 * Sets horizontal insets per item for a RecyclerView. The first item gets edge on its left, and
 * every later item gets space on its left. The last item also gets edge on its right.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces a horizontal list: edge before the first and after the last item, space between items. */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private final int edge;
    private final int space;

    public CustomItemDecoration(Context context, int edge, int space) {
        this.edge = edge;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edge : space;
        // The last position comes from the adapter's item count in state, so a single item gets
        // edge on both sides. Top and bottom stay 0.
        outRect.right = position == state.getItemCount() - 1 ? edge : 0;
    }
}
