/*
 * Binds the bottom_zwh layout, a LinearLayout with one EditText and two TextViews. inflate hands
 * the inflated root to bind. bind resolves et_zwh, tv_cancle and tv_ok in turn, and on the first
 * missing one it throws instead of returning a partly filled binding.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class BottomZwhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etZwh;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  private BottomZwhBinding(@NonNull LinearLayout rootView, @NonNull EditText etZwh,
      @NonNull TextView tvCancle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etZwh = etZwh;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomZwhBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomZwhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_zwh, parent, false);
    // A true attachToParent requires a parent. With null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomZwhBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_zwh;
      EditText etZwh = ViewBindings.findChildViewById(rootView, id);
      if (etZwh == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      // Lookups are limited to rootView, so the tv_cancle ID that other layouts also use resolves
      // to this layout's view.
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Created only when all three views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new BottomZwhBinding((LinearLayout) rootView, etZwh, tvCancle, tvOk);
    }
    // Example: if both TextViews are missing, id holds R.id.tv_cancle, because the block is left
    // at the first failure. tv_ok is never checked or named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
