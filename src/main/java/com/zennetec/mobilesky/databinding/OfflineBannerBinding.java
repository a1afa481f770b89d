/*
 * Abstract base for an offline banner screen. It stores the message text, the content layout, the
 * RecyclerView and an included toolbar binding, and it declares the theme and offline-status
 * setters that a subclass must implement. The getters return the @Bindable fields mTheme and
 * mOfflineStatus, so what they report depends on those setters writing the fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.offline.OfflineOutboxViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class OfflineBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarSimpleBinding toolbarBinding;

  /**
   * Protected so a subclass setter can assign it; getTheme returns it as it is.
   */
  @Bindable
  protected ThemeColors mTheme;

  @Bindable
  protected OfflineOutboxViewModel mOfflineStatus;

  protected OfflineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTextView, BannerMessageView errorBannerMessageView,
      ConstraintLayout contentLayout, RecyclerView recyclerView, ToolbarSimpleBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar binding as contained in this one, so the data binding library treats
    // it as a child of this binding.
    setContainedBinding(this.toolbarBinding);
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setOfflineStatus(@Nullable OfflineOutboxViewModel offlineStatus);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public OfflineOutboxViewModel getOfflineStatus() {
    return mOfflineStatus;
  }
}
