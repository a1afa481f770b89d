/*
 * Turns navigation destinations into the Fragment that shows them. createFragment dispatches on
 * the destination type: ALP destinations and static screens map directly, document destinations go
 * through the template switch in createDocumentFragmentWithFlag, and redirections pass an offline
 * check and a metadata lookup in the DocumentRepository before reaching that same switch. Offline
 * state is read at call time, so the same redirection can give different fragments. Unmatched
 * destination, static or redirection types return null, while an unmatched template type returns a
 * placeholder DummyDocumentFragment.
 */
package com.zennetec.mobilesky.ui.utils;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment;
import com.zennetec.mobilesky.ui.applist.AppsFragment;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment;
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;
import com.zennetec.mobilesky.ui.documents.DocumentTemplateType;
import com.zennetec.mobilesky.ui.documents.DummyDocumentFragment;
import com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment;
import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.AlpDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DocumentDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.RedirectionDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;
import com.zennetec.mobilesky.ui.mock.SGVMockFragment;
import com.zennetec.mobilesky.ui.mock.SGVMockListFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.offline.OutboxFragment;
import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment;
import com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment;
import com.zennetec.mobilesky.ui.push.PushNotificationsListFragment;
import com.zennetec.mobilesky.ui.reportslist.FoldersFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.List;

public class DestinationFragmentFactory
{
  /**
   * Both fields are read only on the redirection path; the static creation methods use neither.
   */
  private DocumentRepository documentRepository;
  private OfflineModeController offlineState;
  
  public DestinationFragmentFactory(DocumentRepository documentRepository, OfflineModeController offlineState)
  {
    this.documentRepository = documentRepository;
    this.offlineState = offlineState;
  }
  
  /**
   * Entry point for document destinations that always marks the fragment as standalone.
   */
  public static Fragment createDocumentFragment(DocumentMetadata metadata, List<ParamValue<?>> paramValues, String requestContext, String itemId, String previousDocumentId, List<ListParamFilterValue> filterConditions, String favoriteId)
  {
    return createDocumentFragmentWithFlag(metadata, paramValues, requestContext, itemId, previousDocumentId, true, filterConditions, favoriteId);
  }
  
  /**
   * Returns null when metadata is null, which is also how a failed metadata lookup in
   * createRedirectionFragment shows up. The type string is mapped through
   * DocumentTemplateType.fromName, and each template gets only the arguments it takes: a search
   * template gets just the id, a URL template gets no parameter values, and list, chart and form
   * templates also get the previous document id.
   */
  public static Fragment createDocumentFragmentWithFlag(DocumentMetadata metadata, List<ParamValue<?>> paramValues, String requestContext, String itemId, String previousDocumentId, boolean standalone, List<ListParamFilterValue> filterConditions, String favoriteId)
  {
    if (metadata == null) {
      return null;
    }
    String id = metadata.getId();
    switch (DocumentTemplateType.fromName(metadata.getType()))
    {
    // Any template type without its own case gets a placeholder fragment that still carries the
    // parameter values and request context.
    default: 
      return DummyDocumentFragment.newInstance(id, paramValues, requestContext);
    case TEMPLATE_SEARCH: 
      return SearchTemplateFragment.newInstance(id);
    case TEMPLATE_URL: 
      return UrlTemplateFragment.newInstance(id, requestContext, standalone, favoriteId);
    case TEMPLATE_MAP: 
      return MapTemplateFragment.newInstance(id, paramValues, requestContext, itemId, standalone, filterConditions, favoriteId);
    // List and master-detail documents share one fragment; its call puts favoriteId before
    // filterConditions, the reverse of the map call, so edits must keep each call's own order.
    case TEMPLATE_LIST: 
    case MASTER_DETAIL: 
      return ListTemplateFragment.newInstance(id, paramValues, requestContext, previousDocumentId, itemId, standalone, favoriteId, filterConditions);
    case TEMPLATE_CHART: 
      return ChartTemplateFragment.newInstance(id, paramValues, requestContext, previousDocumentId, favoriteId);
    case TEMPLATE_CALENDAR: 
      return CalendarTemplateFragment.newInstance(id, paramValues, requestContext, standalone, itemId, favoriteId);
    case TEMPLATE_FORM: 
      return FormScreenFragment.newInstanceWithFavorite(id, paramValues, requestContext, previousDocumentId, itemId, standalone, favoriteId);
    }
  }
  
