/*
 * Abstract binding base for a layout built on a MaterialCardView. It passes the binding component,
 * root and local field count to ViewDataBinding and exposes the card through a public final field.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;

@SuppressWarnings("unchecked")
public abstract class MaterialCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , CornerOfflineCloudView offlineCloud
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

}
