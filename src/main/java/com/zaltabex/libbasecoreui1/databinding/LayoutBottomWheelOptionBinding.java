/*
 * Gives typed access to a bottom wheel picker layout made of a RelativeLayout root containing a
 * LinearLayout container and one WheelView. inflate creates the view tree and hands it to bind,
 * which resolves both children and builds the binding. Callers then read llContainer and wvOption
 * directly from the public fields.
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

public final class LayoutBottomWheelOptionBinding implements ViewBinding {
    public final LinearLayout llContainer;
    private final RelativeLayout rootView;
    public final WheelView wvOption;

    private LayoutBottomWheelOptionBinding(RelativeLayout rootView, LinearLayout llContainer, WheelView wvOption) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.wvOption = wvOption;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBottomWheelOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload passes a null parent, so the root gets no parent layout
     * parameters; passing attachToParent true here requires a non-null parent for addView.
     */
    public static LayoutBottomWheelOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_wheel_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run container first, then wheel, and the last id tried is what the exception
     * reports, so a layout missing only wv_option fails naming wv_option. A root of any type other
     * than RelativeLayout fails with ClassCastException at construction.
     */
    public static LayoutBottomWheelOptionBinding bind(View rootView) {
        int id = R.id.ll_container;
        LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.wv_option;
            WheelView wvOption = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (wvOption != null) {
                return new LayoutBottomWheelOptionBinding((RelativeLayout) rootView, llContainer, wvOption);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
