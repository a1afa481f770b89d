/*
 * Holds the auto-complete list view and inflates the layout into a binding through the two static
 * inflate methods. The shorter method delegates to the longer one, passing the default binding
 * component.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for R.layout.fragment_global_search_auto_complete: the list of search completions.
 */
public abstract class FragmentGlobalSearchAutoCompleteBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView autoCompleteRecyclerView;

  protected FragmentGlobalSearchAutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView autoCompleteRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteRecyclerView = autoCompleteRecyclerView;
  }

  @NonNull
  public static FragmentGlobalSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered with DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_global_search_auto_complete by resource id and returns its
    // binding cast to this type; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<FragmentGlobalSearchAutoCompleteBinding>inflateInternal(inflater, R.layout.fragment_global_search_auto_complete, root, attachToRoot, component);
  }

}
