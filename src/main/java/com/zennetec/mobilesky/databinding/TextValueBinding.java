/*
 * Holds the label and row layout of a text-value row, together with the bindable text. A concrete
 * subclass implements setText, and getText returns the stored text.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("unchecked")
public abstract class TextValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout rowLayout;

  @Bindable
  protected String mText;

  /**
   * Subclasses pass the label, the row layout and an image view in this order. Only the label and
   * the row layout are kept in fields.
   */
  protected TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, LinearLayout rowLayout, ImageView valueTemplateLarge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.rowLayout = rowLayout;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mText.
   */
  public abstract void setText(String text);

  @Nullable
  public String getText() {
    return mText;
  }
}
