package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.header_layout_pa_score, which the chart viewer includes.
 */
public abstract class HeaderLayoutPaScoreBinding extends ViewDataBinding {
  protected HeaderLayoutPaScoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
