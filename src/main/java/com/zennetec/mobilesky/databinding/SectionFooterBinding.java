package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder of a section footer row. The environments list uses it only as the binding type of its placeholder holder, which binds no view.
 */
public abstract class SectionFooterBinding extends ViewDataBinding {
  protected SectionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
