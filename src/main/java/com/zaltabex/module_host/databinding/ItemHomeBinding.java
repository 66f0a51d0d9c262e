/*
 * Binds the item_home layout to a LinearLayout root and five TextViews. The inflate overloads
 * create a fresh instance of the layout and pass its root to bind. bind can also wrap an existing
 * view. Every child is checked by ID before the instance is built, so code holding the binding can
 * set text on any field without null checks.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class ItemHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCkxq;

    @NonNull
    public final TextView tvDjsj;

    @NonNull
    public final TextView tvHbh;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; instances come from bind only, once all five TextViews have been found.
     */
    private ItemHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
            @NonNull TextView tvCkxq, @NonNull TextView tvDjsj, @NonNull TextView tvHbh,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvCkxq = tvCkxq;
        this.tvDjsj = tvDjsj;
        this.tvHbh = tvHbh;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build the root's layout params. The view is attached only when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Checks run tv_address, tv_ckxq, tv_djsj, tv_hbh, tv_time. A break leaves id on the first
        // that is absent, so a layout missing tv_hbh and tv_time reports tv_hbh.
        missingId: {
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_ckxq;
            TextView tvCkxq = ViewBindings.findChildViewById(rootView, id);
            if (tvCkxq == null) {
                break missingId;
            }

            id = R.id.tv_djsj;
            TextView tvDjsj = ViewBindings.findChildViewById(rootView, id);
            if (tvDjsj == null) {
                break missingId;
            }

            id = R.id.tv_hbh;
            TextView tvHbh = ViewBindings.findChildViewById(rootView, id);
            if (tvHbh == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new ItemHomeBinding((LinearLayout) rootView, tvAddress, tvCkxq, tvDjsj, tvHbh,
                    tvTime);
        }
        // Converts the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
