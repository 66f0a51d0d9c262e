/*
 * Gives typed access to the views of the dialog_vip_pay layout. inflate creates the layout, and
 * bind looks up the nine child views by ID, throwing at the first missing one. The root and every
 * field are fixed once bound, so callers read the views without further lookups.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

/** View binding for dialog_vip_pay. */
public final class DialogVipPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CheckedTextView btnAliPay;
  @NonNull
  public final Button btnPay;
  @NonNull
  public final CheckedTextView btnWechatPay;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView ivDismiss;
  @NonNull
  public final TextView tvHour;
  @NonNull
  public final TextView tvMinute;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvSecond;

  private DialogVipPayBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView btnAliPay,
      @NonNull Button btnPay, @NonNull CheckedTextView btnWechatPay, @NonNull ImageView ivBg,
      @NonNull ImageView ivDismiss, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvPrice, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnPay = btnPay;
    this.btnWechatPay = btnWechatPay;
    this.ivBg = ivBg;
    this.ivDismiss = ivDismiss;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view keeps the parent's layout params while
    // attaching only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayBinding bind(@NonNull View rootView) {
    // Order matters: the casts below read the views by position, e.g. views[1] is cast to Button
    // because btnPay is second here.
    int[] ids = {R.id.btnAliPay, R.id.btnPay, R.id.btnWechatPay, R.id.ivBg, R.id.ivDismiss,
        R.id.tvHour, R.id.tvMinute, R.id.tvPrice, R.id.tvSecond};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message carries the missing view's resource name, so a layout without one of these
        // IDs fails at bind time, not on first use.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, and each found view must match its cast, or a
    // ClassCastException follows.
    return new DialogVipPayBinding((LinearLayout) rootView, (CheckedTextView) views[0],
        (Button) views[1], (CheckedTextView) views[2], (ImageView) views[3], (ImageView) views[4],
        (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8]);
  }
}
