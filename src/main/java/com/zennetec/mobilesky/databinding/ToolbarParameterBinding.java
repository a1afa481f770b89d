/*
 * Abstract data binding for the parameter toolbar layout: one action TextView plus three bindable
 * variables, the ThemeColors and the Boolean flags mIsModal and mHasTemplate. The view is fixed by
 * the constructor. Each setter is abstract and each getter returns its field unchanged, so a flag
 * left unset reads as null, not false.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.toolbar_parameter, the toolbar the parameter screens include: its action button, theme and modal and template flags.
 */
public abstract class ToolbarParameterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  /**
   * A boxed Boolean, so callers must check for null before unboxing.
   */
  @Bindable
  protected Boolean mIsModal;

  @Bindable
  protected Boolean mHasTemplate;

  protected ToolbarParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

  public abstract void setIsModal(@Nullable Boolean isModal);

  @Nullable
  public Boolean getIsModal() {
    return mIsModal;
  }

  public abstract void setHasTemplate(@Nullable Boolean hasTemplate);

  @Nullable
  public Boolean getHasTemplate() {
    return mHasTemplate;
  }

}
