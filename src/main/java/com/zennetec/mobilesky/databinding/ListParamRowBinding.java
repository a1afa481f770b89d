/*
 * Abstract binding base for a parameter list row. It keeps the container, content layout, image,
 * progress bar, and title and subtitle views as public final fields, plus a bindable Param. A
 * concrete subclass implements setParam to store the value and schedule a rebind. getParam returns
 * the last stored value, or null before one is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.Param;

public abstract class ListParamRowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @Bindable
    protected Param mParam;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then keeps six
     * of the received views by name; the argument order does not follow the field order.
     */
    protected ListParamRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View paramSeparator
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setParam(@Nullable Param param);

  @Nullable
  public Param getParam() {
    return mParam;
  }
}
