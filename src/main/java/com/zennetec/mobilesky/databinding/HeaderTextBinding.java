/*
 * Declares an abstract data-binding base with nullable @Bindable title and subtitle strings.
 * Subclasses supply the setters, and the getters return the protected fields as stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  protected HeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }
}
