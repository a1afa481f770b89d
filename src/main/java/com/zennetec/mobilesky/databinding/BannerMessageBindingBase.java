/*
 * Base of BannerMessageBindingBaseImpl, holding the included toolbar binding and the bindable
 * theme. The Impl's setTheme stores the theme in mTheme, and its executeBindings later passes it
 * to toolbar.setTheme. The banner and cloud image views reach the constructor but are not stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that BannerMessageBindingBaseImpl binds. Only the views that BannerMessageBindingBaseImpl and the
 * callers read are kept as fields.
 */
public abstract class BannerMessageBindingBase extends ViewDataBinding {
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @Bindable
  protected ThemeColors mTheme;

  protected BannerMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView bannerMessageView,
      ImageView cloudImageView,
      ToolbarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Makes the toolbar a contained binding, so a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
