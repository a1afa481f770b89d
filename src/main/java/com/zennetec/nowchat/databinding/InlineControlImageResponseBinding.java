/*
 * Binds the inline_control_image_response layout: a LinearLayout root with two ImageViews,
 * imageView and syncStatus. inflate builds the tree and passes the root to bind. bind looks up
 * both children in that order and fails with a NullPointerException naming the first absent ID.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennetec.nowchat.R;

public final class InlineControlImageResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView syncStatus;

  private InlineControlImageResponseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView syncStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.syncStatus = syncStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlImageResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlImageResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout parameters. Attaching, when requested, is done by
    // the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.inline_control_image_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlImageResponseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      // Reached only once imageView was found; with both missing, the exception names imageView,
      // not syncStatus.
      ImageView syncStatus = rootView.findViewById(R.id.syncStatus);
      if (syncStatus == null) {
        id = R.id.syncStatus;
        break missingId;
      }

      // Each lookup result is passed through unchanged, so the fields hold the very views inside
      // the inflated tree.
      return new InlineControlImageResponseBinding((LinearLayout) rootView, imageView, syncStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
