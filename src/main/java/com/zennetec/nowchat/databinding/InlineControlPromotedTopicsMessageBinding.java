/*
 * Holds typed references to the views of the inline_control_promoted_topics_message layout. Both
 * inflate overloads pass through bind, which looks up promotedTopicsContainer by id. For
 * topicSelectionContainer, bind reuses the root LinearLayout itself, so getRoot() and
 * topicSelectionContainer return the same object.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.nowchat.R;

public final class InlineControlPromotedTopicsMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promotedTopicsContainer;

  @NonNull
  public final LinearLayout topicSelectionContainer;

  private InlineControlPromotedTopicsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promotedTopicsContainer,
      @NonNull LinearLayout topicSelectionContainer) {
    this.rootView = rootView;
    this.promotedTopicsContainer = promotedTopicsContainer;
    this.topicSelectionContainer = topicSelectionContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can build layout params from
    // the parent without adding the view. The explicit addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.inline_control_promoted_topics_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promotedTopicsContainer;
      LinearLayout promotedTopicsContainer = rootView.findViewById(id);
      if (promotedTopicsContainer == null) {
        break missingId;
      }

      // This field has no lookup because the root view doubles as it. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout topicSelectionContainer = (LinearLayout) rootView;

      return new InlineControlPromotedTopicsMessageBinding((LinearLayout) rootView,
          promotedTopicsContainer, topicSelectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
