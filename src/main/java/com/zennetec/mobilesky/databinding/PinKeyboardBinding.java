/*
 * Declares an abstract holder for the PIN keypad: ten digit key TextViews key0 to key9 and a
 * backspace ImageView. All of them are passed in by a subclass constructor in that order and
 * stored as public final fields. There are no bindable variables, so callers work with the views
 * directly.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.pin_keyboard: the ten digit keys and backspace.
 */
public abstract class PinKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView key0;

  @NonNull
  public final android.widget.TextView key1;

  @NonNull
  public final android.widget.TextView key2;

  @NonNull
  public final android.widget.TextView key3;

  @NonNull
  public final android.widget.TextView key4;

  @NonNull
  public final android.widget.TextView key5;

  @NonNull
  public final android.widget.TextView key6;

  @NonNull
  public final android.widget.TextView key7;

  @NonNull
  public final android.widget.TextView key8;

  @NonNull
  public final android.widget.TextView key9;

  /**
   * backspace is an ImageView, unlike the TextView digit keys, so it carries no text.
   */
  @NonNull
  public final android.widget.ImageView backspace;

  /**
   * Arguments are positional: swapping two of them in a subclass call would store a view under the
   * wrong key field.
   */
  protected PinKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView key0,
      android.widget.TextView key1,
      android.widget.TextView key2,
      android.widget.TextView key3,
      android.widget.TextView key4,
      android.widget.TextView key5,
      android.widget.TextView key6,
      android.widget.TextView key7,
      android.widget.TextView key8,
      android.widget.TextView key9,
      android.widget.ImageView backspace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.backspace = backspace;
  }

}
