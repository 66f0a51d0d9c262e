/*
 * Ties the activity_bai_zao_yin_setting layout to typed fields. inflate loads the layout and
 * passes its root to bind. bind looks up seven required child views by id and builds an instance
 * that holds them. Callers then use the public fields directly, and getRoot returns the
 * ConstraintLayout root. A layout that lacks any of the seven ids makes bind throw instead of
 * returning.
 */
package com.zenvatro.module_baizaoyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zenvatro.module_baizaoyin.R;

public final class ActivityBaiZaoYinSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPlayContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivConver;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rvAudioListView;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Private, so an instance exists only after bind has found all seven views, which is why every
   * field can be marked non-null.
   */
  private ActivityBaiZaoYinSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPlayContainer, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivConver, @NonNull ImageView ivPlay, @NonNull MyActionBar myActionBar,
      @NonNull RecyclerView rvAudioListView, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.cvPlayContainer = cvPlayContainer;
    this.ivClose = ivClose;
    this.ivConver = ivConver;
    this.ivPlay = ivPlay;
    this.myActionBar = myActionBar;
    this.rvAudioListView = rvAudioListView;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiZaoYinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiZaoYinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take its LayoutParams from the parent while
    // inflate still returns the layout's own root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_bai_zao_yin_setting, parent, false);
    // When attachToParent is true, the parent must be non-null; the root is added only after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiZaoYinSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. The
    // views are checked in this fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.cvPlayContainer;
      CardView cvPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConver;
      CircleImageView ivConver = ViewBindings.findChildViewById(rootView, id);
      if (ivConver == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rvAudioListView;
      RecyclerView rvAudioListView = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioListView == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new ActivityBaiZaoYinSettingBinding((ConstraintLayout) rootView, cvPlayContainer,
          ivClose, ivConver, ivPlay, myActionBar, rvAudioListView, tvMusicName);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
