/*
 * Gives typed access to a top bar layout whose RelativeLayout root holds a cancel button, a submit
 * button and a title. Both inflate overloads end in bind, which can also be called on a view that
 * is already inflated. bind finds each child once and passes them to the private constructor, so
 * an instance only exists when all three views are present.
 */
package com.zaltabex.libbasecoreui1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui1.R;

public final class IncludePickerviewTopbarBinding implements ViewBinding {
    public final Button btnCancel;
    public final Button btnSubmit;
    private final RelativeLayout rootView;
    public final TextView tvTitle;

    private IncludePickerviewTopbarBinding(RelativeLayout rootView, Button btnCancel, Button btnSubmit, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static IncludePickerviewTopbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets parent supply layout parameters only, and addView
     * then does the attaching, so parent must be non-null when attachToParent is true.
     */
    public static IncludePickerviewTopbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_pickerview_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePickerviewTopbarBinding bind(View rootView) {
        // id is updated before each lookup, so the exception names the first missing view: with
        // btnCancel found but btnSubmit absent, it reports btnSubmit's resource name.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnSubmit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new IncludePickerviewTopbarBinding((RelativeLayout) rootView, btnCancel, btnSubmit, tvTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
