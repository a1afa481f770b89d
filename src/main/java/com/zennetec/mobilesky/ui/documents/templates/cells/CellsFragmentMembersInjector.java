package com.zennetec.mobilesky.ui.documents.templates.cells;

import dagger.MembersInjector;

import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.views.DetailsBinding;
import com.zennetec.mobilesky.ui.documents.templates.footer.FooterController;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SdkSession;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.HtmlOfflineRewriter;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

/**
 * Static helpers that each write one CellsFragment member directly. Every call overwrites the
 * field, so the last value written wins.
 */
public final class CellsFragmentMembersInjector implements MembersInjector<CellsFragment> {
  public static void injectIntentFactory(
      CellsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * The provider itself is stored; no tracker is obtained here.
   */
  public static void injectAnalytics(
      CellsFragment instance, Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsProvider = analytics;
  }

  /**
   * The provider is kept as is, so no id is produced at injection time.
   */
  public static void injectIdProvider(
      CellsFragment instance, Provider<String> idProvider) {
    instance.idProvider = idProvider;
  }

  public static void injectActionHelper(
      CellsFragment instance, UrlHandler actionHelper) {
    instance.actionHelper = actionHelper;
  }

  public static void injectRecyclerListener(
      CellsFragment instance,
      DetailsBinding recyclerListener) {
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
   * The provider is stored without calling get(); AppProperties is only read when the fragment
   * asks for it.
   */
  public static void injectHeaderProvider(
      CellsFragment instance,
      Provider<AppProperties> headerProvider) {
    instance.headerProvider = headerProvider;
  }

  public static void injectSessionManager(
      CellsFragment instance, SdkSession sessionManager) {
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
