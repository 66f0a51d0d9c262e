/*
 * Gives typed access to the views of one inflated layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads build the tree from R.layout.activity_djp and pass
 * its root to bind, which can also take a tree inflated elsewhere. bind looks up twelve child
 * views in a fixed order and calls the private constructor only when every one is found. The first
 * missing child ends binding with an exception naming its resource.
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

public final class ActivityDjpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final and set once in the constructor, so a binding stays tied to
   * the tree it was bound from. A freshly inflated tree needs a new binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final TextView tvCwdj;

  @NonNull
  public final TextView tvDdsj;

  @NonNull
  public final TextView tvDjk;

  @NonNull
  public final TextView tvDjsj;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvHbh;

  @NonNull
  public final TextView tvLksj;

  @NonNull
  public final TextView tvRqsj;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvZwh;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private ActivityDjpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivEdit, @NonNull TextView tvCwdj, @NonNull TextView tvDdsj,
      @NonNull TextView tvDjk, @NonNull TextView tvDjsj, @NonNull TextView tvEndAddress,
      @NonNull TextView tvHbh, @NonNull TextView tvLksj, @NonNull TextView tvRqsj,
      @NonNull TextView tvStartAddress, @NonNull TextView tvZwh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.tvCwdj = tvCwdj;
    this.tvDdsj = tvDdsj;
    this.tvDjk = tvDjk;
    this.tvDjsj = tvDjsj;
    this.tvEndAddress = tvEndAddress;
    this.tvHbh = tvHbh;
    this.tvLksj = tvLksj;
    this.tvRqsj = tvRqsj;
    this.tvStartAddress = tvStartAddress;
    this.tvZwh = tvZwh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout parameters, and
    // attaching happens below. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_djp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup and skips the return,
    // reaching the error path. Only a full pass returns from inside the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_cwdj;
      TextView tvCwdj = ViewBindings.findChildViewById(rootView, id);
      if (tvCwdj == null) {
        break missingId;
      }

      id = R.id.tv_ddsj;
      TextView tvDdsj = ViewBindings.findChildViewById(rootView, id);
      if (tvDdsj == null) {
        break missingId;
      }

      id = R.id.tv_djk;
      TextView tvDjk = ViewBindings.findChildViewById(rootView, id);
      if (tvDjk == null) {
        break missingId;
      }

      id = R.id.tv_djsj;
      TextView tvDjsj = ViewBindings.findChildViewById(rootView, id);
      if (tvDjsj == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_hbh;
      TextView tvHbh = ViewBindings.findChildViewById(rootView, id);
      if (tvHbh == null) {
        break missingId;
      }

      id = R.id.tv_lksj;
      TextView tvLksj = ViewBindings.findChildViewById(rootView, id);
      if (tvLksj == null) {
        break missingId;
      }

      id = R.id.tv_rqsj;
      TextView tvRqsj = ViewBindings.findChildViewById(rootView, id);
      if (tvRqsj == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_zwh;
      TextView tvZwh = ViewBindings.findChildViewById(rootView, id);
      if (tvZwh == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, otherwise this cast throws
      // ClassCastException even after every lookup succeeded.
      return new ActivityDjpBinding((LinearLayout) rootView, ivBack, ivEdit, tvCwdj, tvDdsj, tvDjk,
          tvDjsj, tvEndAddress, tvHbh, tvLksj, tvRqsj, tvStartAddress, tvZwh);
    }
    // Example: if tv_djk is absent, ivBack, ivEdit, tvCwdj and tvDdsj are found first. The block
    // then breaks with id equal to R.id.tv_djk, and the seven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
