/*
 * Abstract binding base for a themed radio-button layout. It holds the root ConstraintLayout, an
 * AppCompatRadioButton, two FrameLayouts (frameContainer and sgvContainer) and a ThemeColors
 * variable that subclasses set through setTheme and that getTheme reads.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class ThemeRadioButtonBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatRadioButton radioButton;

  public final FrameLayout frameContainer;

  @Bindable
  protected ThemeColors theme;

  @NonNull
  public final android.widget.FrameLayout sgvContainer;

  protected ThemeRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatRadioButton radioButton, FrameLayout frameContainer,
      android.widget.FrameLayout sgvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // sgvContainer is a separate FrameLayout from frameContainer; both are stored exactly as
    // passed.
    this.sgvContainer = sgvContainer;
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
    this.frameContainer = frameContainer;
  }

  public abstract void setTheme(ThemeColors theme);

  /**
   * Null until a subclass's setTheme assigns the field.
   */
  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
