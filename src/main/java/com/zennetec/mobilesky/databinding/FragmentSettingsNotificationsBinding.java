/*
 * Declares the typed holder for the notifications settings layout. The subclass supplies the
 * included toolbar binding, which the constructor stores and attaches. The theme colours sit in a
 * bindable field that the abstract setter fills and the getter returns.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_settings_notifications; the toolbar is an included toolbar_simple.
 */
public abstract class FragmentSettingsNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  protected FragmentSettingsNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registering the include as a contained binding links it to this binding as its parent.
    setContainedBinding(this.toolbar);
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
