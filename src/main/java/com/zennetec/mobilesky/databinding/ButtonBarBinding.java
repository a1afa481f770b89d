/*
 * Stores the search view, title text, toolbar and back button that a subclass maps from the
 * layout, plus one bindable ThemeColors. setTheme is abstract, and getTheme only returns mTheme,
 * so it is null until the subclass's setTheme has run.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.toolbar_search, the search toolbar the list screens include: search view, title, toolbar and back button.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final android.view.View backButton;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  /**
   * Views must be passed in the order declared: search view, title, toolbar, back button.
   */
  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView,
      android.widget.TextView titleText,
      androidx.appcompat.widget.Toolbar toolbar,
      android.view.View backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.backButton = backButton;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
