/*
 * Abstract binding base for a layout holding a FrameLayout and an included simple-toolbar layout.
 * It keeps that layout's binding and registers it through setContainedBinding, which ties the
 * toolbar binding to this one.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final ToolbarSimpleBinding includedBinding;

  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ToolbarSimpleBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.includedBinding = includedBinding;
    setContainedBinding(this.includedBinding);
  }
}
