package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_impersonate_menu; the dialog uses only its root.
 */
public abstract class ImpersonateMenuBinding extends ViewDataBinding {
  protected ImpersonateMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
