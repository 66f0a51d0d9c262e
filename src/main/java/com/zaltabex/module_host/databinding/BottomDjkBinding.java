/*
 * Binds the bottom_djk layout, a LinearLayout holding one EditText and two TextViews. inflate
 * builds the tree and passes its root to bind. bind finds et_djk, tv_cancle and tv_ok in that
 * order and throws on the first absent one, so a returned binding has all three views.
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

public final class BottomDjkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDjk;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  private BottomDjkBinding(@NonNull LinearLayout rootView, @NonNull EditText etDjk,
      @NonNull TextView tvCancle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etDjk = etDjk;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDjkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_djk, parent, false);
    // Attaching is done here rather than by the inflater. A null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDjkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_djk;
      EditText etDjk = ViewBindings.findChildViewById(rootView, id);
      if (etDjk == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      // Searched only under rootView, so the tv_cancle ID shared with other layouts resolves to
      // this layout's own view.
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new BottomDjkBinding((LinearLayout) rootView, etDjk, tvCancle, tvOk);
    }
    // Example: if et_djk is present but tv_cancle is not, id holds R.id.tv_cancle here, tv_ok is
    // never looked up, and the message names tv_cancle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
