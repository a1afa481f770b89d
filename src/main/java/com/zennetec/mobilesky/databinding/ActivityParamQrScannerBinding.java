/*
 * Holds the typed fields and bindable variables for the QR parameter scanner screen. The subclass
 * looks up the views and the included toolbar binding and passes them to the constructor. The
 * constructor stores them and links the toolbar as a child binding. Getters for the two variables
 * live here, and the subclass provides the setters.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_param_qr_scanner: the scanner view, the scanned value, the submit button and the toolbar_simple include.
 */
public abstract class ActivityParamQrScannerBinding extends ViewDataBinding {
  @NonNull
  public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;

  @NonNull
  public final android.widget.Button submitButton;

  /**
   * A binding object rather than a view: it manages the included toolbar layout's own views.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final android.widget.EditText valueText;

  /**
   * Protected, so the subclass setters write these fields directly.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.qrcode.ParamQRCodeViewModel mViewModel;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeViewModel;

  protected ActivityParamQrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView,
      android.widget.Button submitButton,
      ToolbarSimpleBinding toolbarLayout,
      android.widget.EditText valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
    // Registering the include as contained makes this binding its parent, so the toolbar's rebinds
    // run through this binding's passes.
    setContainedBinding(this.toolbarLayout);
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.qrcode.ParamQRCodeViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.qrcode.ParamQRCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass writes mThemeViewModel here. setVariable has no id that reaches this setter.
   */
  public abstract void setThemeViewModel(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeViewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeViewModel() {
    return mThemeViewModel;
  }

}
