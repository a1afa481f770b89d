/*
 * Exposes the activity_environment_edit layout's included footer_button binding as actionButton,
 * which subclasses supply through the constructor.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_environment_edit; its action button is an included footer_button.
 */
public abstract class ActivityEnvironmentEditBinding extends ViewDataBinding {
  @NonNull
  public final FooterButtonBinding actionButton;

  protected ActivityEnvironmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterButtonBinding actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    // Makes this binding the container of actionButton, so the include's rebind requests go
    // through this binding.
    setContainedBinding(this.actionButton);
  }

}
