/*
 * Gives typed access to three views of a credentials sheet: a progress bar, a Material
 * TextInputLayout and an EditText input, all passed in by the subclass constructor and fixed for
 * the binding's life. There are no bindable variables, so callers change these views directly.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dialog_credentials_bottom_sheet: the credentials input, its layout and the progress bar.
 */
public abstract class CredentialsSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final android.widget.EditText input;

  protected CredentialsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progress,
      com.google.android.material.textfield.TextInputLayout inputLayout,
      android.widget.EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.inputLayout = inputLayout;
    this.input = input;
  }

}
