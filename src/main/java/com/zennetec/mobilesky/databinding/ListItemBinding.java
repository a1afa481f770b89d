package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.toolbar_reference_list, the toolbar that the reference list modal
 * includes. No code reads its views, so it holds none.
 */
public abstract class ListItemBinding extends ViewDataBinding {

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
