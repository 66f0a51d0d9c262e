/*
 * Binds the bottom_address layout, four EditText fields and two TextViews under a LinearLayout
 * root. inflate hands the inflated root to bind. bind resolves the views in a fixed order
 * (et_city_end, et_city_start, et_country_end, et_county_start, tv_cancle, tv_ok) and throws on
 * the first one that is absent. Callers therefore get either all six references or an exception.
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

public final class BottomAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCityEnd;

  @NonNull
  public final EditText etCityStart;

  @NonNull
  public final EditText etCountryEnd;

  @NonNull
  public final EditText etCountyStart;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  private BottomAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etCityEnd,
      @NonNull EditText etCityStart, @NonNull EditText etCountryEnd, @NonNull EditText etCountyStart,
      @NonNull TextView tvCancle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etCityEnd = etCityEnd;
    this.etCityStart = etCityStart;
    this.etCountryEnd = etCountryEnd;
    this.etCountyStart = etCountyStart;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root. The parent serves only
    // for layout params, and attaching, if requested, is done just below.
    View root = inflater.inflate(R.layout.bottom_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_city_end;
      EditText etCityEnd = ViewBindings.findChildViewById(rootView, id);
      if (etCityEnd == null) {
        break missingId;
      }

      id = R.id.et_city_start;
      EditText etCityStart = ViewBindings.findChildViewById(rootView, id);
      if (etCityStart == null) {
        break missingId;
      }

      id = R.id.et_country_end;
      EditText etCountryEnd = ViewBindings.findChildViewById(rootView, id);
      if (etCountryEnd == null) {
        break missingId;
      }

      id = R.id.et_county_start;
      EditText etCountyStart = ViewBindings.findChildViewById(rootView, id);
      if (etCountyStart == null) {
        break missingId;
      }

      // tv_cancle and tv_ok are also used by the other bottom layouts. The search stays under
      // rootView, so only this layout's views are found.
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

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BottomAddressBinding((LinearLayout) rootView, etCityEnd, etCityStart, etCountryEnd,
          etCountyStart, tvCancle, tvOk);
    }
    // Example: if only et_county_start is missing, the first three lookups succeed, id holds
    // R.id.et_county_start when the block is left, and the two TextView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
