/*
 * Declares a choice parameter row with a single TextView for its value and a bindable input. A
 * subclass implements setInput, and getInput returns the stored field, which is null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder that ParameterViewHolder.ChoiceViewHolder reads: the input and the text showing its value.
 */
public abstract class ChoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView valueEditText;

  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input mInput;

  protected ChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView valueEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueEditText = valueEditText;
  }

  /**
   * The subclass stores the input and binds it into valueEditText.
   */
  public abstract void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input getInput() {
    return mInput;
  }

}
