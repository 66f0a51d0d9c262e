/*
 * Binds the fragment_mine layout to a LinearLayout root and ten children: a FrameLayout
 * adContainer, the ImageView ivVip, the RelativeLayout rlUser and seven TextViews. The inflate
 * overloads create the view tree and delegate to bind. bind resolves every child in a fixed order
 * and fails fast on the first one it cannot find. The resulting object only holds references; it
 * adds no listeners and no state of its own.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Returned by getRoot; its type must match the layout's top-level element because bind casts
     * to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvKf;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvYs;

    /**
     * Receives views that bind has already verified, so every public field is non-null for the
     * object's whole life.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull ImageView ivVip, @NonNull RelativeLayout rlUser, @NonNull TextView tvAbout,
            @NonNull TextView tvClean, @NonNull TextView tvFeedback, @NonNull TextView tvId,
            @NonNull TextView tvKf, @NonNull TextView tvName, @NonNull TextView tvYs) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivVip = ivVip;
        this.rlUser = rlUser;
        this.tvAbout = tvAbout;
        this.tvClean = tvClean;
        this.tvFeedback = tvFeedback;
        this.tvId = tvId;
        this.tvKf = tvKf;
        this.tvName = tvName;
        this.tvYs = tvYs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false here so that attaching is decided only by attachToParent.
        // This means the layout is never added twice.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // The ten lookups run in the order the fields are declared. If, say, tv_clean and tv_ys
        // are both absent, the error names tv_clean, the first one reached, and tv_ys is never
        // looked up.
        missingId: {
            id = R.id.adContainer;
            // findChildViewById casts its result to the declared type, so a view with this ID but
            // a different class raises ClassCastException here rather than returning null.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.rl_user;
            RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.tv_about;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_clean;
            TextView tvClean = ViewBindings.findChildViewById(rootView, id);
            if (tvClean == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_kf;
            TextView tvKf = ViewBindings.findChildViewById(rootView, id);
            if (tvKf == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ys;
            TextView tvYs = ViewBindings.findChildViewById(rootView, id);
            if (tvYs == null) {
                break missingId;
            }

            return new FragmentMineBinding((LinearLayout) rootView, adContainer, ivVip, rlUser,
                    tvAbout, tvClean, tvFeedback, tvId, tvKf, tvName, tvYs);
        }
        // getResourceName turns the numeric ID into its full package:id/entry name so the message
        // is readable. It throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
