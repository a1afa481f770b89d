package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that LineChartCardBindingImpl binds. Only the views that LineChartCardBindingImpl and the
 * callers read are kept as fields.
 */
public abstract class UnknownTypeRowBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView lineChartTitle;

  protected UnknownTypeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView errorMessageView,
      com.google.android.material.card.MaterialCardView lineChartCard,
      com.zennetec.sdk.mam.ui.views.TextView lineChartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessageView = errorMessageView;
    this.lineChartTitle = lineChartTitle;
  }

}
