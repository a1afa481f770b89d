/*
 * Keeps the user client model that drives the app's tab bar, loading it from a parceled cache,
 * from stored offline data or from the server, and publishing the resulting tab bar through
 * LiveData. Session callbacks (onResult), pull-to-refresh and changes of the offline flag are the
 * entry points; each builds a Completable through refreshUserClient or refreshFromCache, which
 * fetch a model and hand it to loadUserClient. loadUserClient compares the incoming model with the
 * last applied one in userClient and then does one of three things: shows a default tab bar,
 * re-applies tabs, or pushes the model into scripts, properties, document metadata, favorites,
 * themes and ALP tabs before storing it. An atomic flag keeps refreshes from overlapping, and
 * clearData wipes every cache and resets that state.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.theming.ThemeManager;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.UserRole;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.SdkListener;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.requests.results.RequestStatus;
import com.zennetec.sdk.requests.results.LoadState;
import com.zennetec.sdk.requests.results.RequestStatusFactory;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.scripts.ScriptsLibrary;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class managing user client loading and caching.
 *
 * Once this class is initialized, it refreshes the tab bar when the session becomes ready and
 * when the offline state changes.
 */
public class UserClientRepository implements SdkListener {

  private Context context;
  private ServiceNowSdk session;
  private AppDatabase database;
  private AsyncParcelCache keyValueStore;
  private DocumentRepository documentRepository;
  private ApplicationRepository dataCleaner;
  private AlpRepository tabManager;
  private ChartReportRepository syncManager;
  private FavoritesRepository favoritesManager;
  /**
   * True while the UI should show loading; computed by postLoadingState and written with postValue
   * so it can be set from background threads.
   */
  private BooleanLiveData loadingState = new BooleanLiveData();
  /**
   * Tab bar shown to observers: a default bar when nothing is loaded, the model's bar on first
   * load, on change or when forced, and null after clearData.
   */
  private MutableLiveData<TabBarModel> tabBarLiveData = new MutableLiveData<>();
  /**
   * Holds the subscriptions started here; after clearData disposes it, it is replaced rather than
   * reused.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Set while a refreshUserClient chain is pending or running, so a second call gets an empty
   * Completable instead of fetching again.
   */
  private AtomicBoolean inFlight = new AtomicBoolean(false);
  private OfflineModeController networkState;
  private Provider<OfflineSyncManager> offlineManagerProvider;
  /**
   * Last offline value acted upon; it starts as the controller's current value, possibly null, so
   * an observer callback repeating that value does nothing.
   */
  private Boolean offlineState;
  /**
   * Last model fully applied by loadUserClient; null means no model has been applied since
   * construction or clearData.
   */
  private UserClientModel userClient;
  private ThemeManager themeManager;
  private PerformanceTraceRecorder analytics;
  private Provider<ScriptEnvironmentManager> scriptsProvider;
  private Provider<ScriptsLibrary> scriptsLibraryProvider;

  UserClientRepository(
      Context context,
      ServiceNowSdk session,
      AppDatabase database,
      DocumentRepository documentRepository,
      ApplicationRepository dataCleaner,
      AlpRepository tabManager,
      ChartReportRepository syncManager,
      FavoritesRepository favoritesManager,
      AsyncParcelCache keyValueStore,
      OfflineModeController networkState,
      Provider<OfflineSyncManager> offlineManagerProvider,
      ThemeManager themeManager,
      PerformanceTraceRecorder analytics,
      Provider<ScriptsLibrary> scriptsLibraryProvider,
      Provider<ScriptEnvironmentManager> scriptsProvider) {
    this.context = context;
    this.session = session;
    this.database = database;
    this.keyValueStore = keyValueStore;
    this.documentRepository = documentRepository;
    this.syncManager = syncManager;
    this.favoritesManager = favoritesManager;
    this.dataCleaner = dataCleaner;
    this.tabManager = tabManager;
    this.networkState = networkState;
    this.offlineManagerProvider = offlineManagerProvider;
    this.themeManager = themeManager;
    this.analytics = analytics;
    this.scriptsLibraryProvider = scriptsLibraryProvider;
    this.scriptsProvider = scriptsProvider;
    observeOfflineState();
    // Registers with the session so the SdkListener callbacks, onResult among them, arrive here.
    session.addListener(this);
  }

  /**
   * Persists the model as a parcel under the key read by loadCachedUserClient; a null model leaves
   * the stored one unchanged.
   */
  private void saveUserClient(UserClientModel userClient) {
    if (userClient != null) {
      keyValueStore.put("user_client", org.parceler.Parcels.wrap(userClient));
    }
  }

