/*
 * Binds the fragment_zz layout to its LinearLayout root and eleven children. These are five
 * ImageViews, the LinearLayout ll2, a RoundProgressBar from this module's utils package and four
 * TextViews. The inflate overloads build the tree and call bind. bind verifies each child in
 * declaration order and returns a fully populated instance or throws naming the first missing ID.
 * The binding holds references only; it keeps no progress or timing state of its own.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;
import com.zaltabex.module_host.utils.RoundProgressBar;

public final class FragmentZzBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivJs;

    @NonNull
    public final ImageView ivJx;

    @NonNull
    public final ImageView ivMusic;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivZt;

    @NonNull
    public final LinearLayout ll2;

    /**
     * Typed as the module's own RoundProgressBar, so the layout's progressbar element must be that
     * class or a subclass.
     */
    @NonNull
    public final RoundProgressBar progressbar;

    @NonNull
    public final TextView tvDjs;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvZdy;

    @NonNull
    public final TextView tvZjs;

    /**
     * Twelve references arrive already checked by bind. None can be null after construction.
     */
    private FragmentZzBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJs,
            @NonNull ImageView ivJx, @NonNull ImageView ivMusic, @NonNull ImageView ivStart,
            @NonNull ImageView ivZt, @NonNull LinearLayout ll2,
            @NonNull RoundProgressBar progressbar, @NonNull TextView tvDjs,
            @NonNull TextView tvTime, @NonNull TextView tvZdy, @NonNull TextView tvZjs) {
        this.rootView = rootView;
        this.ivJs = ivJs;
        this.ivJx = ivJx;
        this.ivMusic = ivMusic;
        this.ivStart = ivStart;
        this.ivZt = ivZt;
        this.ll2 = ll2;
        this.progressbar = progressbar;
        this.tvDjs = tvDjs;
        this.tvTime = tvTime;
        this.tvZdy = tvZdy;
        this.tvZjs = tvZjs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument inflate with a null parent and attachToParent false.
     */
    @NonNull
    public static FragmentZzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps attachment under the
        // caller's control. A null parent with attachToParent true ends in a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.fragment_zz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZzBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Eleven lookups share one id variable. If only tv_djs were missing, the first six views
        // would resolve, id would then hold R.id.tv_djs, and the thrown message would name it
        // without ever checking tv_time, tv_zdy or tv_zjs.
        missingId: {
            id = R.id.iv_js;
            ImageView ivJs = ViewBindings.findChildViewById(rootView, id);
            if (ivJs == null) {
                break missingId;
            }

            id = R.id.iv_jx;
            ImageView ivJx = ViewBindings.findChildViewById(rootView, id);
            if (ivJx == null) {
                break missingId;
            }

            id = R.id.iv_music;
            ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivMusic == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.iv_zt;
            ImageView ivZt = ViewBindings.findChildViewById(rootView, id);
            if (ivZt == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.progressbar;
            // The generic lookup casts to RoundProgressBar. A different view class under this ID
            // throws ClassCastException here instead of breaking out.
            RoundProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tv_djs;
            TextView tvDjs = ViewBindings.findChildViewById(rootView, id);
            if (tvDjs == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_zdy;
            TextView tvZdy = ViewBindings.findChildViewById(rootView, id);
            if (tvZdy == null) {
                break missingId;
            }

            id = R.id.tv_zjs;
            TextView tvZjs = ViewBindings.findChildViewById(rootView, id);
            if (tvZjs == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a tree whose top element has another
            // type fails here after all children were found.
            return new FragmentZzBinding((LinearLayout) rootView, ivJs, ivJx, ivMusic, ivStart, ivZt,
                    ll2, progressbar, tvDjs, tvTime, tvZdy, tvZjs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
