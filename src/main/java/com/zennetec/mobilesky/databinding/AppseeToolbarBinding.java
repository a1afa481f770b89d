/*
 * Holds the toolbar view of the toolbar layout and a bindable theme. setTheme is left to the
 * concrete binding, and getTheme only returns the mTheme that binding stored, which is null until
 * a theme is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_appsee_toolbar, which the analytics settings include.
 */
public abstract class AppseeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  /**
   * The toolbar is kept exactly as the subclass found it in the inflated layout.
   */
  protected AppseeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
