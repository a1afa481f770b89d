package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that PinLayoutBinding binds. Only the views that PinLayoutBinding and the
 * callers read are kept as fields.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.zennetec.mobilesky.ui.pin.view.PinKeyboardView keyboard;

  @NonNull
  public final com.zennetec.mobilesky.ui.pin.view.PinView pinView;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  @Bindable
  protected com.zennetec.mobilesky.ui.pin.PinViewModel mPinViewModel;

  protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView descriptionTextView,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.ImageView imageView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.zennetec.mobilesky.ui.pin.view.PinKeyboardView keyboard,
      com.zennetec.mobilesky.ui.pin.view.PinView pinView,
      com.zennetec.sdk.mam.ui.views.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.keyboard = keyboard;
    this.pinView = pinView;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  public abstract void setPinViewModel(@Nullable com.zennetec.mobilesky.ui.pin.PinViewModel pinViewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.pin.PinViewModel getPinViewModel() {
    return mPinViewModel;
  }
}
