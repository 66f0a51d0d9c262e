// Stand-in for Android-PickerView's wheelview (not served by any registry): a text view showing the selected item; a tap moves to the next item and reports it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * This extends TextView, unlike the library's WheelView, which is a plain View that scrolls and
 * draws the items around the selected one.
 */
public class WheelView extends TextView {
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;
    private OnItemSelectedListener listener;
    private final Paint dividerPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        dividerPaint.setColor(0xFFCCCCCC);
        setOnClickListener(v -> step());
    }

    /** Moves one item on, wrapping when cyclic, and reports the new index. */
    private void step() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        int next = getCurrentItem() + 1;
        if (next >= count) {
            if (!cyclic) return;
            next = 0;
        }
        setCurrentItem(next);
        if (listener != null) listener.onItemSelected(next);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        showCurrent();
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    /** Does not report to the listener. */
    public void setCurrentItem(int index) {
        currentItem = index;
        showCurrent();
    }

    /** The selected index, kept inside the adapter's range (0 for an index set out of range). */
    public int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        return currentItem >= 0 && currentItem < count ? currentItem : 0;
    }

    private void showCurrent() {
        boolean empty = adapter == null || adapter.getItemsCount() == 0;
        setText(empty ? "" : String.valueOf(adapter.getItem(getCurrentItem())));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        setLineSpacing(0f, multiplier);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Only the selected item is drawn, so the colour of the items around it has nothing to paint. */
    public void setTextColorOut(int color) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 1, getWidth(), 1, dividerPaint);
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, dividerPaint);
    }
}
