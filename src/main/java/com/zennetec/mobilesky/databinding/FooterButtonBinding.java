/*
 * Holds one button from the footer layout and declares three int colour variables: background,
 * text and border. The subclass implements their setters, and the getters return the stored
 * values.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.footer_button: one button whose fill, text and border colours are bindable.
 */
public abstract class FooterButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  /**
   * Each colour int defaults to 0 until its matching setter runs.
   */
  @Bindable
  protected int mBackgroundColor;

  @Bindable
  protected int mTextColor;

  @Bindable
  protected int mBorderColor;

  @NonNull
  public final android.widget.Button footerButton;

  protected FooterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    // footerButton and button both hold the same view that was passed in, so either name reaches
    // it.
    this.footerButton = button;
    this.button = button;
  }

  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setTextColor(int textColor);

  public int getTextColor() {
    return mTextColor;
  }

  public abstract void setBorderColor(int borderColor);

  public int getBorderColor() {
    return mBorderColor;
  }

}
