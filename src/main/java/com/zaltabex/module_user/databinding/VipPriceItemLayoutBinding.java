/*
 * Holds typed references to the seven child views of vip_price_item_layout, whose root is a
 * ConstraintLayout. This is the same layout and the same IDs that the price adapter's ViewHolder
 * looks up one by one. Inflation always ends in bind. bind either returns a binding whose fields
 * are all non-null or throws, naming the first missing ID.
 */
package com.zaltabex.module_user.databinding;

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

import com.zaltabex.module_user.R;

public final class VipPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSelectedTips;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvSelectedTips;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVipName;

  /**
   * Private, so only bind can create instances, and only after each argument has passed its null
   * check.
   */
  private VipPriceItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivSelectedTips, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvSelectedTips, @NonNull TextView tvTip,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSelectedTips = ivSelectedTips;
    this.tvFirstPrice = tvFirstPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSelectedTips = tvSelectedTips;
    this.tvTip = tvTip;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not applied.
   */
  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the item view, not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all seven IDs among its descendants. A root of any
   * other class throws ClassCastException at the final cast.
   */
  @NonNull
  public static VipPriceItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its ID can be reported.
    int id;
    // id lives outside the block so that, after a break, it still holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.ivBg;
      // A descendant that has this ID but is not an ImageView fails at this assignment with
      // ClassCastException rather than at the null check.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivSelectedTips;
      ImageView ivSelectedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTips == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedTips;
      TextView tvSelectedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTips == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Checked last. When several IDs are missing, only the earliest in this order is named.
      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      return new VipPriceItemLayoutBinding((ConstraintLayout) rootView, ivBg, ivSelectedTips,
          tvFirstPrice, tvOriginPrice, tvSelectedTips, tvTip, tvVipName);
    }
    // Turns the int ID into its full resource name for the message, for example one ending in
    // id/tvTip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
