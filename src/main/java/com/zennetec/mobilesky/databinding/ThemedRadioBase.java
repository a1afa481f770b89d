package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that ThemedRadioBinding binds. Only the views that ThemedRadioBinding and the
 * callers read are kept as fields.
 */
public abstract class ThemedRadioBase extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton radioButton;

  @Bindable
  protected ThemeColors theme;

  protected ThemedRadioBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.widget.RadioButton radioButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
