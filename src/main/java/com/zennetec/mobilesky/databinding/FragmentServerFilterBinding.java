/*
 * Declares the holder for the server filter screen: the toolbar_action sub-binding, an apply
 * Button and an error TextView, each set once in the constructor. Three bindable variables,
 * ThemeColors and nullable Boolean flags for visibility and enabled state, have abstract setters.
 * Each getter returns what the subclass last stored, or null before any call.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_server_filter: the action toolbar include, apply button and error text.
 */
public abstract class FragmentServerFilterBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarActionBinding toolbarLayout;

  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final android.widget.TextView errorText;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  /**
   * A boxed Boolean, so null means not set, which is distinct from false.
   */
  @Bindable
  protected java.lang.Boolean mIsVisible;

  @Bindable
  protected java.lang.Boolean mIsEnabled;

  protected FragmentServerFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarActionBinding toolbarLayout,
      android.widget.Button applyButton,
      android.widget.TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    // This call must follow the assignment above because it registers the field's current value as
    // a contained binding.
    setContainedBinding(this.toolbarLayout);
    this.applyButton = applyButton;
    this.errorText = errorText;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

  public abstract void setIsVisible(@Nullable java.lang.Boolean isVisible);

  @Nullable
  public java.lang.Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setIsEnabled(@Nullable java.lang.Boolean isEnabled);

  @Nullable
  public java.lang.Boolean getIsEnabled() {
    return mIsEnabled;
  }

}
