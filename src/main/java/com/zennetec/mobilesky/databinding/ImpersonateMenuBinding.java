/*
 * Declares the typed handle for the impersonation menu layout. It holds two buttons captured at
 * construction and two bindable variables, a stop-impersonation view model and theme colours. A
 * concrete subclass implements the abstract setters, and the getters here return whatever was last
 * stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_impersonate_menu; the dialog uses only its root.
 */
public abstract class ImpersonateMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button impersonateButton;

  @NonNull
  public final android.widget.Button stopButton;

  /**
   * Protected so the implementing subclass can write it in setViewModel; getViewModel returns it
   * unchanged, possibly null.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.dynamic_menu.impersonate.StopImpersonationViewModel mViewModel;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  protected ImpersonateMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button impersonateButton,
      android.widget.Button stopButton) {
    // The superclass must be built first, so the button fields are assigned only after it; both
    // stay final for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.impersonateButton = impersonateButton;
    this.stopButton = stopButton;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.dynamic_menu.impersonate.StopImpersonationViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.dynamic_menu.impersonate.StopImpersonationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
