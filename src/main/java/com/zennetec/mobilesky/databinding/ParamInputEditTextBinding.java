/*
 * Gives typed access to a parameter text input: the edit text, the submit button and the nested
 * toolbar binding. It also holds a bindable theme, which subclasses apply through setTheme.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_param_input_edit_text, the text input of a parameter with its toolbar and submit button.
 */
public abstract class ParamInputEditTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final android.widget.Button submitButton;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  protected ParamInputEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editText,
      ToolbarBinding toolbarLayout,
      android.widget.Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.toolbarLayout = toolbarLayout;
    // Runs after the field is assigned, since it passes this.toolbarLayout. It links the toolbar
    // binding to this one, so the toolbar's rebinds go through this binding.
    setContainedBinding(this.toolbarLayout);
    this.submitButton = submitButton;
  }

  /**
   * Null is allowed. getTheme returns only what a subclass has stored in mTheme.
   */
  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
