/*
 * Binds the inline_control_link layout: a LinearLayout root holding a header text view, a
 * MaterialButton linkButton and a LinearLayout linkContainer. Either inflate overload creates the
 * tree and defers to bind. bind resolves the three children in the order header, button,
 * container, and stops at the first one absent.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final LinearLayout linkContainer;

  private InlineControlLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTextView, @NonNull MaterialButton linkButton,
      @NonNull LinearLayout linkContainer) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.linkButton = linkButton;
    this.linkContainer = linkContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not parent, so bind
    // receives this layout's root view. The parent only gives that root matching layout
    // parameters.
    View root = inflater.inflate(R.layout.inline_control_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This TextView is the com.zennetec.sdk.mam.ui.views class, not android.widget.TextView; a
      // platform TextView with this ID causes ClassCastException.
      TextView headerTextView = rootView.findViewById(R.id.headerTextView);
      if (headerTextView == null) {
        id = R.id.headerTextView;
        break missingId;
      }

      // Each later lookup runs only after the earlier ones succeeded, so the reported ID is the
      // first absent one in this order.
      MaterialButton linkButton = rootView.findViewById(R.id.linkButton);
      if (linkButton == null) {
        id = R.id.linkButton;
        break missingId;
      }

      LinearLayout linkContainer = rootView.findViewById(R.id.linkContainer);
      if (linkContainer == null) {
        id = R.id.linkContainer;
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a LinearLayout throws
      // ClassCastException only after all three children were found.
      return new InlineControlLinkBinding((LinearLayout) rootView, headerTextView, linkButton,
          linkContainer);
    }
    // id holds whichever of the three IDs broke out of the block; getResourceName expands it to
    // the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
