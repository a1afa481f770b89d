/*
 * Holds the ShimmerLayout of its layout for callers that reach the view through this binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

@SuppressWarnings("unchecked")
public abstract class ShimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * The base class receives the local field count, and the single view is kept in a public final
   * field.
   */
  protected ShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
