/*
 * Holds typed, non-null references to the views of the time-series header so the concrete bindings
 * can hand them over once and callers can reach them without id lookups. The views are a title, a
 * value, two descriptions, secondary text and a header view. Subclasses find the views and pass
 * them to the constructor, and the class declares no bindable variables.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.header_layout_time_series, the time-series chart header: title, value, unit and descriptions.
 */
public abstract class HeaderLayoutTimeSeriesBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView value;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView description;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView description1;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView secondaryText;

  @NonNull
  public final android.view.View headerLayout;

  protected HeaderLayoutTimeSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView title,
      com.zennetec.sdk.mam.ui.views.TextView value,
      com.zennetec.sdk.mam.ui.views.TextView description,
      com.zennetec.sdk.mam.ui.views.TextView description1,
      com.zennetec.sdk.mam.ui.views.TextView secondaryText,
      android.view.View headerLayout) {
    // The base constructor must run first; the six fields are final and are each assigned exactly
    // once here, in any order.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.title = title;
    this.value = value;
    this.description = description;
    this.description1 = description1;
    this.secondaryText = secondaryText;
  }

}
