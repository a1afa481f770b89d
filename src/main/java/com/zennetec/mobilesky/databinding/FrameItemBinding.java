/*
 * Exposes a single FrameLayout named frame from its layout; no bindable variables are declared, so
 * any binding logic has only this view to work with.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameItemBinding extends ViewDataBinding {
    protected FrameItemBinding(final Object bindingComponent, final View root, final int localFieldCount
            ,final android.widget.FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
    this.frame = frame;
    }
    @NonNull
    public final android.widget.FrameLayout frame;

}
