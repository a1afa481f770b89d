/*
 * Declares the typed view fields for the favorite-title sheet, the header text and the title
 * input, along with the bindable defaultValue string that the concrete binding writes into the
 * input. Subclasses implement setDefaultValue, and getDefaultValue returns whatever was last
 * stored, null until then.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dialog_favorite_title_bottom_sheet: the header and the title input, prefilled from defaultValue.
 */
public abstract class DialogFavoriteTitleBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final android.widget.EditText titleInput;

  /**
   * Written by the subclass setter and read during its binding pass.
   */
  @Bindable
  protected String mDefaultValue;

  /**
   * The views come from the subclass after it maps the layout, in this argument order.
   */
  protected DialogFavoriteTitleBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView header,
      android.widget.EditText titleInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.titleInput = titleInput;
  }

  public abstract void setDefaultValue(@Nullable String defaultValue);

  @Nullable
  public String getDefaultValue() {
    return mDefaultValue;
  }

}
