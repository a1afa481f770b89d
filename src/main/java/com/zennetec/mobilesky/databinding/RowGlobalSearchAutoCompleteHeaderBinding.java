/*
 * Declares the heading row's binding with one nullable HeaderAutoCompleteItem, which is set
 * through the abstract setItem and read back with getItem. Both inflate methods end in
 * inflateInternal with R.layout.row_global_search_auto_complete_header. The three-argument form
 * supplies DataBindingUtil's default component.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for R.layout.row_global_search_auto_complete_header, a heading row of the completions list.
 */
public abstract class RowGlobalSearchAutoCompleteHeaderBinding extends ViewDataBinding {
  @Bindable
  protected com.zennetec.mobilesky.ui.search.autocomplete.HeaderAutoCompleteItem mItem;

  /**
   * Takes no view arguments; the subclass decides which views of the layout it keeps.
   */
  protected RowGlobalSearchAutoCompleteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.zennetec.mobilesky.ui.search.autocomplete.HeaderAutoCompleteItem item);

  @Nullable
  public com.zennetec.mobilesky.ui.search.autocomplete.HeaderAutoCompleteItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowGlobalSearchAutoCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a custom component use this overload; it passes the default component set on
    // DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGlobalSearchAutoCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated in favour of the three-argument form; the component is passed through
    // untyped, and attachToRoot decides whether the inflated row is added to root.
    return ViewDataBinding.<RowGlobalSearchAutoCompleteHeaderBinding>inflateInternal(inflater, R.layout.row_global_search_auto_complete_header, root, attachToRoot, component);
  }

}
