/*
 * Binds the inline_control_multi_select_item_cell layout: a LinearLayout root holding an
 * AppCompatCheckBox checkbox and an itemButton typed as the com.zennetec.sdk.mam.ui.views
 * TextView. inflate builds the cell, attaches it to parent when asked, and hands the root to bind.
 * bind resolves checkbox then itemButton and builds the binding only when both exist.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlMultiSelectItemCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView itemButton;

  private InlineControlMultiSelectItemCellBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView itemButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlMultiSelectItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlMultiSelectItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies the root's layout parameters here. Attaching is left to
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inline_control_multi_select_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlMultiSelectItemCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      AppCompatCheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }

      // itemButton is declared as a TextView of the SDK class, so the view with this ID must be
      // that class or a subclass; otherwise the assignment throws ClassCastException.
      TextView itemButton = rootView.findViewById(R.id.itemButton);
      if (itemButton == null) {
        id = R.id.itemButton;
        break missingId;
      }

      return new InlineControlMultiSelectItemCellBinding((LinearLayout) rootView, checkbox,
          itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
