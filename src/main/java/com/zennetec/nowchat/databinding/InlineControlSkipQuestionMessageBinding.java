/*
 * Binds the inline_control_skip_question_message layout, a LinearLayout root holding one required
 * MaterialButton. Both inflate overloads route through bind. bind fails with a
 * NullPointerException naming the button's id if the button is absent.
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

public final class InlineControlSkipQuestionMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton skipQuestionButton;

  private InlineControlSkipQuestionMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton skipQuestionButton) {
    this.rootView = rootView;
    this.skipQuestionButton = skipQuestionButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so that the inflater
    // returns the layout root, not the parent, for bind.
    View root = inflater.inflate(R.layout.inline_control_skip_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labelled block has only one exit. A missing
    // skipQuestionButton jumps to the exception that names it by resource name.
    missingId: {
      id = R.id.skipQuestionButton;
      MaterialButton skipQuestionButton = rootView.findViewById(id);
      if (skipQuestionButton == null) {
        break missingId;
      }

      return new InlineControlSkipQuestionMessageBinding((LinearLayout) rootView,
          skipQuestionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
