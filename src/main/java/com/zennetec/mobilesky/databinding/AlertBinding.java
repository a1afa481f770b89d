/*
 * Abstract view-binding base for an alert layout. It keeps final references to the container,
 * divider, title, spacer and message views handed to its constructor, and holds an AlertModel
 * variable that subclasses set through setAlert and that getAlert returns.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.actions.AlertModel;

public abstract class AlertBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final View divider;

  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  public final Space spacer;

  public final com.zennetec.sdk.mam.ui.views.TextView messageView;

  @Bindable
  protected AlertModel alert;

  /**
   * The three leading arguments go straight to ViewDataBinding, and the view arguments are stored
   * as given with no null checks.
   */
  protected AlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, View divider,
      com.zennetec.sdk.mam.ui.views.TextView titleView, Space spacer,
      com.zennetec.sdk.mam.ui.views.TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.titleView = titleView;
    this.spacer = spacer;
    this.messageView = messageView;
  }

  public abstract void setAlert(AlertModel alert);

  /**
   * Returns null until a subclass's setAlert has assigned the field.
   */
  @Nullable
  public AlertModel getAlert() {
    return alert;
  }
}
