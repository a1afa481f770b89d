/*
 * Keeps the EnvironmentModel shown by one environment row, so getEnvironment can read back
 * whatever setEnvironment last stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for one environment item. Only the root and the title and subtitle views are kept as
 * fields, and subclasses render environment when setEnvironment is called.
 */
public abstract class PredefinedEnvironmentItemBinding extends ViewDataBinding {

    @Bindable
    protected EnvironmentModel environment;

    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;

    protected PredefinedEnvironmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View background
        , ImageView icon
        , ConstraintLayout root
        , View separator
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setEnvironment(EnvironmentModel Environment);

  /**
   * Returns null until a subclass's setEnvironment has stored a model. Nothing here checks or
   * copies the value.
   */
  @Nullable
  public EnvironmentModel getEnvironment() {
    return environment;
  }
}
