/*
 * Holds a toolbar layout's toolbar, back button and title views, all passed in once by a subclass
 * constructor and kept final, plus two bindable values: a label string and a ThemeColors set. The
 * subclass implements setLabel and setTheme, and the getters here return the stored fields as they
 * are, so both read null until those setters have run.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.toolbar_parameter_modal, the toolbar of the parameter modals: toolbar, back button and title.
 */
public abstract class ContainedChoiceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.view.View backButton;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Assigned by the subclass's setLabel; getLabel hands back the same reference.
   */
  @Bindable
  protected java.lang.String mLabel;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  protected ContainedChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      android.view.View backButton,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.title = title;
  }

  public abstract void setLabel(@Nullable java.lang.String label);

  @Nullable
  public java.lang.String getLabel() {
    return mLabel;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
