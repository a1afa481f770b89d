/*
 * Binds the inline_unread_divider_control layout, a ConstraintLayout root with one required
 * divider typed as a plain View. Both inflate overloads end in bind. bind fails with a
 * NullPointerException naming the divider id if the divider cannot be found.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetec.nowchat.R;

public final class InlineUnreadDividerControlBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  private InlineUnreadDividerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineUnreadDividerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineUnreadDividerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because it is not asked to attach. A null parent is
    // allowed only with attachToParent false, since addView needs a parent.
    View root = inflater.inflate(R.layout.inline_unread_divider_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineUnreadDividerControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Since divider is a plain View, any view carrying this id satisfies the lookup whatever its
      // class.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new InlineUnreadDividerControlBinding((ConstraintLayout) rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
