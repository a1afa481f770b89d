/*
 * Declares the typed views of a report row (title text, icon, info button) and the nullable report
 * model that ItemReportBindingImpl applies. setModel is abstract, and the subclass both stores the
 * model and marks it dirty.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.item_report: one report row.
 */
public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.IconView icon;

  @NonNull
  public final android.widget.Button infoButton;

  /**
   * Read by getModel and by the subclass's binding pass; it stays null until setModel runs.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.ReportModel mModel;

  protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView,
      com.zennetec.mobilesky.ui.core.views.IconView icon,
      android.widget.Button infoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.icon = icon;
    this.infoButton = infoButton;
  }

  public abstract void setModel(@Nullable com.zennetec.sdk.rest.models.application.report.ReportModel model);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.ReportModel getModel() {
    return mModel;
  }

}
