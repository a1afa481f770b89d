/*
 * Gives typed access to the sheet's message and button TextViews once the layout is inflated. It
 * has no bindable variables, so both fields stay fixed to the views passed to the constructor.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dialog_acknowledgement_bottom_sheet: the acknowledgement text and its button.
 */
public abstract class AcknowledgementSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView button;

  protected AcknowledgementSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView text,
      android.widget.TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.button = button;
  }

}
