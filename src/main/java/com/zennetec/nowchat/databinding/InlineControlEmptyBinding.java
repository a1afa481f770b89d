/*
 * Wraps the inline_control_empty layout, whose root must be a ConstraintLayout, in a ViewBinding
 * that holds no child references. inflate builds the view tree and hands it to bind, which only
 * checks and casts the root.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennetec.nowchat.R;

public final class InlineControlEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private InlineControlEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes resolve against
    // that parent without adding it to it. Adding happens only below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.inline_control_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException; a null root is caught above
    // first.
    return new InlineControlEmptyBinding((ConstraintLayout) rootView);
  }
}
