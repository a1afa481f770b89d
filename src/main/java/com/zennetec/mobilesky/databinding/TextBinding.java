/*
 * Wraps a layout with a single title TextView, which the constructor stores as a public field; no
 * variables are bound.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

}
