/*
 * Declares the typed view fields for the item description dialog: the title and description texts,
 * an IconView and a close button. The concrete subclass supplies them from the mapped layout.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dialog_item_description: title, description, icon and close button.
 */
public abstract class DialogItemDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.IconView icon;

  @NonNull
  public final android.widget.Button closeButton;

  /**
   * The subclass passes the four views in this order after mapping the layout.
   */
  protected DialogItemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView description,
      com.zennetec.mobilesky.ui.core.views.IconView icon,
      android.widget.Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.icon = icon;
    this.closeButton = closeButton;
  }

}
