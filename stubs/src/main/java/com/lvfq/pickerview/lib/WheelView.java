// Stand-in for the lvfq pickerview WheelView (not served by any registry): the same wheel as the com.contrarywind stand-in, under the name its layouts use.
package com.lvfq.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.contrarywind.view.WheelView {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
