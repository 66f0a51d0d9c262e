/*
 * Binds the fragment_zm layout to its LinearLayout root, three RecyclerViews and two TextViews. A
 * caller either inflates through one of the inflate overloads or binds an existing view. Both
 * paths go through bind, which checks every child by ID before building the object. The
 * RecyclerViews are only referenced here, so adapters and layout managers are left to the code
 * that holds the binding.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentZmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFragmentThreeAjrm;

    @NonNull
    public final RecyclerView rvFragmentThreeType;

    @NonNull
    public final RecyclerView rvFragmentThreeYs;

    @NonNull
    public final TextView tvFragmentThree1;

    @NonNull
    public final TextView tvFragmentThree2;

    /**
     * Only reachable from bind, which supplies the root and the five children after confirming
     * each exists.
     */
    private FragmentZmBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvFragmentThreeAjrm,
            @NonNull RecyclerView rvFragmentThreeType, @NonNull RecyclerView rvFragmentThreeYs,
            @NonNull TextView tvFragmentThree1, @NonNull TextView tvFragmentThree2) {
        this.rootView = rootView;
        this.rvFragmentThreeAjrm = rvFragmentThreeAjrm;
        this.rvFragmentThreeType = rvFragmentThreeType;
        this.rvFragmentThreeYs = rvFragmentThreeYs;
        this.tvFragmentThree1 = tvFragmentThree1;
        this.tvFragmentThree2 = tvFragmentThree2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false to inflate. A non-null parent still shapes the root's layout
     * params, and addView runs only when attachToParent is true, which in turn requires a non-null
     * parent.
     */
    @NonNull
    public static FragmentZmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_zm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZmBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // The five lookups fill id one after another. A break leaves id at the lookup that failed,
        // so a missing rv_fragment_three_ys is reported by name while the two TextViews after it
        // go unchecked.
        missingId: {
            id = R.id.rv_fragment_three_ajrm;
            RecyclerView rvFragmentThreeAjrm = ViewBindings.findChildViewById(rootView, id);
            if (rvFragmentThreeAjrm == null) {
                break missingId;
            }

            id = R.id.rv_fragment_three_type;
            RecyclerView rvFragmentThreeType = ViewBindings.findChildViewById(rootView, id);
            if (rvFragmentThreeType == null) {
                break missingId;
            }

            id = R.id.rv_fragment_three_ys;
            RecyclerView rvFragmentThreeYs = ViewBindings.findChildViewById(rootView, id);
            if (rvFragmentThreeYs == null) {
                break missingId;
            }

            id = R.id.tv_fragment_three_1;
            TextView tvFragmentThree1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentThree1 == null) {
                break missingId;
            }

            id = R.id.tv_fragment_three_2;
            TextView tvFragmentThree2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentThree2 == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new FragmentZmBinding((LinearLayout) rootView, rvFragmentThreeAjrm,
                    rvFragmentThreeType, rvFragmentThreeYs, tvFragmentThree1, tvFragmentThree2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
