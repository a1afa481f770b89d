/*
 * Abstract binding for a swipeable environment row: it keeps the row's root, swipe layout and four
 * text views as public fields and exposes the bound environment model through getEnvironment,
 * while storing that model and refreshing the views is left to a concrete setEnvironment.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class EnvironmentItemBinding extends ViewDataBinding {

    /**
     * Backing value for getEnvironment; it starts null, as any unassigned object field does.
     */
    @Bindable
    protected EnvironmentModel mEnvironment;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView detailView;

    /**
     * Views arrive in a fixed order; of the eleven, only rootLayout, swipeLayout and the four text
     * views become fields.
     */
    protected EnvironmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , View deleteActionLayout
        , View detailActionLayout
        , View editActionLayout
        , ConstraintLayout rootLayout
        , ImageView iconView
        , SwipeLayout swipeLayout
        , TextView actionView
        , TextView subtitleView
        , TextView titleView
        , TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.swipeLayout = swipeLayout;
        this.actionView = actionView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.detailView = detailView;
    }

    public abstract void setEnvironment(@Nullable EnvironmentModel Environment);

  @Nullable
  public EnvironmentModel getEnvironment() {
    return mEnvironment;
  }
}
