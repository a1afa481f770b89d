/*
 * Abstract data binding for the action toolbar layout, exposing the Toolbar, its title TextView
 * and the action Button as final fields. It declares no bindable variables, so once the
 * constructor has stored the three views there is nothing further to bind, and callers work with
 * the views directly.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.toolbar_action: the toolbar, its title and the action button at its end.
 */
public abstract class ToolbarActionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final android.widget.Button actionButton;

  protected ToolbarActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      com.zennetec.sdk.mam.ui.views.TextView title,
      android.widget.Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
    this.actionButton = actionButton;
  }

}
