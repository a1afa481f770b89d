/*
 * Holds a LinearLayout container with an icon and a label, plus two bindable values: a visibility
 * flag and an AlpIconModel. A generated subclass implements the two setters, and the getters
 * return the fields as stored, which are null until assigned.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.IconView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.AlpIconModel;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView label;

  /**
   * Boxed, so it can be null before any value is set, which is distinct from false.
   */
  @Bindable
  protected Boolean mVisible;

  /**
   * Icon description for this row; getIconModel returns it unchanged.
   */
  @Bindable
  protected AlpIconModel mIconModel;

  @NonNull
  public final LinearLayout container;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, IconView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setIconModel(@Nullable AlpIconModel iconModel);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @Nullable
  public AlpIconModel getIconModel() {
    return mIconModel;
  }
}
