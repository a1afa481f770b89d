package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that exposes one Button. Subclasses supply the view and the bind logic.
 */
@SuppressWarnings("unchecked")
public abstract class ButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
