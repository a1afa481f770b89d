/*
 * Holds the navigation view of the image-picker options menu and a bindable theme; the subclass
 * implements setTheme, and getTheme returns the last theme stored, or null before one is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_image_picker_options: the options menu.
 */
public abstract class ImagePickerOptionsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.navigation.NavigationView navigationView;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  protected ImagePickerOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.navigation.NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
