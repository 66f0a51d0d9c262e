/*
 * inflate creates activity_launcher without attaching it and attaches it itself when asked. It
 * then passes the root to bind, which finds splashAdContainer and builds the binding. With the
 * constructor private, inflate and bind are the only entry points.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.module_host.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the views of R.layout.activity_launcher: the splash ad container in a FrameLayout root.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashAdContainer;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashAdContainer) {
    this.rootView = rootView;
    this.splashAdContainer = splashAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the view is added once, below, and
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Searches the children of rootView for the id, not rootView itself.
    FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, R.id.splashAdContainer);
    if (splashAdContainer == null) {
      // A missing view fails here, with its resource name in the message, instead of failing later
      // when used.
      String missingId = rootView.getResources().getResourceName(R.id.splashAdContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new ActivityLauncherBinding((FrameLayout) rootView, splashAdContainer);
  }
}
