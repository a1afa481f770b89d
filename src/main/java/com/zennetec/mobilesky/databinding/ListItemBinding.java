/*
 * Holds a toolbar's views and one bindable ThemeColors value. The views are the toolbar itself,
 * title and done text views, and a close image. The constructor fixes the four views in final
 * fields. The theme goes in through the subclass's abstract setTheme and comes back out through
 * getTheme, which reads mTheme directly.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.toolbar_reference_list, the toolbar that the reference list modal
 * includes. No code reads its views, so it holds none.
 */
public abstract class ListItemBinding extends ViewDataBinding {

  /**
   * Protected so a subclass's setTheme can store it. Its Java default is null, so getTheme returns
   * null until something writes it.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView done;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      com.zennetec.sdk.mam.ui.views.TextView title,
      android.widget.ImageView closeButton,
      com.zennetec.sdk.mam.ui.views.TextView done) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
    this.closeButton = closeButton;
    this.done = done;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
