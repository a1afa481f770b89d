/*
 * Base binding for a navigation drawer that exposes its NavigationView and one bindable
 * ThemeColors; implementations supply setTheme, and getTheme returns the stored theme or null
 * before one is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
  @Bindable
  protected ThemeColors theme;

  public final NavigationView navigationView;

  protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

  /**
   * Implementations should store the value in theme so that getTheme reads it back.
   */
  public abstract void setTheme(ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
