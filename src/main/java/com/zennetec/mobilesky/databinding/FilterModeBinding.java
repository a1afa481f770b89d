/*
 * Holds the left and right image buttons of a filter mode layout. Two static inflate helpers
 * create the binding for that layout.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

/**
 * Typed view holder for R.layout.view_filter_mode, the two-button switch between the intersection
 * and union filter modes.
 */
public abstract class FilterModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  protected FilterModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftButton, ImageView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @NonNull
  public static FilterModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default binding component set through
    // DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_filter_mode, attaching it to root only when
    // attachToRoot is true, and returns the binding created for it cast to this type.
    return ViewDataBinding.<FilterModeBinding>inflateInternal(inflater, R.layout.view_filter_mode, root, attachToRoot, component);
  }
}
