/*
 * Gives typed access to the views of the layout R.layout.activity_home_add: two ImageViews, eight
 * LinearLayouts and twelve TextViews. Both inflate overloads produce a view tree and pass its root
 * to bind, which can also be called on a tree inflated elsewhere. bind looks the children up by id
 * in a fixed order and stops at the first one that is absent, reporting it by resource name in an
 * exception. Otherwise it hands all of them, with the root, to the private constructor. getRoot
 * returns that same root, which the binding keeps for its whole life.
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

public final class ActivityHomeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBack;

  /**
   * Each of the eight LinearLayout fields shares its suffix with a TextView field below. Both are
   * looked up separately by their own ids, so removing either from the layout makes binding fail.
   */
  @NonNull
  public final LinearLayout llCwdj;

  @NonNull
  public final LinearLayout llDdrq;

  @NonNull
  public final LinearLayout llDjk;

  @NonNull
  public final LinearLayout llDjsj;

  @NonNull
  public final LinearLayout llHbh;

  @NonNull
  public final LinearLayout llLkrq;

  @NonNull
  public final LinearLayout llRqsj;

  @NonNull
  public final LinearLayout llZwh;

  @NonNull
  public final TextView tvCwdj;

  @NonNull
  public final TextView tvDdrq;

  @NonNull
  public final TextView tvDjk;

  @NonNull
  public final TextView tvDjsj;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvHbh;

  @NonNull
  public final TextView tvLkrq;

  @NonNull
  public final TextView tvRqsj;

  @NonNull
  public final TextView tvSave;

  /**
   * Named StarAddress after the id tv_star_address, while ActivityDjpBinding binds
   * tv_start_address as tvStartAddress. Code shared between the two bindings therefore cannot use
   * one field name.
   */
  @NonNull
  public final TextView tvStarAddress;

  @NonNull
  public final TextView tvTimeLength;

  @NonNull
  public final TextView tvZwh;

  /**
   * Parameter order matches the lookup order in bind. Adding a view means changing the fields,
   * this signature, the assignments and the constructor call together.
   */
  private ActivityHomeAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCwdj, @NonNull LinearLayout llDdrq,
      @NonNull LinearLayout llDjk, @NonNull LinearLayout llDjsj, @NonNull LinearLayout llHbh,
      @NonNull LinearLayout llLkrq, @NonNull LinearLayout llRqsj, @NonNull LinearLayout llZwh,
      @NonNull TextView tvCwdj, @NonNull TextView tvDdrq, @NonNull TextView tvDjk,
      @NonNull TextView tvDjsj, @NonNull TextView tvEndAddress, @NonNull TextView tvHbh,
      @NonNull TextView tvLkrq, @NonNull TextView tvRqsj, @NonNull TextView tvSave,
      @NonNull TextView tvStarAddress, @NonNull TextView tvTimeLength, @NonNull TextView tvZwh) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivBack = ivBack;
    this.llCwdj = llCwdj;
    this.llDdrq = llDdrq;
    this.llDjk = llDjk;
    this.llDjsj = llDjsj;
    this.llHbh = llHbh;
    this.llLkrq = llLkrq;
    this.llRqsj = llRqsj;
    this.llZwh = llZwh;
    this.tvCwdj = tvCwdj;
    this.tvDdrq = tvDdrq;
    this.tvDjk = tvDjk;
    this.tvDjsj = tvDjsj;
    this.tvEndAddress = tvEndAddress;
    this.tvHbh = tvHbh;
    this.tvLkrq = tvLkrq;
    this.tvRqsj = tvRqsj;
    this.tvSave = tvSave;
    this.tvStarAddress = tvStarAddress;
    this.tvTimeLength = tvTimeLength;
    this.tvZwh = tvZwh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next line rather than to the inflater; the parent still
    // supplies layout parameters. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_home_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAddBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error path with id left at the failed lookup.
    // Passing all twenty-two checks returns from inside the block.
    missingId: {
      id = R.id.iv_address;
      // Lookups run in field order, so when several views are absent only the first one is
      // reported.
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cwdj;
      LinearLayout llCwdj = ViewBindings.findChildViewById(rootView, id);
      if (llCwdj == null) {
        break missingId;
      }

      id = R.id.ll_ddrq;
      LinearLayout llDdrq = ViewBindings.findChildViewById(rootView, id);
      if (llDdrq == null) {
        break missingId;
      }

      id = R.id.ll_djk;
      LinearLayout llDjk = ViewBindings.findChildViewById(rootView, id);
      if (llDjk == null) {
        break missingId;
      }

      id = R.id.ll_djsj;
      LinearLayout llDjsj = ViewBindings.findChildViewById(rootView, id);
      if (llDjsj == null) {
        break missingId;
      }

      id = R.id.ll_hbh;
      LinearLayout llHbh = ViewBindings.findChildViewById(rootView, id);
      if (llHbh == null) {
        break missingId;
      }

      id = R.id.ll_lkrq;
      LinearLayout llLkrq = ViewBindings.findChildViewById(rootView, id);
      if (llLkrq == null) {
        break missingId;
      }

      id = R.id.ll_rqsj;
      LinearLayout llRqsj = ViewBindings.findChildViewById(rootView, id);
      if (llRqsj == null) {
        break missingId;
      }

      id = R.id.ll_zwh;
      LinearLayout llZwh = ViewBindings.findChildViewById(rootView, id);
      if (llZwh == null) {
        break missingId;
      }

      id = R.id.tv_cwdj;
      TextView tvCwdj = ViewBindings.findChildViewById(rootView, id);
      if (tvCwdj == null) {
        break missingId;
      }

      id = R.id.tv_ddrq;
      TextView tvDdrq = ViewBindings.findChildViewById(rootView, id);
      if (tvDdrq == null) {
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

      id = R.id.tv_lkrq;
      TextView tvLkrq = ViewBindings.findChildViewById(rootView, id);
      if (tvLkrq == null) {
        break missingId;
      }

      id = R.id.tv_rqsj;
      TextView tvRqsj = ViewBindings.findChildViewById(rootView, id);
      if (tvRqsj == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_star_address;
      TextView tvStarAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStarAddress == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_zwh;
      TextView tvZwh = ViewBindings.findChildViewById(rootView, id);
      if (tvZwh == null) {
        break missingId;
      }

      // Needs the layout's root element to be a LinearLayout; otherwise this cast throws
      // ClassCastException after all lookups have passed.
      return new ActivityHomeAddBinding((LinearLayout) rootView, ivAddress, ivBack, llCwdj, llDdrq,
          llDjk, llDjsj, llHbh, llLkrq, llRqsj, llZwh, tvCwdj, tvDdrq, tvDjk, tvDjsj, tvEndAddress,
          tvHbh, tvLkrq, tvRqsj, tvSave, tvStarAddress, tvTimeLength, tvZwh);
    }
    // Example: if tv_save is absent, the eighteen lookups before it succeed and the three after it
    // never run. getResourceName then turns R.id.tv_save into the qualified name put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
