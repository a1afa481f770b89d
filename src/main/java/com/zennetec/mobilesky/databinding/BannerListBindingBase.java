/*
 * A subclass maps the inflated layout and passes the banner, recycler and title views to the
 * constructor, which stores each once in a final field. The subclass also implements
 * setThemeColors to fill the bindable themeColors field. getThemeColors only reads that field, so
 * it returns null until a theme has been set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that BannerListBinding binds. The banner, the list and the title are kept as
 * fields.
 */
public abstract class BannerListBindingBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerMessageView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors themeColors;

  protected BannerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.offline.BannerMessageView bannerMessageView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.zennetec.sdk.mam.ui.views.TextView titleText) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass watches
    // for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMessageView = bannerMessageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return themeColors;
  }
}
