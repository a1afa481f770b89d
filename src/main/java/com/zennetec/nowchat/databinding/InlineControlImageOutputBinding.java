/*
 * Binds the inline_control_image_output layout, exposing its LinearLayout root twice, once as the
 * root and once as imageControlLayout, plus an ImageView with ID imageView. inflate creates and
 * optionally attaches the tree, then bind checks the one child and builds the binding.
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

public final class InlineControlImageOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageControlLayout;

  @NonNull
  public final ImageView imageView;

  private InlineControlImageOutputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageControlLayout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageControlLayout = imageControlLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlImageOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlImageOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_image_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlImageOutputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // imageControlLayout is the root itself, not a looked-up child, so it can never be missing
      // and is the same object getRoot returns. Changes made through one show on the other.
      LinearLayout imageControlLayout = (LinearLayout) rootView;
      // findViewById searches the root and its descendants, so imageView may sit at any depth
      // below the root.
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      return new InlineControlImageOutputBinding((LinearLayout) rootView, imageControlLayout,
          imageView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
