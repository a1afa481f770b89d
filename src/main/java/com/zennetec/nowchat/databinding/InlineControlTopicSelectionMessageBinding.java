/*
 * Binds the inline_control_topic_selection_message layout, whose LinearLayout root holds one
 * required MaterialButton, allTopicsButton. Both inflate overloads end in bind, so a view obtained
 * either way goes through the same check before an instance is built.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;

public final class InlineControlTopicSelectionMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton allTopicsButton;

  private InlineControlTopicSelectionMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allTopicsButton) {
    this.rootView = rootView;
    this.allTopicsButton = allTopicsButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root. When attaching is
    // requested, addView does it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.inline_control_topic_selection_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allTopicsButton;
      MaterialButton allTopicsButton = rootView.findViewById(id);
      if (allTopicsButton == null) {
        break missingId;
      }

      // This point is reached only when allTopicsButton was found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new InlineControlTopicSelectionMessageBinding((LinearLayout) rootView,
          allTopicsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
