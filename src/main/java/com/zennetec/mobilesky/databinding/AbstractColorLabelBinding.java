package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that ColorLabelBinding binds. Only the views that ColorLabelBinding and the
 * callers read are kept as fields.
 */
public abstract class AbstractColorLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView colorIndicator;

  @Bindable
  protected int color;

  @Bindable
  protected java.lang.String labelText;

  protected AbstractColorLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView colorIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorIndicator = colorIndicator;
  }

  public abstract void setColor(int color);

  public abstract void setLabel(@Nullable java.lang.String label);

  @Nullable
  public int getColor() {
    return color;
  }

  @Nullable
  public java.lang.String getLabel() {
    return labelText;
  }
}
