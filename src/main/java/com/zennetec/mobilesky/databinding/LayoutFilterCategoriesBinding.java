/*
 * Declares the two views of the filter categories layout, a RecyclerView and a plain View notice,
 * as public final fields filled by the Impl subclass; no variable is declared.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.layout_filter_categories, the filter category bar and its shared-filters notice.
 */
public abstract class LayoutFilterCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryRecycler;

  @NonNull
  public final android.view.View sharedFiltersNotice;

  protected LayoutFilterCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView categoryRecycler,
      android.view.View sharedFiltersNotice) {
    // The views come from the subclass's bindings array, and nothing here checks them for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecycler = categoryRecycler;
    this.sharedFiltersNotice = sharedFiltersNotice;
  }

}
