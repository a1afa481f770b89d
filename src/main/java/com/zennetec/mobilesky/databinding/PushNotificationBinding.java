/*
 * Abstract base binding for a swipeable push-notification row. It keeps references to the title,
 * subtitle, time, badge, action and delete texts, plus the swipe layout and its containers. It
 * also has two bindable inputs, a theme and a notification entity. The setters for these are left
 * to subclasses, and the getters return the last stored values, which are null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.database.app.PushNotificationEntity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class PushNotificationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final FrameLayout deleteContainer;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView actionText;

    /**
     * Both bindable fields are protected so that the concrete binding can write them in its
     * setters before notifying the property change.
     */
    @Bindable
    protected ThemeColors theme;
    @Bindable
    protected PushNotificationEntity notification;

    protected PushNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, TextView subtitleView, ConstraintLayout container,
            TextView timeView, TextView badgeView, SwipeLayout swipeLayout,
            FrameLayout deleteContainer, TextView deleteText, TextView actionText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.timeView = timeView;
        this.badgeView = badgeView;
        this.swipeLayout = swipeLayout;
        this.deleteContainer = deleteContainer;
        this.deleteText = deleteText;
        this.actionText = actionText;
    }

    /**
     * The concrete binding implements these. Null is accepted for either value.
     */
    public abstract void setTheme(@Nullable ThemeColors theme);
    public abstract void setNotification(@Nullable PushNotificationEntity notification);

  @Nullable
  public ThemeColors getTheme() {
    // Returns the stored theme with no side effect; it is null before setTheme.
    return theme;
  }

  @Nullable
  public PushNotificationEntity getNotification() {
    return notification;
  }
}
