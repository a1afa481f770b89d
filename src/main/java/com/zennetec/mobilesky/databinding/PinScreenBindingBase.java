/*
 * Declares an abstract holder shared by the PIN screen bindings: six view references plus two
 * @Bindable variables, a ThemeColors theme and a PinViewModel. Subclasses supply the views through
 * the constructor and implement the two setters. The getters return whatever a setter last stored,
 * and null until then.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the PIN screens' layouts (activity_pin_create, activity_pin_auth) that PinLayoutBinding,
 * ActivityPinCreateBinding, ActivityPinAuthBinding and ActivityPinAuthLandBinding bind. Only the views that the
 * bindings and the callers read are kept as fields.
 */
public abstract class PinScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView descriptionTextView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.zennetec.mobilesky.ui.pin.view.PinKeyboardView keyboard;

  @NonNull
  public final com.zennetec.mobilesky.ui.pin.view.PinView pinView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleTextView;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  @Bindable
  protected com.zennetec.mobilesky.ui.pin.fragment.PinViewModel mPinViewModel;

  /**
   * guideline is accepted but not stored in any field, so it cannot be reached through this class;
   * the other six arguments are stored unchanged.
   */
  protected PinScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView descriptionTextView,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.ImageView imageView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.zennetec.mobilesky.ui.pin.view.PinKeyboardView keyboard,
      com.zennetec.mobilesky.ui.pin.view.PinView pinView,
      com.zennetec.sdk.mam.ui.views.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.keyboard = keyboard;
    this.pinView = pinView;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so each subclass decides how theme and view model reach its layout; both accept
   * null.
   */
  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  public abstract void setPinViewModel(@Nullable com.zennetec.mobilesky.ui.pin.fragment.PinViewModel pinViewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.pin.fragment.PinViewModel getPinViewModel() {
    return mPinViewModel;
  }
}
