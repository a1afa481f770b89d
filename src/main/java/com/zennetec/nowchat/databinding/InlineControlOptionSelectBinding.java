/*
 * Binds the inline_control_option_select layout: a LinearLayout root that holds an
 * OptionSelectView and a TailLinearLayout. inflate creates the tree, optionally attaches it, and
 * calls bind. bind finds optionSelectView and then tailLinearLayout by ID, and stops at the first
 * absent one with a NullPointerException naming it.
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
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.TailLinearLayout;

public final class InlineControlOptionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionSelectView optionSelectView;

  @NonNull
  public final TailLinearLayout tailLinearLayout;

  private InlineControlOptionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull OptionSelectView optionSelectView, @NonNull TailLinearLayout tailLinearLayout) {
    this.rootView = rootView;
    this.optionSelectView = optionSelectView;
    this.tailLinearLayout = tailLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than parent, and bind
    // then casts that root to LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inline_control_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlOptionSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Both lookups are typed by the declared variables, so each ID must resolve to that custom
      // view class or a subclass, else ClassCastException.
      OptionSelectView optionSelectView = rootView.findViewById(R.id.optionSelectView);
      if (optionSelectView == null) {
        id = R.id.optionSelectView;
        break missingId;
      }

      TailLinearLayout tailLinearLayout = rootView.findViewById(R.id.tailLinearLayout);
      if (tailLinearLayout == null) {
        id = R.id.tailLinearLayout;
        break missingId;
      }

      // The root cast follows the lookups, so the binding is built only from a fully resolved
      // tree.
      return new InlineControlOptionSelectBinding((LinearLayout) rootView, optionSelectView,
          tailLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
