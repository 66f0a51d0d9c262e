/*
 * Binds the adapter_fragment_zhumian_hlsy layout, whose root is a ConstraintLayout, to one
 * ImageView and one TextView. inflate builds the tree and passes the root to bind. bind looks up
 * the image first and the title second, and creates the binding only when both exist.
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

public final class AdapterFragmentZhumianHlsyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdapterFragmentThreeHlsyImage;

  @NonNull
  public final TextView tvAdapterFragmentThreeHlsyTitle;

  private AdapterFragmentZhumianHlsyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterFragmentThreeHlsyImage,
      @NonNull TextView tvAdapterFragmentThreeHlsyTitle) {
    this.rootView = rootView;
    this.ivAdapterFragmentThreeHlsyImage = ivAdapterFragmentThreeHlsyImage;
    this.tvAdapterFragmentThreeHlsyTitle = tvAdapterFragmentThreeHlsyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFragmentZhumianHlsyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params, so
    // whoever adds the root to a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFragmentZhumianHlsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout's own root, not the parent, which is the
    // view bind expects to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.adapter_fragment_zhumian_hlsy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFragmentZhumianHlsyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_adapter_fragment_three_hlsy_image;
      ImageView ivAdapterFragmentThreeHlsyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterFragmentThreeHlsyImage == null) {
        break missingId;
      }

      id = R.id.tv_adapter_fragment_three_hlsy_title;
      TextView tvAdapterFragmentThreeHlsyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterFragmentThreeHlsyTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the view passed to bind is not a
      // ConstraintLayout.
      return new AdapterFragmentZhumianHlsyBinding((ConstraintLayout) rootView,
          ivAdapterFragmentThreeHlsyImage, tvAdapterFragmentThreeHlsyTitle);
    }
    // Example: when the image is missing, id still holds
    // R.id.iv_adapter_fragment_three_hlsy_image, the title lookup never runs, and getResourceName
    // turns that int into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
