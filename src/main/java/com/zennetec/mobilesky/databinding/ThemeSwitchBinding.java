/*
 * Declares the switch reference and a bindable theme for a row with a theme switch. A generated
 * subclass supplies the views and implements setTheme, while getTheme returns the last stored
 * mTheme. The divider and label views passed in are not kept.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class ThemeSwitchBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat themeSwitch;

    @Bindable
    protected ThemeColors mTheme;

    protected ThemeSwitchBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.view.View bottomDividerView
        , @NonNull androidx.appcompat.widget.SwitchCompat themeSwitch
        , @NonNull com.zennetec.sdk.mam.ui.views.TextView labelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeSwitch = themeSwitch;
    }

    public abstract void setTheme(@Nullable ThemeColors Theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
