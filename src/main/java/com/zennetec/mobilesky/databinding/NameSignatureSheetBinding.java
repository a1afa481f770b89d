package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dialog_name_signature_bottom_sheet: the name input and the button that opens the signature pad.
 */
public abstract class NameSignatureSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button signatureButton;

  @NonNull
  public final android.widget.EditText nameInput;

  protected NameSignatureSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button signatureButton,
      android.widget.EditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signatureButton = signatureButton;
    this.nameInput = nameInput;
  }

}
