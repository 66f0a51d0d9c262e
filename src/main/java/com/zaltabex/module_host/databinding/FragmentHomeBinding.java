/*
 * Binds the fragment_home layout to typed references for its FrameLayout root and five ID'd
 * children. Both inflate overloads load the layout and pass its root to bind. bind looks up each
 * child by ID and builds an instance only when all five are present. bind can also be called on a
 * view that was inflated elsewhere. Callers then read the public final fields and hand getRoot to
 * whatever displays the layout.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivKssy;

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final RelativeLayout rlFitst;

    @NonNull
    public final RecyclerView rvData;

    /**
     * Private, so the only way to get an instance is through bind, after every child has been
     * checked and found non-null.
     */
    private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivKssy, @NonNull LinearLayout llHome,
            @NonNull RelativeLayout rlFitst, @NonNull RecyclerView rvData) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivKssy = ivKssy;
        this.llHome = llHome;
        this.rlFitst = rlFitst;
        this.rvData = rvData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params derived from a parent and stays
     * detached.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the root's layout params are built for
        // that parent. addView then attaches it by hand. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // id always holds the ID currently being looked up, so after a break it names the missing
        // view. For example, if iv_add and iv_kssy resolve but ll_home does not, the exception
        // reports ll_home and the last two IDs are never checked.
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_kssy;
            ImageView ivKssy = ViewBindings.findChildViewById(rootView, id);
            if (ivKssy == null) {
                break missingId;
            }

            id = R.id.ll_home;
            LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.rl_fitst;
            RelativeLayout rlFitst = ViewBindings.findChildViewById(rootView, id);
            if (rlFitst == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout, even when all five
            // children were found.
            return new FragmentHomeBinding((FrameLayout) rootView, ivAdd, ivKssy, llHome, rlFitst,
                    rvData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
