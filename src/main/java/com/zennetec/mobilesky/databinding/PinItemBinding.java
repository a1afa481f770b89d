/*
 * Declares the views of a pin item row (a title, divider, container, switch, subtitle and footer)
 * plus an included toolbar binding for actions. The bindable pinItem and theme inputs are set
 * through abstract setters that a subclass implements, and the getters return what was stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.pin.PinViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class PinItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final ToolbarSimpleBinding actionsBinding;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView footer;

    /**
     * Stored by setPinItem; null until it is set.
     */
    @Bindable
    protected PinViewModel pinItem;

    /**
     * Stored by setTheme; null until it is set.
     */
    @Bindable
    protected ThemeColors theme;

    protected PinItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
        final TextView title,
        final android.view.View divider,
        final View spaceView,
        final ConstraintLayout container,
        final SwitchCompat toggle,
        final ToolbarSimpleBinding actionsBinding,
        final TextView subtitle,
        final TextView footer) {
        // localFieldCount passes unchanged to ViewDataBinding; views of the same type must be
        // passed in this exact order.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.divider = divider;
        this.container = container;
        this.toggle = toggle;
        this.actionsBinding = actionsBinding;
        // Registers the included toolbar binding as contained, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.actionsBinding);
        this.subtitle = subtitle;
        this.footer = footer;
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

    public abstract void setPinItem(@Nullable PinViewModel pinViewModel);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public PinViewModel getPinItem() {
    return pinItem;
  }
}
