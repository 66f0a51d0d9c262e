/*
 * Binds the item_bzy layout, a FrameLayout holding a rounded cover image and a title text. inflate
 * loads the layout and passes its root to bind. bind finds iv_cover and then tv_title, and builds
 * the binding only if both exist. Otherwise it throws with the missing view's resource name.
 */
package com.zenvatro.module_baizaoyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zenvatro.module_baizaoyin.R;

public final class ItemBzyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only place an instance is built and both fields are known to be
   * present.
   */
  private ItemBzyBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView ivCover,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBzyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBzyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, while the parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_bzy, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBzyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup means a break carries the id of the view that was not found;
    // iv_cover is checked before tv_title.
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a FrameLayout.
      return new ItemBzyBinding((FrameLayout) rootView, ivCover, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
