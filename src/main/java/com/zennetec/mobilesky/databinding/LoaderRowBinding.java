package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_sgv_loader; the loader row uses only its root.
 */
public abstract class LoaderRowBinding extends ViewDataBinding {
  protected LoaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
