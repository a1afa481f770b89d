/*
 * Binds a simple text item, keeping its ConstraintLayout root and its title text view as fields.
 * It declares no bindable variables and no inflate helpers of its own.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SimpleTextItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;

    protected SimpleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.view.View publishDivider
        , com.zennetec.sdk.mam.ui.views.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
    }
}
