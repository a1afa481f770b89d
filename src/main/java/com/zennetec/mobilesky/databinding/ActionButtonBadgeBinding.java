/*
 * Holds the badge's count text and icon views together with two bindable variables, a homepage
 * view model and a user, whose setters subclasses implement. Each getter returns its m-prefixed
 * field unchanged, so it reports null until a subclass setter has stored a value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that CartIconBinding binds. Only the views that CartIconBinding and the
 * callers read are kept as fields.
 */
public abstract class ActionButtonBadgeBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView countText;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.IconView icon;

  @Bindable
  protected com.zennetec.mobilesky.ui.homepage.AlpViewModel mHomepageViewModel;

  @Bindable
  protected com.zennetec.sdk.rest.models.general.UserModel mUser;

  protected ActionButtonBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView countText,
      com.zennetec.mobilesky.ui.core.views.IconView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.icon = icon;
  }

  /**
   * The subclass decides how countText and icon are updated from either variable; both setters
   * accept null.
   */
  public abstract void setHomepageViewModel(@Nullable com.zennetec.mobilesky.ui.homepage.AlpViewModel homepageViewModel);

  public abstract void setUser(@Nullable com.zennetec.sdk.rest.models.general.UserModel user);

  @Nullable
  public com.zennetec.mobilesky.ui.homepage.AlpViewModel getHomepageViewModel() {
    return mHomepageViewModel;
  }

  @Nullable
  public com.zennetec.sdk.rest.models.general.UserModel getUser() {
    return mUser;
  }
}
