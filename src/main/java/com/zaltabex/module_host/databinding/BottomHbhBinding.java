/*
 * Binds the bottom_hbh layout, one EditText and two TextViews under a LinearLayout root. Both
 * inflate overloads lead to bind. bind looks up et_hbh, tv_cancle and tv_ok in that order and only
 * constructs the binding when every lookup found a view.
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

public final class BottomHbhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHbh;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  private BottomHbhBinding(@NonNull LinearLayout rootView, @NonNull EditText etHbh,
      @NonNull TextView tvCancle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etHbh = etHbh;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomHbhBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied as layout params until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomHbhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, the view bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bottom_hbh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomHbhBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_hbh;
      // A view with this ID that is not an EditText fails with ClassCastException at this
      // assignment, because the generic lookup casts to the declared type.
      EditText etHbh = ViewBindings.findChildViewById(rootView, id);
      if (etHbh == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. Throws ClassCastException if the root is
      // not a LinearLayout.
      return new BottomHbhBinding((LinearLayout) rootView, etHbh, tvCancle, tvOk);
    }
    // Example: a missing et_hbh leaves id at R.id.et_hbh, skips both TextView lookups, and puts
    // that resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
