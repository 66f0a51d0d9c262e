/*
 * Binds the layout_pop layout to its LinearLayout root and the RecyclerView rvMinute. Either
 * inflate overload builds the view tree and passes its root to bind, which fails if rvMinute
 * cannot be found.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class LayoutPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMinute;

    /**
     * Reached only through bind, so rvMinute is non-null whenever an instance exists.
     */
    private LayoutPopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMinute) {
        this.rootView = rootView;
        this.rvMinute = rvMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. addView runs only for
        // attachToParent true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopBinding bind(@NonNull View rootView) {
        // A single required child, so the check is inline. A view with this ID that is not a
        // RecyclerView throws ClassCastException instead of returning null.
        int id = R.id.rv_minute;
        RecyclerView rvMinute = ViewBindings.findChildViewById(rootView, id);
        if (rvMinute == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView has to be a LinearLayout, or this cast throws.
        return new LayoutPopBinding((LinearLayout) rootView, rvMinute);
    }
}
