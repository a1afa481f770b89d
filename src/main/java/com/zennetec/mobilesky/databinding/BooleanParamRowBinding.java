/*
 * Holds the views of a boolean parameter row (an icon, a container, a label and a switch) and two
 * bindable inputs, a Param and ThemeColors. Subclasses implement the two setters and the binding;
 * the getters return whatever was last stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class BooleanParamRowBinding extends ViewDataBinding {
    protected BooleanParamRowBinding(final Object bindingComponent, final View root, final int localFieldCount
            ,final android.view.View dummy1
            ,final android.widget.ImageView iconView
            ,final androidx.constraintlayout.widget.ConstraintLayout container
            ,final TextView label
            ,final androidx.appcompat.widget.SwitchCompat toggle
    ) {
        // localFieldCount is handed unchanged to ViewDataBinding; each kept view is assigned once
        // into a final field.
        super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.label = label;
    this.toggle = toggle;
    }
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;
    /**
     * Set by a subclass through setParam; null until then.
     */
    @Bindable
    protected Param param;

    public abstract void setParam(@Nullable Param Param);
    /**
     * Theme colors for the row, stored by setTheme and null until it is called.
     */
    @Bindable
    protected ThemeColors theme;

    public abstract void setTheme(@Nullable ThemeColors ThemeColors);

  @Nullable
  public Param getParam() {
    return param;
  }

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
