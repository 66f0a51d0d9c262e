/*
 * Holds typed references to the views of R.layout.notification: three image views and the track
 * name text, under a LinearLayout root. inflate builds the layout and hands it to bind, which
 * looks up the four children by ID and throws naming the first one missing, so every field is
 * non-null once built.
 */
package com.galtalio.module_play_audio.databinding;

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

import com.galtalio.module_play_audio.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextMusic;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPreMusic;

  @NonNull
  public final TextView tvMusicName;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNextMusic,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivPreMusic,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivNextMusic = ivNextMusic;
    this.ivPlayPause = ivPlayPause;
    this.ivPreMusic = ivPreMusic;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, parent only supplies layout parameters; attaching happens below,
    // and only when asked.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order next, play/pause, previous, name, and id keeps the last one
    // tried, so after a break it names the missing view. MusicService sets text, images and click
    // intents on these same IDs through RemoteViews.
    missingId: {
      id = R.id.iv_next_music;
      ImageView ivNextMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMusic == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_pre_music;
      ImageView ivPreMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivPreMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new NotificationBinding((LinearLayout) rootView, ivNextMusic, ivPlayPause, ivPreMusic,
          tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
