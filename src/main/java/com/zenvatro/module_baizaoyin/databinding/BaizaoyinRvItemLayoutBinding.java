/*
 * Gives typed access to the three views in the baizaoyin_rv_item_layout row layout. inflate loads
 * the layout and calls bind, which finds the card container, preview image and audio name text by
 * id. It then wraps them with the ConstraintLayout root. A subclass of BaseSingleRVAdapter can
 * return this from getViewBinding and fill the fields in bindView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.module_baizaoyin.R;

public final class BaizaoyinRvItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImgContainer;

  @NonNull
  public final ImageView ivPreviewImg;

  @NonNull
  public final TextView tvAudioName;

  /**
   * Reachable only through bind, after all three lookups have succeeded.
   */
  private BaizaoyinRvItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImgContainer, @NonNull ImageView ivPreviewImg,
      @NonNull TextView tvAudioName) {
    this.rootView = rootView;
    this.cvImgContainer = cvImgContainer;
    this.ivPreviewImg = ivPreviewImg;
    this.tvAudioName = tvAudioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaizaoyinRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaizaoyinRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but false keeps the returned view as the row root that
    // bind expects.
    View root = inflater.inflate(R.layout.baizaoyin_rv_item_layout, parent, false);
    // The parent must be non-null when this is true. A RecyclerView row must stay unattached, so
    // adapters pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaizaoyinRvItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the view currently being looked up. A failed lookup breaks out with that id,
    // and the error reports it.
    missingId: {
      id = R.id.cvImgContainer;
      CardView cvImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImgContainer == null) {
        break missingId;
      }

      id = R.id.ivPreviewImg;
      ImageView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImg == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws.
      return new BaizaoyinRvItemLayoutBinding((ConstraintLayout) rootView, cvImgContainer,
          ivPreviewImg, tvAudioName);
    }
    // Reports the first missing view in the order cvImgContainer, ivPreviewImg, tvAudioName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
