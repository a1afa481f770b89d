/*
 * Holds a root ConstraintLayout and a bindable ThemeColors value. Subclasses implement setTheme,
 * and getTheme returns the protected theme field.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected ThemeColors theme;

  protected ThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
