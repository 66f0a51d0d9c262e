/*
 * Binds the item_minute layout to its LinearLayout root and a single TextView, tvMinute. The
 * inflate overloads load the layout and call bind, which can also wrap an existing view.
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

public final class ItemMinuteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMinute;

    /**
     * Called only from bind, after tvMinute has been confirmed present.
     */
    private ItemMinuteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMinute) {
        this.rootView = rootView;
        this.tvMinute = tvMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMinuteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMinuteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that only attachToParent decides attachment. A true value
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_minute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMinuteBinding bind(@NonNull View rootView) {
        // With one child there is nothing to break out of, so the missing case is handled inline.
        // The message names tv_minute.
        int id = R.id.tv_minute;
        TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
        if (tvMinute == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemMinuteBinding((LinearLayout) rootView, tvMinute);
    }
}
