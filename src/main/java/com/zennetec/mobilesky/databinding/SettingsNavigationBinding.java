/*
 * Binds a settings navigation layout and its one included header layout to a theme and a settings
 * view model, and sends taps on three views back to that view model. Setters, the nine observer
 * slots and invalidateAll each set a bit in mDirtyFlags and request a rebind. Slots 0 to 8 map to
 * bits 0x1 to 0x100, setTheme to 0x200, setMenuItem to 0x400 and invalidateAll to 0x800.
 * executeBindings takes and clears the bits under the lock, reads only the LiveData whose own bit
 * or 0xc00 is set, re-registers their observers and updates the matching views. It then runs the
 * navHeader binding.
 */
package com.zennetec.mobilesky.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.listeners.ViewClickListener;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.UserModel;

public class SettingsNavigationBinding extends DynamicMenuItemBinding implements ViewClickListener.ClickCallback {

  /**
   * 55 binding slots in total; the static block places the included header's binding in slot 15.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(55);
  /**
   * Views located by id rather than by binding tag, which mapBindings stores in slots 16 to 54.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Click listeners built once in the constructor and reused; each one carries the source id that
   * handleClick switches on.
   */
  private final View.OnClickListener mCallback5;
  /**
   * Slot 1, the view that contains the included header; the superclass constructor receives no
   * slot 1 value, so it is kept here.
   */
  private final LinearLayout mboundView1;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;
  /**
   * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x800.
   */
  private long mDirtyFlags = -1L;

  static {
    // The view in slot 1 holds the single include, and that include's binding is placed in slot
    // 15.
    sIncludes.setIncludes(1, new String[]{"settings_nav_header"}, new int[]{15},
        new int[]{R.layout.settings_nav_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigation_menu_scroll_view, 16);
    sViewsWithIds.put(R.id.linearLayout, 17);
    sViewsWithIds.put(R.id.bannerMessageView, 18);
    sViewsWithIds.put(R.id.profileArea, 19);
    sViewsWithIds.put(R.id.tv_login_date, 20);
    sViewsWithIds.put(R.id.nav_menu_constraint_layout, 21);
    sViewsWithIds.put(R.id.instanceLabel, 22);
    sViewsWithIds.put(R.id.tv_instance_name, 23);
    sViewsWithIds.put(R.id.navigation_menu_constaint_layout, 24);
    sViewsWithIds.put(R.id.tv_app_version, 25);
    sViewsWithIds.put(R.id.security, 26);
    sViewsWithIds.put(R.id.arrow_security, 27);
    sViewsWithIds.put(R.id.offline_info, 28);
    sViewsWithIds.put(R.id.offline, 29);
    sViewsWithIds.put(R.id.offline_time_stamp, 30);
    sViewsWithIds.put(R.id.arrow_offline, 31);
    sViewsWithIds.put(R.id.frame_preferences_notifications, 32);
    sViewsWithIds.put(R.id.tv_preferences_notifications, 33);
    sViewsWithIds.put(R.id.arrow_preferences_notifications, 34);
    sViewsWithIds.put(R.id.navigation_menu_constraint_layout_analytics, 35);
    sViewsWithIds.put(R.id.analytics, 36);
    sViewsWithIds.put(R.id.arrow_analytics, 37);
    sViewsWithIds.put(R.id.geolocation_tracking, 38);
    sViewsWithIds.put(R.id.location_tracking_text_view, 39);
    sViewsWithIds.put(R.id.tv_location_tracking_time, 40);
    sViewsWithIds.put(R.id.arrow_location, 41);
    sViewsWithIds.put(R.id.chart_accessibility_info, 42);
    sViewsWithIds.put(R.id.chart_accessibility_title, 43);
    sViewsWithIds.put(R.id.chart_accessibility_desc, 44);
    sViewsWithIds.put(R.id.frame_preferences, 45);
    sViewsWithIds.put(R.id.tv_preferences, 46);
    sViewsWithIds.put(R.id.arrow_preferences, 47);
    sViewsWithIds.put(R.id.frame_legal, 48);
    sViewsWithIds.put(R.id.tv_legal, 49);
    sViewsWithIds.put(R.id.arrow, 50);
    sViewsWithIds.put(R.id.debug_drawer_layout, 51);
    sViewsWithIds.put(R.id.debug_drawer_title, 52);
    sViewsWithIds.put(R.id.debug_drawer_subtitle, 53);
    sViewsWithIds.put(R.id.nav_giveFeedback, 54);
  }

  @SuppressLint("RestrictedAPI")
  public SettingsNavigationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings fills the 55-slot array, which the private constructor casts into the
    // superclass's typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
  }

