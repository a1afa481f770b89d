/*
 * Declares the binding type for the global search autocomplete layout, which exposes a single
 * RecyclerView. Both inflate overloads load fragment_global_search_auto_complete through
 * inflateInternal; the shorter one passes DataBindingUtil's default component. A concrete subclass
 * supplies the view through the protected constructor.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.requestor.R;

public abstract class GlobalSearchAutoCompleteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete subclass will
   * register.
   */
  protected GlobalSearchAutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GlobalSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<GlobalSearchAutoCompleteBinding>inflateInternal(inflater, R.layout.fragment_global_search_auto_complete, root, attachToRoot, component);
  }
}
