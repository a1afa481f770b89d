/*
 * Keeps the button's single text view and two bindable variables, a theme and an action button
 * model, with abstract setters for subclasses. The getters return the m-prefixed fields as stored,
 * so reading before the first setter call gives null rather than a default.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that ActionButtonBindingImpl binds. Only the views that ActionButtonBindingImpl and the
 * callers read are kept as fields.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView textView;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel mActionButton;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * How the theme and the model reach textView is left to the implementing subclass; null is
   * allowed for both.
   */
  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  public abstract void setActionButton(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel actionButton);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel getActionButton() {
    return mActionButton;
  }
}