  private SettingsNavigationBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 9 is the number of local observer slots, matching cases 0 to 8 in onFieldChange.
    super(bindingComponent, root, 9
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[36]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        , (android.widget.ImageView) bindings[50]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[47]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[27]
        , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[44]
        , (android.widget.LinearLayout) bindings[42]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[43]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[51]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[53]
        , (androidx.appcompat.widget.SwitchCompat) bindings[11]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[52]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[38]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[22]
        , (com.zennetec.sdk.ui.views.NowImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[17]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[39]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
        , (android.widget.Button) bindings[54]
        , (android.widget.Button) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ScrollView) bindings[16]
        , (android.widget.LinearLayout) bindings[0]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[29]
        , (android.widget.LinearLayout) bindings[28]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[26]
        , (com.zennetec.mobilesky.databinding.ThemeBinding) bindings[15]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[25]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[23]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[49]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[40]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[20]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[46]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[33]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
    // Clears the binding tags that mapBindings used to find the views that executeBindings
    // updates.
    this.logoView.setTag(null);
    this.progressGpsLoading.setTag(null);
    this.svTrackUser.setTag(null);
    this.tvTrackUser.setTag(null);
    this.titleRow.setTag(null);
    this.statusSwitch.setTag(null);
    this.userIcon.setTag(null);
    // Slot 1 is cast and kept here because it is not passed to the superclass.
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.statusValue.setTag(null);
    this.viewOnGPSButton.setTag(null);
    this.sixthRow.setTag(null);
    this.seventhRow.setTag(null);
    this.secondNote.setTag(null);
    this.firstRow.setTag(null);
    this.userNameField.setTag(null);
    this.setRootTag(root);
    // listeners
    this.mCallback5 = new ViewClickListener(this, 3);
    // The source ids pair with handleClick: 1 counts a tap toward showing the debug drawer
    // (logoView), 2 toggles chart accessibility (svTrackUser), 3 toggles the debug drawer
    // (statusSwitch). The listeners are attached only during a full rebind (bit 0x800).
    this.mCallback3 = new ViewClickListener(this, 1);
    // All three listeners are assigned before invalidateAll schedules the first full pass that
    // uses them.
    this.mCallback4 = new ViewClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x800 alone is enough for a full pass, because every mask tested in
        // executeBindings contains that bit.
        mDirtyFlags = 0x800L;
    }
    // The header binding keeps its own flags, so it has to be invalidated separately.
    navHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true if this binding or the included header still has unapplied changes.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (navHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches on the generated variable id; any other id returns false so the caller can tell
    // the variable was not handled.
    if (104 == variableId) {
      setTheme((ThemeColors) variable);
    }
    else if (113 == variableId) {
      setMenuItem((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable ThemeColors Theme) {
    this.theme = Theme;
    synchronized(this) {
        // 0x200 lies outside 0xdfe, so a theme change skips every LiveData read and only
        // re-applies the theme colors and the header's theme.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  public void setMenuItem(@Nullable SettingsViewModel MenuItem) {
    this.menuItem = MenuItem;
    synchronized(this) {
        // 0x400 is part of every read mask, so a new menu item re-reads all eight of its LiveData
        // values and isSyncEnabled, and moves the observers to the new object.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to the header binding so its observers follow the same lifecycle.
    navHeader.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * @return true if the data was invalidated, false otherwise.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot an object was registered under; slots 1 to 8 are the LiveData
    // registered in executeBindings, and returning true schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeNavHeaderState((com.zennetec.mobilesky.databinding.ThemeBinding) object, fieldId);
      case 1 :
        return onChangeUserState((androidx.lifecycle.LiveData<com.zennetec.sdk.rest.models.general.UserModel>) object, fieldId);
      case 2 :
        return onChangeLocationState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeOfflineState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeAnalyticsState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeLegalState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeGeolocationState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 7 :
        return onChangeSecurityState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 8 :
        return onChangeNotificationsState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavHeaderState(ThemeBinding NavHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserState(LiveData<UserModel> User, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 1 holds menuItem.getUser(); its bit feeds mask 0xc02, which redraws userIcon and
          // userNameField.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocationState(LiveData<Boolean> Location, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 2 holds getNotImpersonating(), which drives secondNote's visibility through mask
          // 0xc04.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOfflineState(LiveData<Boolean> Offline, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 3 holds getTrackingState(), which sets statusSwitch's checked state and
          // statusValue's visibility through mask 0xc08.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAnalyticsState(LiveData<Boolean> Analytics, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 4 holds getTrackingDisabled(), which becomes statusSwitch's enabled state through
          // mask 0xc10.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLegalState(LiveData<Boolean> Legal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 5 holds getFeatureFlag(), which drives sixthRow's visibility through mask 0xc20.
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGeolocationState(LiveData<Boolean> Geolocation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 6 holds getUserTrackingEnabled(), which becomes svTrackUser's checked state
          // through mask 0xc40.
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecurityState(LiveData<Boolean> Security, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 7 holds getTrackingEnabled(), which drives seventhRow's visibility through mask
          // 0xc80.
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNotificationsState(LiveData<Boolean> Notifications, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Slot 8 holds getTrackingPaused(), which drives titleRow's visibility through mask
          // 0xd00.
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // Each tap reads menuItem once, and a tap made before any menu item is set does nothing. By
    // the code, id 2 (svTrackUser) calls toggleTracking, id 3 (statusSwitch) calls
    // toggleDebugDrawer and id 1 (logoView) calls toggleDebugDrawerShown.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // menuItem != null
        boolean menuItemJavaLangObjectNull = false;
        // menuItem
        SettingsViewModel menuItem = this.menuItem;

        menuItemJavaLangObjectNull = (menuItem) != (null);
        if (menuItemJavaLangObjectNull) {
          menuItem.toggleTracking();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // menuItem != null
        boolean menuItemJavaLangObjectNull = false;
        // menuItem
        SettingsViewModel menuItem = this.menuItem;

        menuItemJavaLangObjectNull = (menuItem) != (null);
        if (menuItemJavaLangObjectNull) {
          menuItem.toggleDebugDrawer();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // menuItem != null
        boolean menuItemJavaLangObjectNull = false;
        // menuItem
        SettingsViewModel menuItem = this.menuItem;

        menuItemJavaLangObjectNull = (menuItem) != (null);
        if (menuItemJavaLangObjectNull) {
          menuItem.toggleDebugDrawerShown();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets bits
        // for the next pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // theme
    ThemeColors theme = this.theme;
    // menuItem
    SettingsViewModel menuItem = this.menuItem;
    // 0xa00 means the theme changed or a full rebind is running.
    long themeDirtyFlags = dirtyFlags & 0xa00L;
    // theme.destructiveColor
    int themeDestructiveColor = 0;
    // With no theme the color stays 0, and that 0 is still passed to setTextColor below.
    if (themeDirtyFlags != 0 && theme != null) {
      // read theme.destructiveColor
      themeDestructiveColor = theme.destructiveColor();
    }
    // menuItem.user.getValue()
    UserModel userClickUser = null;
    // menuItem.notImpersonating
    boolean userClickNotImpersonating = false;
    // menuItem.trackingState
    boolean userClickLocation = false;
    // menuItem.isSyncEnabled()
    boolean userSettingsClickCells = false;
    // menuItem.trackingDisabled
    boolean userClickOffline = false;
    // menuItem.featureFlag
    boolean userClickAnalytics = false;
    // menuItem.userTrackingEnabled
    boolean userClickLegal = false;
    // menuItem.trackingEnabled
    boolean userClickSecurity = false;
    // menuItem.trackingPaused
    boolean userClickNotifications = false;

    // 0xdfe is every LiveData bit from 0x2 to 0x100 plus 0xc00. A theme-only or slot-0-only change
    // skips all reads, and the false or null defaults are then used by no view update.
    if ((dirtyFlags & 0xdfeL) != 0) {

      // Example: a new user emitted from slot 1 gives dirtyFlags 0x2, so only this read and the
      // userIcon and userNameField updates run.
      if ((dirtyFlags & 0xc02L) != 0) {
              // read menuItem.user
              LiveData<UserModel> menuItemUser = menuItem != null ? menuItem.getUser() : null;
              // Registering with the current LiveData, or with null, moves the observer off any
              // earlier menu item's LiveData; safeUnbox below turns a null value into false.
              updateLiveDataRegistration(1, menuItemUser);
              if (menuItemUser != null) {
                // read menuItem.user.getValue()
                userClickUser = menuItemUser.getValue();
              }
      }
      if ((dirtyFlags & 0xc04L) != 0) {
              // read menuItem.notImpersonating
              LiveData<Boolean> menuItemNotImpersonating = menuItem != null ? menuItem.getNotImpersonating() : null;
              updateLiveDataRegistration(2, menuItemNotImpersonating);
              userClickNotImpersonating = ViewDataBinding.safeUnbox(menuItemNotImpersonating != null ? menuItemNotImpersonating.getValue() : null);
      }
      if ((dirtyFlags & 0xc08L) != 0) {
              // read menuItem.trackingState
              LiveData<Boolean> menuItemTrackingState = menuItem != null ? menuItem.getTrackingState() : null;
              updateLiveDataRegistration(3, menuItemTrackingState);
              userClickLocation = ViewDataBinding.safeUnbox(menuItemTrackingState != null ? menuItemTrackingState.getValue() : null);
      }
      // read menuItem.isSyncEnabled()
      userSettingsClickCells = (dirtyFlags & 0xc00L) != 0 && menuItem != null ? menuItem.isSyncEnabled() : false;
      if ((dirtyFlags & 0xc10L) != 0) {
              // read menuItem.trackingDisabled
              LiveData<Boolean> menuItemTrackingDisabled = menuItem != null ? menuItem.getTrackingDisabled() : null;
              updateLiveDataRegistration(4, menuItemTrackingDisabled);
              userClickOffline = ViewDataBinding.safeUnbox(menuItemTrackingDisabled != null ? menuItemTrackingDisabled.getValue() : null);
      }
      if ((dirtyFlags & 0xc20L) != 0) {
              // read menuItem.featureFlag
              LiveData<Boolean> menuItemFeatureFlag = menuItem != null ? menuItem.getFeatureFlag() : null;
              updateLiveDataRegistration(5, menuItemFeatureFlag);
              userClickAnalytics = ViewDataBinding.safeUnbox(menuItemFeatureFlag != null ? menuItemFeatureFlag.getValue() : null);
      }
      if ((dirtyFlags & 0xc40L) != 0) {
              // read menuItem.userTrackingEnabled
              LiveData<Boolean> menuItemUserTrackingEnabled = menuItem != null ? menuItem.getUserTrackingEnabled() : null;
              updateLiveDataRegistration(6, menuItemUserTrackingEnabled);
              userClickLegal = ViewDataBinding.safeUnbox(menuItemUserTrackingEnabled != null ? menuItemUserTrackingEnabled.getValue() : null);
      }
      if ((dirtyFlags & 0xc80L) != 0) {
              // read menuItem.trackingEnabled
              LiveData<Boolean> menuItemTrackingEnabled = menuItem != null ? menuItem.getTrackingEnabled() : null;
              updateLiveDataRegistration(7, menuItemTrackingEnabled);
              userClickSecurity = ViewDataBinding.safeUnbox(menuItemTrackingEnabled != null ? menuItemTrackingEnabled.getValue() : null);
      }
      // 0xd00 is slot 8's bit combined with 0xc00.
      if ((dirtyFlags & 0xd00L) != 0) {
              // read menuItem.trackingPaused
              LiveData<Boolean> menuItemTrackingPaused = menuItem != null ? menuItem.getTrackingPaused() : null;
              updateLiveDataRegistration(8, menuItemTrackingPaused);
              userClickNotifications = ViewDataBinding.safeUnbox(menuItemTrackingPaused != null ? menuItemTrackingPaused.getValue() : null);
      }
    }
    // The listeners read menuItem when tapped, so they need no re-attaching when setMenuItem runs.
    if ((dirtyFlags & 0x800L) != 0) {
          this.logoView.setOnClickListener(mCallback3);
          this.svTrackUser.setOnClickListener(mCallback4);
          this.statusSwitch.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
          BindingAdapters.bindVisible(this.progressGpsLoading, userSettingsClickCells);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
          // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs,
          // so rebinding the same value does not fire the switch's change listener.
          CompoundButtonBindingAdapter.setChecked(this.svTrackUser, userClickLegal);
    }
    // The same theme goes to both switches and to the header binding, which keeps their colors in
    // step.
    if (themeDirtyFlags != 0) {
          BindingAdapters.applyThemeToSwitch(this.svTrackUser, theme);
          this.tvTrackUser.setTextColor(themeDestructiveColor);
          BindingAdapters.applyThemeToSwitch(this.statusSwitch, theme);
          this.viewOnGPSButton.setTextColor(themeDestructiveColor);
          this.navHeader.setTheme(theme);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
          BindingAdapters.bindVisible(this.titleRow, userClickNotifications);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
          // Example: trackingState true checks statusSwitch and passes true to statusValue's
          // visibility, while null or false passes false to both.
          CompoundButtonBindingAdapter.setChecked(this.statusSwitch, userClickLocation);
          BindingAdapters.bindVisible(this.statusValue, userClickLocation);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
          // The enabled state comes from slot 4 and the checked state from slot 3, so each one
          // updates on its own.
          this.statusSwitch.setEnabled(userClickOffline);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
          // A null user, whether from no menu item or no value yet, is still passed to both
          // adapters.
          BindingAdapters.bindUser(this.userIcon, userClickUser);
          BindingAdapters.bindUserName(this.userNameField, userClickUser);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
          BindingAdapters.bindVisible(this.sixthRow, userClickAnalytics);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
          BindingAdapters.bindVisible(this.seventhRow, userClickSecurity);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
          BindingAdapters.bindVisible(this.secondNote, userClickNotImpersonating);
    }
    // Runs the header binding's pending work in this same pass, after its theme was set above.
    executeBindingsOn(navHeader);
  }
}
