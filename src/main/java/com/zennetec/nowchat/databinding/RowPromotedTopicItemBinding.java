/*
 * Binds the row_promoted_topic_item layout, a LinearLayout root holding one required Button. bind
 * exposes the root itself as promotedTopicItem and finds promotedTopicSelection by id. If the
 * Button is absent, bind throws a NullPointerException naming its id.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.nowchat.R;

public final class RowPromotedTopicItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promotedTopicItem;

  @NonNull
  public final Button promotedTopicSelection;

  private RowPromotedTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promotedTopicItem, @NonNull Button promotedTopicSelection) {
    this.rootView = rootView;
    this.promotedTopicItem = promotedTopicItem;
    this.promotedTopicSelection = promotedTopicSelection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromotedTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPromotedTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root. attachToParent true
    // then adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_promoted_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromotedTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the Button is present. id is still unassigned here, but it is
      // only read after the break below.
      LinearLayout promotedTopicItem = (LinearLayout) rootView;

      id = R.id.promotedTopicSelection;
      Button promotedTopicSelection = rootView.findViewById(id);
      if (promotedTopicSelection == null) {
        break missingId;
      }

      return new RowPromotedTopicItemBinding((LinearLayout) rootView, promotedTopicItem,
          promotedTopicSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
