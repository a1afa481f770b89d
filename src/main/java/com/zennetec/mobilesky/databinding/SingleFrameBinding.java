/*
 * Abstract binding for a layout that exposes one FrameLayout and declares no bindable variables.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected SingleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
