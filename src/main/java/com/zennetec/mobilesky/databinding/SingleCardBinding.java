/*
 * Holds a single material card view for a layout that declares no bindable variables; the
 * constructor passes the binding component, root and observed-field count to ViewDataBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SingleCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;

    protected SingleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
