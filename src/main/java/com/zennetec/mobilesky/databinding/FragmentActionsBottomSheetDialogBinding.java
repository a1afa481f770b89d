/*
 * Exposes one LinearLayout view, supplied by the subclass, as buttonContainer. No bindable
 * variables are declared.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_actions_bottom_sheet_dialog: the container the action cells are added to.
 */
public abstract class FragmentActionsBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout buttonContainer;

  protected FragmentActionsBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
  }

}
