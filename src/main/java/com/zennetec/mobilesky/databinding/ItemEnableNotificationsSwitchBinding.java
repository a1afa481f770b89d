/*
 * Provides the abstract handle for the notifications-switch layout. It captures no views, only a
 * bindable ThemeColors variable whose setter a subclass implements and whose getter returns the
 * stored value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.enable_notifications_switch; the settings list sets only its theme colours.
 */
public abstract class ItemEnableNotificationsSwitchBinding extends ViewDataBinding {
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  /**
   * No views are passed, so the layout is reached only through the root the superclass keeps.
   */
  protected ItemEnableNotificationsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
