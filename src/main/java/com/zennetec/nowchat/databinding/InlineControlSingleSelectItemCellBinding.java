/*
 * Binds the inline_control_single_select_item_cell layout, whose root is a MaterialButton exposed
 * both through getRoot() and as itemButton. bind does no child lookups, so it only checks for a
 * null view and casts.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;

public final class InlineControlSingleSelectItemCellBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton itemButton;

  private InlineControlSingleSelectItemCellBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSingleSelectItemCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSingleSelectItemCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.inline_control_single_select_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSingleSelectItemCellBinding bind(@NonNull View rootView) {
    // Without this check a null would cast cleanly and be stored in both fields, breaking their
    // non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a MaterialButton throws ClassCastException here.
    MaterialButton itemButton = (MaterialButton) rootView;

    return new InlineControlSingleSelectItemCellBinding((MaterialButton) rootView, itemButton);
  }
}
