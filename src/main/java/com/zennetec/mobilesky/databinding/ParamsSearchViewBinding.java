/*
 * Declares the abstract binding for the parameter search view layout. It holds view references
 * passed in by a concrete binding and one bindable variable, the theme colors, which subclasses
 * set through setTheme and getTheme returns. The constructor stores two groups of view fields, an
 * iconImageView/titleTextView/subtitleTextView group and an icon/title/subtitle/clearButton group,
 * each from its own argument.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamsSearchViewBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setTheme assigns it; getTheme returns it as stored.
     */
    @Bindable
    protected ThemeColors mTheme;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageButton actionImageButton;
    @NonNull
    public final ParamsSearchView searchView;
    @NonNull
    public final TextView subtitleTextView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitle;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final android.view.View clearButton;

    /**
     * Each stored argument goes to the field of the same name. The local field count is passed
     * straight to ViewDataBinding for the subclass's observed fields.
     */
    protected ParamsSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImageView, TextView titleTextView, LinearLayout contentLayout, FrameLayout frameLayout,
            ImageButton actionImageButton, ParamsSearchView searchView, TextView subtitleTextView,
            ConstraintLayout constraintLayout,
      android.widget.ImageView icon,
      com.zennetec.sdk.mam.ui.views.TextView title,
      com.zennetec.sdk.mam.ui.views.TextView subtitle,
      android.view.View clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.clearButton = clearButton;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.contentLayout = contentLayout;
        this.actionImageButton = actionImageButton;
        this.searchView = searchView;
        this.subtitleTextView = subtitleTextView;
    }

    public abstract void setTheme(ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
