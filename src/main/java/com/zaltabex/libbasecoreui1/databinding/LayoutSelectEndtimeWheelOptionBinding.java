/*
 * Binds the end time selection layout, a RelativeLayout root with a LinearLayout container and
 * three WheelViews, into one object with a field for each view. inflate loads the layout and
 * delegates to bind. bind checks the four children in a fixed order and only then builds the
 * binding through the private constructor, so callers never receive a partially filled instance.
 */
package com.zaltabex.libbasecoreui1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui1.R;
import com.lvfq.pickerview.lib.WheelView;

public final class LayoutSelectEndtimeWheelOptionBinding implements ViewBinding {
    public final LinearLayout llContainer;
    private final RelativeLayout rootView;
    public final WheelView wvOption;
    public final WheelView wvOption2;
    public final WheelView wvOption3;

    private LayoutSelectEndtimeWheelOptionBinding(RelativeLayout rootView, LinearLayout llContainer, WheelView wvOption, WheelView wvOption2, WheelView wvOption3) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.wvOption = wvOption;
        this.wvOption2 = wvOption2;
        this.wvOption3 = wvOption3;
    }

    /**
     * Returns the RelativeLayout type rather than View, so callers get the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSelectEndtimeWheelOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent controls only the addView step below; the inflater itself is always told not
     * to attach.
     */
    public static LayoutSelectEndtimeWheelOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_select_endtime_wheel_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSelectEndtimeWheelOptionBinding bind(View rootView) {
        // Four nested lookups share one id variable; if wv_option3 is missing after the other
        // three are found, id equals R.id.wv_option3 and the message carries its resource name. A
        // missing view surfaces as a NullPointerException rather than a null return.
        int id = R.id.ll_container;
        LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.wv_option;
            WheelView wvOption = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (wvOption != null) {
                id = R.id.wv_option2;
                WheelView wvOption2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
                if (wvOption2 != null) {
                    id = R.id.wv_option3;
                    WheelView wvOption3 = (WheelView) ViewBindings.findChildViewById(rootView, id);
                    if (wvOption3 != null) {
                        return new LayoutSelectEndtimeWheelOptionBinding((RelativeLayout) rootView, llContainer, wvOption, wvOption2, wvOption3);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
