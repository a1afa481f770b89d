/*
 * Abstract typed holder for the string-parameter modal layout. It exposes the included toolbar
 * binding and the edit text, plus bindable input and max-length values whose setters a subclass
 * supplies. The static inflate methods build an instance through ViewDataBinding.inflateInternal
 * for this layout.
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

/**
 * Typed view holder for R.layout.fragment_parameter_string_modal: the text input of a string parameter under a toolbar_simple include.
 */
public abstract class FragmentParameterStringModalBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSimpleBinding toolbarInclude;

  @NonNull
  public final android.widget.EditText editText;

  /**
   * Read by getInput and written through the abstract setInput.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input mInput;

  /**
   * A boxed Integer, so the value can be null when no limit has been set.
   */
  @Bindable
  protected java.lang.Integer mMaxLength;

  protected FragmentParameterStringModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding toolbarInclude,
      android.widget.EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    // Registers the toolbar as a child binding of this one so it is driven along with this
    // binding.
    setContainedBinding(this.toolbarInclude);
    this.editText = editText;
  }

  @NonNull
  public static FragmentParameterStringModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParameterStringModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_parameter_string_modal under root (attaching only when attachToRoot is
    // true) and returns its binding instance; component may be null.
    return ViewDataBinding.<FragmentParameterStringModalBinding>inflateInternal(inflater, R.layout.fragment_parameter_string_modal, root, attachToRoot, component);
  }

  public abstract void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input getInput() {
    return mInput;
  }

  public abstract void setMaxLength(@Nullable java.lang.Integer maxLength);

  @Nullable
  public java.lang.Integer getMaxLength() {
    return mMaxLength;
  }

}
