/*
 * Binds a custom wheel picker layout whose RelativeLayout root holds a LinearLayout container and
 * two WheelViews, exposing them as final public fields. Construction is only reachable through
 * bind, either called directly on an existing view or through the inflate overloads, which inflate
 * the layout resource and then call bind.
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

public final class LayoutCustomWheelOptionBinding implements ViewBinding {
    public final LinearLayout llContainer;
    private final RelativeLayout rootView;
    public final WheelView wvOption;
    public final WheelView wvOption2;

    private LayoutCustomWheelOptionBinding(RelativeLayout rootView, LinearLayout llContainer, WheelView wvOption, WheelView wvOption2) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.wvOption = wvOption;
        this.wvOption2 = wvOption2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCustomWheelOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; the explicit addView after it means a null parent with
     * attachToParent true throws NullPointerException.
     */
    public static LayoutCustomWheelOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_wheel_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are resolved in the order container, wv_option, wv_option2, each lookup nested
     * inside the previous success. On any miss, control drops to the shared throw, whose id holds
     * the failed lookup; for example, if both wheels are absent, only wv_option is reported,
     * because the search stops there.
     */
    public static LayoutCustomWheelOptionBinding bind(View rootView) {
        int id = R.id.ll_container;
        LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.wv_option;
            WheelView wvOption = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (wvOption != null) {
                id = R.id.wv_option2;
                WheelView wvOption2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
                if (wvOption2 != null) {
                    return new LayoutCustomWheelOptionBinding((RelativeLayout) rootView, llContainer, wvOption, wvOption2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
