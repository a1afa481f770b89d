/*
 * Hosts the app's bottom tab bar and shows each tab's content through a per-tab back stack held by
 * DynamicMenuViewModel. onCreate binds the layout, creates the view model and subscribes to its
 * LiveData. Menu state rebuilds the tab items, back-stack entries go to FragmentNavigator, and a
 * selected index is pushed back into the bar. Tab taps go the other way, from the listener
 * callbacks into the view model. Menu item ids equal tab indices, and the selection, badge and
 * lookup code all depend on that. Pending push actions, a notification badge, analytics events and
 * SDK network callbacks are handled alongside.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.databinding.TabBarBinding;
import com.zennetec.mobilesky.database.app.ActionModelAction;
import com.zennetec.mobilesky.performance.PerformanceTrace;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.MobileUIRulesLifecycleObserver;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.mobilesky.ui.location.GeolocationInitializer;
import com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.mobilesky.ui.utils.SnackbarActionBinder;
import com.zennetec.mobilesky.utils.AccessibilityUtils;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.WebViewCachePrimer;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.NetworkStateListener;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.SnowChatController;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

/**
 * Serves as its own bottom-bar select and reselect listener and as the toolbar and back-stack host
 * for the tab fragments.
 */
public class TabsActivity extends DaggerAppCompatActivity
    implements BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener, CabrilloFragment.ToolbarHost,
        DynamicMenuHost {
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject SecurityPolicy securityPolicy;
  @Inject GeolocationInitializer geolocationInitializer;
  @Inject FragmentNavigator fragmentNavigator;
  @Inject PushNotificationsRepository pushNotificationsRepository;
  @Inject Provider<AppseeAnalyticsTracker> analyticsProvider;
  @Inject ThemedActivityHelper themedHelper;
  @Inject ThemeColors themeColors;
  @Inject AppseePreferencesPresenter analyticsHelper;
  @Inject DestinationFragmentFactory destinationFactory;
  @Inject NotificationManagerCompat notificationManager;
  @Inject OfflineSnackbarLifecycleObserver offlineSnackbarObserver;
  @Inject Provider<SnowChatController> sessionProvider;
  @Inject CacheManagementLifecycleObserver cacheObserver;
  @Inject MobileUIRulesLifecycleObserver uiRulesObserver;
  @Inject PushAnalytics pushAnalytics;
  @Inject SnackbarActionBinder snackbarActionBinder;
  @Inject WebViewCachePrimer webViewCachePrimer;
  @Inject PerformanceTraceRecorder performanceTraceRecorder;
  @Inject PinManager pinManager;
  private ActionManager actionManager;
  private BottomNavigationMenuView navigationMenuView;
  private DynamicMenuViewModel tabsViewModel;
  private TabBarBinding binding;
  /**
   * Carries only the delayed show posts from applyTabBarVisibility, so clearing all its callbacks
   * cancels a pending show and nothing else.
   */
  private final Handler tabBarHandler = new Handler();
  /**
   * Holds the delayed openMoreFragment run so onDestroy can dispose it before it fires on a
   * destroyed activity.
   */
  private io.reactivex.disposables.Disposable moreFragmentDisposable;

  /**
   * Forwards the model unchanged; the tab bar only changes when the view model emits a new menu
   * state.
   */
  public void onTabModelChanged(TabModel tabModel) {
    tabsViewModel.addTab(tabModel);
  }

  /**
   * Showing waits 100 ms on a main-thread Handler, while hiding is applied at once. A hide that
   * arrives inside that window cancels the pending show.
   */
  private void applyTabBarVisibility(Integer visibility) {
    if (visibility == View.VISIBLE) {
      tabBarHandler
          .postDelayed(
              () -> {
                setNavigationVisibility(visibility);
              },
              100);
    } else {
      // Passing null removes every pending post on this handler, not one specific runnable.
      tabBarHandler.removeCallbacksAndMessages(null);
      binding.bottomNavigation.setVisibility(visibility);
    }
  }

  private void trackTabOpened(MenuItem item) {
    // The provider may yield null; tab events are then silently skipped.
    AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
    if (appseeAnalyticsTracker != null) {
      String tabName = item.getTitle().toString();

      // The OPEN_TAB event also makes this tab the tracker's current screen name.
      Map<String, Object> params = new HashMap<>();
      params.put(AppseeAnalyticsTracker.AppseeKey.TAB_NAME.getKeyString(), tabName);
      appseeAnalyticsTracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.OPEN_TAB.getEventString(), params);
    }
  }

  private void styleTabLabels() {
    // Cached here and reused by updateTabBadge, so badge updates only work after applyTabs has
    // styled the current items.
    navigationMenuView = (BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0);
    for (int i = 0, len = navigationMenuView.getChildCount(); i < len; i++) {
      final FrameLayout itemView = (BottomNavigationItemView) navigationMenuView.getChildAt(i);
      View largeLabel = itemView.findViewById(R.id.largeLabel);
      View smallLabel = itemView.findViewById(R.id.smallLabel);
      // Attaches a badge layout inside every item view each time the tabs are styled;
      // updateTabBadge later finds its text view by id.
      LayoutInflater.from(this)
          .inflate(com.zennetec.requestor.R.layout.notification_badge, itemView, true);
      // Badges start hidden and become visible only when updateTabBadge sees a count above zero.
      navigationMenuView
          .getChildAt(i)
          .findViewById(com.zennetec.requestor.R.id.notifications_badge_text)
          .setVisibility(View.INVISIBLE);
      // The first and last items get side padding when their description is longer than 10
      // characters. Read only when a label is a TextView, as the padding is applied only then.
      boolean padLabel = (largeLabel instanceof TextView || smallLabel instanceof TextView)
          && ((i == 0 && navigationMenuView.getChildAt(0).getContentDescription().length() > 10)
              || i == (navigationMenuView.getChildCount() - 1)
                  && navigationMenuView.getChildAt(i).getContentDescription().length() > 10);
      // The description measured is the one set in applyTabs, the accessibility prefix plus a
      // space plus the title, so the prefix counts toward the 10-character limit.
      if (largeLabel instanceof TextView) {
        if (padLabel) {
          // setPadding takes pixels, so the 24 is not scaled for screen density.
          largeLabel.setPadding(24, 0, 24, 0);
        } else {
          largeLabel.setPadding(0, 0, 0, 0);
        }
        ((TextView) largeLabel).setEllipsize(TextUtils.TruncateAt.END);
      }
      if (smallLabel instanceof TextView) {
        if (padLabel) {
          smallLabel.setPadding(24, 0, 24, 0);
        } else {
          smallLabel.setPadding(0, 0, 0, 0);
        }
        ((TextView) smallLabel).setEllipsize(TextUtils.TruncateAt.END);
      }
    }
  }

  /**
   * Carries no extras; a push action arrives only through an intent built elsewhere with
   * push_action_extra.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, TabsActivity.class);
  }

  private void applyTabs(TabState tabsState) {
    // A null state leaves the current menu, colors and listeners as they are.
    if (tabsState == null) {
      return;
    }
    // Re-themes on every menu emission so the activity follows theme changes carried with the
    // menu.
    themedHelper.themeActivity(this);
    // tabs_default colors unselected items; the state's own color, or the theme's secondary color
    // when it is -1, colors the selected one.
    applyTabColors(
        tabsState.getColor(),
        ContextCompat.getColor(this, com.zennetec.requestor.R.color.tab_default));
    List<Tab> tabs = tabsState.getTabs();
    Menu menu = binding.bottomNavigation.getMenu();
    // The menu is rebuilt from scratch on every emission, so no items from an earlier state
    // remain.
    menu.clear();
    for (int i = 0, len = tabs.size(); i < len; ++i) {
      Tab tab = tabs.get(i);
      // Item id and order both equal the list index, so a tab's id is also its position in
      // tabsState and in the menu view's children.
      MenuItem item = menu.add(Menu.NONE, i, i, tab.getTitle());
      item.setIcon(tab.getIconResId());
      MenuItemCompat.setContentDescription(
          item,
          getString(com.zennetec.requestor.R.string.accessibility_tab) + " " + tab.getTitle());
    }
    // Listeners are attached only after the items exist, so building the menu does not report
    // selections.
    binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
    binding.bottomNavigation.setOnNavigationItemReselectedListener(this);
    // Must run after the items are added, because it walks the menu view's child item views.
    styleTabLabels();
  }

  /**
   * Returns the first tab whose template name matches case-insensitively, or -1 when there is no
   * state or no match.
   */
  private int findTabIndex(String tabType) {
    TabState tabsState = tabsViewModel.getMenuStateValue();
    if (tabsState == null) {
      return -1;
    }
    for (int i = 0; i < binding.bottomNavigation.getMenu().size(); i++) {
      // Indexes the state's tab list by menu position, relying on applyTabs having added one item
      // per tab in list order.
      if (tabsState.getTabs().get(i).getTemplateName().equalsIgnoreCase(tabType)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public ActionBar getToolbarActionBar() {
    return getSupportActionBar();
  }

  /**
   * True while the view model has no menu to show; exposed so other screens can show a loading
   * state.
   */
  public LiveData<Boolean> getTabsLoadingLiveData() {
    return tabsViewModel.isMenuAbsent();
  }

  /**
   * Expects a selected tab stack; unlike onBackPressed, there is no fallback when it is null.
   */
  @Override
  public void navigateBack() {
    getBackStackProvider().get().pop();
  }

  /** Populates no accessibility event for this activity's window. */
  @Override
  public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    return false;
  }

  private ActionModelAction getPushActionFromIntent() {
    Bundle extras = getIntent().getExtras();
    if (extras == null) {
      return null;
    }

    Parcelable p = extras.getParcelable("push_action_extra");
    if (p == null) {
      return null;
    }

    return Parcels.unwrap(p);
  }

  private void observeLayoutChanges() {
    final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
    rootView
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            () -> {
              updateKeyboardState(rootView);
            });
  }

  private void observeViewModel() {
    // Menu state rebuilds the bar, entries are shown in the container, and config carries the
    // index to select.
    tabsViewModel.getMenuStateLive().observe(this, state -> applyTabs(state));
    tabsViewModel.getMenuUpdates().observe(this, entry -> bindFragment(entry));
    tabsViewModel.getConfig().observe(this, integer -> syncSelectedTab(integer));
  }

  private void initViewModel() {
    // Scoped to this activity through the injected factory, so the same instance survives
    // configuration changes.
    tabsViewModel = new ViewModelProvider(this, viewModelFactory).get(DynamicMenuViewModel.class);
  }

  private void registerNetworkListener() {
    // With no SDK client there is no network listener, and the offline snackbar is never shown or
    // dismissed.
    SdkClient sdk = ServiceNowSdk.getInstance().getSdkClient();
    if (sdk == null) {
      return;
    }

    sdk.setNetworkStateListener(
        new NetworkStateListener() {
          @Override
          public void onNetworkConnected(Timer blockingBackgroundExecutor) {
            // Reconnection only removes the internet snackbar; it does not reload content.
            offlineSnackbarObserver.getBuilder().dismissInternetSnackbar();
          }

          @Override
          public void onNetworkDisconnected(
              Timer blockingBackgroundExecutor, AppCompatActivity topActivity) {
            // The snackbar is attached to the SDK's top activity, which need not be this one.
            offlineSnackbarObserver.attachOfflineSnackbar(topActivity);
          }
        });
  }

  private void updateKeyboardState(View rootView) {
    // The visible frame shrinks when a soft keyboard or system bar covers part of the window.
    Rect r = new Rect();
    rootView.getWindowVisibleDisplayFrame(r);

    int winHeight = rootView.getRootView().getHeight();
    // Passes the visible frame and the full root height; the view model decides what the
    // difference means.
    tabsViewModel.onLayoutChanged(r, winHeight);
  }

  @Override
  public Provider<TabBackStack> getBackStackProvider() {
    // Before initViewModel runs in onCreate there is no view model, so callers get a provider
    // yielding null instead of an exception.
    if (tabsViewModel == null) {
      return () -> null;
    }
    return tabsViewModel.getBackStackProvider();
  }

  @Override
  public Provider<TabBackStack> getBackStackProvider(String tabName) {
    if (tabsViewModel == null) {
      return () -> null;
    }
    return tabsViewModel.getBackStackProvider(tabName);
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    trackTabOpened(item);
    // The item id is the tab index set in applyTabs. Returning true lets the bar show the item as
    // selected.
    tabsViewModel.selectTabAt(item.getItemId());
    return true;
  }

  @Override
  public void onNavigationItemReselected(MenuItem item) {
    trackTabOpened(item);
    // Tapping the selected tab again is routed to closeTabAt for that index; the view model
    // decides how that stack changes.
    tabsViewModel.closeTabAt(item.getItemId());
  }

  private void bindFragment(BackStackEntry entry) {
    // The open tab ids go with the entry so the navigator can tell which tab fragments belong in
    // tab_container.
    fragmentNavigator.showEntry(
        entry, this, tabsViewModel.getOpenTabIds(), com.zennetec.requestor.R.id.tab_container);
  }

  private void syncSelectedTab(Integer index) {
    // Without this check, setting the current id again would go through the bar's reselect path,
    // reach onNavigationItemReselected and close the tab.
    if (binding.bottomNavigation.getSelectedItemId() != index) {
      binding.bottomNavigation.setSelectedItemId(index);
    }
  }

  private void updateNotificationBadge(List<?> notifications) {
    // A null list counts as zero, which hides the badge.
    int size = (notifications != null) ? notifications.size() : 0;
    updateTabBadge(size);
  }

  private void onTraceButtonClick(View view) {
    PerformanceTrace trace = tabsViewModel.getTraceStore();
    // With no stored trace the button does nothing.
    if (trace != null) {
      DebugDrawerTraceActivity.start(this, trace.getTraceId());
    }
  }

  private void onHistoryButtonClick(View view) {
    DebugDrawerHistoryActivity.start(this);
  }

  /**
   * Back is consumed by the current tab's back stack. The activity handles it only when there is
   * no stack or pop returns false.
   */
  @Override
  public void onBackPressed() {
    TabBackStack tabBackStack = getBackStackProvider().get();
    if (tabBackStack == null || !tabBackStack.pop()) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so the theme is in place before any view is inflated.
    setTheme(com.zennetec.requestor.R.style.AppTheme);

    super.onCreate(savedInstanceState);
    // Launch tracing and geolocation setup run only on a fresh start, not when the activity is
    // recreated from saved state.
    if (savedInstanceState == null) {
      performanceTraceRecorder.trackTrace(
          com.zennetec.sdk.favorites.PerformanceTrace.AppLaunchToShimmerGone.INSTANCE);
    }
    // The lock and window security are applied before the layout is set, ahead of any content
    // being shown.
    pinManager.checkLock();
    securityPolicy.applyWindowSecurity(getWindow());
    binding =
        DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_tab_bar);

    actionManager = new ActionManager(TabsActivity.this);
    // Needs binding, so it must follow setContentView; snackbar actions run through actionManager
    // and appear in rootLayout.
    snackbarActionBinder.observe(this, actionManager, binding.rootLayout);
    // The view model must exist before it is bound to the layout and before observeViewModel
    // subscribes to it.
    initViewModel();
    binding.setViewModel(tabsViewModel);
    binding.setLifecycleOwner(this);
    observeViewModel();
    registerNetworkListener();
    observeLayoutChanges();
    // Visibility changes from the view model go through applyTabBarVisibility, so shows are
    // delayed and hides are immediate.
    tabsViewModel
        .getTabBarVisibility()
        .observe(
            this,
            visibility -> {
              applyTabBarVisibility(visibility);
            });

    // Version and session start are set on each onCreate, including after recreation.
    AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
    if (appseeAnalyticsTracker != null) {
      // The tracker reads the signed-in user from its own repository.
      appseeAnalyticsTracker.setAppVersion("12.4.0");
      appseeAnalyticsTracker.startAppsee();
    }
    // Toolbar must be the support action bar for getToolbarActionBar to return it to fragments.
    setSupportActionBar(binding.toolbar);
    // Update notification badge count
    pushNotificationsRepository
        .getNotifications(true)
        .observe(
            this,
            (notifications) -> {
              // Each emission of the notifications list recomputes the badge count and the tab's
              // accessibility text.
              updateNotificationBadge(notifications);
            });

    if (savedInstanceState == null) {
      geolocationInitializer.initialize();
    }
    // Method references keep the debug trace and history buttons' handlers inside this activity.
    binding.traceButton.setOnClickListener(this::onTraceButtonClick);
    binding.historyButton.setOnClickListener(
        this::onHistoryButtonClick);
  }

  @Override
  protected void onDestroy() {
    // The SDK listener and the pending More-tab timer are dropped so neither calls into this
    // destroyed activity.
    super.onDestroy();
    clearNetworkListener();
    if (moreFragmentDisposable != null) {
      moreFragmentDisposable.dispose();
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 123 is forwarded; other permission results stop at the superclass.
    if (requestCode == 123) {
      geolocationInitializer.onPermissionResult(requestCode);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A fullscreen video result is consumed here and goes to the view with the matching tag; other
    // handlers never see it, even if no such view exists.
    if (data != null && data.hasExtra("fullscreen_view_tag")) {
      String viewTag = data.getStringExtra("fullscreen_view_tag");
      View tagView = binding.rootLayout.findViewWithTag(viewTag);
      if (tagView instanceof SuperVideoView) {
        ((SuperVideoView) tagView).setFullScreenResult(data);
      }
      return;
    }
    // The superclass gets the result only when actionManager reports it was not handled.
    if (!actionManager.onActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Consent is checked on every resume, before any pending push action is launched.
    analyticsHelper.checkAndShowConsent(this, null, null);
    handlePushAction();
  }

  private void handlePushAction() {
    ActionModelAction pushAction = getPushActionFromIntent();
    // The extra is removed before validation, so each push action is handled at most once even
    // though onResume runs many times with the same intent.
    getIntent().removeExtra("push_action_extra");
    // Incomplete actions are dropped without tracking or cancelling the notification.
    if (pushAction == null || pushAction.getPushNotificationEntity() == null ||
        pushAction.getActionModel() == null)
      return;

    // Tracks first, then cancels the system notification by its id, then launches the action's
    // model.
    pushAnalytics.trackNotificationActionBasic(pushAction, true);
    notificationManager.cancel(pushAction.getPushNotificationEntity().notificationId);
    actionManager.launchAction(pushAction.getActionModel(), null,null,null);
  }

  public void selectFavoritesOrMoreTab() {
    // The view model's list can be shorter than the menu, which the size check below guards
    // against.
    List<Tab> menuItems = tabsViewModel.getTabs();
    for (int i = 0; i < binding.bottomNavigation.getMenu().size(); i++) {
      String tabType = null;
      // Menu positions past the list's end get no template name and are skipped.
      if (menuItems.size() > i) {
        tabType = menuItems.get(i).getTemplateName();
      }

      if (tabType != null) {

        // The first matching tab in menu order wins; with neither a favorites nor a more tab
        // nothing happens.
        if (tabType.equalsIgnoreCase(TabType.FAVORITES.name())) {
          tabsViewModel.selectTabAt(i);
          return;
        }

        if (tabType.equalsIgnoreCase("more")) {
          // The tab is selected first. openMoreFragment then works on whatever stack
          // getBackStackProvider returns when it runs.
          tabsViewModel.selectTabAt(i);
          // Opens the more fragment after a short delay.
          moreFragmentDisposable = io.reactivex.Completable.complete()
              .delay(500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .doOnComplete(() -> openMoreFragment())
              .subscribe();
          // Returns at once; the delayed open fires 500 ms later on the main thread unless
          // onDestroy disposes it first.
          return;
        }
      }
    }
  }

  /**
   * The More tab's root entry is its MoreTabFragment: entries above it are popped so the list
   * shows.
   */
  private void openMoreFragment() throws Exception {
    // Empties down to the root whichever stack is current when the delay ends, which may no longer
    // be the More tab's.
    TabBackStack tabBackStack = getBackStackProvider().get();
    if (tabBackStack != null) {
      tabBackStack.clearToRoot();
    }
  }

  private void setNavigationVisibility(Integer visibility) {
    binding.bottomNavigation.setVisibility(visibility);
  }

  public static void start(Context context) {
    context.startActivity(createIntent(context));
  }

  private void clearNetworkListener() {
    SdkClient sdk = ServiceNowSdk.getInstance().getSdkClient();
    if (sdk == null) {
      return;
    }

    sdk.setNetworkStateListener(null);
  }

  private void applyTabColors(int color, int defaultColor) {
    // -1 acts as "no color given", e.g. a state color of -1 takes the theme's secondary color for
    // checked items.
    if (color == -1) {
      color = themeColors.secondaryColor();
    }

    int[][] states =
        new int[][] {
          new int[] {-android.R.attr.state_checked}, // unchecked
          new int[] {android.R.attr.state_checked}, // checked
          new int[] {} // default
        };

    // ColorStateList uses the first matching state set, so unchecked items get defaultColor,
    // checked ones get color, and anything else falls to the empty default.
    int[] colors = new int[] {defaultColor, color, defaultColor};

    ColorStateList navItemColorState = new ColorStateList(states, colors);
    // One list drives both text and icon tint, so labels and icons always change color together.
    binding.bottomNavigation.setItemTextColor(navItemColorState);
    binding.bottomNavigation.setItemIconTintList(navItemColorState);
  }

  private void updateTabBadge(int numberOfAlerts) {
    // The badge goes on the notifications tab, or on the more tab with the More description when
    // there is none.
    int notificationIndex = findTabIndex("notifications");
    String description = getString(com.zennetec.requestor.R.string.tab_notifications);
    if (notificationIndex < 0) {
      notificationIndex = findTabIndex("more");
      description = getString(com.zennetec.requestor.R.string.tab_title_more);
    }
    if (notificationIndex < 0) {
      return;
    }

    // Child index equals tab index because applyTabs adds items in list order.
    View view = navigationMenuView.getChildAt(notificationIndex);
    TextView notificationsBadgeTextView =
        view.findViewById(com.zennetec.requestor.R.id.notifications_badge_text);

    MenuItem tabX = binding.bottomNavigation.getMenu().getItem(notificationIndex);
    // Bars whose items have no badge view are left unchanged, including their description.
    if (notificationsBadgeTextView == null) {
      return;
    }

    // The spoken count comes from plurals, while the visual badge caps at two digits; e.g. 150
    // alerts shows "99+" but the description gives the full count.
    if (numberOfAlerts > 0) {
      notificationsBadgeTextView.setVisibility(View.VISIBLE);
      description +=
          " "
              + getResources()
                  .getQuantityString(
                      com.zennetec.requestor.R.plurals.notifications_count,
                      numberOfAlerts,
                      numberOfAlerts);
      if (numberOfAlerts > 99) {
        notificationsBadgeTextView.setText("99+");
      } else {
        notificationsBadgeTextView.setText(String.valueOf(numberOfAlerts));
      }
    } else {
      notificationsBadgeTextView.setVisibility(View.INVISIBLE);
    }
    // With zero alerts the description is reset to the plain tab title, dropping any earlier
    // count.
    MenuItemCompat.setContentDescription(tabX, description);
    // Signals a content change so accessibility services pick up the new description.
    AccessibilityUtils.notifyContentChanged(view);
  }
}
