package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.homepage.AlpFeedsCache;
import com.zennetec.mobilesky.ui.homepage.ChartsReportsCache;
import com.zennetec.mobilesky.ui.homepage.UpdateTarget;
import com.zennetec.mobilesky.utils.AppExecutors;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.requests.results.RequestStatus;
import com.zennetec.sdk.requests.results.RequestStatusFactory;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.clp.AlpBodyModel;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.clp.ItemFeed;
import com.zennetec.sdk.rest.models.clp.chart.ChartItem;
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType;
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlpData;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * ALP repository.
 *
 * <p>This class stores all the ALPs requested throughout the app, so that previously requested
 * ALPs can be accessed again and re-requests are easier to deal with.
 *
 * <p>This repository provides {@link LiveData} objects so that multiple clients can observe the
 * state of each ALP. This means that once an {@link AlpModel} is requested, the UI can directly
 * listen to it and react to any change of this object. The {@link LiveData} are entirely managed
 * inside it.
 */
@SuppressLint("CheckResult")
public class AlpRepository {

  // How long must elapse before the same request can be executed again.
  private static final long REQUEST_THRESHOLD_MS = 1000;

  private final ServiceNowSdk sdkClient;
  private final DocumentRepository documentRepository;
  private final ChartReportRepository chartDataSource;
  private final ParameterDocumentStore parameterDocumentStore;
  private PerformanceTraceRecorder performanceTracker;
  private final OfflineModeController connectivity;
  private final javax.inject.Provider<OfflineSyncManager> offlineStore;
  private final AlpFeedsCache feedStore;
  private final ChartsReportsCache chartItemCache;

  /**
   * alpModels, alpDataMap and chartReports are replaced wholesale by clearCache. The LiveData maps
   * are final and keep their objects, so observers stay attached across a clear.
   */
  private Map<String, AlpModel> alpModels = Collections.synchronizedMap(new HashMap<>());
  private final Map<String, MutableLiveData<AlpModel>> modelLiveData = Collections.synchronizedMap(new HashMap<>());
  private Map<String, AlpData> alpDataMap = Collections.synchronizedMap(new HashMap<>());
  private final Map<String, MutableLiveData<AlpData>> dataLiveData = Collections.synchronizedMap(new HashMap<>());
  private Map<String, RequestStatus> chartReports = new HashMap<>();
  private final Map<String, SingleEventLiveData<RequestStatus>> chartReportLiveData = new HashMap<>();
  private Map<String, Observer<List<ChartReportModel>>> chartObservers = new HashMap<>();
  /**
   * Keyed by (ALP id, request type), so INIT, REFRESH and FEEDS throttle independently. androidx
   * Pair compares by its components, so a new Pair with the same values finds the entry.
   */
  private Map<Pair<String, RequestType>, Long> requestTimestamps = new HashMap<>();
  /**
   * Holds ALP ids whose charts refreshChartsIfPending should refresh. clearChartRefresh removes an
   * id; clearCache does not touch this set.
   */
  private HashSet<String> refreshPending = new HashSet<>();

  private enum RequestType {INIT, REFRESH, FEEDS}

  AlpRepository(
      ServiceNowSdk sdkClient, OfflineModeController connectivity, javax.inject.Provider<OfflineSyncManager> offlineStore,
      DocumentRepository documentRepository, ChartReportRepository chartDataSource,
      FavoritesRepository metadataStore, AlpFeedsCache feedStore, ChartsReportsCache chartItemCache,
      PerformanceTraceRecorder performanceTracker, ParameterDocumentStore parameterDocumentStore) {
    this.sdkClient = sdkClient;
    this.connectivity = connectivity;
    this.offlineStore = offlineStore;
    this.documentRepository = documentRepository;
    this.chartDataSource = chartDataSource;
    this.feedStore = feedStore;
    this.chartItemCache = chartItemCache;
    this.performanceTracker = performanceTracker;
    this.parameterDocumentStore = parameterDocumentStore;
    // Registered after every field the listener reads has been assigned, since the listener may
    // run on any later feed update.
    registerFeedListener();
  }

  /**
   * Posts every time, unlike updateChartReport, so observers get the state even when it equals the
   * previous one.
   */
  private void putChartReport(RequestStatus state, String alpId) {
    chartReports.put(alpId, state);
    getChartReportLiveData(alpId).postValue(state);
  }

  private void updateChartReport(String alpId, RequestStatus state) {
    RequestStatus prevState = chartReports.put(alpId, state);

    SingleEventLiveData<RequestStatus> reportLiveData = chartReportLiveData.get(alpId);
    if (reportLiveData == null) {
      reportLiveData = new SingleEventLiveData<>();
      chartReportLiveData.put(alpId, reportLiveData);
    }

    // The first update for an ALP has no previous state, and equals(null) is false, so it always
    // posts. state must be non-null.
    boolean shouldNotify = !state.equals(prevState);
    if (shouldNotify) {
      reportLiveData.postValue(state);
    }
  }

