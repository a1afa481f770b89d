/*
 * Holds a parameter-input description layout's title text view and web view, each reachable under
 * two field names. It supplies inflate methods that build the binding from
 * layout_parameter_input_desc_view using the default or a given binding component.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.Bindable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.mam.ui.views.WebView;

public abstract class LayoutParameterInputDescViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final WebView descriptionWebView;

  protected LayoutParameterInputDescViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // descriptionTextView and title receive the same TextView, and descriptionWebView and webView
    // receive the same WebView. Code using either name therefore acts on one view.
    this.descriptionTextView = title;
    this.descriptionWebView = webView;
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static LayoutParameterInputDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParameterInputDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root; root is used only to build
    // layout parameters.
    return ViewDataBinding.<LayoutParameterInputDescViewBinding>inflateInternal(inflater, R.layout.layout_parameter_input_desc_view, root, attachToRoot, component);
  }
}
