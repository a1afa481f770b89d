/*
 * Holds typed references to a list item's root layout, title text and icon, which a generated
 * subclass passes in after it has found the views. The constructor also takes an imageView
 * argument but stores no field for it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract: inflation and binding logic live in subclasses, which must pass the views in this
 * constructor's argument order.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    protected ItemBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , @NonNull android.widget.ImageView imageView
        , @NonNull com.zennetec.sdk.mam.ui.views.TextView titleView
        , @NonNull android.widget.ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
    }

}