  /**
   * Listens for the ALP feeds being updated in the feeds cache, restores the cached chart items
   * and publishes the resulting AlpData.
   */
  private void registerFeedListener() {
    feedStore.addListener((alpKey, alpFeeds) -> {
      // An AlpData built from feeds alone has no chart items, so cached ones are restored before
      // it is published.
      AlpData alpData = new AlpData(alpFeeds);
      restoreChartItems(alpKey, alpData);
      storeAlpData(alpKey, alpData);
    });
  }

  private void prefetchParameterDocuments(AlpData data) {
    if (data != null) {
      AlpFeeds feeds = data.getAlpFeeds();
      if (feeds != null) {
        List<ItemFeed> itemFeeds = feeds.getItemFeeds();
        if (itemFeeds != null) {
          for (ItemFeed itemFeed : itemFeeds) {
            FullDocumentNetworkModel networkModel = itemFeed.getFullDocumentNetworkModel();
            if (networkModel != null) {
              TemplateModel template = networkModel.getTemplate();
              if (template != null) {
                Map<String, JsonElement> paramDocs = template.getParameterDocuments();
                if (paramDocs != null) {
                  parameterDocumentStore.putRawDocuments(paramDocs);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Skip this request when in offline mode. If online mode then do the requested completable.
   */
  private Completable skipIfOffline(Completable completable) {
    // The offline check sits inside the lambda, so it reflects the mode when the lambda is
    // invoked, not when skipIfOffline is called.
    return Completable.defer(() -> connectivity.isOffline() ? Completable.complete() : completable);
  }

  /**
   * Downloads the ALP model from network and caches it, then refreshes the ALP if it was
   * already known or loads it otherwise.
   */
  private Completable loadAlpFromNetwork(String alpDocumentId) {
    // Checked before the offline check, so a missing REST client produces an error even in offline
    // mode.
    if (sdkClient.getPushRegistrar() == null) {
      return Completable.error(new IllegalStateException("REST client is not available"));
    }

    return skipIfOffline(sdkClient.getPushRegistrar().getAlpModel(alpDocumentId)
        .doOnSubscribe(disposable -> {
          // Update the Chart report to loading state when started.
          updateChartReport(alpDocumentId, RequestStatusFactory.loading());

          // Tell the document repository to invalidate its cache for this ALP.
          documentRepository.invalidateDocument(alpDocumentId);
        }).doOnSuccess(alpModel -> {
          boolean alreadyKnown = alpModels.containsKey(alpDocumentId);
          cacheAlpModel(alpModel);

          // A known ALP is refreshed. An unknown one is loaded with local feeds disallowed, which
          // forces the network path.
          if (alreadyKnown) {
            refreshAlpInBackground(alpDocumentId);
          } else {
            loadAlp(alpDocumentId, false);
          }
        }).ignoreElement())
        .doOnComplete(() -> updateChartReport(alpDocumentId, RequestStatusFactory.success())) // Sync the state
        // of chart reports to READY when no errors occurred.
        .doOnError(throwable -> updateChartReport(alpDocumentId, RequestStatusFactory.error(throwable))); // Sync the state of chart
    // reports to ERROR when errors occurred.
  }

  /**
   * Immediately fetch the alp feeds for a given ALP, from the offline store in offline mode or
   * from network otherwise.
   *
   * @param alpId id of the ALP
   * @return the completable representing this request
   */
  private Completable fetchFeeds(String alpId) {
    // Feeds from here are stored with SecondaryTarget, while fetchFullAlp and fetchLatestAlp store
    // with PrimaryTarget.
    return Single.defer(() -> {
      // Offline, feeds come from the offline store. Online, they need the REST client, and a
      // missing client becomes an error rather than a request.
      if (connectivity.isOffline()) {
        return Maybe.fromCallable(() -> offlineStore.get().getAlpFeedsById(alpId))
            .toSingle(new AlpFeeds());

      } else {
        RestClient client = sdkClient.getPushRegistrar();
        if (client == null) {
          return Single.error(new IllegalStateException("REST client is not available"));
        }

        return client.getAppletFeed(alpId);
      }
    }).doOnSuccess(feeds -> storeFeeds(alpId, feeds, UpdateTarget.SecondaryTarget.INSTANCE))
        .ignoreElement()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  /**
   * Fetch the feeds of a full ALP from network and store them.
   *
   * @param alpId ID of the ALP
   */
  private Completable fetchFullAlp(String alpId) {
    RestClient client = sdkClient.getPushRegistrar();
    // As in loadAlpFromNetwork, a missing client errors before the offline check is made.
    if (client == null) {
      return Completable.error(new IllegalStateException("REST client is not available"));
    }

    return skipIfOffline(client.getAlpFeeds(alpId)
        .doOnSubscribe(disposable -> {
          updateChartReport(alpId, RequestStatusFactory.loading());
          documentRepository.invalidateDocument(alpId);
        })
        .doOnSuccess(feeds -> storeFeeds(alpId, feeds, UpdateTarget.PrimaryTarget.INSTANCE))
        .ignoreElement())
        .doOnComplete(() -> updateChartReport(alpId, RequestStatusFactory.success())) // Sync the state
        // of chart reports to READY when no errors occurred.
        .doOnError(throwable -> updateChartReport(alpId, RequestStatusFactory.error(throwable))); // Sync the state of chart reports
    // to ERROR when errors occurred.
  }

  /**
   * Fetch the latest feeds of an ALP from network and store them.
   *
   * @param alpId ID of the ALP
   */
  private Completable fetchLatestAlp(String alpId) {
    RestClient client = sdkClient.getPushRegistrar();
    if (client == null) {
      return Completable.error(new IllegalStateException("REST client is not available"));
    }

    return skipIfOffline(client.refreshAppletLauncher(alpId)
        .doOnSubscribe(disposable -> {
          updateChartReport(alpId, RequestStatusFactory.loading());
          documentRepository.invalidateDocument(alpId);
        })
        .doOnSuccess(feeds -> storeFeeds(alpId, feeds, UpdateTarget.PrimaryTarget.INSTANCE))
        .ignoreElement())
        .doOnComplete(() -> updateChartReport(alpId, RequestStatusFactory.success())) // Sync the state
        // of chart reports to READY when no errors occurred.
        .doOnError(throwable -> updateChartReport(alpId, RequestStatusFactory.error(throwable))); // Sync the state of chart reports
    // to ERROR when errors occurred.
  }

  /**
   * Refreshes the charts of an ALP and removes it from the ALPs expecting a chart refresh.
   *
   * @param alpId id of the ALP to refresh the charts for
   */
  private void clearChartRefresh(String alpId) {
    // For an ALP with no cached model, getChartMetadata returns an empty list, so loadChartReportsForMetadata
    // gets no charts but the pending flag is still removed.
    List<ChartMetadata> chartMetadata = getChartMetadata(alpModels.get(alpId));

    chartDataSource.loadChartReportsForMetadata(chartMetadata);

    refreshPending.remove(alpId);
  }

  /**
   * Refresh the Chart report reports contained in the ALP.
   *
   * @param alpId id of the ALP to invalidate.
   */
  private Completable refreshAlp(String alpId) {
    // Prevent refresh spamming
    if (!isRequestThresholdPassed2(alpId, RequestType.REFRESH)) {
      // A skipped refresh records no new time, so the window keeps running from the last refresh
      // that actually ran.
      return Completable.complete();
    }

    // Order is latest feeds, then feeds, then chart refresh. The check above does not record
    // anything, so a second call made before recordRequestTime runs still passes.
    return fetchLatestAlp(alpId)
        .andThen(fetchFeeds(alpId))
        .andThen(Completable.fromAction(() -> clearChartRefresh(alpId)))
        .doOnSubscribe(disposable -> recordRequestTime(alpId, RequestType.REFRESH));
  }

  /**
   * Loads the feeds for a given ALP from the feeds cache synchronously.
   *
   * @param alpId id of the ALP to get feeds from
   * @return the synchronously loaded AlpFeeds object
   */
  private AlpFeeds loadFeedsSync(String alpId) {
    try {
      AlpFeeds feeds = feedStore.getFeeds(alpId);
      if (feeds != null) {
        return feeds;
      }
    } catch (Exception e) {
      // A failing cache read is logged and treated as a miss, so the caller falls back to the
      // network.
      timber.log.Timber.e(e);
    }

    return null;
  }

  private List<ChartMetadata> getChartMetadata(AlpModel alpModel) {
    // A null model or body yields an empty list.
    if ((alpModel != null) && (alpModel.getAlpBodyModel() != null)) {
      AlpBodyModel alpBodyModel = alpModel.getAlpBodyModel();
      HashSet<String> allChartIds = new HashSet<>();
      List<ChartMetadata> validCharts = new ArrayList<>();

      // Only CHART sections contribute ids. The set drops ids repeated across sections.
      for (AlpSectionModel section : alpBodyModel.getSections()) {
        AlpSectionType type = section.getType();
        if (type != AlpSectionType.CHART) {
          continue;
        }

        ChartsSectionModel chartsSection = (ChartsSectionModel) section;
        allChartIds.addAll(chartsSection.getChartIds());
      }

      // The result follows the order of the body's metadata list, not section order. Metadata that
      // no CHART section references is dropped.
      List<ChartMetadata> allChartMetadata = alpBodyModel.getChartMetadata();
      for (ChartMetadata chartMetadata : allChartMetadata) {
        if (allChartIds.contains(chartMetadata.getId())) {
          validCharts.add(chartMetadata);
        }
      }

      return validCharts;
    }

    return new ArrayList<>();
  }

  private List<String> getChartIds2(List<ChartMetadata> chartMetadataList) {
    List<String> chartIds = new ArrayList<>();
    for (ChartMetadata chartMetadata : chartMetadataList) {
      // Chart reports are requested by this report-or-widget id, while ChartItems are keyed by
      // getId.
      chartIds.add(chartMetadata.getIdReportOrWidget(chartMetadata));
    }

    return chartIds;
  }

  /**
   * Updates ALP models that are already known: the first one is refreshed within the chain,
   * the others are refreshed in background.
   *
   * @param alpModels    alpModels to request-refresh.
   * @param refreshAlpUi when false, the SDK client is notified once done
   */
  private void updateAlpModels(List<AlpModel> alpModels, boolean refreshAlpUi) {
    // Reads and then removes the first element, so the list must be non-empty and mutable; the
    // caller's list is changed.
    AlpModel firstAlpModel = alpModels.get(0);
    // refreshAlp and persistAlpModels are called while the chain is built, before this lambda
    // runs. The REFRESH threshold for the first ALP is therefore checked before it is cached.
    // persistAlpModels gets the same list object, so its loop sees whatever the list holds when
    // that loop runs.
    Completable.fromAction(() -> {
      // Set the first ALP and remove from list
      cacheAlpModel(firstAlpModel);
      alpModels.remove(firstAlpModel);
    })
        .andThen(refreshAlp(firstAlpModel.getId()))
        .andThen(persistAlpModels(alpModels))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .doFinally(() -> {
          // onAlpModelsUpdated is called only when refreshAlpUi is false.
          if (!refreshAlpUi) {
            sdkClient.onAlpModelsUpdated();
          }
        }).subscribe(
            () -> timber.log.Timber.d("Successfully setAlpModels"),
            RxUtils::logError);
  }

  /**
   * Caches the given ALP models and refreshes each of them in background.
   *
   * @param alpModels the ALP models to persist
   */
  private Completable persistAlpModels(List<AlpModel> alpModels) {
    return Completable.fromAction(() -> {
      for (AlpModel alpModel : alpModels) {
        String alpId = alpModel.getId();
        cacheAlpModel(alpModel);
        // Each ALP's refresh is throttled separately under its own id.
        refreshAlpInBackground(alpId);
      }
    });
  }

  /**
   * Load the ALP in background.
   *
   * @param alpId id of the ALP to load
   */
  private void loadAlp(String alpId, boolean refreshAlpUi) {
    loadAlpCompletable(alpId, refreshAlpUi).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            RxUtils::logError);
  }

  /**
   * Load an ALP.
   * <p>
   * When fetching from local is allowed and the feeds are cached, the cached feeds are used.
   * Otherwise we:
   * - Fetch the full ALP and its feeds
   * - Mark the chart reports as READY
   * - Refresh the charts after a short delay
   *
   * @param alpId id of the alp to request
   */
  private Completable loadAlpCompletable(String alpId, boolean isFetchFeedFromLocal) {
    return Completable.defer(
        () -> {
          // Prevent request spamming if activities are stacked with duplicates
          if (!isRequestThresholdPassed2(alpId, RequestType.INIT)) {
            // The INIT threshold is checked inside the lambda, at the moment it is invoked.
            return Completable.complete();
          }
          AlpFeeds alpFeeds = null;
          // The feed cache is consulted only when isFetchFeedFromLocal is true.
          if (isFetchFeedFromLocal) {
            alpFeeds = loadFeedsSync(alpId);
          }

          if (alpFeeds != null) {
            storeFeeds(alpId, alpFeeds, UpdateTarget.PrimaryTarget.INSTANCE);
            // The cache-hit path records no INIT time, so it never throttles a following INIT
            // request.
            return Completable.complete();
          } else {
            // Network path: full ALP, then feeds, mark READY, wait 100 ms, refresh charts. The
            // INIT time is recorded by the last chained callback.
            return fetchFullAlp(alpId)
                .andThen(
                    fetchFeeds(alpId)
                        .andThen(Completable.fromAction(() -> putChartReport(RequestStatusFactory.success(),
                            alpId)))
                        // Delay chart refresh to align with alp data refresh.
                        .delay(100, TimeUnit.MILLISECONDS)
                        .andThen(
                            Completable.fromAction(
                                () -> clearChartRefresh(
                                    alpId)))
                        .doOnSubscribe(
                            (disposable) -> recordRequestTime(alpId, RequestType.INIT)));
          }
        });
  }

  private void recordRequestTime(String alpId, RequestType type) {
    Pair<String, RequestType> pair = new Pair<>(alpId, type);
    requestTimestamps.put(pair, System.currentTimeMillis());
  }

  /**
   * Insert alpModels that are not known yet and load them.
   *
   * @param alpModels the ALPs that are being inserted
   */
  private void insertAlpModels(List<AlpModel> alpModels, boolean isFetchFeedFromLocal) {
    // Same list rules as updateAlpModels: non-empty and mutable, and the first element is removed
    // from the caller's list.
    AlpModel firstAlpModel = alpModels.get(0);
    Completable.fromAction(() -> {
      // Set the first ALP and remove from list.
      cacheAlpModel(firstAlpModel);
      alpModels.remove(firstAlpModel);
    })
        .andThen(loadAlpCompletable(firstAlpModel.getId(), isFetchFeedFromLocal))
        .andThen(loadAlpModels(alpModels, isFetchFeedFromLocal))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .doFinally(() -> {
          // Here the flag doubles as isFetchFeedFromLocal, so the SDK client is notified only when
          // local feeds were not allowed.
          if (!isFetchFeedFromLocal) {
            sdkClient.onAlpModelsUpdated();
          }
        })
        .subscribe(() -> timber.log.Timber.d("Successfully setAlpModels"),
            RxUtils::logError);
  }

  /**
   * Preloads the "see all" destination documents of the ALP feeds.
   *
   * @param alpData the ALP data model to take the see-all redirections from
   */
  private void prefetchSeeAllDocuments(AlpData alpData) {
    if (alpData == null) {
      return;
    }
    AlpFeeds feeds = alpData.getAlpFeeds();
    if ((feeds == null) || (feeds.getItemFeeds() == null)) {
      return;
    }

    for (ItemFeed itemFeed : feeds.getItemFeeds()) {
      Redirection seeAllRedirection = itemFeed.getSeeAllRedirection();
      if (seeAllRedirection == null) {
        continue;
      }

      String documentId = seeAllRedirection.getDestinationDocumentId();
      DocumentMetadata metadata = documentRepository.getDocumentMetadata(documentId);
      FullDocumentNetworkModel parameterModel = itemFeed.getFullDocumentNetworkModel();
      List parameters = seeAllRedirection.getParams(metadata);
      String template = seeAllRedirection.getRequestContext();

      // Preloads only when the see-all destination is the item's own full document. Metadata and
      // params are still computed for every redirection.
      if ((parameterModel != null) && seeAllRedirection.getDestinationDocumentId()
          .equals(parameterModel.getId())) {
        documentRepository.cacheDocument(parameterModel, parameters, template);
      }
    }
  }

  /**
   * Load ALPs from their list. Calls loadAlp for each ALP id in the list.
   *
   * @param alpModels the ALPs to load
   */
  private Completable loadAlpModels(List<AlpModel> alpModels, boolean isFetchFeedFromLocal) {
    return Completable.fromAction(() -> {
      for (AlpModel alpModel : alpModels) {
        String alpId = alpModel.getId();
        cacheAlpModel(alpModel);
        // Each ALP is loaded by its own loadAlp call, not as a step of the returned chain.
        loadAlp(alpId, isFetchFeedFromLocal);
      }
    });
  }

  /**
   * Utility function to prevent the same request from being executed multiple times within the
   * request threshold.
   * <li>This will return <code>true</code> if this request can be processed or
   * <code>false</code> if it is possibly a duplicate and should be ignored.
   *
   * @param alpId ID of the ALP being executed.
   * @param type  Type of request to execute (init, refresh or feeds)
   * @return true if request can be performed, false if it should be ignored
   */
  private boolean isRequestThresholdPassed2(String alpId, RequestType type) {
    Pair<String, RequestType> pair = new Pair<>(alpId, type);
    Long start = requestTimestamps.get(pair);

    // No recorded time counts as 0, so the first request for each (id, type) always passes.
    long timestamp = (start != null) ? start : 0L;
    long currentTimestamp = System.currentTimeMillis();

    timber.log.Timber.d("isRequestThresholdPassed() timestamp=%d currentTimestamp=%d", timestamp,
        currentTimestamp);

    // Wall-clock milliseconds. Recorded at 10000: a call at 10999 is rejected, and one at 11000
    // passes. If the clock is moved back to 9000, requests stay blocked until 11000.
    return currentTimestamp >= timestamp + REQUEST_THRESHOLD_MS;
  }

  /**
   * Create a local observer that will react to the chart reports of the ALP.
   *
   * @param newAlpModel the ALP model to observe chart reports changes from.
   * @param oldAlpModel the previous ALP model whose observer is removed, if any.
   */
  private void observeChartReports(AlpModel newAlpModel, AlpModel oldAlpModel) {
    String alpId = newAlpModel.getId();

    // Stop listening for changes with the old chart reports
    if (oldAlpModel != null) {
      List<ChartMetadata> chartMetadata = getChartMetadata(oldAlpModel);
      List<String> chartIds = getChartIds2(chartMetadata);
      LiveData<List<ChartReportModel>> liveData = chartDataSource.getChartReportsLiveData(chartIds);
      // The observer is found by ALP id, not by the old chart ids, so only one observer per ALP is
      // tracked.
      Observer<List<ChartReportModel>> observer = chartObservers.get(alpId);
      if (observer != null) {
        liveData.removeObserver(observer);
      }
    }

    // Request new chart reports
    List<ChartMetadata> chartMetadata = getChartMetadata(newAlpModel);
    List<String> chartIds = getChartIds2(chartMetadata);
    LiveData<List<ChartReportModel>> liveData = chartDataSource.getChartReportsLiveData(chartIds);

    Observer<List<ChartReportModel>> observer = (chartData) -> onChartReportsChanged(alpId, chartData);
    // Replaces the stored observer for this ALP. observeForever keeps it attached until
    // removeObserver is called.
    chartObservers.put(alpId, observer);
    liveData.observeForever(observer);
  }

  /**
   * Notify observers of the new AlpData. Backed by a mutable live data object.
   *
   * @param alpId   The alp id corresponding to the dataLiveData object.
   * @param alpData AlpData to notify the observers.
   */
  private void storeAlpData(String alpId, AlpData alpData) {
    alpDataMap.put(alpId, alpData);
    synchronized (dataLiveData) {
      MutableLiveData<AlpData> liveData = dataLiveData.get(alpId);
      if (liveData == null) {
        liveData = new MutableLiveData<>();
        dataLiveData.put(alpId, liveData);
      }
      liveData.postValue(alpData);
    }

    // Runs on every publish, including those caused by chart updates.
    prefetchParameterDocuments(alpData);
  }

  /**
   * React on all chart reports changes from the dataSource level
   * and reconstitute the ChartItems if relevant.
   *
   * @param alpId  The alp id corresponding to the chart changes
   * @param report all charts changed
   */
  private void onChartReportsChanged(String alpId, List<ChartReportModel> report) {
    AlpModel alp = alpModels.get(alpId);
    // When no AlpData is stored, one is built from the feed cache. It is then published and stored
    // below.
    AlpData alpData = (alpDataMap.get(alpId) != null)
        ? alpDataMap.get(alpId) : new AlpData(feedStore.getFeeds(alpId));

    if (alp == null || alpData == null) {
      return;
    }

    // LinkedHashMap keeps the metadata order for display.
    Map<String, ChartItem> newItems = new LinkedHashMap<>();
    List<ChartMetadata> chartMetadata = getChartMetadata(alp);

    // Separate all charts from their ids
    Map<String, ChartReportModel> reportsByIds = new HashMap<>();
    for (ChartReportModel reportModel : report) {
      // A later report with the same id overwrites an earlier one.
      reportsByIds.put(reportModel.getChartReportId(), reportModel);
    }

    // Create ChartItems
    for (ChartMetadata metadata : chartMetadata) {
      // Reports are matched by report-or-widget id and items are keyed by chart id. Charts without
      // a report are left out.
      ChartReportModel reportModel = reportsByIds.get(metadata.getIdReportOrWidget(
          metadata));
      if (reportModel != null) {
        ChartItem item = new ChartItem(metadata, reportModel);
        newItems.put(metadata.getId(), item);
      }
    }

    // Pre-cache chart items for later use.
    chartItemCache.putChartItems(alpId, newItems);

    // Trigger UI refresh
    alpData.setChartItemsByChartId(newItems);
    storeAlpData(alpId, alpData);
  }

  private void restoreChartItems(String alpKey, AlpData alpData) {
    // restore charts if this update doesn't already provide them
    if (alpData.getChartItemsByChartId() == null) {
      Map<String, ChartItem> charts = chartItemCache.getChartItems(alpKey);
      if (charts != null) {
        alpData.setChartItemsByChartId(charts);
      }
    }
  }

  /**
   * Store ALP feeds in the feeds cache.
   *
   * @param alpId id of the ALP that the feeds belong to
   * @param alpFeeds feeds of the ALP to store
   * @param target the update target of the feeds
   */
  private void storeFeeds(String alpId, AlpFeeds alpFeeds, UpdateTarget target) {
    feedStore.updateFeeds(alpId, alpFeeds, target);
  }

  /**
   * Clear the current cache. Following a clear, any call to a getAlpModelLiveData or
   * getAlpData will force the receiver to wait until a new value is provided. The request
   * timestamps are reset as well.
   */
  public void clearCache(boolean forced) {
    // Clear ALPs.
    if (forced) {
      // Without forced, models and their LiveData values survive. Feeds, chart states, timestamps
      // and both caches are always cleared. chartObservers and refreshPending are kept.
      alpModels = Collections.synchronizedMap(new HashMap<>());
      for (String key : new ArrayList<>(modelLiveData.keySet())) {
        MutableLiveData<AlpModel> liveData = modelLiveData.get(key);
        if (liveData != null) {
          // The LiveData objects are kept and posted null, so observers stay subscribed and see
          // the reset.
          liveData.postValue(null);
        }
      }
    }

    // Clear feeds.
    alpDataMap = Collections.synchronizedMap(new HashMap<>());
    for (String key : new ArrayList<>(dataLiveData.keySet())) {
      MutableLiveData<AlpData> liveData = dataLiveData.get(key);
      if (liveData != null) {
        liveData.postValue(null);
      }
    }

    // Clear chart reports
    chartReports = new HashMap<>();
    for (String key : chartReportLiveData.keySet()) {
      SingleEventLiveData liveData = chartReportLiveData.get(key);
      if (liveData != null) {
        liveData.postValue(null);
      }
    }

    // Clear request timestamps.
    requestTimestamps.clear();

    // Clean alp feeds dataSource
    feedStore.clear();
    // Chart Items should be wiped as well.
    chartItemCache.clear();
  }

  /**
   * Request a refresh for an ALP. The ALP model is fetched from network; a known ALP is then
   * refreshed, an unknown one is loaded.
   *
   * @param alpId ID of the ALP to refresh
   */
  public void refreshAlpModel(String alpId) {
    loadAlpFromNetwork(alpId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION,
        RxUtils::logError);
  }

  /**
   * Get the AlpData for the a given ALP from its id
   *
   * @param alpId ID of the ALP
   * @return LiveData containing the AlpData
   */
  public LiveData<AlpData> getAlpData(String alpId) {
    // An existing LiveData is returned as is. The fallback value is posted only when the LiveData
    // is first created.
    MutableLiveData<AlpData> liveData;
    AlpData alpData = (alpDataMap.get(alpId) != null) ? alpDataMap.get(alpId) :
        new AlpData(feedStore.getFeeds(alpId));
    synchronized (dataLiveData) {
      liveData = dataLiveData.get(alpId);
      if (liveData == null) {
        liveData = new MutableLiveData<>();
        liveData.postValue(alpData);

        dataLiveData.put(alpId, liveData);
      }
    }

    // Preload see-all documents
    prefetchSeeAllDocuments(alpData);

    // The see-all prefetch above runs on every call, not only on creation.
    return liveData;
  }

  /**
   * Request the feeds for a given ALP, unless the same request was made within the request
   * threshold. The request is traced as an ALP opening.
   *
   * @param alpId id of the ALP to request the feeds from
   */
  public void requestFeeds(String alpId) {
    if (!isRequestThresholdPassed2(alpId, RequestType.FEEDS)) {
      return;
    }

    AlpModel alpModel = alpModels.get(alpId);
    String alpTitle = null;
    if ((alpModel != null) && (alpModel.getAlpHeaderModel() != null)) {
      alpTitle = alpModel.getAlpHeaderModel()
          .getTitle();
    }

    // The trace gets the literal text "null" when the id or title is missing.
    String alpIdSafe = (alpId != null) ? alpId : "null";
    String alpTitleSafe = (alpTitle != null) ? alpTitle : "null";

    // The FEEDS time is recorded and the trace started in the same callback.
    fetchFeeds(alpId).doOnSubscribe(disposable -> {
      recordRequestTime(alpId, RequestType.FEEDS);
      performanceTracker.trackMetadataBundle(TraceFactory.instance.createOpenAlpTrace(alpIdSafe,
          alpTitleSafe));
    })
        .doFinally(() -> performanceTracker.trackPerformanceTrace(PerformanceTrace.OpenAlp.INSTANCE))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, RxUtils::logError);
  }

  /**
   * Synchronously returns an AlpModel that matches the provided ID. This will not make any
   * requests over network. Returns null if the ALP was not requested beforehand.
   *
   * @param alpId ID of the ALP to get
   * @return the ALP that matches the ID. null if it was not requested.
   */
  public AlpModel getAlpModel(String alpId) {
    return alpModels.get(alpId);
  }

  /**
   * Refresh the given ALP in background. ALP live data will update when ready.
   *
   * @param alpId id of the ALP to refresh
   */
  public void refreshAlpInBackground(String alpId) {
    refreshAlp(alpId)
        .doFinally(() -> performanceTracker.trackPerformanceTrace(PerformanceTrace.RefreshAlp.INSTANCE))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, RxUtils::logError);
  }

  /**
   * Get the LiveData for the state of a given ALP.
   *
   * @param alpId id of the ALP to get the state from
   * @return LiveData with the model of the ALP
   */
  public LiveData<AlpModel> getAlpModelLiveData(String alpId) {
    // The cached model is posted only when the LiveData is created. Later changes arrive through
    // cacheAlpModel.
    synchronized (modelLiveData) {
      MutableLiveData<AlpModel> liveData = modelLiveData.get(alpId);
      if (liveData == null) {
        liveData = new MutableLiveData<>();
        modelLiveData.put(alpId, liveData);

        // Provide the cached ALP if available
        AlpModel alpModel = alpModels.get(alpId);
        if (alpModel != null) {
          liveData.postValue(alpModel);
        }
      }

      return liveData;
    }
  }

  /**
   * Restart the charts refresh if any is pending.
   *
   * @param alpId id of the ALP to restart the chart refresh for
   */
  public void refreshChartsIfPending(String alpId) {
    if (refreshPending.contains(alpId)) {
      clearChartRefresh(alpId);
    }
  }

  /**
   * Flags all ALPs with data to have their charts refreshed on the next
   * refreshChartsIfPending.
   */
  public void markAllForRefresh() {
    // Only ALPs with AlpData currently held are marked.
    refreshPending.addAll(new ArrayList<>(alpDataMap.keySet()));
  }

  /**
   * Get the LiveData for the chart reports state of a given ALP.
   *
   * @param alpId id of the ALP
   * @return single use livedata
   */
  public SingleEventLiveData<RequestStatus> getChartReportLiveData(String alpId) {
    SingleEventLiveData<RequestStatus> liveData = chartReportLiveData.get(alpId);
    if (liveData == null) {
      liveData = new SingleEventLiveData<>();
      chartReportLiveData.put(alpId, liveData);
    }

    return liveData;
  }

  /**
   * Setter for ALP model updates
   * <li>Update the model map for later queries.
   * <li>Notify all subscribers through the live data objects.
   *
   * @param alpModel to store in the map
   */
  void cacheAlpModel(AlpModel alpModel) {
    // A null model is ignored.
    if (alpModel == null) {
      return;
    }
    String alpId = alpModel.getId();
    AlpModel oldAlpModel = alpModels.put(alpId, alpModel);
    synchronized (modelLiveData) {
      MutableLiveData<AlpModel> liveData = modelLiveData.get(alpId);
      if (liveData == null) {
        // A new LiveData starts with the model and is also posted the same value below.
        liveData = new MutableLiveData<>(alpModel);
        modelLiveData.put(alpId, liveData);
      }
      liveData.postValue(alpModel);
    }

    // oldAlpModel is captured now. Observer setup is posted to the main thread (LiveData observers
    // are added there) and may finish after this method returns.
    AppExecutors.getWorkExecutor()
        .execute(
            () -> {
              // establish chart observer for newly updated ALP.
              observeChartReports(alpModel, oldAlpModel);
            });

    // prefetch parameter documents into local cache
    parameterDocumentStore.putRawDocuments(alpModel.getParameterDocuments());
  }

  /**
   * Stores the given ALP models. When the first one is not known yet they are inserted and
   * loaded, otherwise they are refreshed.
   *
   * @param alpModels     alpModels to request-refresh.
   * @param refreshAlpUi whether feeds may be loaded from the local cache
   */
  void setAlpModels(List<AlpModel> alpModels, boolean refreshAlpUi) {
    // An empty list is ignored. Only the first model decides between insert and update.
    if (alpModels.isEmpty()) {
      return;
    }
    String alpId = alpModels.get(0).getId();
    if (!this.alpModels.containsKey(alpId)) {
      // The flag is passed on as isFetchFeedFromLocal.
      insertAlpModels(alpModels, refreshAlpUi);
    } else {
      updateAlpModels(alpModels, refreshAlpUi);
    }
  }

  List<String> updateFeedsForItem(RefreshedItem refreshedItem) {
    List<String> updatedAlpIds = new ArrayList<>();

    // Returns empty unless the item has an id and is either a ListTemplateItem or marked removed.
    if (refreshedItem == null || TextUtils.isEmpty(refreshedItem.getItemId())
        || (!(refreshedItem.getItem() instanceof ListTemplateItem) && !refreshedItem.isRemoved())) {
      return updatedAlpIds;
    }

    // Only ALPs with both a model and held AlpData are considered.
    for (AlpModel alpModel : new ArrayList<>(alpModels.values())) {
      String alpId = alpModel.getId();
      if (alpId == null) {
        continue;
      }

      AlpData alpData = alpDataMap.get(alpId);
      if (alpData == null) {
        continue;
      }

      AlpFeeds updatedFeeds;
      AlpData updatedData = null;
      boolean hasChanges;
      if (connectivity.isOffline()) {
        // Offline, feeds are reloaded from the offline store and always counted as changed.
        updatedData = new AlpData(offlineStore.get()
            .getAlpFeedsById(alpId));
        updatedFeeds = updatedData.getAlpFeeds();
        hasChanges = true;
      } else {
        // Online, the item is applied to copy(), and only ALPs for which updateFeeds reports a
        // change are stored.
        updatedData = alpData.copy(alpData.getAlpFeeds());
        hasChanges = updatedData.updateFeeds(refreshedItem);
        updatedFeeds = updatedData.getAlpFeeds();
      }
      if (hasChanges) {
        updatedAlpIds.add(alpId);

        if (updatedFeeds == null) {
          // The feed store gets an empty AlpFeeds rather than null.
          updatedFeeds = new AlpFeeds();
        }

        feedStore.updateFeeds(alpId, updatedFeeds,
            UpdateTarget.PrimaryTarget.INSTANCE);
        storeAlpData(alpId, updatedData);
      }
    }

    return updatedAlpIds;
  }

  /**
   * Stores the feeds of all offline ALPs in the feeds cache.
   */
  void updateOfflineFeeds() {
    offlineStore.get()
        .getAlpFeedPairs()
        .flatMapCompletable(pair -> {
          // The pair elements are cast to String and AlpFeeds. They are stored with
          // SecondaryTarget.
          storeFeeds((String) pair.first, (AlpFeeds) pair.second, UpdateTarget.SecondaryTarget.INSTANCE);

          return Completable.complete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(() -> timber.log.Timber.d("Updated offline ALP alpDataMap"),
            RxUtils::logError);
  }
}
