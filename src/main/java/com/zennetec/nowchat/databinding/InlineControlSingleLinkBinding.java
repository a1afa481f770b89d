/*
 * Binds the inline_control_single_link layout: a LinearLayout root containing a container,
 * description and link TextViews, and a TailLinearLayout. inflate creates the view tree and
 * delegates to bind. bind finds the four children by id in field order and builds the instance
 * only when all are present.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.TailLinearLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlSingleLinkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TailLinearLayout tailLinearLayout;

  private InlineControlSingleLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView descriptionTextView,
      @NonNull TextView linkTextView, @NonNull TailLinearLayout tailLinearLayout) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionTextView = descriptionTextView;
    this.linkTextView = linkTextView;
    this.tailLinearLayout = tailLinearLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSingleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSingleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent rather than the layout root, so
    // bind would receive the wrong view. Inflating detached and then calling addView avoids that.
    // A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.inline_control_single_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSingleLinkBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to that child, so the thrown
    // message names it. For example, a layout lacking linkTextView reports that name after
    // container and descriptionTextView were found.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = rootView.findViewById(id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.tailLinearLayout;
      TailLinearLayout tailLinearLayout = rootView.findViewById(id);
      if (tailLinearLayout == null) {
        break missingId;
      }

      return new InlineControlSingleLinkBinding((LinearLayout) rootView, container,
          descriptionTextView, linkTextView, tailLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
