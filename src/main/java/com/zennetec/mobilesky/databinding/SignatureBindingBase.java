/*
 * Abstract binding for a signature screen. It keeps the root, the signature container and an
 * included toolbar binding, plus a bindable theme and image view model that a subclass sets
 * through the abstract setters. The constructor registers the toolbar as a contained binding,
 * linking its rebinds to this binding. The getters return the stored fields as they are, including
 * null.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.ImageViewModel;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that SignatureBinding binds. Only the views that SignatureBinding and the
 * callers read are kept as fields.
 */
public abstract class SignatureBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout signatureContainer;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @Bindable
  protected ThemeColors mTheme;

  @Bindable
  protected ImageViewModel mViewModel;

  /**
   * The signature image view, the signature view and the submit button are accepted but not kept
   * as fields.
   */
  protected SignatureBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ImageView signatureImageView,
      ConstraintLayout signatureContainer,
      SignatureView signatureView,
      FloatingActionButton submitFloatingActionButton,
      ToolbarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.signatureContainer = signatureContainer;
    this.toolbar = toolbar;
    // This must follow the assignment so the toolbar field is set; it makes the toolbar's rebind
    // requests go through this binding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  /**
   * getViewModel reflects a new value only after the subclass implementation assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable ImageViewModel viewModel);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public ImageViewModel getViewModel() {
    return mViewModel;
  }
}
