/*
 * Holds a single view reference, the NavigationView, handed in by a subclass constructor and
 * stored unchanged; no bindable variables are declared.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_phone_number_options: the options menu.
 */
public abstract class PhoneNumberOptionsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.navigation.NavigationView navigationView;

  /**
   * _localFieldCount goes straight to ViewDataBinding together with the component and root.
   */
  protected PhoneNumberOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.navigation.NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

}
