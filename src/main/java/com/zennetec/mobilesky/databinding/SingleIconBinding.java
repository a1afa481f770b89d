/*
 * Exposes a single AppCompatImageView named icon from its layout; since no bindable variables are
 * declared, any image has to be set on the view itself.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleIconBinding extends ViewDataBinding {
    protected SingleIconBinding(final Object bindingComponent, final View root, final int localFieldCount
            ,final AppCompatImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    }
    @NonNull
    public final AppCompatImageView icon;

}
