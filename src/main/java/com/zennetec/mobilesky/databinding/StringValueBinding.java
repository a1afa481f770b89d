/*
 * Holds a text view and a bannerAction view plus a bindable string. A generated subclass
 * implements setText, and getText returns mText, which is null until a value is assigned.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class StringValueBinding extends ViewDataBinding {

    /**
     * Text view
     */
    @NonNull
    public final TextView textView;

    @Bindable
    protected String mText;

  /**
   * Kept as a plain View, so any view type can fill this slot.
   */
  @NonNull
  public final android.view.View bannerAction;

    protected StringValueBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView textView,
      android.view.View bannerAction) {
        super(_bindingComponent, _root, _localFieldCount);
    this.bannerAction = bannerAction;
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }
}