  /**
   * Pushes server properties into the property reader on an io thread without keeping the
   * subscription; failures are only logged.
   */
  @SuppressLint("CheckResult")
  private void applySystemProperties(ServerProperties props) {
    session
        .getPropertyReader()
        .updateFromServer(props)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, RxUtils::logError);
  }

  // Apply the tab bar
  private void applyTabs(UserClientModel userClient, boolean offline, String alpId) {
    // Hands ALP tabs to the ALP repository or signals readiness. When alpId matches an ALP tab,
    // only that ALP is cached and refreshed, and the method returns before notifying or setting
    // models. Example: tabs [NOTIFICATIONS, ALP a, ALP b] with alpId null give alps [a, b]; the
    // first tab is not an ALP, so the launch traces are tracked, then setAlpModels receives both.
    if (userClient.getTabBarModel() == null) return;
    List<TabModel> tabs = userClient.getTabBarModel().getTabs();
    List<AlpModel> alps = new ArrayList<>();

    for (TabModel tab : tabs) {
      if (tab != null && tab.getType() == TabType.ALP) {
        AlpTabModel alpTab = (AlpTabModel) tab;
        AlpModel model = alpTab.getAlp();
        if (alpId != null && model.getId().equals(alpId)) {
          this.tabManager.cacheAlpModel(model);
          this.tabManager.refreshAlpInBackground(alpId);
          return;
        }

        alps.add(model);
      }
    }

    // With no ALP tabs the tab bar is ready at once; otherwise nothing here notifies readiness,
    // and the ALP models go to the ALP repository.
    if (alps.isEmpty()) {
      trackTabEvents();
      session.notifyTabBarReady();
    } else {
      boolean startsWithAlp = !tabs.isEmpty() && tabs.get(0).getType() == TabType.ALP;
      if (!startsWithAlp) trackTabEvents();
      tabManager.setAlpModels(alps, offline);
    }
  }

  /**
   * Decides at subscription time, through defer, how to apply a model against the current
   * userClient. If there is no current model and the new one has no tabs (a null model included),
   * the default tab bar is posted. An equal model only re-applies tabs, and a null model keeps an
   * existing current one. Otherwise the full load runs. The offline flag only reaches applyTabs,
   * and force makes the tab bar be posted even when it is unchanged.
   */
  private io.reactivex.Completable loadUserClient(
      final UserClientModel model, final boolean offline, final boolean force, final String alpId) {
    return io.reactivex.Completable.defer(() -> {
      boolean hasTabs =
          model != null
              && model.getTabBarModel() != null
              && !model.getTabBarModel().getTabs().isEmpty();
      if (userClient == null && !hasTabs) {
        tabBarLiveData.postValue(createDefaultTabBar());
        session.notifyTabBarReady();
        return io.reactivex.Completable.complete();
      } else if (userClient != null && userClient.equals(model)) {
        applyTabs(model, offline, alpId);
        return io.reactivex.Completable.complete();
      } else if (userClient != null && model == null) {
        return io.reactivex.Completable.complete();
      }

      // The scripts library loads first and its errors are swallowed, so the rest of the model is
      // still applied when that load fails.
      return scriptsLibraryProvider
          .get()
          .loadLibrary(model.getScriptsLibrary())
          .onErrorComplete()
          .andThen(io.reactivex.Completable.fromAction(() -> {
            if (session.getProperties() != null) {
              session.getProperties().saveUser(model.getUser());
            }

            applySystemProperties(model.getSystemProperties());

            documentRepository.cacheActionMetadataList(model.getActionsMetadata());
            documentRepository.cacheDocumentMetadata(model.getDocumentsMetadata());

            // Favorites are disabled first and re-enabled only when a FAVORITES tab exists, so a
            // model without that tab turns them off.
            favoritesManager.setEnabled(false);

            for (TabModel tab : model.getTabBarModel().getTabs()) {
              if (tab.getType() == TabType.FAVORITES) {
                favoritesManager.setEnabled(true);
                favoritesManager.fetchFavoritesSilently();
                break;
              }
            }

            // Apply and set the theming data
            themeManager.applyRemoteThemes(model.getThemeModelList());
            session.setBranding(themeManager.getBrandingSettings());

            applyTabs(model, offline, alpId);
            saveUserClient(model);

            // userClient still holds the previous model here, so this compares the old and new tab
            // bars. Example: previous bar [A, B] and new bar [A, C] give tabUpdate true, and the
            // new bar is posted.
            final boolean tabUpdate = userClient != null && !Objects.equals(userClient.getTabBarModel(), model.getTabBarModel());
            if (userClient == null || tabUpdate ||force) {
              tabBarLiveData.postValue(model.getTabBarModel());
            }

            // Assigned last, so an exception earlier in this action leaves the previous model as
            // the comparison point for the next load.
            userClient = model;
          }));
    });
  }

  private void observeOfflineState() {
    offlineState = networkState.getOfflineState().getValue();

    networkState
        .getOfflineState()
        .observeForever(
            offline -> {

              // Only react when the offline state actually changes
              if (offline != null && !Objects.equals(offlineState, offline)) {

                // Leaving offline mode without a session: reset the state and skip the refresh
                if (Boolean.TRUE.equals(offlineState) && !session.isSessionValid()) {
                  // Coming back online without a valid session only records the new state; no
                  // caches are cleared and no refresh runs.
                  offlineState = false;
                  return;
                }

                // Caches are cleared before refetching, and the true passed to refreshUserClient
                // reaches loadUserClient as force, so the tab bar is posted even if it is
                // unchanged.
                offlineState = offline;
                Disposable sub =
                    io.reactivex.Completable.fromAction(
                        () -> {
                          documentRepository.clearCaches();
                          tabManager.clearCache(false);
                        })
                        .andThen(refreshUserClient(true, null))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(
                            () -> timber.log.Timber.d("Offline Tab bar restored"), timber.log.Timber::e);
                disposables.add(sub);

                // Receives true when going online and false when going offline.
                offlineManagerProvider.get().scheduleReminder(!offline);
              }
            });
  }

  private void trackTabEvents() {
    analytics.trackPerformanceTrace(PerformanceTrace.AppLaunchToShimmerGone.INSTANCE);
    analytics.trackPerformanceTrace(PerformanceTrace.UserLoginToShimmerGone.INSTANCE);
  }

  /**
   * Operator precedence makes this userClient == null || (no tab bar && LOADING). Before any model
   * is applied the result is always true, even for an error result; afterwards it is true only
   * while loading with a current model that has no tab bar.
   */
  private void postLoadingState(RequestStatus result) {
    loadingState.postValue(userClient == null || userClient.getTabBarModel() == null && result.getStatus() == LoadState.LOADING);
  }

  private TabBarModel createDefaultTabBar() {
    TabBarModel model = new TabBarModel();
    model.setTabs(buildDefaultTabs());
    return model;
  }

  /**
   * A fulfiller on a Madrid environment gets [APPLICATIONS, NOTIFICATIONS, SETTINGS]; every other
   * case gets [NOTIFICATIONS, SETTINGS]. Titles come from string resources.
   */
  private List<TabModel> buildDefaultTabs() {
    List<TabModel> tabModels = new ArrayList<>();
    TabModel defaultTab = new TabModel();
    TabModel settingsTab = new TabModel();

    if (isFulfillerInMadrid()) {
      TabModel applicationsTab = new AlpTabModel();
      applicationsTab.setType(TabType.APPLICATIONS);
      applicationsTab.setTitle(context.getString(R.string.tab_applications));
      tabModels.add(applicationsTab);
    }

    defaultTab.setType(TabType.NOTIFICATIONS);
    defaultTab.setTitle(context.getString(R.string.tab_notifications));

    settingsTab.setType(TabType.SETTINGS);
    settingsTab.setTitle(context.getString(R.string.tab_settings));

    tabModels.add(defaultTab);
    tabModels.add(settingsTab);

    return tabModels;
  }

  /**
   * Chooses the source when subscribed: a Madrid environment fails, offline mode reads the stored
   * user client from the offline manager, and online mode asks the push registrar, failing if it
   * is null. Errors go to the fallback in refreshUserClient.
   */
  private Single<UserClientModel> fetchUserClientSource() {
    return Single.defer(() -> {
      if (session.getEnvironmentOrDefault() == ReleaseVersion.MADRID) {
        return Single.error(new Throwable("Attempt to fetch user client against a madrid instance"));
      }

      if (networkState.isOffline()) {
        return Single.fromCallable(() -> offlineManagerProvider.get().getStoredUserClient());
      } else {
        if (session.getPushRegistrar() == null) {
          return Single.error(new Throwable("Null rest client"));
        }
        return session.getPushRegistrar().getUserClient();
      }
    });
  }

  private io.reactivex.Completable refreshUserClient(boolean offline, String alpId) {
    // The flag is claimed when the Completable is built, not when it is subscribed, and doFinally
    // releases it on completion, error or disposal. While it is claimed, callers get an already
    // completed Completable.
    if (!inFlight.getAndSet(true)) {
      // The boolean received here as offline is forwarded as loadUserClient's force flag, and the
      // offline argument passed there is always false.
      return fetchUserClientSource()
          .doOnSubscribe(__ -> postLoadingState(RequestStatusFactory.loading()))
          .flatMapCompletable(model -> loadUserClient(model, false, offline, alpId))
          .onErrorResumeNext(
              e -> {
                // On error the loading state is recomputed and a null model is applied; that shows
                // the default tab bar if nothing is loaded and otherwise keeps the current one.
                postLoadingState(RequestStatusFactory.error(e));
                return loadUserClient(null, false, offline, alpId);
              })
          .doFinally(() -> inFlight.set(false));
    } else {
      return io.reactivex.Completable.complete();
    }
  }

  /**
   * Reads the parcel stored by saveUserClient. No stored value gives an empty Maybe, and an unwrap
   * or cast failure is logged and returned as an error.
   */
  private Maybe<UserClientModel> loadCachedUserClient() {
    try {
      UserClientModel model = (UserClientModel) org.parceler.Parcels.unwrap(keyValueStore.get("user_client"));
      return model != null ? Maybe.just(model) : Maybe.empty();
    } catch (Exception e) {
      timber.log.Timber.e(e);
      return Maybe.error(e);
    }
  }

  /**
   * Applies the cached model with offline true and force false; an empty cache completes without
   * loading anything.
   */
  private void refreshFromCache() {
    final Disposable disposable =
        loadCachedUserClient()
            .flatMapCompletable(model -> loadUserClient(model, true, false, null))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(() -> {}, timber.log.Timber::e);
    disposables.add(disposable);
  }

  private boolean isFulfillerInMadrid() {
    return UserRole.getDefault() == UserRole.FULFILLER
        && session.getEnvironmentOrDefault() == ReleaseVersion.MADRID;
  }

  @Override
  @SuppressLint("CheckResult")
  public void onResult(boolean identityChange) {
    // The cache is applied on every result, and a network refresh follows only when the identity
    // changed.
    this.refreshFromCache();
    if (identityChange) {
      refresh();
    }
  }

  public void refreshTabs(String alpId) {
    // The pull-to-refresh trace is recorded at call time, the refresh-ALP trace when the chain is
    // subscribed and the PullToRefresh trace on completion. These fire even when a running refresh
    // makes this call a no-op.
    analytics.trackMetadataBundle(TraceFactory.INSTANCE.createPullToRefreshTrace());
    final Disposable disposable =
        this.refreshUserClient(false, alpId)
            //Internal hook for performance tracing
            .doOnSubscribe(ignored -> analytics.trackMetadataBundle(TraceFactory.INSTANCE.createRefreshAlpTrace()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                () -> analytics.trackPerformanceTrace(PerformanceTrace.PullToRefresh.INSTANCE),
                timber.log.Timber::e);
    disposables.add(disposable);
  }

  @Override
  public void clearSession() {}

  @Override
  public void onLogin() {}

  @Override
  public void storeToken(String newUrl, boolean envReset) {}

  /**
   * Runs on io when subscribed. It empties the database and every repository cache, clears script
   * environments if a manager is provided, and forgets the current model so the next load counts
   * as a first load.
   */
  public io.reactivex.Completable clearData() {
    return io.reactivex.Completable.fromAction(() -> {
      database.clearAllTables();
      dataCleaner.clearCache();
      documentRepository.clearCaches();
      tabManager.clearCache(true);
      syncManager.clearCache();
      ScriptEnvironmentManager scriptEnvironmentManager = scriptsProvider.get();
      if (scriptEnvironmentManager != null) {
        scriptEnvironmentManager.clearAll();
      }

      // Drop the cached user client and tab bar
      userClient = null;
      tabBarLiveData.postValue(null);

      if (disposables != null) {
        // A disposed CompositeDisposable disposes anything added later, so a fresh one replaces
        // it. The flag is reset so a refresh started afterwards is not skipped.
        disposables.dispose();
        disposables = new CompositeDisposable();
        inFlight.set(false);
      }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  /** On-demand refresh. */
  @SuppressLint("CheckResult")
  public void refresh() {
    // The subscription is not added to disposables, so clearData does not cancel it.
    refreshDefault().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(() -> {}, timber.log.Timber::e);
  }

  public io.reactivex.Completable refreshDefault() {
    return refreshUserClient(false, null);
  }

  public LiveData<TabBarModel> getTabBarLiveData() {
    return tabBarLiveData;
  }
}
