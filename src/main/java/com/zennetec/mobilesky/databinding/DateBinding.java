/*
 * Keeps a final reference to the TextView that shows the selected date, plus a bindable Input
 * model from the report template parameters. The subclass implements setInput and decides how the
 * Input reaches the view; getInput returns the stored field, which is null until setInput runs.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder that ParameterViewHolder.DateViewHolder reads: the input and the selected date text.
 */
public abstract class DateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView selectedDateTextView;

  /**
   * Protected so the subclass setter can assign it; getInput reads it back unchanged.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input mInput;

  protected DateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView selectedDateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedDateTextView = selectedDateTextView;
  }

  public abstract void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input getInput() {
    return mInput;
  }

}
