/*
 * Abstract holder for a toolbar layout; it exposes the toolbar and its title view and carries a
 * bindable theme that subclasses set and getTheme reads back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.toolbar_simple, the toolbar that many screens include: the toolbar and its title.
 */
public abstract class ToolbarSimpleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView toolbarTitle;

  protected ToolbarSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      com.zennetec.sdk.mam.ui.views.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // toolbarTitle and title are both given the same view, so either field reaches one TextView.
    this.toolbarTitle = title;
    this.toolbar = toolbar;
    this.title = title;
  }

  /**
   * Subclasses store the theme in mTheme. getTheme returns whatever was last stored, or null
   * before the first call.
   */
  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