  /**
   * Screens whose fragment reads arguments get screen.getArgs() through a factory method or
   * setArguments, while APPLICATIONS, SECURITY and SGV_MOCK_LIST are built with no arguments; an
   * unmatched screen type returns null.
   */
  public static Fragment createStaticFragment(StaticDestinationScreen screen)
  {
    switch (screen.getStaticScreenType())
    {
    default: 
      return null;
    // Both form screen types build the same fragment from the screen's argument bundle.
    case FORM_SCREEN: 
    case FORM: 
      return FormScreenFragment.newInstanceFromBundle(screen.getArgs());
    case APPLICATIONS: 
      return new AppsFragment();
    case FOLDERS: 
      // This local is declared in the FOLDERS case and reused by later cases, since all cases of a
      // Java switch share one scope.
      Fragment fragment = new FoldersFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    case SETTINGS: 
      return SettingsFragment.newInstance();
    // Favorites and notification settings get an explicit null rather than the screen's args.
    case FAVORITES: 
      return FavoritesFragment.createFragment(null);
    case SETTINGS_PREFERENCES: 
      return SettingsPreferencesFragment.newInstance();
    case SETTINGS_NOTIFICATION_PREFERENCES: 
      return SettingsNotificationsFragment.Companion.newInstance(null);
    case NOTIFICATION_PREFERENCES: 
      return NotificationChannelPreferencesFragment.Companion.newInstance(screen.getArgs());
    case SETTINGS_LEGAL: 
      return SettingsLegalFragment.newInstance();
    case SETTINGS_DEBUG: 
      return SettingsDebugFragment.newInstance();
    case NOTIFICATIONS: 
      return PushNotificationsListFragment.newInstance();
    case GLOBAL_SEARCH: 
      return GlobalSearchFragment.SearchScreenFactory.newInstance(screen.getArgs());
    case GLOBAL_SEARCH_SEE_ALL: 
      return GlobalSearchResultsSeeAllFragment.Companion.newInstance(screen.getArgs());
    case CABRILLO_WEBVIEW: 
      return CabrilloFragment.fromBundle(screen.getArgs());
    case MORE: 
      fragment = new MoreTabFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    case ALERTS: 
      fragment = new AlertsFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    case SGV_MOCK_LIST: 
      return new SGVMockListFragment();
    case SGV_MOCK: 
      fragment = new SGVMockFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    case PDF_VIEW: 
      fragment = new PdfViewFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    case APPSEE_SETTINGS: 
      fragment = new AppseeSettingsFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    case SECURITY: 
      return new SecuritySettingsFragment();
    case OFFLINE_SETTINGS: 
      fragment = new OfflineSettingsFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    case OUTBOX: 
      fragment = new OutboxFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    case IMPERSONATE_LIST: 
      fragment = new ImpersonateSearchListFragment();
      fragment.setArguments(screen.getArgs());
      return fragment;
    }
  }
  
  /**
   * The string is the ALP URL when called from createFragment and the destination's ALP id when
   * called from a redirection.
   */
  private Fragment createAlpFragment(String alpId)
  {
    return AlpFragment.newInstance(alpId);
  }
  
  /**
   * Picks the document id a redirection should open: offline with a redirected id set, that id
   * wins; otherwise the destination's document id; null only without a destination. Example:
   * destination 'A' with redirected id 'B' gives 'B' offline and 'A' online.
   */
  private String resolveDocumentId(Redirection redirection)
  {
    if ((offlineState.isOffline()) && (redirection.getRedirectedDocumentId() != null)) {
      return redirection.getRedirectedDocumentId();
    }
    if (redirection.getDestination() != null) {
      return redirection.getDestination().getDocumentId();
    }
    return null;
  }
  
  /**
   * Each type value must come from the matching DestinationScreen subclass, or its cast fails.
   */
  public Fragment createFragment(DestinationScreen screen)
  {
    switch (screen.getDestinationScreenType())
    {
    default: 
      return null;
    case ALP: 
      return createAlpFragment(((AlpDestinationScreen)screen).getUrl());
    case REDIRECTION: 
      RedirectionDestinationScreen redirectionScreen = (RedirectionDestinationScreen)screen;
      // Redirections reached from a destination screen carry no filter conditions or favorite id,
      // so both are passed as null.
      return createRedirectionFragment(redirectionScreen.getRedirection(), redirectionScreen.getParamValues(), redirectionScreen.getScreenTabModel(), redirectionScreen.getPreviousDocumentId(), null, null);
    case STATIC_SCREEN: 
      return createStaticFragment((StaticDestinationScreen)screen);
    case DOCUMENT: 
      DocumentDestinationScreen documentScreen = (DocumentDestinationScreen)screen;
      return createDocumentFragment(documentScreen.getDocumentMetadata(), documentScreen.getFilledParamValues(), documentScreen.getRequestContext(), documentScreen.getItemId(), documentScreen.getPreviousDocumentId(), documentScreen.getFilterCondition(), documentScreen.getFavoriteId());
    }
  }
  
  /**
   * Returns null when the redirection or its destination is null, before any offline check.
   */
  public Fragment createRedirectionFragment(Redirection redirection, List<ParamValue<?>> paramValues, ScreenTabModel screenTabModel, String previousDocumentId, ArrayList<ListParamFilterValue> filterConditions, String favoriteId)
  {
    if ((redirection == null) || (redirection.getDestination() == null)) {
      return null;
    }
    // The offline gate applies only when a tab model is known; with screenTabModel null a
    // redirection goes ahead even offline.
    if ((offlineState.isOffline()) && (screenTabModel != null) && (!screenTabModel.isOfflineSupported())) {
      return UnavailableOfflineFragment.newInstance(screenTabModel.getTitle());
    }
    switch (redirection.getType())
    {
    default: 
      return null;
    case TO_ALP: 
      return createAlpFragment(redirection.getDestination().getAlpId());
    case TO_DOCUMENT: 
      // Metadata is always looked up by the destination's own id and then retargeted: destination
      // 'A' with offline redirect 'B' loads A's metadata and clones it with id 'B'; online both
      // ids match and no clone is made.
      String documentId = redirection.getDestination().getDocumentId();
      String resolvedDocumentId = resolveDocumentId(redirection);
      String itemId = redirection.getDestination().getItemId();
      DocumentMetadata metadata = documentRepository.getDocumentMetadata(documentId);
      // Missing metadata is logged with the resolved id and left null, so the final call returns
      // null instead of a fragment.
      if (metadata == null) {
        timber.log.Timber.e("No document metadata found for doc %s", resolvedDocumentId);
      } else if (!documentId.equals(resolvedDocumentId)) {
        metadata = metadata.cloneWithDocumentId(resolvedDocumentId);
      }
      // A redirection opened without a tab model counts as standalone; one opened inside a tab
      // does not.
      boolean standalone;
      if (screenTabModel == null) {
        standalone = true;
      } else {
        standalone = false;
      }
      return createDocumentFragmentWithFlag(metadata, paramValues, redirection.getRequestContext(), itemId, previousDocumentId, standalone, filterConditions, favoriteId);
    }
  }
}
