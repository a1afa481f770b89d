/*
 * Holds typed references to a line-chart row's views: a container, an error message text view, the
 * chart and its title. The protected constructor stores four of these in final fields, which stay
 * fixed for the binding's life, and hands the binding data to ViewDataBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that LineChartCardBinding binds. Only the views that LineChartCardBinding and the
 * callers read are kept as fields.
 */
public abstract class LineRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;

  @NonNull
  public final com.github.mikephil.charting.charts.LineChart lineChart;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView lineChartTitle;

  /**
   * Arguments are positional, and errorMessageView and lineChartTitle share a type. Passing them
   * in swapped order still compiles and binds each field to the other view.
   */
  protected LineRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      com.zennetec.sdk.mam.ui.views.TextView errorMessageView,
      com.github.mikephil.charting.charts.LineChart lineChart,
      com.google.android.material.card.MaterialCardView lineChartCard,
      com.zennetec.sdk.mam.ui.views.TextView lineChartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorMessageView = errorMessageView;
    this.lineChart = lineChart;
    this.lineChartTitle = lineChartTitle;
  }

}
