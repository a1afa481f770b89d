/*
 * Exposes the views of a chart card layout as public fields for code that fills the bar chart and
 * its texts. It has no bindable variables, and the constructor only stores view references.
 * Several fields share one view.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ChartCardBinding extends ViewDataBinding {

  @NonNull
  public final BarChart chart;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView barChartTitle;

  @NonNull
  public final TextView errorMessageView;

  @NonNull
  public final android.widget.FrameLayout rowBarContainer;

  protected ChartCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, MaterialCardView contents, TextView subtitleText, TextView titleText,
      LinearLayout container,
      android.widget.FrameLayout rowBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowBarContainer = rowBarContainer;
    // barChart and chart hold the same BarChart, barChartTitle the same view as subtitleText, and
    // errorMessageView the same view as titleText, so writing through either name changes one
    // widget.
    this.barChart = chart;
    this.barChartTitle = subtitleText;
    this.errorMessageView = titleText;
    this.chart = chart;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

}
