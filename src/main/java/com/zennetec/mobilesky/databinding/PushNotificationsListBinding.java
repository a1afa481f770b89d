/*
 * Abstract binding base for the push-notification list layout. It holds the container, item list,
 * title and an included toolbar binding, plus bindable theme and PushNotificationsViewModel values
 * that subclasses set and the getters return, null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.push.PushNotificationsViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class PushNotificationsListBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final RecyclerView itemList;

  public final ToolbarSimpleBinding bannerBinding;

  public final TextView titleView;

  @Bindable
  protected ThemeColors theme;

  @Bindable
  protected PushNotificationsViewModel pushModel;

  protected PushNotificationsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView bannerMessage, ConstraintLayout containerLayout, RecyclerView itemList,
      ToolbarSimpleBinding bannerBinding, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.itemList = itemList;
    this.bannerBinding = bannerBinding;
    // Links the included toolbar binding to this binding as its container, so it is handled as
    // part of this layout rather than on its own.
    setContainedBinding(this.bannerBinding);
    this.titleView = titleView;
  }

  public abstract void setTheme(ThemeColors theme);

  public abstract void setPushModel(PushNotificationsViewModel pushModel);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public PushNotificationsViewModel getPushModel() {
    return pushModel;
  }
}
