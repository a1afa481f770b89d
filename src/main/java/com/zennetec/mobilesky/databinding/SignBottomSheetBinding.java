/*
 * Declares the binding for a signature bottom sheet with cancel and confirm icons, a signature
 * view, title and hint text and an included footer button binding, bound to a theme. A concrete
 * subclass passes the mapped views to the constructor and implements setTheme. The static inflate
 * methods build an instance from the dialog_sign_bottom_sheet layout.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SignBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cancelIcon;
    @NonNull
    public final android.widget.ImageView confirmIcon;
    @NonNull
    public final com.zennetec.mobilesky.databinding.FooterButtonBinding toolbar;
    @NonNull
    public final com.zennetec.mobilesky.ui.params.input.image.SignatureView signatureView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView hintText;
    @Bindable
    protected com.zennetec.mobilesky.ui.theming.ThemeColors theme;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleTextView;

  @NonNull
  public final android.view.View keyboard;

  @NonNull
  public final FooterButtonBinding submit;

    protected SignBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cancelIcon
        , android.view.View guideline
        , android.widget.ImageView confirmIcon
        , android.widget.ImageView closeIcon
        , com.zennetec.mobilesky.ui.params.input.image.SignatureView signatureView
        , com.zennetec.mobilesky.databinding.FooterButtonBinding toolbar
        , com.zennetec.sdk.mam.ui.views.TextView titleText
        , com.zennetec.sdk.mam.ui.views.TextView hintText
    ,
      com.zennetec.sdk.mam.ui.views.TextView titleTextView,
      android.view.View keyboard) {
        super(_bindingComponent, _root, _localFieldCount
        );
    // submit is assigned the same toolbar argument as toolbar, so both names refer to one footer
    // binding. The setContainedBinding call below registers that object as a child.
    this.titleTextView = titleTextView;
    this.keyboard = keyboard;
    this.submit = toolbar;
        this.cancelIcon = cancelIcon;
        this.confirmIcon = confirmIcon;
        this.signatureView = signatureView;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.titleText = titleText;
        this.hintText = hintText;
    }

    public abstract void setTheme(@Nullable final com.zennetec.mobilesky.ui.theming.ThemeColors Theme);


    @NonNull
    public static com.zennetec.mobilesky.databinding.SignBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload fills in the data binding default component and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

    @Deprecated
    @NonNull
    public static com.zennetec.mobilesky.databinding.SignBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding as a ViewDataBinding. When
        // attachToRoot is true, the inflated view is added to root.
        return ((com.zennetec.mobilesky.databinding.SignBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zennetec.requestor.R.layout.dialog_sign_bottom_sheet, root, attachToRoot, component));
    }

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    // Returns the protected theme field, which is null until setTheme has stored a value.
    return theme;
  }
}
