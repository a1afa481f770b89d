/*
 * Binds the inline_control_table_output layout: a CardView root with a divider, an
 * OutputTableView, and TextViews found under see_all_textview and table_name_textview. inflate
 * builds the tree and calls bind. bind looks each child up by id and returns an instance only when
 * all four exist, so every field is non-null afterward.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.OutputTableView;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlTableOutputBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final OutputTableView outputTable;

  @NonNull
  public final TextView seeAllTextview;

  @NonNull
  public final TextView tableNameTextview;

  private InlineControlTableOutputBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull OutputTableView outputTable, @NonNull TextView seeAllTextview,
      @NonNull TextView tableNameTextview) {
    this.rootView = rootView;
    this.divider = divider;
    this.outputTable = outputTable;
    this.seeAllTextview = seeAllTextview;
    this.tableNameTextview = tableNameTextview;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlTableOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlTableOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the returned view as the CardView root.
    // Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.inline_control_table_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlTableOutputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, leaving id pointing at it. For
    // example, a layout missing output_table reports that id even if later views are also missing.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.output_table;
      OutputTableView outputTable = rootView.findViewById(id);
      if (outputTable == null) {
        break missingId;
      }

      id = R.id.see_all_textview;
      TextView seeAllTextview = rootView.findViewById(id);
      if (seeAllTextview == null) {
        break missingId;
      }

      id = R.id.table_name_textview;
      TextView tableNameTextview = rootView.findViewById(id);
      if (tableNameTextview == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new InlineControlTableOutputBinding((CardView) rootView, divider, outputTable,
          seeAllTextview, tableNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
