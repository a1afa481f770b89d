/*
 * Fills a CellsFragment's dependency fields from Dagger providers. create or the constructor only
 * stores the fifteen providers, and nothing is resolved until injectMembers runs. injectMembers
 * calls one static inject method per field. Twelve of them receive a value resolved with get() at
 * that moment, while three receive the Provider itself, so the fragment resolves those later. The
 * static methods assign fragment fields directly, so those fields must be reachable from this
 * package.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import dagger.MembersInjector;

import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.views.RecyclerViewListener;
import com.zennetec.mobilesky.ui.documents.templates.footer.FooterController;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.HtmlOfflineRewriter;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

public final class CellsFragmentMembersInjector implements MembersInjector<CellsFragment> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  /**
   * This provider and requestContextProvider are both Provider<String>, so only their argument
   * order in create and the constructor keeps them apart.
   */
  private final Provider<String> idProvider;

  /**
   * Supplies the UrlHandler stored in the fragment's urlHandler field.
   */
  private final Provider<UrlHandler> actionHelperProvider;

  private final Provider<RecyclerViewListener> recyclerListenerProvider;

  /**
   * Supplies the FooterController stored in the fragment's cellsController field.
   */
  private final Provider<FooterController> cellsControllerProvider;

  /**
   * Supplies the FileVault stored in the fragment's helper field.
   */
  private final Provider<FileVault> helperProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Supplies the HtmlOfflineRewriter stored in the fragment's offlineManager field.
   */
  private final Provider<HtmlOfflineRewriter> offlineManagerProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<String> requestContextProvider;

  /**
   * Supplies AppProperties. It is handed over whole as the fragment's headerProvider.
   */
  private final Provider<AppProperties> headerProvider;

  /**
   * Supplies the ServiceNowSdk stored in the fragment's sessionManager field.
   */
  private final Provider<ServiceNowSdk> sessionManagerProvider;

  private final Provider<DeepLinkResolver> deepLinkHandlerProvider;

  private final Provider<ThemeColors> themeProvider;

  /**
   * Only keeps references. Calling get() is left to injectMembers so that values are resolved at
   * injection time, not at construction.
   */
  public CellsFragmentMembersInjector(Provider<IntentFactory> intentFactoryProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<String> idProvider, Provider<UrlHandler> actionHelperProvider, Provider<RecyclerViewListener> recyclerListenerProvider, Provider<FooterController> cellsControllerProvider, Provider<FileVault> helperProvider, Provider<RestClient> restClientProvider, Provider<HtmlOfflineRewriter> offlineManagerProvider, Provider<DocumentRepository> repositoryProvider, Provider<String> requestContextProvider, Provider<AppProperties> headerProvider, Provider<ServiceNowSdk> sessionManagerProvider, Provider<DeepLinkResolver> deepLinkHandlerProvider, Provider<ThemeColors> themeProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.idProvider = idProvider;
    this.actionHelperProvider = actionHelperProvider;
    this.recyclerListenerProvider = recyclerListenerProvider;
    this.cellsControllerProvider = cellsControllerProvider;
    this.helperProvider = helperProvider;
    this.restClientProvider = restClientProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.requestContextProvider = requestContextProvider;
    this.headerProvider = headerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.themeProvider = themeProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor. Swapping the two String
   * providers here would silently swap the fragment's values.
   */
  public static MembersInjector<CellsFragment> create(Provider<IntentFactory> intentFactoryProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<String> idProvider, Provider<UrlHandler> actionHelperProvider, Provider<RecyclerViewListener> recyclerListenerProvider, Provider<FooterController> cellsControllerProvider, Provider<FileVault> helperProvider, Provider<RestClient> restClientProvider, Provider<HtmlOfflineRewriter> offlineManagerProvider, Provider<DocumentRepository> repositoryProvider, Provider<String> requestContextProvider, Provider<AppProperties> headerProvider, Provider<ServiceNowSdk> sessionManagerProvider, Provider<DeepLinkResolver> deepLinkHandlerProvider, Provider<ThemeColors> themeProvider) {
    return new CellsFragmentMembersInjector(intentFactoryProvider, analyticsProvider, idProvider, actionHelperProvider, recyclerListenerProvider, cellsControllerProvider, helperProvider, restClientProvider, offlineManagerProvider, repositoryProvider, requestContextProvider, headerProvider, sessionManagerProvider, deepLinkHandlerProvider, themeProvider);
  }

  /**
   * Values resolved here are fixed for the fragment. Later changes in what these providers would
   * return do not reach it.
   */
  @Override
  public void injectMembers(CellsFragment instance) {
    injectIntentFactory(instance, intentFactoryProvider.get());
    // analytics, idProvider and headerProvider receive the Provider itself, so the fragment calls
    // get() whenever it needs the value.
    injectAnalytics(instance, analyticsProvider);
    injectIdProvider(instance, idProvider);
    injectActionHelper(instance, actionHelperProvider.get());
    injectRecyclerListener(instance, recyclerListenerProvider.get());
    injectCellsController(instance, cellsControllerProvider.get());
    injectHelper(instance, helperProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectRequestContext(instance, requestContextProvider.get());
    injectHeaderProvider(instance, headerProvider);
    injectSessionManager(instance, sessionManagerProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectTheme(instance, themeProvider.get());
  }

  /**
   * Each static inject method sets one field and can also be called on its own, for example to
   * supply a fragment's dependencies by hand.
   */
  public static void injectIntentFactory(
      CellsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectAnalytics(
      CellsFragment instance, Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsProvider = analytics;
  }

  public static void injectIdProvider(
      CellsFragment instance, Provider<String> idProvider) {
    instance.idProvider = idProvider;
  }

  /**
   * The UrlHandler parameter is named actionHelper but lands in the urlHandler field.
   */
  public static void injectActionHelper(
      CellsFragment instance, UrlHandler actionHelper) {
    instance.urlHandler = actionHelper;
  }

  public static void injectRecyclerListener(
      CellsFragment instance,
      RecyclerViewListener recyclerListener) {
    instance.recyclerListener = recyclerListener;
  }

  public static void injectCellsController(
      CellsFragment instance, FooterController cellsController) {
    instance.cellsController = cellsController;
  }

  public static void injectHelper(
      CellsFragment instance, FileVault helper) {
    instance.helper = helper;
  }

  public static void injectRestClient(
      CellsFragment instance, RestClient restClient) {
    instance.restClient = restClient;
  }

  /**
   * The HtmlOfflineRewriter parameter lands in the offlineManager field.
   */
  public static void injectOfflineManager(
      CellsFragment instance, HtmlOfflineRewriter offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectRepository(
      CellsFragment instance, DocumentRepository repository) {
    instance.repository = repository;
  }

  public static void injectRequestContext(
      CellsFragment instance, String requestContext) {
    instance.requestContext = requestContext;
  }

  /**
   * The AppProperties provider lands in the headerProvider field unresolved.
   */
  public static void injectHeaderProvider(
      CellsFragment instance,
      Provider<AppProperties> headerProvider) {
    instance.headerProvider = headerProvider;
  }

  public static void injectSessionManager(
      CellsFragment instance, ServiceNowSdk sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectDeepLinkHandler(
      CellsFragment instance, DeepLinkResolver deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectTheme(
      CellsFragment instance,
      ThemeColors theme) {
    instance.theme = theme;
  }
}
