/*
 * Binds the adapter_fragment_zhumian_sleep layout, a ConstraintLayout root with one ImageView and
 * one TextView. inflate creates the tree and hands its root to bind. bind resolves the image and
 * then the title, and returns a binding only when both are present, otherwise it throws.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class AdapterFragmentZhumianSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdapterFragmentThreeSleepImage;

  @NonNull
  public final TextView tvAdapterFragmentThreeSleepTitle;

  private AdapterFragmentZhumianSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterFragmentThreeSleepImage,
      @NonNull TextView tvAdapterFragmentThreeSleepTitle) {
    this.rootView = rootView;
    this.ivAdapterFragmentThreeSleepImage = ivAdapterFragmentThreeSleepImage;
    this.tvAdapterFragmentThreeSleepTitle = tvAdapterFragmentThreeSleepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFragmentZhumianSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFragmentZhumianSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fragment_zhumian_sleep, parent, false);
    // Attaching happens here, after inflation, because the inflate call above always passes false.
    // A null parent with attachToParent true fails at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFragmentZhumianSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_adapter_fragment_three_sleep_image;
      // A view that has this ID but is not an ImageView causes ClassCastException at this
      // assignment, since the generic lookup casts to the declared type.
      ImageView ivAdapterFragmentThreeSleepImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterFragmentThreeSleepImage == null) {
        break missingId;
      }

      id = R.id.tv_adapter_fragment_three_sleep_title;
      TextView tvAdapterFragmentThreeSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterFragmentThreeSleepTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new AdapterFragmentZhumianSleepBinding((ConstraintLayout) rootView,
          ivAdapterFragmentThreeSleepImage, tvAdapterFragmentThreeSleepTitle);
    }
    // Example: if the image exists but the title does not, id holds
    // R.id.tv_adapter_fragment_three_sleep_title here and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
