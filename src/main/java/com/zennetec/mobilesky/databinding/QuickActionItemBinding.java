/*
 * Declares the label and icon views of a quick action row and one bindable variable, themeColors.
 * A concrete subclass finds the views, passes them to the constructor and implements
 * setThemeColors. getThemeColors returns the protected field, which stays null until that setter
 * stores a value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.item_quick_action, one action row: its label and icon.
 */
public abstract class QuickActionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvQuickAction;

  @NonNull
  public final android.widget.ImageView icon;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  protected QuickActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvQuickAction,
      android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuickAction = tvQuickAction;
    this.icon = icon;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
