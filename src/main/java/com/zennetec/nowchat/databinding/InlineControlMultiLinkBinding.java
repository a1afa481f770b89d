/*
 * Binds the inline_control_multi_link layout: a LinearLayout root with a nested LinearLayout
 * multiLinkContainer. inflate builds and optionally attaches the tree. bind finds the container by
 * ID and throws a NullPointerException that names it when it is absent.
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

public final class InlineControlMultiLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multiLinkContainer;

  private InlineControlMultiLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout multiLinkContainer) {
    this.rootView = rootView;
    this.multiLinkContainer = multiLinkContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlMultiLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlMultiLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent and false, so the root gets no
    // parent layout parameters and is attached nowhere.
    View root = inflater.inflate(R.layout.inline_control_multi_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlMultiLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      LinearLayout multiLinkContainer = rootView.findViewById(R.id.multiLinkContainer);
      if (multiLinkContainer == null) {
        id = R.id.multiLinkContainer;
        break missingId;
      }

      // The container is looked up, not assumed to be the root. A root that itself had ID
      // multiLinkContainer would also match, since findViewById checks the view it is called on.
      return new InlineControlMultiLinkBinding((LinearLayout) rootView, multiLinkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
