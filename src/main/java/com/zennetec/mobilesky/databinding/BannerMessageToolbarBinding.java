/*
 * Abstract base for a data-binding layout that carries a theme variable and wraps an included
 * simple toolbar binding; storing the theme and queuing a rebind are left to the concrete
 * setTheme.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class BannerMessageToolbarBinding extends ViewDataBinding {

    @Bindable
    protected ThemeColors mTheme;

    @NonNull
    public final ToolbarSimpleBinding toolbarBinding;

    protected BannerMessageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerMessageView bannerMessageView
        , ImageView iconView
        , ToolbarSimpleBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar as a child of this binding, so rebinds it requests are driven from
        // this root.
        setContainedBinding(toolbarBinding);
    }

    public abstract void setTheme(@Nullable ThemeColors Theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
