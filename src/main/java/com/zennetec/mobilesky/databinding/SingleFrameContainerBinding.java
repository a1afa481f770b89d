/*
 * Abstract binding base for a layout whose one referenced view is a FrameLayout, stored in the
 * final frameContainer field, with no bindable variables.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameContainerBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  protected SingleFrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
