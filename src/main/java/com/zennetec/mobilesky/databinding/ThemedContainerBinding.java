/*
 * Holds a themed container with an included simple toolbar binding exposed under two names, and a
 * theme whose setter a subclass supplies.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ThemedContainerBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarSimpleBinding containedBinding;
    // variables
    @Bindable
    protected ThemeColors theme;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

    protected ThemedContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelButtonRight
        , ProgressBar progress
        , RecyclerView list
        , ToolbarSimpleBinding containedBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    // toolbar and containedBinding are one object under two names.
    this.toolbar = containedBinding;
        this.containedBinding = containedBinding;
        // Makes this binding the containing binding of the toolbar, so the toolbar's rebind
        // requests are routed through this one.
        setContainedBinding(this.containedBinding);
    }
    public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    // Null until a subclass assigns theme.
    return theme;
  }
}
