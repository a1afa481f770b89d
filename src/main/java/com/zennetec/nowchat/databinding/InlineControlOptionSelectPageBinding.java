/*
 * Binds the inline_control_option_select_page layout: a LinearLayout root with a nested
 * LinearLayout optionContainer. inflate builds the page, attaches it to parent if asked, and hands
 * the root to bind. bind requires optionContainer and otherwise throws a NullPointerException
 * naming it.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennetec.nowchat.R;

public final class InlineControlOptionSelectPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionContainer;

  private InlineControlOptionSelectPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionContainer) {
    this.rootView = rootView;
    this.optionContainer = optionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlOptionSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlOptionSelectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // adding it; the explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.inline_control_option_select_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlOptionSelectPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      LinearLayout optionContainer = rootView.findViewById(R.id.optionContainer);
      if (optionContainer == null) {
        id = R.id.optionContainer;
        break missingId;
      }

      // Reached only when optionContainer was found; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new InlineControlOptionSelectPageBinding((LinearLayout) rootView, optionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
