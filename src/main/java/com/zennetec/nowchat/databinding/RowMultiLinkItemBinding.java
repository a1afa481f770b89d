/*
 * Binds the row_multi_link_item layout, a LinearLayout root with context, description and label
 * TextViews. bind looks up the three TextViews by id in that order, then reuses the root as
 * multiLinkItem. As a result, getRoot() and multiLinkItem return the same object. Both inflate
 * overloads end in bind.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RowMultiLinkItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contextTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LinearLayout multiLinkItem;

  private RowMultiLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contextTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView labelTextView, @NonNull LinearLayout multiLinkItem) {
    this.rootView = rootView;
    this.contextTextView = contextTextView;
    this.descriptionTextView = descriptionTextView;
    this.labelTextView = labelTextView;
    this.multiLinkItem = multiLinkItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_multi_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiLinkItemBinding bind(@NonNull View rootView) {
    int id;
    // The first absent TextView ends the block with id still naming it. For example, a row missing
    // labelTextView reports that id after the two earlier lookups succeed.
    missingId: {
      id = R.id.contextTextView;
      TextView contextTextView = rootView.findViewById(id);
      if (contextTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      // This field has no lookup because the root itself is used, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout multiLinkItem = (LinearLayout) rootView;

      return new RowMultiLinkItemBinding((LinearLayout) rootView, contextTextView,
          descriptionTextView, labelTextView, multiLinkItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
