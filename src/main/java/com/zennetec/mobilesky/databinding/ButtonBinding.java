/*
 * Abstract binding base that hands the binding component, root view and observed-field count to
 * ViewDataBinding, then keeps the layout's button in public final fields for callers and
 * subclasses.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

  @NonNull
  public final Button categoryTitle;

    /**
     * _localFieldCount sizes the observer slots that a concrete subclass can register for
     * observable fields.
     */
    protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = button;
        this.button = button;
    }

}
