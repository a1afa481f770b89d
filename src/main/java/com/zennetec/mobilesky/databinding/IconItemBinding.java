/*
 * Holds the views of an icon list item and three bindable values: an icon model, a checked flag
 * and a visibility flag. Views found in the inflated layout arrive through the constructor. A
 * subclass implements the setters, and each getter returns the protected field those setters fill,
 * which is null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.IconView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.AlpIconModel;

public abstract class IconItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View divider;
  @NonNull
  public final IconView icon;
  @NonNull
  public final TextView labelText;
  // variables
  @Bindable
  protected AlpIconModel iconModel;
  /**
   * Boxed, so null means no value has been set, which is distinct from false; callers unboxing
   * getChecked must handle null.
   */
  @Bindable
  protected Boolean checked;

  @Bindable
  protected java.lang.Boolean mVisible;

  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout iconBg, ImageView iconImage, TextView titleText,
      View divider, IconView icon, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.divider = divider;
    this.icon = icon;
    this.labelText = labelText;
  }

  public abstract void setChecked(@Nullable Boolean Checked);

  public abstract void setIconModel(@Nullable AlpIconModel IconModel);

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  @Nullable
  public AlpIconModel getIconModel() {
    return iconModel;
  }
  /**
   * Works on mVisible, which is also a boxed Boolean, so getVisible can likewise return null.
   */
  public abstract void setVisible(@Nullable java.lang.Boolean visible);

  @Nullable
  public java.lang.Boolean getVisible() {
    return mVisible;
  }

}
