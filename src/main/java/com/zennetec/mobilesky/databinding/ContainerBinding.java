/*
 * Gives typed access to the ConstraintLayout of a container layout; the constructor stores only
 * that view, and there are no variables to set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contents, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
