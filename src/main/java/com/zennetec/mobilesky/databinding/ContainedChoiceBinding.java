package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.toolbar_parameter_modal, the toolbar of the parameter modals: toolbar, back button and title.
 */
public abstract class ContainedChoiceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.view.View backButton;

  @NonNull
  public final android.widget.TextView title;

  protected ContainedChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      android.view.View backButton,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.title = title;
  }

}
