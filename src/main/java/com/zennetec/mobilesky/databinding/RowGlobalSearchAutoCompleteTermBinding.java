/*
 * Declares the typed holder for the auto-complete term row. It exposes the completion TextView and
 * the delete-button view, and holds the TermAutoCompleteItem. Subclasses supply setItem. The
 * static inflate methods build an instance from the row layout.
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
 * Typed view holder for R.layout.row_global_search_auto_complete_term, one completion with its delete button.
 */
public abstract class RowGlobalSearchAutoCompleteTermBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView autoCompleteTextView;

  @NonNull
  public final android.view.View deleteButton;

  /**
   * getItem returns this field; subclasses write it in setItem.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.search.autocomplete.TermAutoCompleteItem mItem;

  protected RowGlobalSearchAutoCompleteTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView autoCompleteTextView,
      android.view.View deleteButton) {
    // _localFieldCount is the number of observable fields the base class tracks; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.deleteButton = deleteButton;
  }

  public abstract void setItem(@Nullable com.zennetec.mobilesky.ui.search.autocomplete.TermAutoCompleteItem item);

  @Nullable
  public com.zennetec.mobilesky.ui.search.autocomplete.TermAutoCompleteItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowGlobalSearchAutoCompleteTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which gives the same result as calling the
    // four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGlobalSearchAutoCompleteTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the term row layout and returns its binding. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<RowGlobalSearchAutoCompleteTermBinding>inflateInternal(inflater, R.layout.row_global_search_auto_complete_term, root, attachToRoot, component);
  }

}
