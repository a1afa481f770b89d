/*
 * Holds the single EllipsizedTextView of its layout for code that finds the view through this
 * binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.EllipsizedTextView;

@SuppressWarnings("unchecked")
public abstract class EllipsizedTextBinding2 extends ViewDataBinding {
  @NonNull
  public final EllipsizedTextView ellipsizedText;

  protected EllipsizedTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EllipsizedTextView ellipsizedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsizedText = ellipsizedText;
  }
}
