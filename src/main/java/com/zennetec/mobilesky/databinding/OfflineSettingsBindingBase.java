/*
 * Holds typed references to an offline settings screen and an included simple toolbar binding. The
 * views include switches for the cache, background downloading, Wi-Fi-only downloading and offline
 * mode, along with rows and buttons for cache, sync and outbox actions and text views for status
 * and counts. The long protected constructor receives every view positionally, stores a subset in
 * final fields, then links the toolbar binding as a contained child. Bindable values come in two
 * parallel pairs: theme with mThemeColors, and offlineViewModel with mViewModel. Each is set by an
 * abstract setter and read by a getter that returns its own field.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.offline.OfflineViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

/**
 * Typed view holder for the layout that OfflineCacheSettingsBinding binds. Only the views that OfflineCacheSettingsBinding and the
 * callers read are kept as fields.
 */
public abstract class OfflineSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundWifiOnlyLayout;

  /**
   * Filled from an early argument, separate from enableBackgroundDownloadingSwitch, which comes
   * from a later one. The two fields can reference different views.
   */
  @NonNull
  public final SwitchCompat backgroundDownloadingSwitch;

  @NonNull
  public final ConstraintLayout cacheDownloadLayout;

  @NonNull
  public final LinearLayout cacheActionsLayout;

  @NonNull
  public final TextView cacheOptionTextView;

  /**
   * Separate from backgroundDownloadOverWifiOnlySwitch, and each takes its own argument. Code
   * touching Wi-Fi-only state must use whichever field refers to the view it means.
   */
  @NonNull
  public final SwitchCompat wifiOnlySwitch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView cacheDownloadTextView;

  @NonNull
  public final SwitchCompat cacheEnabledSwitch;

  @NonNull
  public final TextView outboxStatusTextView;

  @NonNull
  public final TextView wifiOnlyTextView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout outboxLayout;

  @NonNull
  public final TextView cacheLabelTextView;

  @NonNull
  public final ConstraintLayout outboxEmptyLayout;

  @NonNull
  public final ImageView outboxIcon;

  @NonNull
  public final TextView outboxActionTextView;

  @NonNull
  public final TextView outboxCountTextView;

  /**
   * toolbar and toolbarLayout are both assigned the same constructor argument, so they always name
   * one ToolbarSimpleBinding object, and a change made through either shows through the other.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  /**
   * Kept separate from mThemeColors. getTheme reads only this field and getThemeColors reads only
   * mThemeColors, so a value stored through one pair is not visible through the other.
   */
  @Bindable
  protected ThemeColors theme;

  /**
   * Split the same way as theme. getOfflineViewModel returns this field and getViewModel returns
   * mViewModel, so the two can hold different view models, or one can stay null while the other is
   * set.
   */
  @Bindable
  protected OfflineViewModel offlineViewModel;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout enableBackgroundDownloadingConstraintLayout;

  @NonNull
  public final TextView offlineCacheDescription;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout backgroundDownloadOverWifiOnlyConstraintLayout;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat backgroundDownloadOverWifiOnlySwitch;

  /**
   * This and the other action rows and buttons are typed as plain View, so only View-level calls
   * such as setOnClickListener work without a cast.
   */
  @NonNull
  public final android.view.View clearCacheButton;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat enableBackgroundDownloadingSwitch;

  @NonNull
  public final android.view.View goToOutboxButton;

  @NonNull
  public final android.view.View offlineModeRow;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat offlineModeSwitch;

  @NonNull
  public final android.view.View syncButton;

  @NonNull
  public final android.view.View updateCacheButton;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  @Bindable
  protected com.zennetec.mobilesky.ui.offline.OfflineViewModel mViewModel;

  /**
   * Every argument is positional, and many share a type: numerous TextViews, several SwitchCompat,
   * ConstraintLayout and LinearLayout values, and plain Views. Passing two of them in swapped
   * order still compiles and binds fields to the wrong views.
   */
  protected OfflineSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundWifiOnlyLayout,
      SwitchCompat backgroundDownloadingSwitch,
      TextView backgroundDownloadOverWifiOnlyTextview,
      TextView backgroundDownloadingTextview,
      TextView backgroundWifiOnly,
      LinearLayout cacheDownloadOrUpdate,
      ConstraintLayout cacheDownloadLayout,
      LinearLayout cacheActionsLayout,
      TextView cacheOptionTextView,
      View divider,
      ConstraintLayout enableBackgroundDownloadingConstraintLayout,
      SwitchCompat wifiOnlySwitch,
      TextView enableTextview,
      LinearLayout contentLayout,
      View fifthDivider,
      View fourthDivider,
      TextView offlineCacheDescription,
      TextView offlineCacheTitle,
      TextView cacheDownloadTextView,
      SwitchCompat cacheEnabledSwitch,
      TextView outboxStatusTextView,
      TextView wifiOnlyTextView,
      LinearLayout rootLayout,
      LinearLayout offlineSettingsLinearLayout,
      ConstraintLayout outboxLayout,
      TextView cacheLabelTextView,
      ConstraintLayout outboxEmptyLayout,
      ImageView outboxIcon,
      TextView outboxActionTextView,
      TextView outboxCountTextView,
      ProgressBar progressBar,
      ScrollView scrollView,
      View secondDivider,
      View seventhDivider,
      View sixthDivider,
      View thirdDivider,
      ToolbarSimpleBinding toolbar,
      androidx.constraintlayout.widget.ConstraintLayout backgroundDownloadOverWifiOnlyConstraintLayout,
      androidx.appcompat.widget.SwitchCompat backgroundDownloadOverWifiOnlySwitch,
      android.view.View clearCacheButton,
      androidx.appcompat.widget.SwitchCompat enableBackgroundDownloadingSwitch,
      android.view.View goToOutboxButton,
      android.view.View offlineModeRow,
      androidx.appcompat.widget.SwitchCompat offlineModeSwitch,
      android.view.View syncButton,
      android.view.View updateCacheButton) {
    // The assignments below follow neither field nor parameter order, but each field takes its own
    // argument, so their order has no effect. Only the contained-binding call at the end depends
    // on toolbar already being set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundDownloadOverWifiOnlyConstraintLayout = backgroundDownloadOverWifiOnlyConstraintLayout;
    this.backgroundDownloadOverWifiOnlySwitch = backgroundDownloadOverWifiOnlySwitch;
    this.clearCacheButton = clearCacheButton;
    this.enableBackgroundDownloadingSwitch = enableBackgroundDownloadingSwitch;
    this.goToOutboxButton = goToOutboxButton;
    this.offlineModeRow = offlineModeRow;
    this.offlineModeSwitch = offlineModeSwitch;
    this.syncButton = syncButton;
    this.updateCacheButton = updateCacheButton;
    this.enableBackgroundDownloadingConstraintLayout = enableBackgroundDownloadingConstraintLayout;
    this.offlineCacheDescription = offlineCacheDescription;
    this.toolbarLayout = toolbar;
    this.backgroundWifiOnlyLayout = backgroundWifiOnlyLayout;
    this.backgroundDownloadingSwitch = backgroundDownloadingSwitch;
    this.cacheDownloadLayout = cacheDownloadLayout;
    this.cacheActionsLayout = cacheActionsLayout;
    this.cacheOptionTextView = cacheOptionTextView;
    this.wifiOnlySwitch = wifiOnlySwitch;
    this.contentLayout = contentLayout;
    this.cacheDownloadTextView = cacheDownloadTextView;
    this.cacheEnabledSwitch = cacheEnabledSwitch;
    this.outboxStatusTextView = outboxStatusTextView;
    this.wifiOnlyTextView = wifiOnlyTextView;
    this.rootLayout = rootLayout;
    this.outboxLayout = outboxLayout;
    this.cacheLabelTextView = cacheLabelTextView;
    this.outboxEmptyLayout = outboxEmptyLayout;
    this.outboxIcon = outboxIcon;
    this.outboxActionTextView = outboxActionTextView;
    this.outboxCountTextView = outboxCountTextView;
    this.toolbar = toolbar;
    // Called after this.toolbar is assigned because it reads that field. It makes this binding the
    // container of the toolbar binding, so the toolbar's rebind requests run through this one.
    setContainedBinding(this.toolbar);
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setOfflineViewModel(@Nullable OfflineViewModel offlineViewModel);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public OfflineViewModel getOfflineViewModel() {
    return offlineViewModel;
  }
  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.offline.OfflineViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.offline.OfflineViewModel getViewModel() {
    return mViewModel;
  }

}
