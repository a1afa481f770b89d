/*
 * Declares an abstract data-binding base that keeps the root ConstraintLayout of a progress layout
 * as container. It passes the binding component, root and local field count on to ViewDataBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.ProgressView;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ProgressView progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
