/*
 * Binds a grid cell made of a MaterialCardView and an icon inside a ConstraintLayout, with a
 * nullable checked flag as its only bindable value. Instances come from the static inflate
 * methods, which load the grid_item layout.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class GridItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * Boxed so that null, meaning not set, stays distinct from false; getChecked returns it
     * unchanged.
     */
    @Bindable
    protected Boolean checked;

    protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.google.android.material.card.MaterialCardView card
        , com.zennetec.sdk.ui.views.NowImageView checkIcon
        , android.widget.ImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.card = card;
        this.icon = icon;
    }
    public abstract void setChecked(@Nullable Boolean Checked);
    @Nullable
    public Boolean getChecked() {
        return checked;
    }
    @NonNull
    public static GridItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so this call behaves like the
        // four-argument form with no custom component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GridItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast here; a layout whose binding class is of another
        // type would fail with ClassCastException at this point.
        return (GridItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zennetec.requestor.R.layout.grid_item, root, attachToRoot, bindingComponent);
    }
}
