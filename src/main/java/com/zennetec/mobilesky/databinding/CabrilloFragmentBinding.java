/*
 * Stores the included simple toolbar binding, an authenticated web view, two progress bars and a
 * bottom button bar, plus two bindable values: whether to show the toolbar, and a ThemeColors.
 * Both setters are abstract, and the getters only read the protected fields. So showToolbar is
 * false and the theme is null until a subclass sets them.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_cabrillo: the authenticated web view, its progress views, the bottom button bar and the toolbar_simple include.
 */
public abstract class CabrilloFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebView webView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ProgressBar progressIndicator;

  @NonNull
  public final android.widget.FrameLayout bottomButtonBar;

  /**
   * Starts false, as a Java boolean field does.
   */
  @Bindable
  protected boolean mShowToolbar;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  protected CabrilloFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding toolbarLayout,
      com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebView webView,
      android.widget.ProgressBar progressBar,
      android.widget.ProgressBar progressIndicator,
      android.widget.FrameLayout bottomButtonBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    // Registered as a contained binding right after it is stored, so rebinds the toolbar requests
    // go through this binding.
    setContainedBinding(this.toolbarLayout);
    this.webView = webView;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.bottomButtonBar = bottomButtonBar;
  }

  public abstract void setShowToolbar(boolean showToolbar);

  public boolean getShowToolbar() {
    return mShowToolbar;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
