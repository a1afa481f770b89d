/*
 * Holds the text views and LinearLayout container of a themed text layout for data binding, with
 * no bindable variables.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ThemedTextBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final LinearLayout container;
    public final TextView hintText;
    public final TextView valueText;

    /**
     * Passes component, root and IntValue to ViewDataBinding, then keeps the text views and
     * container in public final fields.
     */
    protected ThemedTextBinding(Object component, View root, int IntValue, TextView primaryText, View separator, TextView secondaryText, LinearLayout container, ImageView requiredImage, TextView hintText, TextView valueText) {
        super(component, root, IntValue);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
        this.hintText = hintText;
        this.valueText = valueText;
    }
}
