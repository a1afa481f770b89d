/*
 * Holds typed references to a toolbar, its title text view and one further view, plus a bindable
 * theme variable. A subclass supplies the theme setter, and the getter returns the protected
 * field, which is null until a value is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected ThemeColors theme;

  @NonNull
  public final android.view.View view;

    /**
     * contentLayout and subtitleText are accepted but not stored in any field.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
        Toolbar toolbar, ConstraintLayout contentLayout, TextView subtitleText,
      android.view.View view) {
        super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
