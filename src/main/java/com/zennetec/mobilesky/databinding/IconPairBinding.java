/*
 * Holds typed references, annotated non-null, to a constraint layout and two image views, all
 * fixed at construction. There are no bindable variables, so nothing beyond the superclass's own
 * binding state changes afterward.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;

    protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container,
        ImageView firstIcon, ImageView secondIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
}
