/*
 * Declares the binding for one legend row with a text value, a label and an integer colour index.
 * A concrete subclass implements the three setters that fill these protected fields, and the
 * getters read them back. colorIndex is 0 until it is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.databinding.Bindable;

public abstract class LegendItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected String value;
    @Bindable
    protected String label;
    @Bindable
    protected int colorIndex;

    protected LegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setColorIndex(final int colorIndex);


    public abstract void setLabel(final String label);


    public abstract void setValue(final String value);

  @Nullable
  public int getColorIndex() {
    return colorIndex;
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public String getValue() {
    return value;
  }
}
