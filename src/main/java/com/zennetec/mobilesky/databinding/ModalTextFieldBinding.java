/*
 * Holds one EditText, fixed by the constructor, and a bindable TextFieldParams value. A subclass
 * stores the value through setParams, and getParams returns it as it stands.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dialog_modal_text_field: one text field, prefilled from params.
 */
public abstract class ModalTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText textField;

  /**
   * Null until written, so getParams returns null before any params are set, and callers reading
   * it must check for that.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment.TextFieldParams mParams;

  protected ModalTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textField = textField;
  }

  public abstract void setParams(@Nullable com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment.TextFieldParams params);

  @Nullable
  public com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment.TextFieldParams getParams() {
    return mParams;
  }

}
