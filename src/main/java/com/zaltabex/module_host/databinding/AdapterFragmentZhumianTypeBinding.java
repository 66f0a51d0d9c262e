/*
 * Binds the adapter_fragment_zhumian_type layout, whose root is a LinearLayout, to one ImageView
 * and one TextView. Both inflate overloads end in bind. bind checks the image and then the text by
 * ID and throws on the first one that is absent, so a returned binding always holds both.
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

public final class AdapterFragmentZhumianTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdapterFragmentThreeTypeImage;

  @NonNull
  public final TextView tvAdapterFragmentThreeTypeText;

  private AdapterFragmentZhumianTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdapterFragmentThreeTypeImage,
      @NonNull TextView tvAdapterFragmentThreeTypeText) {
    this.rootView = rootView;
    this.ivAdapterFragmentThreeTypeImage = ivAdapterFragmentThreeTypeImage;
    this.tvAdapterFragmentThreeTypeText = tvAdapterFragmentThreeTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFragmentZhumianTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFragmentZhumianTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root itself, which is what bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.adapter_fragment_zhumian_type, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. Otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFragmentZhumianTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_adapter_fragment_three_type_image;
      ImageView ivAdapterFragmentThreeTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterFragmentThreeTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_adapter_fragment_three_type_text;
      TextView tvAdapterFragmentThreeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterFragmentThreeTypeText == null) {
        break missingId;
      }

      // Created only after both views were found. Throws ClassCastException if rootView is not a
      // LinearLayout.
      return new AdapterFragmentZhumianTypeBinding((LinearLayout) rootView,
          ivAdapterFragmentThreeTypeImage, tvAdapterFragmentThreeTypeText);
    }
    // Example: with the image missing, id stays at R.id.iv_adapter_fragment_three_type_image, the
    // text lookup is skipped, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
