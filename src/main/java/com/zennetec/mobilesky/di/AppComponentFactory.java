package com.zennetec.mobilesky.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionDelegate;
import app.permission.PermissionFacade;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;
import com.zennetec.cabrillo.CabrilloBridge;
import com.zennetec.cabrillo.CabrilloWebViewClient;
import com.google.gson.Gson;
import com.zennetec.cabrillo.CabrilloBridge_Factory;
import com.zennetec.cabrillo.CabrilloPluginRegistry_Factory;
import com.zennetec.cabrillo.CabrilloWebViewClient_Factory;
import com.zennetec.cabrillo.ViewLayoutCabrilloPlugin;
import com.zennetec.cabrillo.ViewLayoutCabrilloPlugin_Factory;
import com.zennetec.cabrillo.ViewLayoutCabrilloPlugin_MembersInjector;
import com.zennetec.cabrillo.CameraCabrilloPlugin;
import com.zennetec.cabrillo.CameraCabrilloPlugin_Factory;
import com.zennetec.cabrillo.CameraCabrilloPlugin_MembersInjector;
import com.zennetec.cabrillo.ModalCabrilloPlugin;
import com.zennetec.cabrillo.ModalCabrilloPlugin_Factory;
import com.zennetec.cabrillo.ModalCabrilloPlugin_MembersInjector;
import com.zennetec.cabrillo.FlowControlCabrilloPlugin;
import com.zennetec.cabrillo.FlowControlCabrilloPlugin_Factory;
import com.zennetec.cabrillo.FlowControlCabrilloPlugin_MembersInjector;
import com.zennetec.cabrillo.DebugCabrilloPlugin_Factory;
import com.zennetec.cabrillo.AttachmentCabrilloPlugin_Factory;
import com.zennetec.cabrillo.NavigationCabrilloPlugin_Factory;
import com.zennetec.cabrillo.MessageCabrilloPlugin_Factory;
import com.zennetec.mobilesky.AppInitializer;
import com.zennetec.mobilesky.AppSettings;
import com.zennetec.mobilesky.AppSettingsFactory;
import com.zennetec.mobilesky.BaseApplicationMembersInjector;
import com.zennetec.mobilesky.CrashlyticsReporter;
import com.zennetec.mobilesky.LogoutHandler;
import com.zennetec.mobilesky.LogoutHandlerFactory;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.OfflineModeControllerFactory;
import com.zennetec.mobilesky.SingletonFactory;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.environtments.EnvironmentDao;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity_MembersInjector;
import com.zennetec.mobilesky.di.providers.MobileDeepLinkActivitySubcomponent;
import com.zennetec.mobilesky.ui.environments.StackTraceActivity;
import com.zennetec.mobilesky.ui.environments.StackTraceActivityMembersInjector;
import com.zennetec.mobilesky.di.providers.StackTraceActivitySubcomponent;
import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment;
import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment_MembersInjector;
import com.zennetec.mobilesky.di.providers.fragments.UnavailableOfflineFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.AdapterFactory;
import com.zennetec.mobilesky.di.providers.AlarmManagerFactory;
import com.zennetec.mobilesky.di.providers.AnalyticsRecorderFactory;
import com.zennetec.mobilesky.di.providers.AnalyticsSessionFactory;
import com.zennetec.mobilesky.di.providers.AnalyticsTrackerFactory;
import com.zennetec.mobilesky.di.providers.AppDatabaseFactory;
import com.zennetec.mobilesky.di.providers.AppModule;
import com.zennetec.mobilesky.di.providers.AppseePreferencesActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.CacheDirectoryFactory;
import com.zennetec.mobilesky.di.providers.DatabaseBuilderFactory;
import com.zennetec.mobilesky.di.providers.DebugDrawerTransactionDetailSubcomponent;
import com.zennetec.mobilesky.di.providers.DynamicMenuFactory;
import com.zennetec.mobilesky.di.providers.EditEnvironmentActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.EnvironmentDaoFactory;
import com.zennetec.mobilesky.di.providers.EnvironmentsActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.FilterActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.FirebaseModule;
import com.zennetec.mobilesky.di.providers.FullDocumentDeserializerFactory;
import com.zennetec.mobilesky.di.providers.GeolocationTrackingServiceSubcomponent;
import com.zennetec.mobilesky.di.providers.GeolocationUploadIntentServiceSubcomponent;
import com.zennetec.mobilesky.di.providers.HandlerFactory;
import com.zennetec.mobilesky.di.providers.ImageRecognitionModalFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.ImageUploadActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.KeyguardManagerFactory;
import com.zennetec.mobilesky.di.providers.LifecycleOwnerFactory;
import com.zennetec.mobilesky.di.providers.LocationClientFactory;
import com.zennetec.mobilesky.di.providers.LocationPostIntentFactory;
import com.zennetec.mobilesky.di.providers.LocationPostPendingIntentFactory;
import com.zennetec.mobilesky.di.providers.MediaMetadataRetrieverFactory;
import com.zennetec.mobilesky.di.providers.ModalWebViewActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.MultiselectActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.NotificationActionServiceSubcomponent;
import com.zennetec.mobilesky.di.providers.NotificationBuilderFactory;
import com.zennetec.mobilesky.di.providers.NotificationManagerFactory;
import com.zennetec.mobilesky.di.providers.OfflineBackgroundSyncServiceSubcomponent;
import com.zennetec.mobilesky.di.providers.ParamQRCodeScannerActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.ParamsActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.PdfViewActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.PerformanceFlagFactory;
import com.zennetec.mobilesky.di.providers.PerformanceReporterFactory;
import com.zennetec.mobilesky.di.providers.PerformanceTrackerFactory;
import com.zennetec.mobilesky.di.providers.PerformanceTrackerModule;
import com.zennetec.mobilesky.di.providers.PreviewMediaActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.PropertiesFactory;
import com.zennetec.mobilesky.di.providers.ProvideUserPropertiesStoreFactory;
import com.zennetec.mobilesky.di.providers.ProvideBlobDatabaseFactory;
import com.zennetec.mobilesky.di.providers.ProvideContextFactory;
import com.zennetec.mobilesky.di.providers.ProvideDataStoreFactory;
import com.zennetec.mobilesky.di.providers.ProvideDeviceInfoFactory;
import com.zennetec.mobilesky.di.providers.ProvideEnvironmentModelFactory;
import com.zennetec.mobilesky.di.providers.ProvideEnvironmentsDatabaseFactory;
import com.zennetec.mobilesky.di.providers.ProvideFallbackBlobDatabaseFactory;
import com.zennetec.mobilesky.di.providers.ProvideFirebaseAppFactory;
import com.zennetec.mobilesky.di.providers.ProvidePushFirebaseAppFactory;
import com.zennetec.mobilesky.di.providers.ProvideFirebasePerformanceFactory;
import com.zennetec.mobilesky.di.providers.ProvideLabelObservableFactory;
import com.zennetec.mobilesky.di.providers.ProvideOfflineCacheFactory;
import com.zennetec.mobilesky.di.providers.ProvideOfflineQueueFactory;
import com.zennetec.mobilesky.di.providers.ProvideOfflineRepositoryFactory;
import com.zennetec.mobilesky.di.providers.ProvideOfflineStoreFactory;
import com.zennetec.mobilesky.di.providers.ProvideOfflineSyncManagerFactory;
import com.zennetec.mobilesky.di.providers.ProvideRepositoryFactory;
import com.zennetec.mobilesky.di.providers.ProvideSdkConfigFactory;
import com.zennetec.mobilesky.di.providers.ProvideSdkPreferencesFactory;
import com.zennetec.mobilesky.di.providers.ProvideSdkTrackerFactory;
import com.zennetec.mobilesky.di.providers.ProvideSessionManagerFactory;
import com.zennetec.mobilesky.di.providers.ProvideSessionStoreFactory;
import com.zennetec.mobilesky.di.providers.ProvideStringFactory;
import com.zennetec.mobilesky.di.providers.SdkFlagFactory;
import com.zennetec.mobilesky.di.providers.StringStreamFactory;
import com.zennetec.mobilesky.di.providers.ProvideWebViewFactory;
import com.zennetec.mobilesky.di.providers.PushNotificationLaunchRedirectionActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.PushRegistrarFactory;
import com.zennetec.mobilesky.di.providers.PushRegistrationManagerFactory;
import com.zennetec.mobilesky.di.providers.RefreshCacheJobServiceSubcomponent;
import com.zennetec.mobilesky.di.providers.ResourcesFactory;
import com.zennetec.mobilesky.di.providers.ScriptEngineFactory;
import com.zennetec.mobilesky.di.providers.SdkComponentFactory;
import com.zennetec.mobilesky.di.providers.SdkHelperFactory;
import com.zennetec.mobilesky.di.providers.SdkManagerFactory;
import com.zennetec.mobilesky.di.providers.SdkPreferencesFactory;
import com.zennetec.mobilesky.di.providers.SdkServiceFactory;
import com.zennetec.mobilesky.di.providers.ProvideSdkSessionStoreFactory;
import com.zennetec.mobilesky.di.providers.SecurityPinHandlerFactory;
import com.zennetec.mobilesky.di.providers.SecurityPolicyFactory;
import com.zennetec.mobilesky.di.providers.SecuritySettingsActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.ServiceNowModule;
import com.zennetec.mobilesky.di.providers.SingleTabActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.SkyNowAppFactory;
import com.zennetec.mobilesky.di.providers.SkyNowSdkFactory;
import com.zennetec.mobilesky.di.providers.SkyPushMessagingServiceSubcomponent;
import com.zennetec.mobilesky.di.providers.StopTrackingIntentFactory;
import com.zennetec.mobilesky.di.providers.StopTrackingPendingIntentFactory;
import com.zennetec.mobilesky.di.providers.TabsActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.TaskStackBuilderFactory;
import com.zennetec.mobilesky.di.providers.ThemeFactory;
import com.zennetec.mobilesky.di.providers.TimeProviderFactory;
import com.zennetec.mobilesky.di.providers.UserIdentifierFactory;
import com.zennetec.mobilesky.di.providers.UtilsProviderFactory;
import com.zennetec.mobilesky.di.providers.WebViewActivitySubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.AddEnvironmentFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.AlpFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.AppseeSettingsFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.BackendFilterFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.CabrilloFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.CalendarTemplateFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.CellsFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ChartTemplateFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.DummyDocumentFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.DurationPickerFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.EnvironmentsListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FavoritesFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FavoritesSortTypeBottomSheetDialogFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FilterInputSearchListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FilterValueFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FilterValueListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FiltersFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FiltersListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FoldersFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.FormScreenFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.GlobalSearchAutoCompleteFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.GlobalSearchFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.GlobalSearchResultsFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.GlobalSearchResultsSeeAllFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.GlobalSearchSuggestionsFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ImpersonateDialogFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ImpersonateSearchListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ListSegmentFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ListTemplateFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.MapTemplateFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.MaterialDatePickerFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.NotificationChannelPreferencesFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.OfflineSettingsFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.OutboxFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParamInputEditTextFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParamInputListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParamInputSearchListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParamInputSignatureFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParameterAttachmentModalFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParameterChoiceModalFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParameterRankingModalFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParameterReferenceListModalFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParameterStringModalFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParamsFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParamsMultiEntryFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.ParamsMultiEntryReviewFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.PdfViewFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.PushNotificationsListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.RedirectionListFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.SettingsDebugFragmentSubcomponent;
import com.zennetec.mobilesky.di.providers.fragments.SettingsNotificationsFragmentSubcomponent;
import com.zennetec.mobilesky.location.GeolocationDisableTrackingAlarmManager;
import com.zennetec.mobilesky.location.GeolocationDisableTrackingAlarmManagerFactory;
import com.zennetec.mobilesky.location.GeolocationTracker;
import com.zennetec.mobilesky.location.GeolocationTracker_Factory;
import com.zennetec.mobilesky.location.GeolocationTrackingManager;
import com.zennetec.mobilesky.location.GeolocationTrackingManagerFactory;
import com.zennetec.mobilesky.location.GeolocationTrackingService;
import com.zennetec.mobilesky.location.GeolocationTrackingServiceInjector;
import com.zennetec.mobilesky.location.GeolocationUploadIntentService;
import com.zennetec.mobilesky.location.GeolocationUploadIntentService_MembersInjector;
import com.zennetec.mobilesky.location.GeolocationUploader;
import com.zennetec.mobilesky.location.GeolocationUploaderFactory;
import com.zennetec.mobilesky.location.LocationHelperFactory;
import com.zennetec.mobilesky.location.StopTrackingAlarmReceiver;
import com.zennetec.mobilesky.location.StopTrackingAlarmReceiver_MembersInjector;
import com.zennetec.mobilesky.location.TrackingController;
import com.zennetec.mobilesky.location.TrackingControllerFactory;
import com.zennetec.mobilesky.location.TrackingSession;
import com.zennetec.mobilesky.location.TrackingSessionFactory;
import com.zennetec.mobilesky.parameter.ParameterPerformanceTracker;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import com.zennetec.mobilesky.di.providers.AddWorkNotesActivitySubcomponent;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment;
import com.zennetec.mobilesky.di.providers.fragments.SettingsPreferencesFragmentSubcomponent;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment_MembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment;
import com.zennetec.mobilesky.di.providers.fragments.SettingsLegalFragmentSubcomponent;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment_MembersInjector;
import com.zennetec.mobilesky.ui.mock.SGVMockListFragment;
import com.zennetec.mobilesky.di.providers.fragments.SGVMockListFragmentSubcomponent;
import com.zennetec.mobilesky.ui.mock.SGVMockFragment;
import com.zennetec.mobilesky.di.providers.fragments.SGVMockFragmentSubcomponent;
import com.zennetec.mobilesky.ui.applist.AppsFragment;
import com.zennetec.mobilesky.di.providers.fragments.AppsFragmentSubcomponent;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.di.providers.GeolocationSettingsActivitySubcomponent;
import com.zennetec.mobilesky.ui.DeepLinkLaunchRedirectionActivity;
import com.zennetec.mobilesky.di.providers.DeepLinkLaunchRedirectionActivitySubcomponent;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragmentMembersInjector;
import com.zennetec.mobilesky.di.providers.fragments.UrlTemplateFragmentSubcomponent;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragmentMembersInjector;
import com.zennetec.mobilesky.di.providers.fragments.SearchTemplateFragmentSubcomponent;
import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;
import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragmentMembersInjector;
import com.zennetec.mobilesky.di.providers.DebugDrawerExpandedTraceSubcomponent;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivityMembersInjector;
import com.zennetec.mobilesky.di.providers.DebugDrawerTraceSubcomponent;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivityMembersInjector;
import com.zennetec.mobilesky.di.providers.DebugDrawerHistorySubcomponent;
import com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment;
import com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment_MembersInjector;
import com.zennetec.mobilesky.di.providers.fragments.SecuritySettingsFragmentSubcomponent;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment_MembersInjector;
import com.zennetec.mobilesky.di.providers.fragments.SettingsFragmentSubcomponent;
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;
import com.zennetec.mobilesky.ui.environments.SSOReturnActivityMembersInjector;
import com.zennetec.mobilesky.di.providers.SSOReturnActivitySubcomponent;
import com.zennetec.sdk.auth.AuthIntentLauncher;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity_MembersInjector;
import com.zennetec.mobilesky.di.providers.LockScreenActivitySubcomponent;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity_MembersInjector;
import com.zennetec.mobilesky.di.providers.CreatePinActivitySubcomponent;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector;
import com.zennetec.mobilesky.di.providers.AuthPinSubcomponent;
import com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector;
import com.zennetec.mobilesky.di.providers.fragments.MoreTabFragmentSubcomponent;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.ActivityStreamAdapter;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.UrlSpanConverter;
import com.zennetec.mobilesky.di.providers.fragments.ActivityStreamFragmentSubcomponent;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragmentInjector;
import com.zennetec.mobilesky.parameter.ParameterTemplateAdapter;
import com.zennetec.mobilesky.di.providers.fragments.ParameterTemplateFragmentSubcomponent;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterActivityInjector;
import com.zennetec.mobilesky.di.providers.ParameterActivitySubcomponent;
import com.zennetec.mobilesky.parameter.ParameterManagerFactory;
import com.zennetec.mobilesky.parameter.ParameterServiceFactory;
import com.zennetec.mobilesky.parameter.ParameterValidationLiveData;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.repository.ApplicationEntityFactory;
import com.zennetec.mobilesky.repository.DocumentSyncerFactory;
import com.zennetec.mobilesky.repository.MetadataRepositoryFactory;
import com.zennetec.mobilesky.repository.ParameterAttachmentRepository;
import com.zennetec.mobilesky.repository.ParameterInputStore;
import com.zennetec.mobilesky.repository.ParameterReferenceRepository;
import com.zennetec.mobilesky.di.providers.ProvideCalendarFactory;
import java.util.Calendar;
import com.zennetec.mobilesky.parameter.ParameterPresenterFactory;
import com.zennetec.mobilesky.parameter.ScriptErrorPresenter;
import com.zennetec.mobilesky.parameter.input.attachment.ParameterAttachmentModalFragment;
import com.zennetec.mobilesky.parameter.input.attachment.ParameterAttachmentModalFragment_MembersInjector;
import com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment;
import com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment_MembersInjector;
import com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment;
import com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment_MembersInjector;
import com.zennetec.mobilesky.parameter.input.reference.ParameterMultiSelectReferenceListAdapter;
import com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment;
import com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment_MembersInjector;
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListAdapter;
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListController_Factory;
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListPicker_Factory;
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListPresenter_Factory;
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListSelectionAdapter;
import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment;
import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment_MembersInjector;
import com.zennetec.mobilesky.parameter.input.string.ParameterStringModalFragment;
import com.zennetec.mobilesky.parameter.input.string.ParameterStringModalFragment_MembersInjector;
import com.zennetec.mobilesky.performance.DebugDrawerState;
import com.zennetec.mobilesky.performance.FirebaseTraceTracker;
import com.zennetec.mobilesky.performance.PerformanceConfig_Factory;
import com.zennetec.mobilesky.performance.PerformanceEventSink;
import com.zennetec.mobilesky.performance.PerformanceLogger_Factory;
import com.zennetec.mobilesky.performance.PerformanceReporter_Factory;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.performance.TracePerformer_Factory;
import com.zennetec.mobilesky.push.DismissNotificationReceiver;
import com.zennetec.mobilesky.push.NotificationActionService;
import com.zennetec.mobilesky.push.NotificationChannelHelper;
import com.zennetec.mobilesky.push.NotificationFilter;
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService_MembersInjector;
import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.push.PushHandler;
import com.zennetec.mobilesky.push.PushHandlerFactory;
import com.zennetec.mobilesky.push.PushManager;
import com.zennetec.mobilesky.push.PushManagerFactory;
import com.zennetec.mobilesky.push.PushNotificationPresenter;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.push.SkyPushMessagingService_MembersInjector;
import com.zennetec.mobilesky.repository.AlertRepository;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.AlpRepositoryFactory;
import com.zennetec.mobilesky.repository.AppRepository;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.repository.ApplicationRepositoryFactory;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.DocumentRepositoryFactory;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.EnvironmentRepositoryFactory;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.repository.FileDownloadHelperFactory;
import com.zennetec.mobilesky.repository.GlobalSearchRepository;
import com.zennetec.mobilesky.repository.NetworkDocumentSourceFactory;
import com.zennetec.mobilesky.repository.ParameterDocumentStore;
import com.zennetec.mobilesky.repository.PerformanceRepositoryFactory;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepositoryFactory;
import com.zennetec.mobilesky.repository.RestRepositoryFactory;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.repository.UserClientRepository_Factory;
import com.zennetec.mobilesky.repository.paging.LocationPermissionGate;
import com.zennetec.mobilesky.ui.EmptyStateViewFactory;
import com.zennetec.mobilesky.ui.ImageRecognitionModalFragment;
import com.zennetec.mobilesky.ui.ImageUploadActivity;
import com.zennetec.mobilesky.ui.MobileUIRulesLifecycleObserver;
import com.zennetec.mobilesky.ui.ModalWebViewActivity;
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector;
import com.zennetec.mobilesky.ui.ScreenStateManager;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.SingleTabActivity_MembersInjector;
import com.zennetec.mobilesky.ui.WebViewActivity;
import com.zennetec.mobilesky.ui.WebViewActivity_MembersInjector;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentUploader;
import com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebView;
import com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebView_MembersInjector;
import com.zennetec.mobilesky.ui.cabrillo.ButtonIconResolver;
import com.zennetec.mobilesky.ui.cabrillo.HomeButtonFactory;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloBackHandler;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloDocumentViewModel;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloDocumentViewModel_Factory;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragmentInjector;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloIconProvider;
import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;
import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity_MembersInjector;
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity_MembersInjector;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity_MembersInjector;
import com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment;
import com.zennetec.mobilesky.ui.core.fragment.PdfViewFragmentMembersInjector;
import com.zennetec.mobilesky.ui.core.mentions.MentionTokenizer;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditTextMembersInjector;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudViewMembersInjector;
import com.zennetec.mobilesky.ui.core.views.RecyclerViewListener;
import com.zennetec.mobilesky.ui.core.views.PlayVideoView;
import com.zennetec.mobilesky.ui.core.views.PlayVideoViewMembersInjector;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragmentMembersInjector;
import com.zennetec.mobilesky.ui.debug.DebugDrawerViewModel;
import com.zennetec.mobilesky.ui.debug.DebugPerformanceViewModelFactory;
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.DocumentFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.mobilesky.ui.documents.DocumentViewModelFactory;
import com.zennetec.mobilesky.ui.documents.DummyDocumentFragment;
import com.zennetec.mobilesky.ui.documents.DummyDocumentFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcherFactory;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.TemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.TemplateViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragmentInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VaultMediaDataSource;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewInjector;
import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.cells.DocumentCellViewModel;
import com.zennetec.mobilesky.ui.documents.templates.cells.DocumentCellViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartPresenterFactory;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterViewModel;
import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerFragmentInjector;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterEditViewModel;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterEditViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterOptions;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragment_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragment_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersFragment_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragment_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersViewModel;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.footer.FooterController;
import com.zennetec.mobilesky.ui.documents.templates.form.ActivityStreamBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.ActivityStreamBottomSheetDialogFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.form.FormPresenterFactory;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragmentMembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel_Factory;
import com.zennetec.mobilesky.ui.documents.templates.map.CardAdapterFactory;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentInjector;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.map.cluster.MapClusterDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.map.cluster.MapClusterDialogFragmentInjector;
import com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment;
import com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragmentInjector;
import com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragmentMembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsViewModel_Factory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManagerFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel_Factory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigator;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigatorFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigatorMembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragmentMembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateListRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragmentMembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonationPresenterFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonationRepositoryFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonationServiceFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.StopImpersonationViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragmentMembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesViewModelFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.NotificationSettingsViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragmentMembersInjector;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsViewModelFactory;
import com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment;
import com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment_MembersInjector;
import com.zennetec.mobilesky.ui.environments.AddEnvironmentViewModel;
import com.zennetec.mobilesky.ui.environments.EditEnvironmentActivity;
import com.zennetec.mobilesky.ui.environments.EditEnvironmentActivityMembersInjector;
import com.zennetec.mobilesky.ui.environments.EditEnvironmentViewModel;
import com.zennetec.mobilesky.ui.environments.EditEnvironmentViewModelFactory;
import com.zennetec.mobilesky.ui.environments.EnvironmentViewModelFactory;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivityMembersInjector;
import com.zennetec.mobilesky.ui.environments.EnvironmentsListFragment;
import com.zennetec.mobilesky.ui.environments.EnvironmentsListFragmentMembersInjector;
import com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel;
import com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModelFactory;
import com.zennetec.mobilesky.ui.environments.LoginErrorHandler;
import com.zennetec.mobilesky.ui.error.ErrorPresenter;
import com.zennetec.mobilesky.ui.homepage.AlpFeedsCache;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;
import com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector;
import com.zennetec.mobilesky.ui.homepage.AlpViewModel;
import com.zennetec.mobilesky.ui.homepage.ChartsReportsCache;
import com.zennetec.mobilesky.ui.homepage.HomepagePresenterFactory;
import com.zennetec.mobilesky.ui.homepage.HomepageStateFactory;
import com.zennetec.mobilesky.ui.homepage.HomepageViewModel_Factory;
import com.zennetec.mobilesky.ui.homepage.ModelFactory;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragmentMembersInjector;
import com.zennetec.mobilesky.ui.homepage.ToggleStateHolder;
import com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebViewProvider;
import com.zennetec.mobilesky.ui.location.GeolocationInitializer;
import com.zennetec.mobilesky.ui.offline.BackgroundSyncController;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView_MembersInjector;
import com.zennetec.mobilesky.ui.offline.CacheExpiryScheduler_Factory;
import com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver;
import com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver_Factory;
import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver;
import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver_MembersInjector;
import com.zennetec.mobilesky.ui.offline.ExpiryAlarmScheduler;
import com.zennetec.mobilesky.ui.offline.ForegroundServiceStarter;
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarPresenter;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarState;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarStateFactory;
import com.zennetec.mobilesky.ui.offline.OfflineSyncBinder;
import com.zennetec.mobilesky.ui.offline.OfflineSyncManagerFactory;
import com.zennetec.mobilesky.ui.offline.OfflineViewModel;
import com.zennetec.mobilesky.ui.offline.OfflineOutboxViewModel;
import com.zennetec.mobilesky.ui.offline.OfflineViewModel_Factory;
import com.zennetec.mobilesky.ui.offline.OfflineOutboxViewModelFactory;
import com.zennetec.mobilesky.ui.offline.OutboxFragment;
import com.zennetec.mobilesky.ui.offline.OutboxFragment_MembersInjector;
import com.zennetec.mobilesky.ui.params.ImageParamHolder;
import com.zennetec.mobilesky.ui.params.ImageParamHolderFactory;
import com.zennetec.mobilesky.ui.params.MultiEntryCountViewModel;
import com.zennetec.mobilesky.ui.params.MultiEntryCountViewModelProvider;
import com.zennetec.mobilesky.ui.params.ParamViewModel;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector;
import com.zennetec.mobilesky.ui.params.ParamsFragment;
import com.zennetec.mobilesky.ui.params.ParamsFragment_MembersInjector;
import com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment;
import com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragmentInjector;
import com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment;
import com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentInjector;
import com.zennetec.mobilesky.ui.params.ParamsViewModel;
import com.zennetec.mobilesky.ui.params.ParamsActivityViewModel;
import com.zennetec.mobilesky.ui.params.ParamsViewModelFactory;
import com.zennetec.mobilesky.ui.params.ParamsActivityViewModelFactory;
import com.zennetec.mobilesky.ui.params.ParamsViewModelProvider;
import com.zennetec.mobilesky.ui.params.input.image.ImagePickerOptionsFragment;
import com.zennetec.mobilesky.ui.params.input.image.ImagePickerOptionsFragmentMembersInjector;
import com.zennetec.mobilesky.ui.params.input.image.ImageViewModel;
import com.zennetec.mobilesky.ui.params.input.image.ImageViewModelFactory;
import com.zennetec.mobilesky.ui.params.input.image.ParamInputSignatureFragment;
import com.zennetec.mobilesky.ui.params.input.image.ParamInputSignatureFragmentMembersInjector;
import com.zennetec.mobilesky.ui.params.input.list.ErrorNotifier;
import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchListFragment;
import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchListFragment_MembersInjector;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputListFragment;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputListFragment_MembersInjector;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputListViewModel_Factory;
import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchViewModel;
import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchViewModel_Factory;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel_Factory;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputSearchListFragment;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputSearchListFragment_MembersInjector;
import com.zennetec.mobilesky.ui.params.input.text.ParamInputEditTextFragment;
import com.zennetec.mobilesky.ui.params.input.text.ParamInputEditTextInjector;
import com.zennetec.mobilesky.ui.pin.FingerprintKeyManager;
import com.zennetec.mobilesky.ui.pin.KeyguardPinChecker;
import com.zennetec.mobilesky.ui.pin.KeyguardPolicyFactory;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.pin.PinManagerFactory;
import com.zennetec.mobilesky.ui.pin.PinPreferences;
import com.zennetec.mobilesky.ui.pin.PinPreferencesFactory;
import com.zennetec.mobilesky.ui.pin.PinViewModel;
import com.zennetec.mobilesky.ui.pin.PinViewModelFactory;
import com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity;
import com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity_MembersInjector;
import com.zennetec.mobilesky.ui.push.PushNotificationsAdapter;
import com.zennetec.mobilesky.ui.push.PushNotificationsAdapterFactory;
import com.zennetec.mobilesky.ui.push.PushNotificationsListFragment;
import com.zennetec.mobilesky.ui.push.PushNotificationsListFragment_MembersInjector;
import com.zennetec.mobilesky.ui.push.PushNotificationsViewModel;
import com.zennetec.mobilesky.ui.push.PushNotificationsViewModel_Factory;
import com.zennetec.mobilesky.ui.qrcode.ParamQRCodeScannerActivity;
import com.zennetec.mobilesky.ui.qrcode.ParamQRCodeScannerActivity_MembersInjector;
import com.zennetec.mobilesky.ui.qrcode.ParamQRCodeViewModel;
import com.zennetec.mobilesky.ui.qrcode.ParamQRCodeViewModel_Factory;
import com.zennetec.mobilesky.ui.reportslist.FoldersFragment;
import com.zennetec.mobilesky.ui.reportslist.FoldersFragment_MembersInjector;
import com.zennetec.mobilesky.ui.reportslist.ReportsListViewModel;
import com.zennetec.mobilesky.ui.reportslist.ReportsListViewModel_Factory;
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchFragmentMembersInjector;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragmentMembersInjector;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragmentMembersInjector;
import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragmentMembersInjector;
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel;
import com.zennetec.mobilesky.ui.search.SearchDataSourceFactory;
import com.zennetec.mobilesky.ui.search.SearchPerformanceHelperFactory;
import com.zennetec.mobilesky.ui.search.SearchPerformanceTracker;
import com.zennetec.mobilesky.ui.search.SearchStateProvider;
import com.zennetec.mobilesky.ui.search.SearchSuggestionsAdapter;
import com.zennetec.mobilesky.ui.search.SearchViewModel;
import com.zennetec.mobilesky.ui.search.SearchViewModelFactory;
import com.zennetec.mobilesky.ui.search.SearchViewPadding;
import com.zennetec.mobilesky.ui.search.autocomplete.AutoCompleteAdapter;
import com.zennetec.mobilesky.ui.search.autocomplete.AutoCompleteViewModelFactory;
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment;
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragmentMembersInjector;
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteViewModel;
import com.zennetec.mobilesky.ui.singletab.factory.SingleTabViewModelFactory;
import com.zennetec.mobilesky.ui.state.LiveValueHolder;
import com.zennetec.mobilesky.ui.theming.ContextThemeFactory;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemeColorsImpl;
import com.zennetec.mobilesky.ui.theming.ThemeManager;
import com.zennetec.mobilesky.ui.theming.ThemeManagerFactory;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.ui.utils.ApplicationHelperFactory;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactoryProvider;
import com.zennetec.mobilesky.ui.utils.LocationHelper;
import com.zennetec.mobilesky.ui.utils.SnackbarActionBinder;
import com.zennetec.mobilesky.utils.ActionHelperFactory;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.ActionManagerMembersInjector;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AppPreferencesFactory;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.BlobCacheManager;
import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.mobilesky.utils.DeviceSecurityValidator;
import com.zennetec.mobilesky.utils.DeviceSecurityValidatorFactory;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.mobilesky.utils.FeedbackPromptManager;
import com.zennetec.mobilesky.utils.FirebaseTokenProvider;
import com.zennetec.mobilesky.utils.FirebaseTokenProviderFactory;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.IntentFactoryProvider;
import com.zennetec.mobilesky.utils.NetworkHelper;
import com.zennetec.mobilesky.utils.NetworkHelperFactory;
import com.zennetec.mobilesky.utils.NotificationBuilder;
import com.zennetec.mobilesky.utils.NotificationFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.SessionManagerFactory;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.mobilesky.utils.UrlHandlerFactory;
import com.zennetec.mobilesky.utils.WebViewCachePrimer;
import com.zennetec.mobilesky.utils.MediaCaptureAction;
import com.zennetec.mobilesky.utils.AttachmentActionHandler;
import com.zennetec.mobilesky.utils.GalleryAttachmentHandler;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.DeepLinkHandler;
import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.AppConfig;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.SnowChatController;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.analytics.ChatEventTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.browser.AuthLauncher;
import com.zennetec.sdk.browser.CustomTabsLauncher;
import com.zennetec.sdk.browser.MailtoLauncher;
import com.zennetec.sdk.browser.PrivacyPolicy;
import com.zennetec.sdk.browser.UnrestrictedPolicy;
import com.zennetec.sdk.browser.UrlLauncher;
import com.zennetec.sdk.browser.callback.MamSignInCallback;
import com.zennetec.sdk.deeplink.DeepLinkHelper;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.HtmlOfflineRewriter;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OfflineAttachmentRepository;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineConfigFactory;
import com.zennetec.sdk.offline.OfflinePreferences;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.offline.RefreshCacheJobService;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.SdkEnabledChecker;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.push.NotificationSettingsRepository;
import com.zennetec.sdk.push.PushRegistrationManager;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.scripts.ScriptsLibrary;
import com.zennetec.sdk.utils.AlarmScheduler;
import com.zennetec.sdk.utils.Clock;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.storage.FileStorage;
import com.zennetec.sdk.utils.NetworkMonitor;
import com.zennetec.sdk.utils.PreferencesProvider;
import com.zennetec.sdk.utils.RootDetector;
import com.zennetec.sdk.utils.Sha256Hasher;
import com.zennetec.sdk.utils.UrlHostResolver;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.io.File;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.inject.Provider;

/**
 * The application component that {@link com.zennetec.mobilesky.SkyNowApp} builds, written by hand in
 * the form of a generated Dagger component because the modules lost their annotations. It wires
 * the committed factories, member injectors and subcomponents.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponentFactory implements AppComponent {
  private final Application application;

  private final AppModule appModule;

  private final FirebaseModule firebaseModule;

  private final PerformanceTrackerModule performanceTrackerModule;

  private final ServiceNowModule serviceNowModule;

  private Provider<AddEnvironmentFragmentSubcomponent.Builder> addEnvironmentFragmentSubcomponentBuilderProvider;

  private Provider<AlpFragmentSubcomponent.Builder> alpFragmentSubcomponentBuilderProvider;

  private Provider<AppseePreferencesActivitySubcomponent.Builder> appseePreferencesActivitySubcomponentBuilderProvider;

  private Provider<AppseeSettingsFragmentSubcomponent.Builder> appseeSettingsFragmentSubcomponentBuilderProvider;

  private Provider<BackendFilterFragmentSubcomponent.Builder> backendFilterFragmentSubcomponentBuilderProvider;

  private Provider<CabrilloFragmentSubcomponent.Builder> cabrilloFragmentSubcomponentBuilderProvider;

  private Provider<CalendarTemplateFragmentSubcomponent.Builder> calendarTemplateFragmentSubcomponentBuilderProvider;

  private Provider<CellsFragmentSubcomponent.Builder> cellsFragmentSubcomponentBuilderProvider;

  private Provider<ChartTemplateFragmentSubcomponent.Builder> chartTemplateFragmentSubcomponentBuilderProvider;

  private Provider<DebugDrawerTransactionDetailSubcomponent.Builder> debugDrawerTransactionDetailSubcomponentBuilderProvider;

  private Provider<DismissNotificationReceiverSubcomponent.Builder> dismissNotificationReceiverSubcomponentBuilderProvider;

  private Provider<DownloadCacheExpiryCheckAlarmReceiverSubcomponent.Builder> downloadCacheExpiryCheckAlarmReceiverSubcomponentBuilderProvider;

  private Provider<DummyDocumentFragmentSubcomponent.Builder> dummyDocumentFragmentSubcomponentBuilderProvider;

  private Provider<DurationPickerFragmentSubcomponent.Builder> durationPickerFragmentSubcomponentBuilderProvider;

  private Provider<EditEnvironmentActivitySubcomponent.Builder> editEnvironmentActivitySubcomponentBuilderProvider;

  private Provider<EnvironmentsActivitySubcomponent.Builder> environmentsActivitySubcomponentBuilderProvider;

  private Provider<EnvironmentsListFragmentSubcomponent.Builder> environmentsListFragmentSubcomponentBuilderProvider;

  private Provider<FavoritesFragmentSubcomponent.Builder> favoritesFragmentSubcomponentBuilderProvider;

  private Provider<FavoritesSortTypeBottomSheetDialogFragmentSubcomponent.Builder> favoritesSortTypeBottomSheetDialogFragmentSubcomponentBuilderProvider;

  private Provider<FilterActivitySubcomponent.Builder> filterActivitySubcomponentBuilderProvider;

  private Provider<FilterInputSearchListFragmentSubcomponent.Builder> filterInputSearchListFragmentSubcomponentBuilderProvider;

  private Provider<FilterValueFragmentSubcomponent.Builder> filterValueFragmentSubcomponentBuilderProvider;

  private Provider<FilterValueListFragmentSubcomponent.Builder> filterValueListFragmentSubcomponentBuilderProvider;

  private Provider<FiltersFragmentSubcomponent.Builder> filtersFragmentSubcomponentBuilderProvider;

  private Provider<FiltersListFragmentSubcomponent.Builder> filtersListFragmentSubcomponentBuilderProvider;

  private Provider<FoldersFragmentSubcomponent.Builder> foldersFragmentSubcomponentBuilderProvider;

  private Provider<FormScreenFragmentSubcomponent.Builder> formScreenFragmentSubcomponentBuilderProvider;

  private Provider<GeolocationTrackingServiceSubcomponent.Builder> geolocationTrackingServiceSubcomponentBuilderProvider;

  private Provider<GeolocationUploadIntentServiceSubcomponent.Builder> geolocationUploadIntentServiceSubcomponentBuilderProvider;

  private Provider<GlobalSearchAutoCompleteFragmentSubcomponent.Builder> globalSearchAutoCompleteFragmentSubcomponentBuilderProvider;

  private Provider<GlobalSearchFragmentSubcomponent.Builder> globalSearchFragmentSubcomponentBuilderProvider;

  private Provider<GlobalSearchResultsFragmentSubcomponent.Builder> globalSearchResultsFragmentSubcomponentBuilderProvider;

  private Provider<GlobalSearchResultsSeeAllFragmentSubcomponent.Builder> globalSearchResultsSeeAllFragmentSubcomponentBuilderProvider;

  private Provider<GlobalSearchSuggestionsFragmentSubcomponent.Builder> globalSearchSuggestionsFragmentSubcomponentBuilderProvider;

  private Provider<ImageRecognitionModalFragmentSubcomponent.Builder> imageRecognitionModalFragmentSubcomponentBuilderProvider;

  private Provider<ImageUploadActivitySubcomponent.Builder> imageUploadActivitySubcomponentBuilderProvider;

  private Provider<ImpersonateDialogFragmentSubcomponent.Builder> impersonateDialogFragmentSubcomponentBuilderProvider;

  private Provider<ImpersonateSearchListFragmentSubcomponent.Builder> impersonateSearchListFragmentSubcomponentBuilderProvider;

  private Provider<ListSegmentFragmentSubcomponent.Builder> listSegmentFragmentSubcomponentBuilderProvider;

  private Provider<ListTemplateFragmentSubcomponent.Builder> listTemplateFragmentSubcomponentBuilderProvider;

  private Provider<MapTemplateFragmentSubcomponent.Builder> mapTemplateFragmentSubcomponentBuilderProvider;

  private Provider<MaterialDatePickerFragmentSubcomponent.Builder> materialDatePickerFragmentSubcomponentBuilderProvider;

  private Provider<ModalWebViewActivitySubcomponent.Builder> modalWebViewActivitySubcomponentBuilderProvider;

  private Provider<MultiselectActivitySubcomponent.Builder> multiselectActivitySubcomponentBuilderProvider;

  private Provider<NotificationActionServiceSubcomponent.Builder> notificationActionServiceSubcomponentBuilderProvider;

  private Provider<NotificationChannelPreferencesFragmentSubcomponent.Builder> notificationChannelPreferencesFragmentSubcomponentBuilderProvider;

  private Provider<OfflineBackgroundSyncServiceSubcomponent.Builder> offlineBackgroundSyncServiceSubcomponentBuilderProvider;

  private Provider<OfflineSettingsFragmentSubcomponent.Builder> offlineSettingsFragmentSubcomponentBuilderProvider;

  private Provider<OutboxFragmentSubcomponent.Builder> outboxFragmentSubcomponentBuilderProvider;

  private Provider<ParamInputEditTextFragmentSubcomponent.Builder> paramInputEditTextFragmentSubcomponentBuilderProvider;

  private Provider<ParamInputListFragmentSubcomponent.Builder> paramInputListFragmentSubcomponentBuilderProvider;

  private Provider<ParamInputSearchListFragmentSubcomponent.Builder> paramInputSearchListFragmentSubcomponentBuilderProvider;

  private Provider<ParamInputSignatureFragmentSubcomponent.Builder> paramInputSignatureFragmentSubcomponentBuilderProvider;

  private Provider<ParamQRCodeScannerActivitySubcomponent.Builder> paramQRCodeScannerActivitySubcomponentBuilderProvider;

  private Provider<ParameterAttachmentModalFragmentSubcomponent.Builder> parameterAttachmentModalFragmentSubcomponentBuilderProvider;

  private Provider<ParameterChoiceModalFragmentSubcomponent.Builder> parameterChoiceModalFragmentSubcomponentBuilderProvider;

  private Provider<ParameterRankingModalFragmentSubcomponent.Builder> parameterRankingModalFragmentSubcomponentBuilderProvider;

  private Provider<ParameterReferenceListModalFragmentSubcomponent.Builder> parameterReferenceListModalFragmentSubcomponentBuilderProvider;

  private Provider<ParameterStringModalFragmentSubcomponent.Builder> parameterStringModalFragmentSubcomponentBuilderProvider;

  private Provider<ParamsActivitySubcomponent.Builder> paramsActivitySubcomponentBuilderProvider;

  private Provider<ParamsFragmentSubcomponent.Builder> paramsFragmentSubcomponentBuilderProvider;

  private Provider<ParamsMultiEntryFragmentSubcomponent.Builder> paramsMultiEntryFragmentSubcomponentBuilderProvider;

  private Provider<ParamsMultiEntryReviewFragmentSubcomponent.Builder> paramsMultiEntryReviewFragmentSubcomponentBuilderProvider;

  private Provider<PdfViewActivitySubcomponent.Builder> pdfViewActivitySubcomponentBuilderProvider;

  private Provider<PdfViewFragmentSubcomponent.Builder> pdfViewFragmentSubcomponentBuilderProvider;

  private Provider<PreviewMediaActivitySubcomponent.Builder> previewMediaActivitySubcomponentBuilderProvider;

  private Provider<PushNotificationLaunchRedirectionActivitySubcomponent.Builder> pushNotificationLaunchRedirectionActivitySubcomponentBuilderProvider;

  private Provider<PushNotificationsListFragmentSubcomponent.Builder> pushNotificationsListFragmentSubcomponentBuilderProvider;

  private Provider<RedirectionListFragmentSubcomponent.Builder> redirectionListFragmentSubcomponentBuilderProvider;

  private Provider<RefreshCacheJobServiceSubcomponent.Builder> refreshCacheJobServiceSubcomponentBuilderProvider;

  private Provider<SecuritySettingsActivitySubcomponent.Builder> securitySettingsActivitySubcomponentBuilderProvider;

  private Provider<SettingsDebugFragmentSubcomponent.Builder> settingsDebugFragmentSubcomponentBuilderProvider;

  private Provider<SettingsNotificationsFragmentSubcomponent.Builder> settingsNotificationsFragmentSubcomponentBuilderProvider;

  private Provider<SingleTabActivitySubcomponent.Builder> singleTabActivitySubcomponentBuilderProvider;

  private Provider<SkyPushMessagingServiceSubcomponent.Builder> skyPushMessagingServiceSubcomponentBuilderProvider;

  private Provider<StopTrackingAlarmReceiverSubcomponent.Builder> stopTrackingAlarmReceiverSubcomponentBuilderProvider;

  private Provider<TabsActivitySubcomponent.Builder> tabsActivitySubcomponentBuilderProvider;

  private Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;

  private Provider<AddWorkNotesActivitySubcomponent.Builder> addWorkNotesActivitySubcomponentBuilderProvider;

  private Provider<SettingsPreferencesFragmentSubcomponent.Builder> settingsPreferencesFragmentSubcomponentBuilderProvider;

  private Provider<SettingsLegalFragmentSubcomponent.Builder> settingsLegalFragmentSubcomponentBuilderProvider;

  private Provider<SGVMockListFragmentSubcomponent.Builder> sGVMockListFragmentSubcomponentBuilderProvider;

  private Provider<SGVMockFragmentSubcomponent.Builder> sGVMockFragmentSubcomponentBuilderProvider;

  private Provider<AppsFragmentSubcomponent.Builder> appsFragmentSubcomponentBuilderProvider;

  private Provider<GeolocationSettingsActivitySubcomponent.Builder> geolocationSettingsActivitySubcomponentBuilderProvider;

  private Provider<DeepLinkLaunchRedirectionActivitySubcomponent.Builder> deepLinkLaunchRedirectionActivitySubcomponentBuilderProvider;

  private Provider<UrlTemplateFragmentSubcomponent.Builder> urlTemplateFragmentSubcomponentBuilderProvider;

  private Provider<SearchTemplateFragmentSubcomponent.Builder> searchTemplateFragmentSubcomponentBuilderProvider;

  private Provider<DebugDrawerExpandedTraceSubcomponent.Builder> debugDrawerExpandedTraceSubcomponentBuilderProvider;

  private Provider<DebugDrawerTraceSubcomponent.Builder> debugDrawerTraceSubcomponentBuilderProvider;

  private Provider<DebugDrawerHistorySubcomponent.Builder> debugDrawerHistorySubcomponentBuilderProvider;

  private Provider<SecuritySettingsFragmentSubcomponent.Builder> securitySettingsFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

  private Provider<SSOReturnActivitySubcomponent.Builder> sSOReturnActivitySubcomponentBuilderProvider;

  private Provider<LockScreenActivitySubcomponent.Builder> lockScreenActivitySubcomponentBuilderProvider;

  private Provider<CreatePinActivitySubcomponent.Builder> createPinActivitySubcomponentBuilderProvider;

  private Provider<AuthPinSubcomponent.Builder> authPinSubcomponentBuilderProvider;

  private Provider<MoreTabFragmentSubcomponent.Builder> moreTabFragmentSubcomponentBuilderProvider;

  private Provider<ActivityStreamFragmentSubcomponent.Builder> activityStreamFragmentSubcomponentBuilderProvider;

  private Provider<ParameterTemplateFragmentSubcomponent.Builder> parameterTemplateFragmentSubcomponentBuilderProvider;

  private Provider<ParameterActivitySubcomponent.Builder> parameterActivitySubcomponentBuilderProvider;

  private Provider<MobileDeepLinkActivitySubcomponent.Builder> mobileDeepLinkActivitySubcomponentBuilderProvider;

  private Provider<StackTraceActivitySubcomponent.Builder> stackTraceActivitySubcomponentBuilderProvider;

  private Provider<UnavailableOfflineFragmentSubcomponent.Builder> unavailableOfflineFragmentSubcomponentBuilderProvider;


  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<FirebaseApp> firebaseAppProvider;

  private Provider<FirebasePerformance> firebasePerformanceProvider;

  private Provider<String> stringProvider;

  private Provider<Single<String>> sessionStreamProvider;

  private Provider<UrlHostResolver> urlHostResolverProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ReleaseVersion> releaseVersionProvider;

  private Provider<FirebaseTraceTracker> firebaseTraceTrackerProvider;

  private Provider<PerformanceEventSink> performanceEventSinkProvider;

  private Provider<RestClient> sdkRepositoryProvider;

  private Provider<PreferencesProvider> preferencesProviderProvider;

  private Provider<DebugDrawerState> debugDrawerStateProvider;

  private Provider<Boolean> booleanProvider;

  private Provider<TraceManager> traceManagerProvider;

  private Provider<PerformanceTraceRecorder> performanceTraceRecorderProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<CrashlyticsReporter> crashlyticsReporterProvider;

  private Provider<ServiceNowSdk> serviceNowSdkProvider;

  private Provider<EncryptedDatabaseFactory> encryptedDatabaseFactoryProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<com.zennetec.sdk.analytics.AnalyticsTracker> analyticsTrackerProvider2;

  private Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

  private Provider<OfflineModeController> offlineModeControllerProvider;

  private Provider<OfflineSyncManager> offlineSyncManagerProvider;

  private Provider<ChartReportRepository> chartReportRepositoryProvider;

  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private Provider<BlobDatabase> parcelsBlobDatabaseProvider;

  private Provider<BlobCacheManager> parcelsBlobCacheManagerProvider;

  private Provider<AsyncParcelCache> asyncParcelCacheProvider;

  private Provider<AlpFeedsCache> alpFeedsCacheProvider;

  private Provider<ChartsReportsCache> chartsReportsCacheProvider;

  private Provider<UiRulesProcessor> uiRulesProcessorProvider;

  private Provider<Clock> clockProvider;

  private Provider<LocationHelper> locationHelperProvider;

  private Provider<LocationPermissionGate> locationPermissionGateProvider;

  private Provider<FullDocumentNetworkModelJsonDeserializer> fullDocumentNetworkModelJsonDeserializerProvider;

  private Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider;

  private Provider<ParameterDocumentStore> parameterDocumentStoreProvider;

  private Provider<AlpRepository> alpRepositoryProvider;

  private Provider<OfflineActionHandler> offlineActionHandlerProvider;

  private Provider<EmptyStateCache> emptyStateCacheProvider;

  private Provider<DocumentKeyFactory> documentKeyFactoryProvider;

  private Provider<DocumentRepository> documentRepositoryProvider;

  private Provider<AppProperties> appPropertiesProvider;

  private Provider<ApplicationRepository> applicationRepositoryProvider;

  private Provider<ThemeColorsImpl> themeColorsImplProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<ScriptEnvironmentManager> scriptEnvironmentManagerProvider;

  private Provider<UserClientRepository> userClientRepositoryProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<OutboxViewModel> outboxViewModelProvider;

  private Provider<OfflineCacheManager> offlineCacheManagerProvider;

  private Provider<PinPreferences> pinPreferencesProvider;

  private Provider<SecurityPolicy> securityPolicyProvider;

  private Provider<FingerprintKeyManager> fingerprintKeyManagerProvider;

  private Provider<PinManager> pinManagerProvider;

  private Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private Provider<AuthLauncher> authLauncherProvider;

  private Provider<DeepLinkHelper> deepLinkHelperProvider;

  private Provider<ThemeColors> themeColorsProvider;

  private Provider<UrlHandler> urlHandlerProvider;

  private Provider<WebView> webViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OfflinePreferences> offlinePreferencesProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<ForegroundServiceStarter> foregroundServiceStarterProvider;

  private Provider<OfflineSnackbarState> offlineSnackbarStateProvider;

  private Provider<BackgroundSyncController> backgroundSyncControllerProvider;

  private Provider<ScheduleLookup> scheduleLookupProvider;

  private Provider<AlarmManager> alarmManagerProvider;

  private Provider<ExpiryAlarmScheduler> expiryAlarmSchedulerProvider;

  private Provider<OfflineSyncBinder> offlineSyncBinderProvider;

  private Provider<ImpersonationManager> impersonationManagerProvider;

  private Provider<LogoutHandler> logoutHandlerProvider;

  private Provider<ToggleStateHolder> toggleStateHolderProvider;

  private Provider<RootDetector> rootDetectorProvider;

  private Provider<KeyguardManager> keyguardManagerProvider;

  private Provider<KeyguardPinChecker> keyguardPinCheckerProvider;

  private Provider<DeviceSecurityValidator> deviceSecurityValidatorProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  private Provider<ApplicationLifecycleAnalytics> applicationLifecycleAnalyticsProvider;

  private Provider<EnvironmentModel> environmentModelProvider;

  private Provider<File> fileProvider;

  private Provider<BlobDatabase> bundlesBlobDatabaseProvider;

  private Provider<BlobCacheManager> bundlesBlobCacheManagerProvider;

  private Provider<BundleCache> bundleCacheProvider;

  private Provider<AlarmScheduler> alarmSchedulerProvider;

  private Provider<PermissionFacade> permissionFacadeProvider;

  private Provider<Intent> locationPostIntentProvider;

  private Provider<PendingIntent> locationPostPendingIntentProvider;

  private Provider<GeolocationTracker> geolocationTrackerProvider;

  private Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  private Provider<ChartAccessibilityPrefs> chartAccessibilityPrefsProvider;

  private Provider<DynamicMenuManager> dynamicMenuManagerProvider;

  private Provider<CabrilloIconProvider> cabrilloIconProviderProvider;

  private Provider<FileVault> fileVaultProvider;

  private Provider<PermissionDelegate> permissionDelegateProvider;

  private Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider;

  private Provider<IntentFactory> intentFactoryProvider;

  private Provider<AppseePropertiesRepository> appseePropertiesRepositoryProvider;

  private Provider<String> userIdentifierStringProvider;

  private Provider<FooterController> footerControllerProvider;

  private Provider<RestClient> restClientProvider;

  private Provider<OfflineAttachmentRepository> offlineAttachmentRepositoryProvider;

  private Provider<HtmlOfflineRewriter> htmlOfflineRewriterProvider;

  private Provider<PrivacyPolicy> privacyPolicyProvider;

  private Provider<ServiceNowSdk.FeatureGate> serviceNowSdkFeatureGateProvider;

  private Provider<NotificationBuilder> notificationBuilderProvider;

  private Provider<SearchPerformanceTracker> searchPerformanceTrackerProvider;

  private Provider<AutoCompleteAdapter> autoCompleteAdapterProvider;

  private Provider<SearchViewPadding> searchViewPaddingProvider;

  private Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider;

  private Provider<CardAdapterFactory> cardAdapterFactoryProvider;

  private Provider<AlertRepository> alertRepositoryProvider;

  private Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private Provider<PushAnalytics> pushAnalyticsProvider;

  private Provider<com.zennetec.mobilesky.ui.offline.OfflineSyncManager> offlineSyncManagerProvider2;

  private Provider<Handler> handlerProvider;

  private Provider<ReferenceListSelectionAdapter> referenceListSelectionAdapterProvider;

  private Provider<ParameterMultiSelectReferenceListAdapter> parameterMultiSelectReferenceListAdapterProvider;

  private Provider<ReferenceListAdapter> referenceListAdapterProvider;

  private Provider<ActionDispatcher> actionDispatcherProvider;

  private Provider<PushNotificationsAdapter> pushNotificationsAdapterProvider;

  private Provider<FragmentNavigator> fragmentNavigatorProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<AppseePreferencesPresenter> appseePreferencesPresenterProvider;

  private Provider<DestinationFragmentFactory> destinationFragmentFactoryProvider;

  private Provider<SnowChatController> snowChatControllerProvider;

  private Provider<MentionTokenizer> mentionTokenizerProvider;

  private Provider<OfflineImageLoader> offlineImageLoaderProvider;

  private Provider<ChatEventTracker> chatEventTrackerProvider;

  private Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

  private Provider<MediaMetadataRetriever> mediaMetadataRetrieverProvider;

  private Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider;

  private Provider<FileDownloadHelper> fileDownloadHelperProvider;

  private Provider<CabrilloDocumentViewModel> cabrilloDocumentViewModelProvider;

  private Provider<DebugDrawerViewModel> debugDrawerViewModelProvider;

  private Provider<DocumentViewModel> documentViewModelProvider;

  private Provider<TemplateViewModel> templateViewModelProvider;

  private Provider<ActivityStreamViewModel> activityStreamViewModelProvider;

  private Provider<CalendarTemplateViewModel> calendarTemplateViewModelProvider;

  private Provider<DocumentCellViewModel> documentCellViewModelProvider;

  private Provider<ChartDocumentViewModel> chartDocumentViewModelProvider;

  private Provider<BackendFilterViewModel> backendFilterViewModelProvider;

  private Provider<FilterEditViewModel> filterEditViewModelProvider;

  private Provider<FilterOptions> filterOptionsProvider;

  private Provider<FiltersViewModel> filtersViewModelProvider;

  private Provider<FormTemplateViewModel> formTemplateViewModelProvider;

  private Provider<ListTemplateViewModel> listTemplateViewModelProvider;

  private Provider<MapTemplateViewModel> mapTemplateViewModelProvider;

  private Provider<SdkEnabledChecker> sdkEnabledCheckerProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<DynamicMenuViewModel> dynamicMenuViewModelProvider;

  private Provider<ImpersonateListRepository> impersonateListRepositoryProvider;

  private Provider<ImpersonateSearchViewModel> impersonateSearchViewModelProvider;

  private Provider<StopImpersonationViewModel> stopImpersonationViewModelProvider;

  private Provider<NotificationSettingsManager> notificationSettingsManagerProvider;

  private Provider<NotificationChannelPreferencesViewModel> notificationChannelPreferencesViewModelProvider;

  private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

  private Provider<AddEnvironmentViewModel> addEnvironmentViewModelProvider;

  private Provider<EditEnvironmentViewModel> editEnvironmentViewModelProvider;

  private Provider<EnvironmentsListViewModel> environmentsListViewModelProvider;

  private Provider<SkyNowApp> skyNowAppProvider;

  private Provider<AlpViewModel> alpViewModelProvider;

  private Provider<OfflineOutboxViewModel> offlineOutboxViewModelProvider;

  private Provider<OfflineViewModel> offlineViewModelProvider;

  private Provider<FilterInputSearchViewModel> filterInputSearchViewModelProvider;

  private Provider<MultiEntryCountViewModel> multiEntryCountViewModelProvider;

  private Provider<ParamViewModel> paramViewModelProvider;

  private Provider<ParamsViewModel> paramsViewModelProvider;

  private Provider<ImageParamHolder> imageParamHolderProvider;

  private Provider<ParamsActivityViewModel> paramsActivityViewModelProvider;

  private Provider<ImageViewModel> imageViewModelProvider;

  private Provider<ParamInputListViewModel> paramInputListViewModelProvider;

  private Provider<ParamInputPagedListViewModel> paramInputPagedListViewModelProvider;

  private Provider<PinViewModel> pinViewModelProvider;

  private Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private Provider<PushNotificationsViewModel> pushNotificationsViewModelProvider;

  private Provider<ParamQRCodeViewModel> paramQRCodeViewModelProvider;

  private Provider<ReportsListViewModel> reportsListViewModelProvider;

  private Provider<GlobalSearchViewModel> globalSearchViewModelProvider;

  private Provider<GlobalSearchRepository> globalSearchRepositoryProvider;

  private Provider<ElapsedTimer> elapsedTimerProvider;

  private Provider<GlobalSearchResultsViewModel> globalSearchResultsViewModelProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<GlobalSearchAutoCompleteViewModel> globalSearchAutoCompleteViewModelProvider;

  private Provider<ScriptsLibrary> scriptsLibraryProvider;

  private Provider<PushManager> pushManagerProvider;


  private Provider<KeyStore> keyStoreProvider;

  private Provider<KeyGenerator> keyGeneratorProvider;

  private Provider<Cipher> cipherProvider;

  private Provider<DeepLinkResolver> deepLinkResolverProvider;

  private Provider<com.zennetec.mobilesky.location.LocationHelper> locationHelperProvider2;

  private Provider<EnvironmentRepository> environmentRepositoryProvider;

  private Provider<SdkClient> sdkClientProvider;

  private Provider<TrackingSession> trackingSessionProvider;

  private Provider<GeolocationDisableTrackingAlarmManager> geolocationDisableTrackingAlarmManagerProvider;

  private Provider<ScreenStateManager> screenStateManagerProvider;


  private Provider<CabrilloFragment.FlowEndedListener> cabrilloFragmentFlowEndedListenerProvider;

  private Provider<ButtonIconResolver> buttonIconResolverProvider;


  private Provider<RecyclerViewListener> detailsBindingProvider;

  private Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private Provider<LoginErrorHandler> loginErrorHandlerProvider;


  private Provider<TrackingController> trackingControllerProvider;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<GeolocationUploader> geolocationUploaderProvider;

  private Provider<NetworkHelper> networkHelperProvider;

  private Provider<OfflineSnackbarPresenter> offlineSnackbarPresenterProvider;

  private Provider<Map<Integer, ActionDispatcher.DocumentAction>> mapIntegerDocumentActionProvider;


  private Provider<SingleTabViewModelFactory> singleTabViewModelFactoryProvider;


  private Provider<PushHandler> pushHandlerProvider;

  private Provider<com.zennetec.mobilesky.location.LocationHelper> trackingManagerProvider;

  private Provider<GeolocationInitializer> geolocationInitializerProvider;

  private Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  private Provider<PushRegistrationManager> pushRegistrationManagerProvider;

  private Provider<FirebaseApp> pushFirebaseAppProvider;

  private Provider<FirebaseTokenProvider> firebaseTokenProviderProvider;

  private Provider<Single<String>> pushTokenProvider;

  private Provider<Intent> stopTrackingIntentProvider;

  private Provider<PendingIntent> stopTrackingPendingIntentProvider;

  private Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private Provider<com.zennetec.sdk.network.GeolocationUploader> geolocationUploaderProvider2;

  private Provider<String> instanceIdProvider;

  private Provider<NotificationChannelHelper> notificationChannelHelperProvider;

  private Provider<NotificationFilter> notificationFilterProvider;

  private Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

  private Provider<EnvironmentsDatabase> environmentsDatabaseProvider;

  private Provider<EnvironmentDao> environmentDaoProvider;

  private Provider<SnackbarActionBinder> snackbarActionBinderProvider;


  private Provider<LiveValueHolder> liveValueHolderProvider;

  private Provider<OfflineBannerPresenter> offlineBannerPresenterProvider;

  private Provider<VaultMediaDataSource.Factory> vaultMediaDataSourceFactoryProvider;

  private Provider<AttachmentUploader> attachmentUploaderProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<ErrorNotifier> errorNotifierProvider;

  private Provider<SearchTemplateViewModel> searchTemplateViewModelProvider;

  private Provider<UrlTemplateViewModel> urlTemplateViewModelProvider;

  private Provider<ParameterReferenceRepository> parameterReferenceRepositoryProvider;

  private Provider<ParameterInputStore> parameterInputStoreProvider;

  private Provider<ParameterAttachmentRepository> parameterAttachmentRepositoryProvider;

  private Provider<Calendar> calendarProvider;

  private Provider<ParameterValidationLiveData> parameterValidationLiveDataProvider;

  private Provider<ParameterViewModel> parameterViewModelProvider;

  private AppComponentFactory(AppModule appModuleParam, FirebaseModule firebaseModuleParam,
      PerformanceTrackerModule performanceTrackerModuleParam, ServiceNowModule serviceNowModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    this.appModule = appModuleParam;
    this.firebaseModule = firebaseModuleParam;
    this.performanceTrackerModule = performanceTrackerModuleParam;
    this.serviceNowModule = serviceNowModuleParam;
    initialize(appModuleParam, firebaseModuleParam, performanceTrackerModuleParam, serviceNowModuleParam, applicationParam);
  }

  // Each call returns a new, empty builder.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // The second, string-keyed map is empty, so lookups go by class only.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // One entry per activity, fragment, service and receiver whose class is in src. A class with
    // no entry here cannot be injected through the application's injector.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(104)
        .put(AddEnvironmentFragment.class, (Provider) (Provider) addEnvironmentFragmentSubcomponentBuilderProvider)
        .put(AlpFragment.class, (Provider) (Provider) alpFragmentSubcomponentBuilderProvider)
        .put(AppseePreferencesActivity.class, (Provider) (Provider) appseePreferencesActivitySubcomponentBuilderProvider)
        .put(AppseeSettingsFragment.class, (Provider) (Provider) appseeSettingsFragmentSubcomponentBuilderProvider)
        .put(BackendFilterFragment.class, (Provider) (Provider) backendFilterFragmentSubcomponentBuilderProvider)
        .put(CabrilloFragment.class, (Provider) (Provider) cabrilloFragmentSubcomponentBuilderProvider)
        .put(CalendarTemplateFragment.class, (Provider) (Provider) calendarTemplateFragmentSubcomponentBuilderProvider)
        .put(CellsFragment.class, (Provider) (Provider) cellsFragmentSubcomponentBuilderProvider)
        .put(ChartTemplateFragment.class, (Provider) (Provider) chartTemplateFragmentSubcomponentBuilderProvider)
        .put(DebugDrawerTransactionDetailFragment.class, (Provider) (Provider) debugDrawerTransactionDetailSubcomponentBuilderProvider)
        .put(DismissNotificationReceiver.class, (Provider) (Provider) dismissNotificationReceiverSubcomponentBuilderProvider)
        .put(DownloadCacheExpiryCheckAlarmReceiver.class, (Provider) (Provider) downloadCacheExpiryCheckAlarmReceiverSubcomponentBuilderProvider)
        .put(DummyDocumentFragment.class, (Provider) (Provider) dummyDocumentFragmentSubcomponentBuilderProvider)
        .put(DurationPickerFragment.class, (Provider) (Provider) durationPickerFragmentSubcomponentBuilderProvider)
        .put(EditEnvironmentActivity.class, (Provider) (Provider) editEnvironmentActivitySubcomponentBuilderProvider)
        .put(EnvironmentsActivity.class, (Provider) (Provider) environmentsActivitySubcomponentBuilderProvider)
        .put(EnvironmentsListFragment.class, (Provider) (Provider) environmentsListFragmentSubcomponentBuilderProvider)
        .put(FavoritesFragment.class, (Provider) (Provider) favoritesFragmentSubcomponentBuilderProvider)
        .put(FavoritesSortTypeBottomSheetDialogFragment.class, (Provider) (Provider) favoritesSortTypeBottomSheetDialogFragmentSubcomponentBuilderProvider)
        .put(FilterActivity.class, (Provider) (Provider) filterActivitySubcomponentBuilderProvider)
        .put(FilterInputSearchListFragment.class, (Provider) (Provider) filterInputSearchListFragmentSubcomponentBuilderProvider)
        .put(FilterValueFragment.class, (Provider) (Provider) filterValueFragmentSubcomponentBuilderProvider)
        .put(FilterValueListFragment.class, (Provider) (Provider) filterValueListFragmentSubcomponentBuilderProvider)
        .put(FiltersFragment.class, (Provider) (Provider) filtersFragmentSubcomponentBuilderProvider)
        .put(FiltersListFragment.class, (Provider) (Provider) filtersListFragmentSubcomponentBuilderProvider)
        .put(FoldersFragment.class, (Provider) (Provider) foldersFragmentSubcomponentBuilderProvider)
        .put(FormScreenFragment.class, (Provider) (Provider) formScreenFragmentSubcomponentBuilderProvider)
        .put(GeolocationTrackingService.class, (Provider) (Provider) geolocationTrackingServiceSubcomponentBuilderProvider)
        .put(GeolocationUploadIntentService.class, (Provider) (Provider) geolocationUploadIntentServiceSubcomponentBuilderProvider)
        .put(GlobalSearchAutoCompleteFragment.class, (Provider) (Provider) globalSearchAutoCompleteFragmentSubcomponentBuilderProvider)
        .put(GlobalSearchFragment.class, (Provider) (Provider) globalSearchFragmentSubcomponentBuilderProvider)
        .put(GlobalSearchResultsFragment.class, (Provider) (Provider) globalSearchResultsFragmentSubcomponentBuilderProvider)
        .put(GlobalSearchResultsSeeAllFragment.class, (Provider) (Provider) globalSearchResultsSeeAllFragmentSubcomponentBuilderProvider)
        .put(GlobalSearchSuggestionsFragment.class, (Provider) (Provider) globalSearchSuggestionsFragmentSubcomponentBuilderProvider)
        .put(ImageRecognitionModalFragment.class, (Provider) (Provider) imageRecognitionModalFragmentSubcomponentBuilderProvider)
        .put(ImageUploadActivity.class, (Provider) (Provider) imageUploadActivitySubcomponentBuilderProvider)
        .put(ImpersonateDialogFragment.class, (Provider) (Provider) impersonateDialogFragmentSubcomponentBuilderProvider)
        .put(ImpersonateSearchListFragment.class, (Provider) (Provider) impersonateSearchListFragmentSubcomponentBuilderProvider)
        .put(ListSegmentFragment.class, (Provider) (Provider) listSegmentFragmentSubcomponentBuilderProvider)
        .put(ListTemplateFragment.class, (Provider) (Provider) listTemplateFragmentSubcomponentBuilderProvider)
        .put(MapTemplateFragment.class, (Provider) (Provider) mapTemplateFragmentSubcomponentBuilderProvider)
        .put(MaterialDatePickerFragment.class, (Provider) (Provider) materialDatePickerFragmentSubcomponentBuilderProvider)
        .put(ModalWebViewActivity.class, (Provider) (Provider) modalWebViewActivitySubcomponentBuilderProvider)
        .put(MultiselectActivity.class, (Provider) (Provider) multiselectActivitySubcomponentBuilderProvider)
        .put(NotificationActionService.class, (Provider) (Provider) notificationActionServiceSubcomponentBuilderProvider)
        .put(NotificationChannelPreferencesFragment.class, (Provider) (Provider) notificationChannelPreferencesFragmentSubcomponentBuilderProvider)
        .put(OfflineBackgroundSyncService.class, (Provider) (Provider) offlineBackgroundSyncServiceSubcomponentBuilderProvider)
        .put(OfflineSettingsFragment.class, (Provider) (Provider) offlineSettingsFragmentSubcomponentBuilderProvider)
        .put(OutboxFragment.class, (Provider) (Provider) outboxFragmentSubcomponentBuilderProvider)
        .put(ParamInputEditTextFragment.class, (Provider) (Provider) paramInputEditTextFragmentSubcomponentBuilderProvider)
        .put(ParamInputListFragment.class, (Provider) (Provider) paramInputListFragmentSubcomponentBuilderProvider)
        .put(ParamInputSearchListFragment.class, (Provider) (Provider) paramInputSearchListFragmentSubcomponentBuilderProvider)
        .put(ParamInputSignatureFragment.class, (Provider) (Provider) paramInputSignatureFragmentSubcomponentBuilderProvider)
        .put(ParamQRCodeScannerActivity.class, (Provider) (Provider) paramQRCodeScannerActivitySubcomponentBuilderProvider)
        .put(ParameterAttachmentModalFragment.class, (Provider) (Provider) parameterAttachmentModalFragmentSubcomponentBuilderProvider)
        .put(ParameterChoiceModalFragment.class, (Provider) (Provider) parameterChoiceModalFragmentSubcomponentBuilderProvider)
        .put(ParameterRankingModalFragment.class, (Provider) (Provider) parameterRankingModalFragmentSubcomponentBuilderProvider)
        .put(ParameterReferenceListModalFragment.class, (Provider) (Provider) parameterReferenceListModalFragmentSubcomponentBuilderProvider)
        .put(ParameterStringModalFragment.class, (Provider) (Provider) parameterStringModalFragmentSubcomponentBuilderProvider)
        .put(ParamsActivity.class, (Provider) (Provider) paramsActivitySubcomponentBuilderProvider)
        .put(ParamsFragment.class, (Provider) (Provider) paramsFragmentSubcomponentBuilderProvider)
        .put(ParamsMultiEntryFragment.class, (Provider) (Provider) paramsMultiEntryFragmentSubcomponentBuilderProvider)
        .put(ParamsMultiEntryReviewFragment.class, (Provider) (Provider) paramsMultiEntryReviewFragmentSubcomponentBuilderProvider)
        .put(PdfViewActivity.class, (Provider) (Provider) pdfViewActivitySubcomponentBuilderProvider)
        .put(PdfViewFragment.class, (Provider) (Provider) pdfViewFragmentSubcomponentBuilderProvider)
        .put(PreviewMediaActivity.class, (Provider) (Provider) previewMediaActivitySubcomponentBuilderProvider)
        .put(PushNotificationLaunchRedirectionActivity.class, (Provider) (Provider) pushNotificationLaunchRedirectionActivitySubcomponentBuilderProvider)
        .put(PushNotificationsListFragment.class, (Provider) (Provider) pushNotificationsListFragmentSubcomponentBuilderProvider)
        .put(RedirectionListFragment.class, (Provider) (Provider) redirectionListFragmentSubcomponentBuilderProvider)
        .put(RefreshCacheJobService.class, (Provider) (Provider) refreshCacheJobServiceSubcomponentBuilderProvider)
        .put(SecuritySettingsActivity.class, (Provider) (Provider) securitySettingsActivitySubcomponentBuilderProvider)
        .put(SettingsDebugFragment.class, (Provider) (Provider) settingsDebugFragmentSubcomponentBuilderProvider)
        .put(SettingsNotificationsFragment.class, (Provider) (Provider) settingsNotificationsFragmentSubcomponentBuilderProvider)
        .put(SingleTabActivity.class, (Provider) (Provider) singleTabActivitySubcomponentBuilderProvider)
        .put(SkyPushMessagingService.class, (Provider) (Provider) skyPushMessagingServiceSubcomponentBuilderProvider)
        .put(StopTrackingAlarmReceiver.class, (Provider) (Provider) stopTrackingAlarmReceiverSubcomponentBuilderProvider)
        .put(TabsActivity.class, (Provider) (Provider) tabsActivitySubcomponentBuilderProvider)
        .put(WebViewActivity.class, (Provider) (Provider) webViewActivitySubcomponentBuilderProvider)
        .put(AddWorkNotesActivity.class, (Provider) (Provider) addWorkNotesActivitySubcomponentBuilderProvider)
        .put(SettingsPreferencesFragment.class, (Provider) (Provider) settingsPreferencesFragmentSubcomponentBuilderProvider)
        .put(SettingsLegalFragment.class, (Provider) (Provider) settingsLegalFragmentSubcomponentBuilderProvider)
        .put(SGVMockListFragment.class, (Provider) (Provider) sGVMockListFragmentSubcomponentBuilderProvider)
        .put(SGVMockFragment.class, (Provider) (Provider) sGVMockFragmentSubcomponentBuilderProvider)
        .put(AppsFragment.class, (Provider) (Provider) appsFragmentSubcomponentBuilderProvider)
        .put(GeolocationSettingsActivity.class, (Provider) (Provider) geolocationSettingsActivitySubcomponentBuilderProvider)
        .put(DeepLinkLaunchRedirectionActivity.class, (Provider) (Provider) deepLinkLaunchRedirectionActivitySubcomponentBuilderProvider)
        .put(UrlTemplateFragment.class, (Provider) (Provider) urlTemplateFragmentSubcomponentBuilderProvider)
        .put(SearchTemplateFragment.class, (Provider) (Provider) searchTemplateFragmentSubcomponentBuilderProvider)
        .put(DebugDrawerExpandedTraceFragment.class, (Provider) (Provider) debugDrawerExpandedTraceSubcomponentBuilderProvider)
        .put(DebugDrawerTraceActivity.class, (Provider) (Provider) debugDrawerTraceSubcomponentBuilderProvider)
        .put(DebugDrawerHistoryActivity.class, (Provider) (Provider) debugDrawerHistorySubcomponentBuilderProvider)
        .put(SecuritySettingsFragment.class, (Provider) (Provider) securitySettingsFragmentSubcomponentBuilderProvider)
        .put(SettingsFragment.class, (Provider) (Provider) settingsFragmentSubcomponentBuilderProvider)
        .put(SSOReturnActivity.class, (Provider) (Provider) sSOReturnActivitySubcomponentBuilderProvider)
        .put(LockScreenActivity.class, (Provider) (Provider) lockScreenActivitySubcomponentBuilderProvider)
        .put(CreatePinActivity.class, (Provider) (Provider) createPinActivitySubcomponentBuilderProvider)
        .put(AuthPinActivity.class, (Provider) (Provider) authPinSubcomponentBuilderProvider)
        .put(MoreTabFragment.class, (Provider) (Provider) moreTabFragmentSubcomponentBuilderProvider)
        .put(ActivityStreamFragment.class, (Provider) (Provider) activityStreamFragmentSubcomponentBuilderProvider)
        .put(ParameterTemplateFragment.class, (Provider) (Provider) parameterTemplateFragmentSubcomponentBuilderProvider)
        .put(ParameterActivity.class, (Provider) (Provider) parameterActivitySubcomponentBuilderProvider)
        .put(MobileDeepLinkActivity.class, (Provider) (Provider) mobileDeepLinkActivitySubcomponentBuilderProvider)
        .put(StackTraceActivity.class, (Provider) (Provider) stackTraceActivitySubcomponentBuilderProvider)
        .put(UnavailableOfflineFragment.class, (Provider) (Provider) unavailableOfflineFragmentSubcomponentBuilderProvider)
        .build();
    // Not joined: AlertActivitySubcomponent, AlertsFragmentSubcomponent, QrScannerFragmentSubcomponent,
    // VoiceInputModalActivitySubcomponent (their classes do not inject themselves).
  }

  // The view models the map-based ViewModelProvider.Factory can build, by class.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(46)
        .put(CabrilloDocumentViewModel.class, (Provider) (Provider) cabrilloDocumentViewModelProvider)
        .put(DebugDrawerViewModel.class, (Provider) (Provider) debugDrawerViewModelProvider)
        .put(DocumentViewModel.class, (Provider) (Provider) documentViewModelProvider)
        .put(com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel.class, (Provider) (Provider) new Provider<com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel>() {
          @Override
          public com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel get() {
            return new com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel(applicationProvider.get(), documentRepositoryProvider.get(),
                serviceNowSdkProvider.get(), offlineModeControllerProvider.get(), urlHandlerProvider.get(), appPropertiesProvider,
                performanceTraceRecorderProvider.get(), chartReportRepositoryProvider.get(), favoritesRepositoryProvider.get(),
                appseeAnalyticsTrackerProvider, emptyStateCacheProvider);
          }
        })
        .put(SearchTemplateViewModel.class, (Provider) (Provider) searchTemplateViewModelProvider)
        .put(UrlTemplateViewModel.class, (Provider) (Provider) urlTemplateViewModelProvider)
        .put(TemplateViewModel.class, (Provider) (Provider) templateViewModelProvider)
        .put(ActivityStreamViewModel.class, (Provider) (Provider) activityStreamViewModelProvider)
        .put(CalendarTemplateViewModel.class, (Provider) (Provider) calendarTemplateViewModelProvider)
        .put(DocumentCellViewModel.class, (Provider) (Provider) documentCellViewModelProvider)
        .put(ChartDocumentViewModel.class, (Provider) (Provider) chartDocumentViewModelProvider)
        .put(BackendFilterViewModel.class, (Provider) (Provider) backendFilterViewModelProvider)
        .put(FilterEditViewModel.class, (Provider) (Provider) filterEditViewModelProvider)
        .put(FilterOptions.class, (Provider) (Provider) filterOptionsProvider)
        .put(FiltersViewModel.class, (Provider) (Provider) filtersViewModelProvider)
        .put(FormTemplateViewModel.class, (Provider) (Provider) formTemplateViewModelProvider)
        .put(ListTemplateViewModel.class, (Provider) (Provider) listTemplateViewModelProvider)
        .put(MapTemplateViewModel.class, (Provider) (Provider) mapTemplateViewModelProvider)
        .put(SettingsViewModel.class, (Provider) (Provider) settingsViewModelProvider)
        .put(DynamicMenuViewModel.class, (Provider) (Provider) dynamicMenuViewModelProvider)
        .put(ImpersonateSearchViewModel.class, (Provider) (Provider) impersonateSearchViewModelProvider)
        .put(StopImpersonationViewModel.class, (Provider) (Provider) stopImpersonationViewModelProvider)
        .put(NotificationChannelPreferencesViewModel.class, (Provider) (Provider) notificationChannelPreferencesViewModelProvider)
        .put(NotificationSettingsViewModel.class, (Provider) (Provider) notificationSettingsViewModelProvider)
        .put(AddEnvironmentViewModel.class, (Provider) (Provider) addEnvironmentViewModelProvider)
        .put(EditEnvironmentViewModel.class, (Provider) (Provider) editEnvironmentViewModelProvider)
        .put(EnvironmentsListViewModel.class, (Provider) (Provider) environmentsListViewModelProvider)
        .put(AlpViewModel.class, (Provider) (Provider) alpViewModelProvider)
        .put(OfflineViewModel.class, (Provider) (Provider) offlineViewModelProvider)
        .put(OfflineOutboxViewModel.class, (Provider) (Provider) offlineOutboxViewModelProvider)
        .put(MultiEntryCountViewModel.class, (Provider) (Provider) multiEntryCountViewModelProvider)
        .put(ParamViewModel.class, (Provider) (Provider) paramViewModelProvider)
        .put(ParameterViewModel.class, (Provider) (Provider) parameterViewModelProvider)
        .put(ParamsViewModel.class, (Provider) (Provider) paramsViewModelProvider)
        .put(ParamsActivityViewModel.class, (Provider) (Provider) paramsActivityViewModelProvider)
        .put(ImageViewModel.class, (Provider) (Provider) imageViewModelProvider)
        .put(ParamInputListViewModel.class, (Provider) (Provider) paramInputListViewModelProvider)
        .put(ParamInputPagedListViewModel.class, (Provider) (Provider) paramInputPagedListViewModelProvider)
        .put(FilterInputSearchViewModel.class, (Provider) (Provider) filterInputSearchViewModelProvider)
        .put(PinViewModel.class, (Provider) (Provider) pinViewModelProvider)
        .put(PushNotificationsViewModel.class, (Provider) (Provider) pushNotificationsViewModelProvider)
        .put(ParamQRCodeViewModel.class, (Provider) (Provider) paramQRCodeViewModelProvider)
        .put(ReportsListViewModel.class, (Provider) (Provider) reportsListViewModelProvider)
        .put(GlobalSearchViewModel.class, (Provider) (Provider) globalSearchViewModelProvider)
        .put(GlobalSearchResultsViewModel.class, (Provider) (Provider) globalSearchResultsViewModelProvider)
        .put(SearchViewModel.class, (Provider) (Provider) searchViewModelProvider)
        .put(GlobalSearchAutoCompleteViewModel.class, (Provider) (Provider) globalSearchAutoCompleteViewModelProvider)
        .put(com.zennetec.mobilesky.ui.photosearch.PhotoSearchViewModel.class, (Provider<ViewModel>) () -> new com.zennetec.mobilesky.ui.photosearch.PhotoSearchViewModel(appseeAnalyticsTrackerProvider))
        .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.input.MentionInputViewModel.class, (Provider<ViewModel>) () -> new com.zennetec.mobilesky.ui.documents.templates.activitystream.input.MentionInputViewModel(
            com.zennetec.mobilesky.repository.ScriptsLibraryProvider_Factory.newInstance(serviceNowSdkProvider.get()), offlineModeControllerProvider.get(), releaseVersionProvider.get()))
        .build();
  }

  private void initialize(final AppModule appModuleParam, final FirebaseModule firebaseModuleParam,
      final PerformanceTrackerModule performanceTrackerModuleParam,
      final ServiceNowModule serviceNowModuleParam, final Application applicationParam) {
    // Every get() returns a new builder, and each create() on it builds a new subcomponent for that
    // one instance.
    this.addEnvironmentFragmentSubcomponentBuilderProvider = new Provider<AddEnvironmentFragmentSubcomponent.Builder>() {
      @Override
      public AddEnvironmentFragmentSubcomponent.Builder get() {
        return new AddEnvironmentFragmentSubcomponentBuilder();
      }
    };
    this.alpFragmentSubcomponentBuilderProvider = new Provider<AlpFragmentSubcomponent.Builder>() {
      @Override
      public AlpFragmentSubcomponent.Builder get() {
        return new AlpFragmentSubcomponentBuilder();
      }
    };
    this.appseePreferencesActivitySubcomponentBuilderProvider = new Provider<AppseePreferencesActivitySubcomponent.Builder>() {
      @Override
      public AppseePreferencesActivitySubcomponent.Builder get() {
        return new AppseePreferencesActivitySubcomponentBuilder();
      }
    };
    this.appseeSettingsFragmentSubcomponentBuilderProvider = new Provider<AppseeSettingsFragmentSubcomponent.Builder>() {
      @Override
      public AppseeSettingsFragmentSubcomponent.Builder get() {
        return new AppseeSettingsFragmentSubcomponentBuilder();
      }
    };
    this.backendFilterFragmentSubcomponentBuilderProvider = new Provider<BackendFilterFragmentSubcomponent.Builder>() {
      @Override
      public BackendFilterFragmentSubcomponent.Builder get() {
        return new BackendFilterFragmentSubcomponentBuilder();
      }
    };
    this.cabrilloFragmentSubcomponentBuilderProvider = new Provider<CabrilloFragmentSubcomponent.Builder>() {
      @Override
      public CabrilloFragmentSubcomponent.Builder get() {
        return new CabrilloFragmentSubcomponentBuilder();
      }
    };
    this.calendarTemplateFragmentSubcomponentBuilderProvider = new Provider<CalendarTemplateFragmentSubcomponent.Builder>() {
      @Override
      public CalendarTemplateFragmentSubcomponent.Builder get() {
        return new CalendarTemplateFragmentSubcomponentBuilder();
      }
    };
    this.cellsFragmentSubcomponentBuilderProvider = new Provider<CellsFragmentSubcomponent.Builder>() {
      @Override
      public CellsFragmentSubcomponent.Builder get() {
        return new CellsFragmentSubcomponentBuilder();
      }
    };
    this.chartTemplateFragmentSubcomponentBuilderProvider = new Provider<ChartTemplateFragmentSubcomponent.Builder>() {
      @Override
      public ChartTemplateFragmentSubcomponent.Builder get() {
        return new ChartTemplateFragmentSubcomponentBuilder();
      }
    };
    this.debugDrawerTransactionDetailSubcomponentBuilderProvider = new Provider<DebugDrawerTransactionDetailSubcomponent.Builder>() {
      @Override
      public DebugDrawerTransactionDetailSubcomponent.Builder get() {
        return new DebugDrawerTransactionDetailSubcomponentBuilder();
      }
    };
    this.dismissNotificationReceiverSubcomponentBuilderProvider = new Provider<DismissNotificationReceiverSubcomponent.Builder>() {
      @Override
      public DismissNotificationReceiverSubcomponent.Builder get() {
        return new DismissNotificationReceiverSubcomponentBuilder();
      }
    };
    this.downloadCacheExpiryCheckAlarmReceiverSubcomponentBuilderProvider = new Provider<DownloadCacheExpiryCheckAlarmReceiverSubcomponent.Builder>() {
      @Override
      public DownloadCacheExpiryCheckAlarmReceiverSubcomponent.Builder get() {
        return new DownloadCacheExpiryCheckAlarmReceiverSubcomponentBuilder();
      }
    };
    this.dummyDocumentFragmentSubcomponentBuilderProvider = new Provider<DummyDocumentFragmentSubcomponent.Builder>() {
      @Override
      public DummyDocumentFragmentSubcomponent.Builder get() {
        return new DummyDocumentFragmentSubcomponentBuilder();
      }
    };
    this.durationPickerFragmentSubcomponentBuilderProvider = new Provider<DurationPickerFragmentSubcomponent.Builder>() {
      @Override
      public DurationPickerFragmentSubcomponent.Builder get() {
        return new DurationPickerFragmentSubcomponentBuilder();
      }
    };
    this.editEnvironmentActivitySubcomponentBuilderProvider = new Provider<EditEnvironmentActivitySubcomponent.Builder>() {
      @Override
      public EditEnvironmentActivitySubcomponent.Builder get() {
        return new EditEnvironmentActivitySubcomponentBuilder();
      }
    };
    this.environmentsActivitySubcomponentBuilderProvider = new Provider<EnvironmentsActivitySubcomponent.Builder>() {
      @Override
      public EnvironmentsActivitySubcomponent.Builder get() {
        return new EnvironmentsActivitySubcomponentBuilder();
      }
    };
    this.environmentsListFragmentSubcomponentBuilderProvider = new Provider<EnvironmentsListFragmentSubcomponent.Builder>() {
      @Override
      public EnvironmentsListFragmentSubcomponent.Builder get() {
        return new EnvironmentsListFragmentSubcomponentBuilder();
      }
    };
    this.favoritesFragmentSubcomponentBuilderProvider = new Provider<FavoritesFragmentSubcomponent.Builder>() {
      @Override
      public FavoritesFragmentSubcomponent.Builder get() {
        return new FavoritesFragmentSubcomponentBuilder();
      }
    };
    this.favoritesSortTypeBottomSheetDialogFragmentSubcomponentBuilderProvider = new Provider<FavoritesSortTypeBottomSheetDialogFragmentSubcomponent.Builder>() {
      @Override
      public FavoritesSortTypeBottomSheetDialogFragmentSubcomponent.Builder get() {
        return new FavoritesSortTypeBottomSheetDialogFragmentSubcomponentBuilder();
      }
    };
    this.filterActivitySubcomponentBuilderProvider = new Provider<FilterActivitySubcomponent.Builder>() {
      @Override
      public FilterActivitySubcomponent.Builder get() {
        return new FilterActivitySubcomponentBuilder();
      }
    };
    this.filterInputSearchListFragmentSubcomponentBuilderProvider = new Provider<FilterInputSearchListFragmentSubcomponent.Builder>() {
      @Override
      public FilterInputSearchListFragmentSubcomponent.Builder get() {
        return new FilterInputSearchListFragmentSubcomponentBuilder();
      }
    };
    this.filterValueFragmentSubcomponentBuilderProvider = new Provider<FilterValueFragmentSubcomponent.Builder>() {
      @Override
      public FilterValueFragmentSubcomponent.Builder get() {
        return new FilterValueFragmentSubcomponentBuilder();
      }
    };
    this.filterValueListFragmentSubcomponentBuilderProvider = new Provider<FilterValueListFragmentSubcomponent.Builder>() {
      @Override
      public FilterValueListFragmentSubcomponent.Builder get() {
        return new FilterValueListFragmentSubcomponentBuilder();
      }
    };
    this.filtersFragmentSubcomponentBuilderProvider = new Provider<FiltersFragmentSubcomponent.Builder>() {
      @Override
      public FiltersFragmentSubcomponent.Builder get() {
        return new FiltersFragmentSubcomponentBuilder();
      }
    };
    this.filtersListFragmentSubcomponentBuilderProvider = new Provider<FiltersListFragmentSubcomponent.Builder>() {
      @Override
      public FiltersListFragmentSubcomponent.Builder get() {
        return new FiltersListFragmentSubcomponentBuilder();
      }
    };
    this.foldersFragmentSubcomponentBuilderProvider = new Provider<FoldersFragmentSubcomponent.Builder>() {
      @Override
      public FoldersFragmentSubcomponent.Builder get() {
        return new FoldersFragmentSubcomponentBuilder();
      }
    };
    this.formScreenFragmentSubcomponentBuilderProvider = new Provider<FormScreenFragmentSubcomponent.Builder>() {
      @Override
      public FormScreenFragmentSubcomponent.Builder get() {
        return new FormScreenFragmentSubcomponentBuilder();
      }
    };
    this.geolocationTrackingServiceSubcomponentBuilderProvider = new Provider<GeolocationTrackingServiceSubcomponent.Builder>() {
      @Override
      public GeolocationTrackingServiceSubcomponent.Builder get() {
        return new GeolocationTrackingServiceSubcomponentBuilder();
      }
    };
    this.geolocationUploadIntentServiceSubcomponentBuilderProvider = new Provider<GeolocationUploadIntentServiceSubcomponent.Builder>() {
      @Override
      public GeolocationUploadIntentServiceSubcomponent.Builder get() {
        return new GeolocationUploadIntentServiceSubcomponentBuilder();
      }
    };
    this.globalSearchAutoCompleteFragmentSubcomponentBuilderProvider = new Provider<GlobalSearchAutoCompleteFragmentSubcomponent.Builder>() {
      @Override
      public GlobalSearchAutoCompleteFragmentSubcomponent.Builder get() {
        return new GlobalSearchAutoCompleteFragmentSubcomponentBuilder();
      }
    };
    this.globalSearchFragmentSubcomponentBuilderProvider = new Provider<GlobalSearchFragmentSubcomponent.Builder>() {
      @Override
      public GlobalSearchFragmentSubcomponent.Builder get() {
        return new GlobalSearchFragmentSubcomponentBuilder();
      }
    };
    this.globalSearchResultsFragmentSubcomponentBuilderProvider = new Provider<GlobalSearchResultsFragmentSubcomponent.Builder>() {
      @Override
      public GlobalSearchResultsFragmentSubcomponent.Builder get() {
        return new GlobalSearchResultsFragmentSubcomponentBuilder();
      }
    };
    this.globalSearchResultsSeeAllFragmentSubcomponentBuilderProvider = new Provider<GlobalSearchResultsSeeAllFragmentSubcomponent.Builder>() {
      @Override
      public GlobalSearchResultsSeeAllFragmentSubcomponent.Builder get() {
        return new GlobalSearchResultsSeeAllFragmentSubcomponentBuilder();
      }
    };
    this.globalSearchSuggestionsFragmentSubcomponentBuilderProvider = new Provider<GlobalSearchSuggestionsFragmentSubcomponent.Builder>() {
      @Override
      public GlobalSearchSuggestionsFragmentSubcomponent.Builder get() {
        return new GlobalSearchSuggestionsFragmentSubcomponentBuilder();
      }
    };
    this.imageRecognitionModalFragmentSubcomponentBuilderProvider = new Provider<ImageRecognitionModalFragmentSubcomponent.Builder>() {
      @Override
      public ImageRecognitionModalFragmentSubcomponent.Builder get() {
        return new ImageRecognitionModalFragmentSubcomponentBuilder();
      }
    };
    this.imageUploadActivitySubcomponentBuilderProvider = new Provider<ImageUploadActivitySubcomponent.Builder>() {
      @Override
      public ImageUploadActivitySubcomponent.Builder get() {
        return new ImageUploadActivitySubcomponentBuilder();
      }
    };
    this.impersonateDialogFragmentSubcomponentBuilderProvider = new Provider<ImpersonateDialogFragmentSubcomponent.Builder>() {
      @Override
      public ImpersonateDialogFragmentSubcomponent.Builder get() {
        return new ImpersonateDialogFragmentSubcomponentBuilder();
      }
    };
    this.impersonateSearchListFragmentSubcomponentBuilderProvider = new Provider<ImpersonateSearchListFragmentSubcomponent.Builder>() {
      @Override
      public ImpersonateSearchListFragmentSubcomponent.Builder get() {
        return new ImpersonateSearchListFragmentSubcomponentBuilder();
      }
    };
    this.listSegmentFragmentSubcomponentBuilderProvider = new Provider<ListSegmentFragmentSubcomponent.Builder>() {
      @Override
      public ListSegmentFragmentSubcomponent.Builder get() {
        return new ListSegmentFragmentSubcomponentBuilder();
      }
    };
    this.listTemplateFragmentSubcomponentBuilderProvider = new Provider<ListTemplateFragmentSubcomponent.Builder>() {
      @Override
      public ListTemplateFragmentSubcomponent.Builder get() {
        return new ListTemplateFragmentSubcomponentBuilder();
      }
    };
    this.mapTemplateFragmentSubcomponentBuilderProvider = new Provider<MapTemplateFragmentSubcomponent.Builder>() {
      @Override
      public MapTemplateFragmentSubcomponent.Builder get() {
        return new MapTemplateFragmentSubcomponentBuilder();
      }
    };
    this.materialDatePickerFragmentSubcomponentBuilderProvider = new Provider<MaterialDatePickerFragmentSubcomponent.Builder>() {
      @Override
      public MaterialDatePickerFragmentSubcomponent.Builder get() {
        return new MaterialDatePickerFragmentSubcomponentBuilder();
      }
    };
    this.modalWebViewActivitySubcomponentBuilderProvider = new Provider<ModalWebViewActivitySubcomponent.Builder>() {
      @Override
      public ModalWebViewActivitySubcomponent.Builder get() {
        return new ModalWebViewActivitySubcomponentBuilder();
      }
    };
    this.multiselectActivitySubcomponentBuilderProvider = new Provider<MultiselectActivitySubcomponent.Builder>() {
      @Override
      public MultiselectActivitySubcomponent.Builder get() {
        return new MultiselectActivitySubcomponentBuilder();
      }
    };
    this.notificationActionServiceSubcomponentBuilderProvider = new Provider<NotificationActionServiceSubcomponent.Builder>() {
      @Override
      public NotificationActionServiceSubcomponent.Builder get() {
        return new NotificationActionServiceSubcomponentBuilder();
      }
    };
    this.notificationChannelPreferencesFragmentSubcomponentBuilderProvider = new Provider<NotificationChannelPreferencesFragmentSubcomponent.Builder>() {
      @Override
      public NotificationChannelPreferencesFragmentSubcomponent.Builder get() {
        return new NotificationChannelPreferencesFragmentSubcomponentBuilder();
      }
    };
    this.offlineBackgroundSyncServiceSubcomponentBuilderProvider = new Provider<OfflineBackgroundSyncServiceSubcomponent.Builder>() {
      @Override
      public OfflineBackgroundSyncServiceSubcomponent.Builder get() {
        return new OfflineBackgroundSyncServiceSubcomponentBuilder();
      }
    };
    this.offlineSettingsFragmentSubcomponentBuilderProvider = new Provider<OfflineSettingsFragmentSubcomponent.Builder>() {
      @Override
      public OfflineSettingsFragmentSubcomponent.Builder get() {
        return new OfflineSettingsFragmentSubcomponentBuilder();
      }
    };
    this.outboxFragmentSubcomponentBuilderProvider = new Provider<OutboxFragmentSubcomponent.Builder>() {
      @Override
      public OutboxFragmentSubcomponent.Builder get() {
        return new OutboxFragmentSubcomponentBuilder();
      }
    };
    this.paramInputEditTextFragmentSubcomponentBuilderProvider = new Provider<ParamInputEditTextFragmentSubcomponent.Builder>() {
      @Override
      public ParamInputEditTextFragmentSubcomponent.Builder get() {
        return new ParamInputEditTextFragmentSubcomponentBuilder();
      }
    };
    this.paramInputListFragmentSubcomponentBuilderProvider = new Provider<ParamInputListFragmentSubcomponent.Builder>() {
      @Override
      public ParamInputListFragmentSubcomponent.Builder get() {
        return new ParamInputListFragmentSubcomponentBuilder();
      }
    };
    this.paramInputSearchListFragmentSubcomponentBuilderProvider = new Provider<ParamInputSearchListFragmentSubcomponent.Builder>() {
      @Override
      public ParamInputSearchListFragmentSubcomponent.Builder get() {
        return new ParamInputSearchListFragmentSubcomponentBuilder();
      }
    };
    this.paramInputSignatureFragmentSubcomponentBuilderProvider = new Provider<ParamInputSignatureFragmentSubcomponent.Builder>() {
      @Override
      public ParamInputSignatureFragmentSubcomponent.Builder get() {
        return new ParamInputSignatureFragmentSubcomponentBuilder();
      }
    };
    this.paramQRCodeScannerActivitySubcomponentBuilderProvider = new Provider<ParamQRCodeScannerActivitySubcomponent.Builder>() {
      @Override
      public ParamQRCodeScannerActivitySubcomponent.Builder get() {
        return new ParamQRCodeScannerActivitySubcomponentBuilder();
      }
    };
    this.parameterAttachmentModalFragmentSubcomponentBuilderProvider = new Provider<ParameterAttachmentModalFragmentSubcomponent.Builder>() {
      @Override
      public ParameterAttachmentModalFragmentSubcomponent.Builder get() {
        return new ParameterAttachmentModalFragmentSubcomponentBuilder();
      }
    };
    this.parameterChoiceModalFragmentSubcomponentBuilderProvider = new Provider<ParameterChoiceModalFragmentSubcomponent.Builder>() {
      @Override
      public ParameterChoiceModalFragmentSubcomponent.Builder get() {
        return new ParameterChoiceModalFragmentSubcomponentBuilder();
      }
    };
    this.parameterRankingModalFragmentSubcomponentBuilderProvider = new Provider<ParameterRankingModalFragmentSubcomponent.Builder>() {
      @Override
      public ParameterRankingModalFragmentSubcomponent.Builder get() {
        return new ParameterRankingModalFragmentSubcomponentBuilder();
      }
    };
    this.parameterReferenceListModalFragmentSubcomponentBuilderProvider = new Provider<ParameterReferenceListModalFragmentSubcomponent.Builder>() {
      @Override
      public ParameterReferenceListModalFragmentSubcomponent.Builder get() {
        return new ParameterReferenceListModalFragmentSubcomponentBuilder();
      }
    };
    this.parameterStringModalFragmentSubcomponentBuilderProvider = new Provider<ParameterStringModalFragmentSubcomponent.Builder>() {
      @Override
      public ParameterStringModalFragmentSubcomponent.Builder get() {
        return new ParameterStringModalFragmentSubcomponentBuilder();
      }
    };
    this.paramsActivitySubcomponentBuilderProvider = new Provider<ParamsActivitySubcomponent.Builder>() {
      @Override
      public ParamsActivitySubcomponent.Builder get() {
        return new ParamsActivitySubcomponentBuilder();
      }
    };
    this.paramsFragmentSubcomponentBuilderProvider = new Provider<ParamsFragmentSubcomponent.Builder>() {
      @Override
      public ParamsFragmentSubcomponent.Builder get() {
        return new ParamsFragmentSubcomponentBuilder();
      }
    };
    this.paramsMultiEntryFragmentSubcomponentBuilderProvider = new Provider<ParamsMultiEntryFragmentSubcomponent.Builder>() {
      @Override
      public ParamsMultiEntryFragmentSubcomponent.Builder get() {
        return new ParamsMultiEntryFragmentSubcomponentBuilder();
      }
    };
    this.paramsMultiEntryReviewFragmentSubcomponentBuilderProvider = new Provider<ParamsMultiEntryReviewFragmentSubcomponent.Builder>() {
      @Override
      public ParamsMultiEntryReviewFragmentSubcomponent.Builder get() {
        return new ParamsMultiEntryReviewFragmentSubcomponentBuilder();
      }
    };
    this.pdfViewActivitySubcomponentBuilderProvider = new Provider<PdfViewActivitySubcomponent.Builder>() {
      @Override
      public PdfViewActivitySubcomponent.Builder get() {
        return new PdfViewActivitySubcomponentBuilder();
      }
    };
    this.pdfViewFragmentSubcomponentBuilderProvider = new Provider<PdfViewFragmentSubcomponent.Builder>() {
      @Override
      public PdfViewFragmentSubcomponent.Builder get() {
        return new PdfViewFragmentSubcomponentBuilder();
      }
    };
    this.previewMediaActivitySubcomponentBuilderProvider = new Provider<PreviewMediaActivitySubcomponent.Builder>() {
      @Override
      public PreviewMediaActivitySubcomponent.Builder get() {
        return new PreviewMediaActivitySubcomponentBuilder();
      }
    };
    this.pushNotificationLaunchRedirectionActivitySubcomponentBuilderProvider = new Provider<PushNotificationLaunchRedirectionActivitySubcomponent.Builder>() {
      @Override
      public PushNotificationLaunchRedirectionActivitySubcomponent.Builder get() {
        return new PushNotificationLaunchRedirectionActivitySubcomponentBuilder();
      }
    };
    this.pushNotificationsListFragmentSubcomponentBuilderProvider = new Provider<PushNotificationsListFragmentSubcomponent.Builder>() {
      @Override
      public PushNotificationsListFragmentSubcomponent.Builder get() {
        return new PushNotificationsListFragmentSubcomponentBuilder();
      }
    };
    this.redirectionListFragmentSubcomponentBuilderProvider = new Provider<RedirectionListFragmentSubcomponent.Builder>() {
      @Override
      public RedirectionListFragmentSubcomponent.Builder get() {
        return new RedirectionListFragmentSubcomponentBuilder();
      }
    };
    this.refreshCacheJobServiceSubcomponentBuilderProvider = new Provider<RefreshCacheJobServiceSubcomponent.Builder>() {
      @Override
      public RefreshCacheJobServiceSubcomponent.Builder get() {
        return new RefreshCacheJobServiceSubcomponentBuilder();
      }
    };
    this.securitySettingsActivitySubcomponentBuilderProvider = new Provider<SecuritySettingsActivitySubcomponent.Builder>() {
      @Override
      public SecuritySettingsActivitySubcomponent.Builder get() {
        return new SecuritySettingsActivitySubcomponentBuilder();
      }
    };
    this.settingsDebugFragmentSubcomponentBuilderProvider = new Provider<SettingsDebugFragmentSubcomponent.Builder>() {
      @Override
      public SettingsDebugFragmentSubcomponent.Builder get() {
        return new SettingsDebugFragmentSubcomponentBuilder();
      }
    };
    this.settingsNotificationsFragmentSubcomponentBuilderProvider = new Provider<SettingsNotificationsFragmentSubcomponent.Builder>() {
      @Override
      public SettingsNotificationsFragmentSubcomponent.Builder get() {
        return new SettingsNotificationsFragmentSubcomponentBuilder();
      }
    };
    this.singleTabActivitySubcomponentBuilderProvider = new Provider<SingleTabActivitySubcomponent.Builder>() {
      @Override
      public SingleTabActivitySubcomponent.Builder get() {
        return new SingleTabActivitySubcomponentBuilder();
      }
    };
    this.skyPushMessagingServiceSubcomponentBuilderProvider = new Provider<SkyPushMessagingServiceSubcomponent.Builder>() {
      @Override
      public SkyPushMessagingServiceSubcomponent.Builder get() {
        return new SkyPushMessagingServiceSubcomponentBuilder();
      }
    };
    this.stopTrackingAlarmReceiverSubcomponentBuilderProvider = new Provider<StopTrackingAlarmReceiverSubcomponent.Builder>() {
      @Override
      public StopTrackingAlarmReceiverSubcomponent.Builder get() {
        return new StopTrackingAlarmReceiverSubcomponentBuilder();
      }
    };
    this.tabsActivitySubcomponentBuilderProvider = new Provider<TabsActivitySubcomponent.Builder>() {
      @Override
      public TabsActivitySubcomponent.Builder get() {
        return new TabsActivitySubcomponentBuilder();
      }
    };
    this.webViewActivitySubcomponentBuilderProvider = new Provider<WebViewActivitySubcomponent.Builder>() {
      @Override
      public WebViewActivitySubcomponent.Builder get() {
        return new WebViewActivitySubcomponentBuilder();
      }
    };
    this.addWorkNotesActivitySubcomponentBuilderProvider = new Provider<AddWorkNotesActivitySubcomponent.Builder>() {
      @Override
      public AddWorkNotesActivitySubcomponent.Builder get() {
        return new AddWorkNotesActivitySubcomponentBuilder();
      }
    };
    this.settingsPreferencesFragmentSubcomponentBuilderProvider = new Provider<SettingsPreferencesFragmentSubcomponent.Builder>() {
      @Override
      public SettingsPreferencesFragmentSubcomponent.Builder get() {
        return new SettingsPreferencesFragmentSubcomponentBuilder();
      }
    };
    this.settingsLegalFragmentSubcomponentBuilderProvider = new Provider<SettingsLegalFragmentSubcomponent.Builder>() {
      @Override
      public SettingsLegalFragmentSubcomponent.Builder get() {
        return new SettingsLegalFragmentSubcomponentBuilder();
      }
    };
    this.sGVMockListFragmentSubcomponentBuilderProvider = new Provider<SGVMockListFragmentSubcomponent.Builder>() {
      @Override
      public SGVMockListFragmentSubcomponent.Builder get() {
        return new SGVMockListFragmentSubcomponentBuilder();
      }
    };
    this.sGVMockFragmentSubcomponentBuilderProvider = new Provider<SGVMockFragmentSubcomponent.Builder>() {
      @Override
      public SGVMockFragmentSubcomponent.Builder get() {
        return new SGVMockFragmentSubcomponentBuilder();
      }
    };
    this.appsFragmentSubcomponentBuilderProvider = new Provider<AppsFragmentSubcomponent.Builder>() {
      @Override
      public AppsFragmentSubcomponent.Builder get() {
        return new AppsFragmentSubcomponentBuilder();
      }
    };
    this.geolocationSettingsActivitySubcomponentBuilderProvider = new Provider<GeolocationSettingsActivitySubcomponent.Builder>() {
      @Override
      public GeolocationSettingsActivitySubcomponent.Builder get() {
        return new GeolocationSettingsActivitySubcomponentBuilder();
      }
    };
    this.deepLinkLaunchRedirectionActivitySubcomponentBuilderProvider = new Provider<DeepLinkLaunchRedirectionActivitySubcomponent.Builder>() {
      @Override
      public DeepLinkLaunchRedirectionActivitySubcomponent.Builder get() {
        return new DeepLinkLaunchRedirectionActivitySubcomponentBuilder();
      }
    };
    this.urlTemplateFragmentSubcomponentBuilderProvider = new Provider<UrlTemplateFragmentSubcomponent.Builder>() {
      @Override
      public UrlTemplateFragmentSubcomponent.Builder get() {
        return new UrlTemplateFragmentSubcomponentBuilder();
      }
    };
    this.searchTemplateFragmentSubcomponentBuilderProvider = new Provider<SearchTemplateFragmentSubcomponent.Builder>() {
      @Override
      public SearchTemplateFragmentSubcomponent.Builder get() {
        return new SearchTemplateFragmentSubcomponentBuilder();
      }
    };
    this.debugDrawerExpandedTraceSubcomponentBuilderProvider = new Provider<DebugDrawerExpandedTraceSubcomponent.Builder>() {
      @Override
      public DebugDrawerExpandedTraceSubcomponent.Builder get() {
        return new DebugDrawerExpandedTraceSubcomponentBuilder();
      }
    };
    this.debugDrawerTraceSubcomponentBuilderProvider = new Provider<DebugDrawerTraceSubcomponent.Builder>() {
      @Override
      public DebugDrawerTraceSubcomponent.Builder get() {
        return new DebugDrawerTraceSubcomponentBuilder();
      }
    };
    this.debugDrawerHistorySubcomponentBuilderProvider = new Provider<DebugDrawerHistorySubcomponent.Builder>() {
      @Override
      public DebugDrawerHistorySubcomponent.Builder get() {
        return new DebugDrawerHistorySubcomponentBuilder();
      }
    };
    this.securitySettingsFragmentSubcomponentBuilderProvider = new Provider<SecuritySettingsFragmentSubcomponent.Builder>() {
      @Override
      public SecuritySettingsFragmentSubcomponent.Builder get() {
        return new SecuritySettingsFragmentSubcomponentBuilder();
      }
    };
    this.settingsFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentSubcomponent.Builder get() {
        return new SettingsFragmentSubcomponentBuilder();
      }
    };
    this.sSOReturnActivitySubcomponentBuilderProvider = new Provider<SSOReturnActivitySubcomponent.Builder>() {
      @Override
      public SSOReturnActivitySubcomponent.Builder get() {
        return new SSOReturnActivitySubcomponentBuilder();
      }
    };
    this.lockScreenActivitySubcomponentBuilderProvider = new Provider<LockScreenActivitySubcomponent.Builder>() {
      @Override
      public LockScreenActivitySubcomponent.Builder get() {
        return new LockScreenActivitySubcomponentBuilder();
      }
    };
    this.createPinActivitySubcomponentBuilderProvider = new Provider<CreatePinActivitySubcomponent.Builder>() {
      @Override
      public CreatePinActivitySubcomponent.Builder get() {
        return new CreatePinActivitySubcomponentBuilder();
      }
    };
    this.authPinSubcomponentBuilderProvider = new Provider<AuthPinSubcomponent.Builder>() {
      @Override
      public AuthPinSubcomponent.Builder get() {
        return new AuthPinSubcomponentBuilder();
      }
    };
    this.moreTabFragmentSubcomponentBuilderProvider = new Provider<MoreTabFragmentSubcomponent.Builder>() {
      @Override
      public MoreTabFragmentSubcomponent.Builder get() {
        return new MoreTabFragmentSubcomponentBuilder();
      }
    };
    this.activityStreamFragmentSubcomponentBuilderProvider = new Provider<ActivityStreamFragmentSubcomponent.Builder>() {
      @Override
      public ActivityStreamFragmentSubcomponent.Builder get() {
        return new ActivityStreamFragmentSubcomponentBuilder();
      }
    };
    this.parameterTemplateFragmentSubcomponentBuilderProvider = new Provider<ParameterTemplateFragmentSubcomponent.Builder>() {
      @Override
      public ParameterTemplateFragmentSubcomponent.Builder get() {
        return new ParameterTemplateFragmentSubcomponentBuilder();
      }
    };
    this.parameterActivitySubcomponentBuilderProvider = new Provider<ParameterActivitySubcomponent.Builder>() {
      @Override
      public ParameterActivitySubcomponent.Builder get() {
        return new ParameterActivitySubcomponentBuilder();
      }
    };
    this.mobileDeepLinkActivitySubcomponentBuilderProvider = new Provider<MobileDeepLinkActivitySubcomponent.Builder>() {
      @Override
      public MobileDeepLinkActivitySubcomponent.Builder get() {
        return new MobileDeepLinkActivitySubcomponentBuilder();
      }
    };
    this.stackTraceActivitySubcomponentBuilderProvider = new Provider<StackTraceActivitySubcomponent.Builder>() {
      @Override
      public StackTraceActivitySubcomponent.Builder get() {
        return new StackTraceActivitySubcomponentBuilder();
      }
    };
    this.unavailableOfflineFragmentSubcomponentBuilderProvider = new Provider<UnavailableOfflineFragmentSubcomponent.Builder>() {
      @Override
      public UnavailableOfflineFragmentSubcomponent.Builder get() {
        return new UnavailableOfflineFragmentSubcomponentBuilder();
      }
    };
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Part of a dependency cycle; its delegate is set once the binding below is built.
    this.serviceNowSdkProvider = new DelegateFactory<>();
    // Part of a dependency cycle; its delegate is set once the binding below is built.
    this.documentRepositoryProvider = new DelegateFactory<>();
    this.scriptsLibraryProvider = new Provider<ScriptsLibrary>() {
      @Override
      public ScriptsLibrary get() {
        return new ScriptsLibrary(scriptEnvironmentManagerProvider.get());
      }
    };
    this.keyStoreProvider = new Provider<KeyStore>() {
      @Override
      public KeyStore get() {
        return AppModule.provideKeyStore();
      }
    };
    this.keyGeneratorProvider = new Provider<KeyGenerator>() {
      @Override
      public KeyGenerator get() {
        return AppModule.provideKeyGenerator();
      }
    };
    this.cipherProvider = new Provider<Cipher>() {
      @Override
      public Cipher get() {
        return AppModule.provideCipher();
      }
    };
    this.deepLinkResolverProvider = new Provider<DeepLinkResolver>() {
      @Override
      public DeepLinkResolver get() {
        return new DeepLinkResolver();
      }
    };
    this.sdkClientProvider = new Provider<SdkClient>() {
      @Override
      public SdkClient get() {
        return serviceNowSdkProvider.get().getSdkClient();
      }
    };
    this.screenStateManagerProvider = new Provider<ScreenStateManager>() {
      @Override
      public ScreenStateManager get() {
        return new ScreenStateManager();
      }
    };
    this.cabrilloFragmentFlowEndedListenerProvider = new Provider<CabrilloFragment.FlowEndedListener>() {
      @Override
      public CabrilloFragment.FlowEndedListener get() {
        return new CabrilloBackHandler();
      }
    };
    this.buttonIconResolverProvider = new Provider<ButtonIconResolver>() {
      @Override
      public ButtonIconResolver get() {
        return new ButtonIconResolver(cabrilloIconProviderProvider.get(), new HomeButtonFactory(contextProvider.get(), resourcesProvider.get()));
      }
    };
    this.detailsBindingProvider = new Provider<RecyclerViewListener>() {
      @Override
      public RecyclerViewListener get() {
        return new RecyclerViewListener();
      }
    };
    // LogoutHandler handles the app's deep links (SdkListener is a DeepLinkHandler).
    this.deepLinkHandlerProvider = new Provider<DeepLinkHandler>() {
      @Override
      public DeepLinkHandler get() {
        return logoutHandlerProvider.get();
      }
    };
    this.loginErrorHandlerProvider = new Provider<LoginErrorHandler>() {
      @Override
      public LoginErrorHandler get() {
        return new LoginErrorHandler(new ErrorPresenter());
      }
    };
    this.offlineSnackbarPresenterProvider = new Provider<OfflineSnackbarPresenter>() {
      @Override
      public OfflineSnackbarPresenter get() {
        return new OfflineSnackbarPresenter(backgroundSyncControllerProvider.get(), offlineModeControllerProvider.get(), offlineSyncManagerProvider.get(), dynamicMenuManagerProvider.get(), offlineSyncManagerProvider2.get(), offlineSnackbarStateProvider.get());
      }
    };
    // The document actions by request code: 102 photo, 103 video, 104 gallery, 105 file; the
    // options sheet lists them in this order.
    this.mapIntegerDocumentActionProvider = new Provider<Map<Integer, ActionDispatcher.DocumentAction>>() {
      @Override
      public Map<Integer, ActionDispatcher.DocumentAction> get() {
        return MapBuilder.<Integer, ActionDispatcher.DocumentAction>newMapBuilder(4)
            .put(102, new MediaCaptureAction.PhotoCapture(permissionDelegateProvider.get(), fileProvider.get(), intentFactoryProvider.get()))
            .put(103, new MediaCaptureAction.VideoCapture(permissionDelegateProvider.get(), fileProvider.get(), intentFactoryProvider.get()))
            .put(104, new GalleryAttachmentHandler(contextProvider.get(), fileProvider.get(), intentFactoryProvider.get()))
            .put(105, new AttachmentActionHandler(contextProvider.get(), fileProvider.get(), intentFactoryProvider.get()))
            .build();
      }
    };
    this.singleTabViewModelFactoryProvider = new Provider<SingleTabViewModelFactory>() {
      @Override
      public SingleTabViewModelFactory get() {
        return new SingleTabViewModelFactory(application);
      }
    };
    this.geolocationInitializerProvider = new Provider<GeolocationInitializer>() {
      @Override
      public GeolocationInitializer get() {
        return new GeolocationInitializer(locationHelperProvider2.get(), permissionFacadeProvider.get());
      }
    };
    this.snackbarActionBinderProvider = new Provider<SnackbarActionBinder>() {
      @Override
      public SnackbarActionBinder get() {
        return new SnackbarActionBinder(liveValueHolderProvider.get());
      }
    };
    this.liveValueHolderProvider = DoubleCheck.provider(new Provider<LiveValueHolder>() {
      @Override
      public LiveValueHolder get() {
        return new LiveValueHolder();
      }
    });
    // The connectivity source is enabled, so the banner also shows a lost connection.
    this.offlineBannerPresenterProvider = new Provider<OfflineBannerPresenter>() {
      @Override
      public OfflineBannerPresenter get() {
        return new OfflineBannerPresenter(offlineModeControllerProvider.get(), impersonationManagerProvider.get(), userRepositoryProvider.get(), true);
      }
    };
    this.vaultMediaDataSourceFactoryProvider = new Provider<VaultMediaDataSource.Factory>() {
      @Override
      public VaultMediaDataSource.Factory get() {
        return new VaultMediaDataSource.Factory();
      }
    };
    this.attachmentUploaderProvider = new Provider<AttachmentUploader>() {
      @Override
      public AttachmentUploader get() {
        return new AttachmentUploader(actionDispatcherProvider.get(), fileVaultProvider.get(), offlineModeControllerProvider.get(), offlineAttachmentRepositoryProvider, restClientProvider, contextProvider.get(), documentRepositoryProvider);
      }
    };
    this.appRepositoryProvider = new Provider<AppRepository>() {
      @Override
      public AppRepository get() {
        return new AppRepository(restClientProvider);
      }
    };
    this.errorNotifierProvider = new Provider<ErrorNotifier>() {
      @Override
      public ErrorNotifier get() {
        return new ErrorNotifier();
      }
    };
    this.geolocationUploaderProvider2 = new Provider<com.zennetec.sdk.network.GeolocationUploader>() {
      @Override
      public com.zennetec.sdk.network.GeolocationUploader get() {
        return restClientProvider.get().getLocationClient();
      }
    };
    // The instance id the push filter compares: the stored identifier, else the analytics
    // instance id (the String binding UserIdentifierFactory provides).
    this.instanceIdProvider = new Provider<String>() {
      @Override
      public String get() {
        return userIdentifierStringProvider.get();
      }
    };
    this.contextProvider = ProvideContextFactory.create(appModuleParam, applicationProvider);
    // the default FirebaseApp.
    this.firebaseAppProvider = DoubleCheck.provider(ProvideFirebaseAppFactory.create(firebaseModuleParam, applicationProvider));
    this.firebasePerformanceProvider = DoubleCheck.provider(ProvideFirebasePerformanceFactory.create(firebaseModuleParam, firebaseAppProvider));
    // the environment (base) URL String, read by UrlHandler and FirebaseTraceTracker.
    this.stringProvider = ProvideStringFactory.create(appModuleParam, serviceNowSdkProvider);
    this.sessionStreamProvider = StringStreamFactory.create(appModuleParam, serviceNowSdkProvider);
    this.urlHostResolverProvider = new Provider<UrlHostResolver>() {
      @Override
      public UrlHostResolver get() {
        return new UrlHostResolver(com.zennetec.sdk.MetaDataConfigFactory.newInstance(contextProvider.get()));
      }
    };
    this.resourcesProvider = ResourcesFactory.create(appModuleParam, applicationProvider);
    this.releaseVersionProvider = SdkComponentFactory.create(appModuleParam, serviceNowSdkProvider);
    this.firebaseTraceTrackerProvider = DoubleCheck.provider(TracePerformer_Factory.create(firebasePerformanceProvider, stringProvider, urlHostResolverProvider, resourcesProvider, releaseVersionProvider));
    this.performanceEventSinkProvider = DoubleCheck.provider(PerformanceReporterFactory.create(performanceTrackerModuleParam, firebaseTraceTrackerProvider));
    this.sdkRepositoryProvider = SdkManagerFactory.create(appModuleParam, serviceNowSdkProvider);
    this.preferencesProviderProvider = UtilsProviderFactory.create();
    this.debugDrawerStateProvider = DoubleCheck.provider(PerformanceReporter_Factory.create(preferencesProviderProvider));
    // debug drawer on; TraceManager reads it.
    this.booleanProvider = PerformanceFlagFactory.create(appModuleParam, debugDrawerStateProvider);
    this.traceManagerProvider = DoubleCheck.provider(PerformanceConfig_Factory.create(sdkRepositoryProvider, booleanProvider));
    this.performanceTraceRecorderProvider = DoubleCheck.provider(PerformanceLogger_Factory.create(performanceEventSinkProvider, traceManagerProvider));
    this.eventTrackerProvider = PerformanceTrackerFactory.create(appModuleParam, performanceTraceRecorderProvider);
    this.analyticsTrackerProvider = ProvideSdkTrackerFactory.create(appModuleParam, traceManagerProvider);
    this.crashlyticsReporterProvider = SingletonFactory.getInstance();
    DelegateFactory.setDelegate(serviceNowSdkProvider, DoubleCheck.provider(SkyNowSdkFactory.create(serviceNowModuleParam, contextProvider, eventTrackerProvider, analyticsTrackerProvider, firebaseAppProvider, crashlyticsReporterProvider)));
    this.encryptedDatabaseFactoryProvider = DatabaseBuilderFactory.create(serviceNowSdkProvider);
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(encryptedDatabaseFactoryProvider));
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(applicationProvider, preferencesProviderProvider));
    this.analyticsTrackerProvider2 = AnalyticsRecorderFactory.create(appModuleParam, serviceNowSdkProvider);
    this.appseeAnalyticsTrackerProvider = AnalyticsTrackerFactory.create(appModuleParam, serviceNowSdkProvider);
    this.offlineModeControllerProvider = DoubleCheck.provider(OfflineModeControllerFactory.create(appPreferencesProvider, analyticsTrackerProvider2, serviceNowSdkProvider, appseeAnalyticsTrackerProvider));
    this.offlineSyncManagerProvider = ProvideOfflineRepositoryFactory.create(appModuleParam, serviceNowSdkProvider);
    this.chartReportRepositoryProvider = DoubleCheck.provider(PerformanceRepositoryFactory.create(serviceNowSdkProvider, resourcesProvider, performanceTraceRecorderProvider));
    this.favoritesRepositoryProvider = DoubleCheck.provider(new Provider<FavoritesRepository>() {
      @Override
      public FavoritesRepository get() {
        return new FavoritesRepository(serviceNowSdkProvider.get(), preferencesProviderProvider.get(), performanceTraceRecorderProvider.get());
      }
    });
    // parcels-db.
    this.parcelsBlobDatabaseProvider = DoubleCheck.provider(ProvideFallbackBlobDatabaseFactory.create(encryptedDatabaseFactoryProvider));
    this.parcelsBlobCacheManagerProvider = ProvideDataStoreFactory.create(appModuleParam, parcelsBlobDatabaseProvider);
    this.asyncParcelCacheProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(appModuleParam, parcelsBlobCacheManagerProvider));
    this.alpFeedsCacheProvider = ModelFactory.create(asyncParcelCacheProvider);
    this.chartsReportsCacheProvider = HomepagePresenterFactory.create(asyncParcelCacheProvider);
    this.uiRulesProcessorProvider = SdkHelperFactory.create(appModuleParam, serviceNowSdkProvider);
    this.clockProvider = new Provider<Clock>() {
      @Override
      public Clock get() {
        return new Clock();
      }
    };
    this.locationHelperProvider = ApplicationHelperFactory.create(applicationProvider);
    this.locationPermissionGateProvider = new Provider<LocationPermissionGate>() {
      @Override
      public LocationPermissionGate get() {
        return new LocationPermissionGate(locationHelperProvider.get());
      }
    };
    this.fullDocumentNetworkModelJsonDeserializerProvider = FullDocumentDeserializerFactory.create(appModuleParam, serviceNowSdkProvider);
    this.parameterPerformanceTrackerProvider = ParameterPresenterFactory.create(performanceTraceRecorderProvider);
    this.parameterDocumentStoreProvider = DoubleCheck.provider(NetworkDocumentSourceFactory.create(uiRulesProcessorProvider, serviceNowSdkProvider, clockProvider, locationHelperProvider, locationPermissionGateProvider, fullDocumentNetworkModelJsonDeserializerProvider, parameterPerformanceTrackerProvider));
    // The parameter screen: the document and input stores are shared; each view model gets its own
    // reference list repository and validation source, which it clears when it is cleared.
    this.parameterInputStoreProvider = DoubleCheck.provider(DocumentSyncerFactory.create(parameterDocumentStoreProvider, uiRulesProcessorProvider, serviceNowSdkProvider));
    this.parameterAttachmentRepositoryProvider = ApplicationEntityFactory.create(parameterDocumentStoreProvider);
    this.calendarProvider = ProvideCalendarFactory.create(appModuleParam);
    this.parameterValidationLiveDataProvider = ParameterManagerFactory.create(parameterInputStoreProvider, parameterDocumentStoreProvider);
    this.alpRepositoryProvider = DoubleCheck.provider(AlpRepositoryFactory.create(serviceNowSdkProvider, offlineModeControllerProvider, offlineSyncManagerProvider, documentRepositoryProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, alpFeedsCacheProvider, chartsReportsCacheProvider, performanceTraceRecorderProvider, parameterDocumentStoreProvider));
    this.offlineActionHandlerProvider = ProvideOfflineQueueFactory.create(appModuleParam, serviceNowSdkProvider);
    this.emptyStateCacheProvider = DoubleCheck.provider(new Provider<EmptyStateCache>() {
      @Override
      public EmptyStateCache get() {
        return new EmptyStateCache();
      }
    });
    this.documentKeyFactoryProvider = ActionHelperFactory.create(offlineModeControllerProvider);
    DelegateFactory.setDelegate(documentRepositoryProvider, DoubleCheck.provider(DocumentRepositoryFactory.create(serviceNowSdkProvider, offlineModeControllerProvider, offlineSyncManagerProvider, alpRepositoryProvider, offlineActionHandlerProvider, emptyStateCacheProvider, performanceTraceRecorderProvider, favoritesRepositoryProvider, resourcesProvider, uiRulesProcessorProvider, documentKeyFactoryProvider, parameterDocumentStoreProvider)));
    this.appPropertiesProvider = PropertiesFactory.create();
    this.applicationRepositoryProvider = DoubleCheck.provider(ApplicationRepositoryFactory.create(appDatabaseProvider, serviceNowSdkProvider, offlineSyncManagerProvider, offlineModeControllerProvider, documentRepositoryProvider, releaseVersionProvider, appPropertiesProvider));
    this.themeColorsImplProvider = ContextThemeFactory.create(contextProvider);
    this.themeManagerProvider = DoubleCheck.provider(ThemeManagerFactory.create(themeColorsImplProvider));
    this.scriptEnvironmentManagerProvider = ScriptEngineFactory.create(appModuleParam, serviceNowSdkProvider);
    this.userClientRepositoryProvider = DoubleCheck.provider(UserClientRepository_Factory.create(contextProvider, serviceNowSdkProvider, appDatabaseProvider, documentRepositoryProvider, applicationRepositoryProvider, alpRepositoryProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, asyncParcelCacheProvider, offlineModeControllerProvider, offlineSyncManagerProvider, themeManagerProvider, performanceTraceRecorderProvider, scriptsLibraryProvider, scriptEnvironmentManagerProvider));
    this.schedulerProvider = SdkServiceFactory.create();
    this.outboxViewModelProvider = ProvideOfflineCacheFactory.create(appModuleParam, serviceNowSdkProvider);
    this.offlineCacheManagerProvider = ProvideOfflineSyncManagerFactory.create(appModuleParam, serviceNowSdkProvider);
    this.pinPreferencesProvider = PinPreferencesFactory.create(preferencesProviderProvider);
    this.securityPolicyProvider = DoubleCheck.provider(SecurityPolicyFactory.create(appModuleParam, appPropertiesProvider, contextProvider));
    this.fingerprintKeyManagerProvider = SecurityPinHandlerFactory.create(appModuleParam, keyStoreProvider, keyGeneratorProvider, cipherProvider);
    this.pinManagerProvider = DoubleCheck.provider(PinManagerFactory.create(contextProvider, serviceNowSdkProvider, pinPreferencesProvider, securityPolicyProvider, fingerprintKeyManagerProvider));
    this.customTabsLauncherProvider = new Provider<CustomTabsLauncher>() {
      @Override
      public CustomTabsLauncher get() {
        return new UrlLauncher();
      }
    };
    this.authLauncherProvider = new Provider<AuthLauncher>() {
      @Override
      public AuthLauncher get() {
        return new MailtoLauncher();
      }
    };
    this.deepLinkHelperProvider = new Provider<DeepLinkHelper>() {
      @Override
      public DeepLinkHelper get() {
        return new DeepLinkHelper();
      }
    };
    this.themeColorsProvider = ThemeFactory.create(appModuleParam, themeManagerProvider);
    // UrlHandler's base is the environment's address (the app's pages are checked against its host).
    this.urlHandlerProvider = UrlHandlerFactory.create(() -> serviceNowSdkProvider.get().getEnvironmentName(), customTabsLauncherProvider, authLauncherProvider, deepLinkHelperProvider, themeColorsProvider);
    this.webViewProvider = ProvideWebViewFactory.create(appModuleParam, contextProvider);
    this.userRepositoryProvider = ProvideUserPropertiesStoreFactory.create(appModuleParam, serviceNowSdkProvider);
    this.offlinePreferencesProvider = DoubleCheck.provider(OfflineConfigFactory.create(preferencesProviderProvider, userRepositoryProvider, appPropertiesProvider));
    this.networkMonitorProvider = ProvideDeviceInfoFactory.create(appModuleParam, serviceNowSdkProvider);
    this.foregroundServiceStarterProvider = new Provider<ForegroundServiceStarter>() {
      @Override
      public ForegroundServiceStarter get() {
        return new ForegroundServiceStarter();
      }
    };
    this.offlineSnackbarStateProvider = DoubleCheck.provider(OfflineSnackbarStateFactory.create());
    // the one constructor in src that carries @Inject.
    this.backgroundSyncControllerProvider = DoubleCheck.provider(new Provider<BackgroundSyncController>() {
      @Override
      public BackgroundSyncController get() {
        return new BackgroundSyncController(contextProvider.get(), offlinePreferencesProvider, appPropertiesProvider, networkMonitorProvider.get(), serviceNowSdkProvider.get(), foregroundServiceStarterProvider.get(), offlineSnackbarStateProvider.get(), offlineModeControllerProvider.get(), offlineSyncManagerProvider, appseeAnalyticsTrackerProvider);
      }
    });
    this.scheduleLookupProvider = ProvideSdkSessionStoreFactory.create(appModuleParam, serviceNowSdkProvider);
    this.alarmManagerProvider = AlarmManagerFactory.create(contextProvider);
    this.expiryAlarmSchedulerProvider = CacheExpiryScheduler_Factory.create(applicationProvider, alarmManagerProvider, scheduleLookupProvider, offlineSyncManagerProvider);
    this.offlineSyncBinderProvider = new Provider<OfflineSyncBinder>() {
      @Override
      public OfflineSyncBinder get() {
        return new OfflineSyncBinder(offlinePreferencesProvider, offlineSyncManagerProvider);
      }
    };
    this.impersonationManagerProvider = SdkPreferencesFactory.create(appModuleParam, serviceNowSdkProvider);
    this.pushRegistrationManagerProvider = PushRegistrationManagerFactory.create(appModuleParam, serviceNowSdkProvider, resourcesProvider);
    // the push FirebaseApp (FirebaseModule.providePushFirebaseApp); its FCM token is the push token.
    this.pushFirebaseAppProvider = DoubleCheck.provider(ProvidePushFirebaseAppFactory.create(firebaseModuleParam, applicationProvider));
    this.firebaseTokenProviderProvider = FirebaseTokenProviderFactory.create(applicationProvider, pushFirebaseAppProvider);
    this.pushTokenProvider = ProvideLabelObservableFactory.create(firebaseTokenProviderProvider);
    this.notificationManagerCompatProvider = NotificationManagerFactory.create(appModuleParam, contextProvider);
    this.pushNotificationsRepositoryProvider = DoubleCheck.provider(PushNotificationsRepositoryFactory.create(appDatabaseProvider, notificationManagerCompatProvider));
    this.pushManagerProvider = DoubleCheck.provider(PushManagerFactory.create(pushRegistrationManagerProvider, pushTokenProvider, notificationManagerCompatProvider, pushNotificationsRepositoryProvider));
    this.locationHelperProvider2 = DoubleCheck.provider(LocationHelperFactory.create(contextProvider));
    this.trackingSessionProvider = TrackingSessionFactory.create(contextProvider);
    this.alarmSchedulerProvider = new Provider<AlarmScheduler>() {
      @Override
      public AlarmScheduler get() {
        return new AlarmScheduler(alarmManagerProvider.get());
      }
    };
    this.permissionFacadeProvider = new Provider<PermissionFacade>() {
      @Override
      public PermissionFacade get() {
        return new PermissionFacade(contextProvider.get());
      }
    };
    this.locationPostIntentProvider = LocationPostIntentFactory.create(contextProvider);
    this.locationPostPendingIntentProvider = LocationPostPendingIntentFactory.create(contextProvider, locationPostIntentProvider);
    this.geolocationTrackerProvider = DoubleCheck.provider(GeolocationTracker_Factory.create(serviceNowSdkProvider, trackingSessionProvider, locationHelperProvider2, alarmSchedulerProvider, permissionFacadeProvider, appPropertiesProvider, locationPostPendingIntentProvider));
    this.stopTrackingIntentProvider = StopTrackingIntentFactory.create(contextProvider);
    this.stopTrackingPendingIntentProvider = StopTrackingPendingIntentFactory.create(contextProvider, stopTrackingIntentProvider);
    this.geolocationDisableTrackingAlarmManagerProvider = DoubleCheck.provider(GeolocationDisableTrackingAlarmManagerFactory.create(locationHelperProvider2, alarmManagerProvider, stopTrackingPendingIntentProvider));
    this.trackingManagerProvider = locationHelperProvider2;
    this.fusedLocationProviderClientProvider = LocationClientFactory.create(contextProvider);
    this.trackingControllerProvider = TrackingControllerFactory.create(fusedLocationProviderClientProvider, appPropertiesProvider);
    this.appSettingsProvider = AppSettingsFactory.create(appPropertiesProvider);
    this.geolocationUploaderProvider = GeolocationUploaderFactory.create(geolocationUploaderProvider2, locationHelperProvider, pushTokenProvider);
    this.networkHelperProvider = NetworkHelperFactory.create();
    this.notificationChannelHelperProvider = new Provider<NotificationChannelHelper>() {
      @Override
      public NotificationChannelHelper get() {
        return new NotificationChannelHelper(contextProvider.get());
      }
    };
    this.notificationFilterProvider = new Provider<NotificationFilter>() {
      @Override
      public NotificationFilter get() {
        return new NotificationFilter(serviceNowSdkProvider.get(), stringProvider, instanceIdProvider, new Sha256Hasher());
      }
    };
    this.pushNotificationPresenterProvider = new Provider<PushNotificationPresenter>() {
      @Override
      public PushNotificationPresenter get() {
        return new PushNotificationPresenter(contextProvider.get(), notificationManagerCompatProvider.get(), pushNotificationsRepositoryProvider.get(), notificationChannelHelperProvider.get(), themeColorsProvider.get(), notificationFilterProvider.get());
      }
    };
    this.pushHandlerProvider = PushHandlerFactory.create(serviceNowSdkProvider, pushRegistrationManagerProvider, pushTokenProvider, pushNotificationPresenterProvider);
    this.logoutHandlerProvider = DoubleCheck.provider(LogoutHandlerFactory.create(applicationProvider, userClientRepositoryProvider, pushManagerProvider, geolocationTrackerProvider, offlineSyncManagerProvider, offlineModeControllerProvider, outboxViewModelProvider, offlineCacheManagerProvider, appPreferencesProvider, pinManagerProvider, urlHandlerProvider, deepLinkResolverProvider, locationHelperProvider2, analyticsTrackerProvider2, appseeAnalyticsTrackerProvider, themeManagerProvider, asyncParcelCacheProvider, webViewProvider, backgroundSyncControllerProvider, debugDrawerStateProvider, scheduleLookupProvider, expiryAlarmSchedulerProvider, offlineSyncBinderProvider, impersonationManagerProvider));
    this.toggleStateHolderProvider = DoubleCheck.provider(new Provider<ToggleStateHolder>() {
      @Override
      public ToggleStateHolder get() {
        return HomepageStateFactory.createInstance();
      }
    });
    this.rootDetectorProvider = ProvideSdkPreferencesFactory.create(appModuleParam, serviceNowSdkProvider);
    this.keyguardManagerProvider = KeyguardManagerFactory.create(contextProvider);
    this.keyguardPinCheckerProvider = KeyguardPolicyFactory.create(keyguardManagerProvider, resourcesProvider, serviceNowSdkProvider);
    this.deviceSecurityValidatorProvider = DoubleCheck.provider(DeviceSecurityValidatorFactory.create(rootDetectorProvider, keyguardPinCheckerProvider, appPropertiesProvider, serviceNowSdkProvider));
    this.lifecycleOwnerProvider = LifecycleOwnerFactory.create(appModuleParam);
    this.applicationLifecycleAnalyticsProvider = new Provider<ApplicationLifecycleAnalytics>() {
      @Override
      public ApplicationLifecycleAnalytics get() {
        return new ApplicationLifecycleAnalytics(lifecycleOwnerProvider.get(), analyticsTrackerProvider2);
      }
    };
    this.environmentModelProvider = new Provider<EnvironmentModel>() {
      @Override
      public EnvironmentModel get() {
        return ProvideEnvironmentModelFactory.proxyProvideEnvironmentModel(resourcesProvider.get());
      }
    };
    // environments-db.
    this.environmentsDatabaseProvider = DoubleCheck.provider(ProvideEnvironmentsDatabaseFactory.create(encryptedDatabaseFactoryProvider));
    this.environmentDaoProvider = EnvironmentDaoFactory.create(appModuleParam, environmentsDatabaseProvider);
    this.environmentRepositoryProvider = DoubleCheck.provider(EnvironmentRepositoryFactory.create(environmentDaoProvider, environmentModelProvider));
    this.fileProvider = CacheDirectoryFactory.create(appModuleParam, contextProvider);
    // bundles-db.
    this.bundlesBlobDatabaseProvider = DoubleCheck.provider(ProvideBlobDatabaseFactory.create(encryptedDatabaseFactoryProvider));
    this.bundlesBlobCacheManagerProvider = ProvideSessionStoreFactory.create(appModuleParam, bundlesBlobDatabaseProvider);
    this.bundleCacheProvider = DoubleCheck.provider(ProvideSessionManagerFactory.create(appModuleParam, bundlesBlobCacheManagerProvider));
    // one map-based factory for every screen; no class in src provides it.
    this.viewModelProviderFactoryProvider = DoubleCheck.provider(new Provider<ViewModelProvider.Factory>() {
      @Override
      public ViewModelProvider.Factory get() {
        return new ViewModelProviderFactory();
      }
    });
    this.chartAccessibilityPrefsProvider = DoubleCheck.provider(SessionManagerFactory.create(preferencesProviderProvider, appPropertiesProvider));
    this.dynamicMenuManagerProvider = DoubleCheck.provider(DynamicMenuManagerFactory.create(contextProvider, userClientRepositoryProvider, analyticsTrackerProvider2, themeColorsProvider, offlineModeControllerProvider));
    this.cabrilloIconProviderProvider = new Provider<CabrilloIconProvider>() {
      @Override
      public CabrilloIconProvider get() {
        return new CabrilloIconProvider(contextProvider.get());
      }
    };
    this.fileVaultProvider = TimeProviderFactory.create(appModuleParam, serviceNowSdkProvider);
    this.permissionDelegateProvider = new Provider<PermissionDelegate>() {
      @Override
      public PermissionDelegate get() {
        return new PermissionDelegate(permissionFacadeProvider.get());
      }
    };
    this.emptyStateViewFactoryProvider = new Provider<EmptyStateViewFactory>() {
      @Override
      public EmptyStateViewFactory get() {
        return new EmptyStateViewFactory(themeColorsProvider.get());
      }
    };
    this.intentFactoryProvider = IntentFactoryProvider.create(serviceNowSdkProvider);
    this.appseePropertiesRepositoryProvider = AnalyticsSessionFactory.create(appModuleParam, serviceNowSdkProvider);
    this.userIdentifierStringProvider = UserIdentifierFactory.create(appModuleParam, appseePropertiesRepositoryProvider, appPropertiesProvider);
    this.footerControllerProvider = new Provider<FooterController>() {
      @Override
      public FooterController get() {
        return new FooterController(appseeAnalyticsTrackerProvider, themeColorsProvider.get());
      }
    };
    this.restClientProvider = new Provider<RestClient>() {
      @Override
      public RestClient get() {
        return serviceNowSdkProvider.get().getPushRegistrar();
      }
    };
    this.parameterReferenceRepositoryProvider = MetadataRepositoryFactory.create(restClientProvider);
    this.offlineAttachmentRepositoryProvider = ProvideOfflineStoreFactory.create(appModuleParam, serviceNowSdkProvider);
    this.htmlOfflineRewriterProvider = new Provider<HtmlOfflineRewriter>() {
      @Override
      public HtmlOfflineRewriter get() {
        return new HtmlOfflineRewriter(offlineAttachmentRepositoryProvider.get());
      }
    };
    // UnrestrictedPolicy is the only PrivacyPolicy in src.
    this.privacyPolicyProvider = new Provider<PrivacyPolicy>() {
      @Override
      public PrivacyPolicy get() {
        return new UnrestrictedPolicy();
      }
    };
    this.serviceNowSdkFeatureGateProvider = AdapterFactory.create(appModuleParam, privacyPolicyProvider);
    this.notificationBuilderProvider = new Provider<NotificationBuilder>() {
      @Override
      public NotificationBuilder get() {
        return NotificationFactory.newInstance(TaskStackBuilderFactory.provideTaskStackBuilder(contextProvider.get()), NotificationBuilderFactory.provideNotificationBuilder(contextProvider.get()));
      }
    };
    this.searchPerformanceTrackerProvider = SearchPerformanceHelperFactory.create(performanceTraceRecorderProvider);
    this.autoCompleteAdapterProvider = new Provider<AutoCompleteAdapter>() {
      @Override
      public AutoCompleteAdapter get() {
        return new AutoCompleteAdapter(searchPerformanceTrackerProvider.get());
      }
    };
    this.searchViewPaddingProvider = new Provider<SearchViewPadding>() {
      @Override
      public SearchViewPadding get() {
        return new SearchViewPadding();
      }
    };
    this.searchSuggestionsAdapterProvider = new Provider<SearchSuggestionsAdapter>() {
      @Override
      public SearchSuggestionsAdapter get() {
        return new SearchSuggestionsAdapter(searchPerformanceTrackerProvider.get());
      }
    };
    this.cardAdapterFactoryProvider = new Provider<CardAdapterFactory>() {
      @Override
      public CardAdapterFactory get() {
        return new CardAdapterFactory(serviceNowSdkProvider.get());
      }
    };
    this.alertRepositoryProvider = RestRepositoryFactory.create(restClientProvider);
    this.pushAnalyticsProvider = new Provider<PushAnalytics>() {
      @Override
      public PushAnalytics get() {
        return new PushAnalytics(appseeAnalyticsTrackerProvider);
      }
    };
    this.offlineSyncManagerProvider2 = OfflineSyncManagerFactory.create(outboxViewModelProvider, schedulerProvider, offlineSyncManagerProvider, offlineModeControllerProvider, appseeAnalyticsTrackerProvider);
    this.handlerProvider = HandlerFactory.create(appModuleParam, serviceNowSdkProvider);
    this.referenceListSelectionAdapterProvider = ReferenceListController_Factory.create(themeColorsProvider);
    this.parameterMultiSelectReferenceListAdapterProvider = ReferenceListPresenter_Factory.create(themeColorsProvider, referenceListSelectionAdapterProvider);
    this.referenceListAdapterProvider = ReferenceListPicker_Factory.create(themeColorsProvider);
    this.actionDispatcherProvider = ActionDispatcherFactory.create(mapIntegerDocumentActionProvider);
    this.pushNotificationsAdapterProvider = new Provider<PushNotificationsAdapter>() {
      @Override
      public PushNotificationsAdapter get() {
        return PushNotificationsAdapterFactory.newInstance(themeColorsProvider.get());
      }
    };
    this.fragmentNavigatorProvider = new Provider<FragmentNavigator>() {
      @Override
      public FragmentNavigator get() {
        FragmentNavigator instance = FragmentNavigatorFactory.newInstance();
        FragmentNavigatorMembersInjector.create(appseeAnalyticsTrackerProvider, destinationFragmentFactoryProvider,
            com.zennetec.mobilesky.ui.search.SearchTransition::new).injectMembers(instance);
        return instance;
      }
    };
    this.compositeDisposableProvider = new Provider<CompositeDisposable>() {
      @Override
      public CompositeDisposable get() {
        return new CompositeDisposable();
      }
    };
    this.appseePreferencesPresenterProvider = new Provider<AppseePreferencesPresenter>() {
      @Override
      public AppseePreferencesPresenter get() {
        return new AppseePreferencesPresenter(appseeAnalyticsTrackerProvider);
      }
    };
    this.destinationFragmentFactoryProvider = DestinationFragmentFactoryProvider.create(documentRepositoryProvider, offlineModeControllerProvider);
    this.snowChatControllerProvider = ProvideSdkConfigFactory.create(appModuleParam, serviceNowSdkProvider);
    this.mentionTokenizerProvider = new Provider<MentionTokenizer>() {
      @Override
      public MentionTokenizer get() {
        return new MentionTokenizer();
      }
    };
    this.offlineImageLoaderProvider = new Provider<OfflineImageLoader>() {
      @Override
      public OfflineImageLoader get() {
        return new OfflineImageLoader();
      }
    };
    this.chatEventTrackerProvider = new Provider<ChatEventTracker>() {
      @Override
      public ChatEventTracker get() {
        return new ChatEventTracker(appseeAnalyticsTrackerProvider);
      }
    };
    this.feedbackPromptManagerProvider = new Provider<FeedbackPromptManager>() {
      @Override
      public FeedbackPromptManager get() {
        return new FeedbackPromptManager(appPreferencesProvider.get(), deepLinkHelperProvider.get());
      }
    };
    this.mediaMetadataRetrieverProvider = new Provider<MediaMetadataRetriever>() {
      @Override
      public MediaMetadataRetriever get() {
        return MediaMetadataRetrieverFactory.provideMediaMetadataRetriever(appModule);
      }
    };
    this.writeBackBodyBuilderProvider = new Provider<WriteBackBodyBuilder>() {
      @Override
      public WriteBackBodyBuilder get() {
        return new WriteBackBodyBuilder(fileVaultProvider.get());
      }
    };
    this.fileDownloadHelperProvider = FileDownloadHelperFactory.create(sdkRepositoryProvider);
    this.cabrilloDocumentViewModelProvider = CabrilloDocumentViewModel_Factory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, writeBackBodyBuilderProvider, emptyStateCacheProvider, uiRulesProcessorProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.debugDrawerViewModelProvider = DebugPerformanceViewModelFactory.create(traceManagerProvider);
    this.documentViewModelProvider = DocumentViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.searchTemplateViewModelProvider = SearchTemplateViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.urlTemplateViewModelProvider = UrlTemplateViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.templateViewModelProvider = TemplateViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.activityStreamViewModelProvider = ActivityStreamViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, chartReportRepositoryProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.calendarTemplateViewModelProvider = CalendarTemplateViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, writeBackBodyBuilderProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider, performanceTraceRecorderProvider);
    this.documentCellViewModelProvider = DocumentCellViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, chartReportRepositoryProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.chartDocumentViewModelProvider = ChartPresenterFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, performanceTraceRecorderProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, chartAccessibilityPrefsProvider, writeBackBodyBuilderProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.backendFilterViewModelProvider = BackendFilterViewModelFactory.getInstance();
    this.filterEditViewModelProvider = FilterEditViewModelFactory.getInstance();
    this.filterOptionsProvider = FilterValueViewModelFactory.getInstance();
    this.filtersViewModelProvider = FiltersViewModelFactory.getInstance();
    this.formTemplateViewModelProvider = FormPresenterFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, appPropertiesProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, writeBackBodyBuilderProvider, emptyStateCacheProvider, uiRulesProcessorProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.listTemplateViewModelProvider = ListTemplateViewModel_Factory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, appPropertiesProvider, writeBackBodyBuilderProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.mapTemplateViewModelProvider = MapTemplateViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowSdkProvider, offlineModeControllerProvider, urlHandlerProvider, appseeAnalyticsTrackerProvider, chartReportRepositoryProvider, favoritesRepositoryProvider, appPropertiesProvider, writeBackBodyBuilderProvider, emptyStateCacheProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider, performanceTraceRecorderProvider);
    this.sdkEnabledCheckerProvider = new Provider<SdkEnabledChecker>() {
      @Override
      public SdkEnabledChecker get() {
        return new SdkEnabledChecker(appPropertiesProvider, releaseVersionProvider);
      }
    };
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(applicationProvider, userRepositoryProvider, offlineSyncManagerProvider, offlineModeControllerProvider, locationHelperProvider2, appPropertiesProvider, sdkEnabledCheckerProvider, serviceNowSdkProvider, chartAccessibilityPrefsProvider, debugDrawerStateProvider, traceManagerProvider, impersonationManagerProvider);
    this.dynamicMenuViewModelProvider = DynamicMenuViewModel_Factory.create(dynamicMenuManagerProvider, debugDrawerStateProvider, traceManagerProvider, offlineModeControllerProvider, resourcesProvider);
    this.impersonateListRepositoryProvider = ImpersonationRepositoryFactory.create(restClientProvider);
    this.impersonateSearchViewModelProvider = ImpersonationPresenterFactory.create(impersonateListRepositoryProvider, impersonationManagerProvider);
    this.stopImpersonationViewModelProvider = ImpersonationServiceFactory.create(impersonationManagerProvider);
    this.notificationSettingsManagerProvider = DynamicMenuFactory.create(appModuleParam, serviceNowSdkProvider);
    this.notificationChannelPreferencesViewModelProvider = NotificationChannelPreferencesViewModelFactory.create(notificationSettingsManagerProvider);
    this.notificationSettingsViewModelProvider = SettingsNotificationsViewModelFactory.create(notificationSettingsManagerProvider, pushAnalyticsProvider);
    this.addEnvironmentViewModelProvider = EnvironmentViewModelFactory.create(environmentRepositoryProvider, serviceNowSdkProvider);
    this.editEnvironmentViewModelProvider = EditEnvironmentViewModelFactory.create(environmentRepositoryProvider, userRepositoryProvider, userClientRepositoryProvider, releaseVersionProvider, appPropertiesProvider, restClientProvider, serviceNowSdkProvider, performanceTraceRecorderProvider, deviceSecurityValidatorProvider);
    this.environmentsListViewModelProvider = EnvironmentsListViewModelFactory.create(environmentRepositoryProvider);
    this.skyNowAppProvider = SkyNowAppFactory.create(appModuleParam, applicationProvider);
    this.alpViewModelProvider = HomepageViewModel_Factory.create(skyNowAppProvider, alpRepositoryProvider, userClientRepositoryProvider, userRepositoryProvider, documentRepositoryProvider, offlineModeControllerProvider, firebaseAppProvider, appPropertiesProvider, themeColorsProvider, appPreferencesProvider, intentFactoryProvider, appseeAnalyticsTrackerProvider, analyticsTrackerProvider2, releaseVersionProvider);
    this.offlineOutboxViewModelProvider = OfflineOutboxViewModelFactory.create(outboxViewModelProvider, offlineActionHandlerProvider, offlineModeControllerProvider, offlineSyncManagerProvider2);
    this.multiEntryCountViewModelProvider = MultiEntryCountViewModelProvider.getInstance();
    this.paramViewModelProvider = ParamsViewModelProvider.getInstance();
    this.parameterViewModelProvider = ParameterServiceFactory.create(applicationProvider, parameterReferenceRepositoryProvider, parameterDocumentStoreProvider, parameterInputStoreProvider, parameterAttachmentRepositoryProvider, documentKeyFactoryProvider, calendarProvider, locationPermissionGateProvider, parameterValidationLiveDataProvider, resourcesProvider, parameterPerformanceTrackerProvider, handlerProvider, appseeAnalyticsTrackerProvider, fileDownloadHelperProvider, fileProvider, actionDispatcherProvider, fileVaultProvider, attachmentUploaderProvider, offlineModeControllerProvider);
    this.paramsViewModelProvider = ParamsViewModelFactory.create(appRepositoryProvider);
    this.imageParamHolderProvider = ImageParamHolderFactory.getInstance();
    this.paramsActivityViewModelProvider = ParamsActivityViewModelFactory.create(appRepositoryProvider, imageParamHolderProvider, performanceTraceRecorderProvider);
    this.imageViewModelProvider = ImageViewModelFactory.create(applicationProvider);
    this.paramInputListViewModelProvider = ParamInputListViewModel_Factory.create(appRepositoryProvider, errorNotifierProvider, offlineModeControllerProvider);
    this.paramInputPagedListViewModelProvider = ParamInputPagedListViewModel_Factory.create(appRepositoryProvider, errorNotifierProvider);
    this.filterInputSearchViewModelProvider = FilterInputSearchViewModel_Factory.create(appRepositoryProvider, errorNotifierProvider);
    this.offlineViewModelProvider = OfflineViewModel_Factory.create(offlineSyncManagerProvider, offlineCacheManagerProvider, offlinePreferencesProvider, offlineModeControllerProvider, outboxViewModelProvider, backgroundSyncControllerProvider);
    this.pinViewModelProvider = PinViewModelFactory.create(securityPolicyProvider, pinManagerProvider);
    this.notificationSettingsRepositoryProvider = PushRegistrarFactory.create(appModuleParam, serviceNowSdkProvider);
    this.pushNotificationsViewModelProvider = PushNotificationsViewModel_Factory.create(applicationProvider, pushNotificationsRepositoryProvider, notificationSettingsRepositoryProvider, documentRepositoryProvider, resourcesProvider, offlineModeControllerProvider);
    this.paramQRCodeViewModelProvider = ParamQRCodeViewModel_Factory.create();
    this.reportsListViewModelProvider = ReportsListViewModel_Factory.create(applicationRepositoryProvider);
    this.globalSearchViewModelProvider = SearchStateProvider.getInstance();
    this.globalSearchRepositoryProvider = new Provider<GlobalSearchRepository>() {
      @Override
      public GlobalSearchRepository get() {
        return new GlobalSearchRepository(sdkRepositoryProvider.get());
      }
    };
    this.elapsedTimerProvider = new Provider<ElapsedTimer>() {
      @Override
      public ElapsedTimer get() {
        return new ElapsedTimer(clockProvider.get());
      }
    };
    this.globalSearchResultsViewModelProvider = SearchViewModelFactory.create(globalSearchRepositoryProvider, appseeAnalyticsTrackerProvider, elapsedTimerProvider, performanceTraceRecorderProvider, analyticsTrackerProvider2, releaseVersionProvider, uiRulesProcessorProvider);
    this.searchViewModelProvider = SearchDataSourceFactory.create(globalSearchRepositoryProvider, searchPerformanceTrackerProvider);
    this.globalSearchAutoCompleteViewModelProvider = AutoCompleteViewModelFactory.create(globalSearchRepositoryProvider, analyticsTrackerProvider2, searchPerformanceTrackerProvider);
  }

  // AppInitializer has no factory. Building it resolves ServiceNowSdk, the default FirebaseApp,
  // GeolocationTracker and GeolocationDisableTrackingAlarmManager, whose construction has the side
  // effects the app start relies on (SDK initialisation, listener registration).
  private AppInitializer getAppInitializer() {
    return new AppInitializer(serviceNowSdkProvider.get(), logoutHandlerProvider.get(), toggleStateHolderProvider.get(), securityPolicyProvider.get(), pinManagerProvider.get(), deviceSecurityValidatorProvider.get(), applicationLifecycleAnalyticsProvider.get(), appPreferencesProvider.get(), environmentRepositoryProvider.get(), environmentModelProvider.get(), fileProvider.get(), offlineModeControllerProvider.get(), bundleCacheProvider.get(), firebaseAppProvider.get(), geolocationTrackerProvider.get(), geolocationDisableTrackingAlarmManagerProvider.get());
  }

  private SkyNowApp injectSkyNowApp(SkyNowApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    BaseApplicationMembersInjector.injectInjector(instance, getAppInitializer());
    return instance;
  }

  // Entry point for the application object. It fills members only; SkyNowApp itself is not
  // constructed here.
  @Override
  public void inject(SkyNowApp app) {
    injectSkyNowApp(app);
  }

  @Override
  public void injectImagePickerOptionsFragment(ImagePickerOptionsFragment fragment) {
    ImagePickerOptionsFragmentMembersInjector.injectTheme(fragment, themeColorsProvider.get());
  }

  @Override
  public void injectPlayVideoView(PlayVideoView view) {
    PlayVideoViewMembersInjector.injectUrlLauncher(view, urlHandlerProvider.get());
  }

  @Override
  public void injectSignatureBottomSheetDialogFragment(SignatureBottomSheetDialogFragment signatureBottomSheetDialogFragment) {
    SignatureBottomSheetDialogFragmentMembersInjector.injectPropertiesProvider(signatureBottomSheetDialogFragment, appPropertiesProvider);
    SignatureBottomSheetDialogFragmentMembersInjector.injectFileVault(signatureBottomSheetDialogFragment, fileVaultProvider.get());
    SignatureBottomSheetDialogFragmentMembersInjector.injectThemeManager(signatureBottomSheetDialogFragment, themeColorsProvider.get());
  }

  @Override
  public void injectAuthenticatedWebView(AuthenticatedWebView authenticatedWebView) {
    AuthenticatedWebView_MembersInjector.injectUserTokenSource(authenticatedWebView, userIdentifierStringProvider);
    AuthenticatedWebView_MembersInjector.injectTokenSource(authenticatedWebView, sessionStreamProvider);
    AuthenticatedWebView_MembersInjector.injectSession(authenticatedWebView, serviceNowSdkProvider.get());
    AuthenticatedWebView_MembersInjector.injectUserAgent(authenticatedWebView, stringProvider.get());
    AuthenticatedWebView_MembersInjector.injectEventTracker(authenticatedWebView, crashlyticsReporterProvider.get());
    AuthenticatedWebView_MembersInjector.injectAppHelper(authenticatedWebView, urlHandlerProvider.get());
    AuthenticatedWebView_MembersInjector.injectInteractiveSession(authenticatedWebView, SdkFlagFactory.provideSdkFlag(appModule, serviceNowSdkProvider.get()));
  }

  @Override
  public void injectMentionsEditText(MentionsEditText mentionsEditText) {
    MentionsEditTextMembersInjector.injectAdapter(mentionsEditText, mentionTokenizerProvider.get());
  }

  @Override
  public void injectDownloadFileView(DownloadFileView downloadFileView) {
    DownloadFileViewInjector.injectConnectivity(downloadFileView, offlineModeControllerProvider.get());
    DownloadFileViewInjector.injectRestClient(downloadFileView, serviceNowSdkProvider.get());
    DownloadFileViewInjector.injectFileStore(downloadFileView, fileVaultProvider.get());
    DownloadFileViewInjector.injectOfflineFileResolver(downloadFileView, offlineImageLoaderProvider.get());
    DownloadFileViewInjector.injectIntentFactory(downloadFileView, intentFactoryProvider.get());
  }

  @Override
  public void injectActionManager(ActionManager manager) {
    ActionManagerMembersInjector.injectRepository(manager, alpRepositoryProvider.get());
    ActionManagerMembersInjector.injectAnalytics(manager, analyticsTrackerProvider2.get());
    ActionManagerMembersInjector.injectEnvironment(manager, releaseVersionProvider.get());
    ActionManagerMembersInjector.injectAnalyticsTracker(manager, chatEventTrackerProvider.get());
    ActionManagerMembersInjector.injectDocumentRepository(manager, documentRepositoryProvider.get());
    ActionManagerMembersInjector.injectPreferenceStore(manager, feedbackPromptManagerProvider.get());
    ActionManagerMembersInjector.injectSyncManager(manager, impersonationManagerProvider.get());
    ActionManagerMembersInjector.injectIntentFactory(manager, intentFactoryProvider.get());
    ActionManagerMembersInjector.injectSessionManager(manager, urlHandlerProvider.get());
    ActionManagerMembersInjector.injectDialogController(manager, liveValueHolderProvider.get());
    ActionManagerMembersInjector.injectDeepLinkHandler(manager, deepLinkResolverProvider.get());
    ActionManagerMembersInjector.injectAppContext(manager, offlineModeControllerProvider.get());
    ActionManagerMembersInjector.injectOfflineManager(manager, offlineSyncManagerProvider.get());
    ActionManagerMembersInjector.injectVersionRepository(manager, parameterDocumentStoreProvider.get());
    ActionManagerMembersInjector.injectPerformanceTracker(manager, performanceTraceRecorderProvider.get());
    ActionManagerMembersInjector.injectRemoteConfig(manager, permissionDelegateProvider.get());
    ActionManagerMembersInjector.injectResources(manager, resourcesProvider.get());
    ActionManagerMembersInjector.injectSdkManager(manager, serviceNowSdkProvider.get());
    ActionManagerMembersInjector.injectThemeProvider(manager, themeColorsProvider.get());
  }

  @Override
  public void injectAttachmentOptionsFragment(AttachmentOptionsFragment attachmentOptionsFragment) {
    AttachmentOptionsFragmentInjector.injectTheme(attachmentOptionsFragment, themeColorsProvider.get());
  }

  @Override
  public void injectMapClusterDialogFragment(MapClusterDialogFragment mapClusterDialogFragment) {
    MapClusterDialogFragmentInjector.injectTheme(mapClusterDialogFragment, themeColorsProvider.get());
    MapClusterDialogFragmentInjector.injectAdapterFactory(mapClusterDialogFragment, cardAdapterFactoryProvider.get());
  }

  @Override
  public void injectBannerMessageView(BannerMessageView bannerMessageView) {
    BannerMessageView_MembersInjector.injectModel(bannerMessageView, offlineBannerPresenterProvider.get());
    BannerMessageView_MembersInjector.injectResources(bannerMessageView, resourcesProvider.get());
  }

  @Override
  public void injectCornerOfflineCloudView(CornerOfflineCloudView cornerOfflineCloudView) {
    CornerOfflineCloudViewMembersInjector.injectConnectivity(cornerOfflineCloudView, offlineModeControllerProvider.get());
  }

  @Override
  public void injectActivityStreamBottomSheetDialogFragment(ActivityStreamBottomSheetDialogFragment fragment) {
    ActivityStreamBottomSheetDialogFragmentMembersInjector.injectTheme(fragment, themeColorsProvider.get());
  }

  @Override
  public void injectActionsBottomSheetDialogFragment(ActionsBottomSheetDialogFragment fragment) {
    ActionsBottomSheetDialogFragmentMembersInjector.injectThemeProvider(fragment, themeColorsProvider.get());
    ActionsBottomSheetDialogFragmentMembersInjector.injectConnectivityMonitor(fragment, offlineModeControllerProvider.get());
  }

  @Override
  public void injectParameterSignatureBottomSheetFragment(ParameterSignatureBottomSheetFragment fragment) {
    ParameterSignatureBottomSheetFragment_MembersInjector.injectUtils(fragment, fileVaultProvider.get());
    ParameterSignatureBottomSheetFragment_MembersInjector.injectTheme(fragment, themeColorsProvider.get());
    ParameterSignatureBottomSheetFragment_MembersInjector.injectPresenter(fragment, viewModelProviderFactoryProvider.get());
  }

  @Override
  public void injectQuickActionsFragment(QuickActionsFragment quickActionsFragment) {
    QuickActionsFragmentMembersInjector.injectTheme(quickActionsFragment, themeColorsProvider.get());
  }

  @Override
  public void injectVideoPreviewView(VideoPreviewView videoPreviewView) {
    VideoPreviewViewInjector.injectConnectivity(videoPreviewView, offlineModeControllerProvider.get());
    VideoPreviewViewInjector.injectRestClient(videoPreviewView, serviceNowSdkProvider.get());
    VideoPreviewViewInjector.injectFileStore(videoPreviewView, fileVaultProvider.get());
    VideoPreviewViewInjector.injectOfflineFileResolver(videoPreviewView, offlineImageLoaderProvider.get());
    VideoPreviewViewInjector.injectRetriever(videoPreviewView, mediaMetadataRetrieverProvider.get());
    VideoPreviewViewInjector.injectMediaSourceFactory(videoPreviewView, vaultMediaDataSourceFactoryProvider.get());
  }

  @Override
  public OfflineModeController getCoreComponent() {
    return offlineModeControllerProvider.get();
  }

  // The ViewModelProvider.Factory the screens take: the provider bound to the class asked for, or
  // else to a subclass of it.
  private final class ViewModelProviderFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap =
        getMapOfClassOfAndProviderOfViewModel();

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      Provider<ViewModel> creator = viewModelMap.get(modelClass);
      if (creator == null) {
        for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : viewModelMap.entrySet()) {
          if (modelClass.isAssignableFrom(entry.getKey())) {
            creator = entry.getValue();
            break;
          }
        }
      }
      if (creator == null) {
        throw new IllegalArgumentException("Unknown view model class " + modelClass);
      }
      return (T) creator.get();
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = checkNotNull(application);
      return this;
    }

    // Application is required. The four instance modules are created here; the static-only ones
    // (DatabaseModule, AlarmIntentsModule, GeolocationTrackingModule, ServiceProviders) need none.
    @Override
    public AppComponent build() {
      checkBuilderRequirement(application, Application.class);
      return new AppComponentFactory(new AppModule(), new FirebaseModule(), new PerformanceTrackerModule(), new ServiceNowModule(), application);
    }
  }

  // A null AddEnvironmentFragment fails here with NullPointerException before any subcomponent is built.
  private final class AddEnvironmentFragmentSubcomponentBuilder implements AddEnvironmentFragmentSubcomponent.Builder {
    @Override
    public AddEnvironmentFragmentSubcomponent create(AddEnvironmentFragment instance) {
      checkNotNull(instance);
      return new AddEnvironmentFragmentSubcomponentImpl(instance);
    }
  }

  private final class AddEnvironmentFragmentSubcomponentImpl implements AddEnvironmentFragmentSubcomponent {
    private AddEnvironmentFragmentSubcomponentImpl(AddEnvironmentFragment instance) {
    }

    @Override
    public void inject(AddEnvironmentFragment instance) {
      injectAddEnvironmentFragment(instance);
    }

    private AddEnvironmentFragment injectAddEnvironmentFragment(AddEnvironmentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AddEnvironmentFragment_MembersInjector.injectPerformance(instance, performanceTraceRecorderProvider.get());
      AddEnvironmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null AlpFragment fails here with NullPointerException before any subcomponent is built.
  private final class AlpFragmentSubcomponentBuilder implements AlpFragmentSubcomponent.Builder {
    @Override
    public AlpFragmentSubcomponent create(AlpFragment instance) {
      checkNotNull(instance);
      return new AlpFragmentSubcomponentImpl(instance);
    }
  }

  private final class AlpFragmentSubcomponentImpl implements AlpFragmentSubcomponent {
    private AlpFragmentSubcomponentImpl(AlpFragment instance) {
    }

    @Override
    public void inject(AlpFragment instance) {
      injectAlpFragment(instance);
    }

    private AlpFragment injectAlpFragment(AlpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AlpFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      AlpFragment_MembersInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      AlpFragment_MembersInjector.injectPerformanceMonitor(instance, performanceTraceRecorderProvider.get());
      AlpFragment_MembersInjector.injectUtils(instance, chartAccessibilityPrefsProvider.get());
      AlpFragment_MembersInjector.injectPinManager(instance, pinManagerProvider.get());
      AlpFragment_MembersInjector.injectNavigator(instance, screenStateManagerProvider.get());
      AlpFragment_MembersInjector.injectMenuHandler(instance, dynamicMenuManagerProvider.get());
      return instance;
    }
  }

  // A null AppseePreferencesActivity fails here with NullPointerException before any subcomponent is built.
  private final class AppseePreferencesActivitySubcomponentBuilder implements AppseePreferencesActivitySubcomponent.Builder {
    @Override
    public AppseePreferencesActivitySubcomponent create(AppseePreferencesActivity instance) {
      checkNotNull(instance);
      return new AppseePreferencesActivitySubcomponentImpl(instance);
    }
  }

  private final class AppseePreferencesActivitySubcomponentImpl implements AppseePreferencesActivitySubcomponent {
    private AppseePreferencesActivitySubcomponentImpl(AppseePreferencesActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(AppseePreferencesActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(AppseePreferencesActivity instance) {
      injectAppseePreferencesActivity(instance);
    }

    private AppseePreferencesActivity injectAppseePreferencesActivity(AppseePreferencesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      instance.appseeTrackerProvider = appseeAnalyticsTrackerProvider;
      instance.serviceNow = serviceNowSdkProvider.get();
      instance.themedActivityHelper = getThemedActivityHelper(instance);
      instance.themeColors = themeColorsProvider.get();
      return instance;
    }
  }

  // A null AppseeSettingsFragment fails here with NullPointerException before any subcomponent is built.
  private final class AppseeSettingsFragmentSubcomponentBuilder implements AppseeSettingsFragmentSubcomponent.Builder {
    @Override
    public AppseeSettingsFragmentSubcomponent create(AppseeSettingsFragment instance) {
      checkNotNull(instance);
      return new AppseeSettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class AppseeSettingsFragmentSubcomponentImpl implements AppseeSettingsFragmentSubcomponent {
    private AppseeSettingsFragmentSubcomponentImpl(AppseeSettingsFragment instance) {
    }

    @Override
    public void inject(AppseeSettingsFragment instance) {
      injectAppseeSettingsFragment(instance);
    }

    private AppseeSettingsFragment injectAppseeSettingsFragment(AppseeSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      instance.themeColors = themeColorsProvider.get();
      instance.appseeTrackerProvider = appseeAnalyticsTrackerProvider;
      instance.serviceNow = sdkClientProvider.get();
      instance.apiVersionProvider = releaseVersionProvider;
      return instance;
    }
  }

  // A null BackendFilterFragment fails here with NullPointerException before any subcomponent is built.
  private final class BackendFilterFragmentSubcomponentBuilder implements BackendFilterFragmentSubcomponent.Builder {
    @Override
    public BackendFilterFragmentSubcomponent create(BackendFilterFragment instance) {
      checkNotNull(instance);
      return new BackendFilterFragmentSubcomponentImpl(instance);
    }
  }

  private final class BackendFilterFragmentSubcomponentImpl implements BackendFilterFragmentSubcomponent {
    private BackendFilterFragmentSubcomponentImpl(BackendFilterFragment instance) {
    }

    @Override
    public void inject(BackendFilterFragment instance) {
      injectBackendFilterFragment(instance);
    }

    private BackendFilterFragment injectBackendFilterFragment(BackendFilterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BackendFilterFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      BackendFilterFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null CabrilloFragment fails here with NullPointerException before any subcomponent is built.
  private final class CabrilloFragmentSubcomponentBuilder implements CabrilloFragmentSubcomponent.Builder {
    @Override
    public CabrilloFragmentSubcomponent create(CabrilloFragment instance) {
      checkNotNull(instance);
      return new CabrilloFragmentSubcomponentImpl(instance);
    }
  }

  private final class CabrilloFragmentSubcomponentImpl implements CabrilloFragmentSubcomponent {
    // One bridge per fragment: the camera plugin reaches the same bridge through a Lazy.
    private final Provider<CabrilloBridge> fragmentBridgeProvider;

    private CabrilloFragmentSubcomponentImpl(final CabrilloFragment instance) {
      this.fragmentBridgeProvider = DoubleCheck.provider(new Provider<CabrilloBridge>() {
        @Override
        public CabrilloBridge get() {
          return getCabrilloBridge(instance);
        }
      });
    }

    // The fragment is every plugin's callback; the plugins are registered with the bridge.
    private CabrilloBridge getCabrilloBridge(CabrilloFragment instance) {
      Gson gson = AppComponentFactory.this.serviceNowSdkProvider.get().getGson();
      ViewLayoutCabrilloPlugin viewLayoutPlugin = ViewLayoutCabrilloPlugin_Factory.newInstance();
      ViewLayoutCabrilloPlugin_MembersInjector.injectGson(viewLayoutPlugin, gson);
      ViewLayoutCabrilloPlugin_MembersInjector.injectCallback(viewLayoutPlugin, instance);
      CameraCabrilloPlugin cameraPlugin = CameraCabrilloPlugin_Factory.newInstance(instance);
      CameraCabrilloPlugin_MembersInjector.injectCabrilloBridge(cameraPlugin, DoubleCheck.lazy(fragmentBridgeProvider));
      ModalCabrilloPlugin modalPlugin = ModalCabrilloPlugin_Factory.newInstance();
      ModalCabrilloPlugin_MembersInjector.injectGson(modalPlugin, gson);
      ModalCabrilloPlugin_MembersInjector.injectModalCabrilloCallback(modalPlugin, instance);
      FlowControlCabrilloPlugin flowControlPlugin = FlowControlCabrilloPlugin_Factory.newInstance();
      FlowControlCabrilloPlugin_MembersInjector.injectGson(flowControlPlugin, gson);
      FlowControlCabrilloPlugin_MembersInjector.injectFlowControlCabrilloCallback(flowControlPlugin, instance);
      return CabrilloBridge_Factory.newInstance(gson, CabrilloPluginRegistry_Factory.newInstance(viewLayoutPlugin,
          cameraPlugin, DebugCabrilloPlugin_Factory.newInstance(), AttachmentCabrilloPlugin_Factory.newInstance(gson, instance),
          NavigationCabrilloPlugin_Factory.newInstance(instance), modalPlugin, MessageCabrilloPlugin_Factory.newInstance(instance),
          flowControlPlugin));
    }

    @Override
    public void inject(CabrilloFragment instance) {
      injectCabrilloFragment(instance);
    }

    private CabrilloFragment injectCabrilloFragment(CabrilloFragment instance) {
      CabrilloFragmentInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      CabrilloFragmentInjector.injectCacheFile(instance, fileProvider.get());
      CabrilloFragmentInjector.injectBridge(instance, fragmentBridgeProvider.get());
      CabrilloFragmentInjector.injectIconProvider(instance, cabrilloIconProviderProvider.get());
      CabrilloFragmentInjector.injectBackListener(instance, cabrilloFragmentFlowEndedListenerProvider.get());
      CabrilloFragmentInjector.injectOptions(instance, buttonIconResolverProvider.get());
      CabrilloFragmentInjector.injectWebViewClient(instance, CabrilloWebViewClient_Factory.newInstance(instance, instance, instance));
      CabrilloFragmentInjector.injectBackController(instance, analyticsTrackerProvider.get());
      CabrilloFragmentInjector.injectUtils(instance, fileVaultProvider.get());
      CabrilloFragmentInjector.injectPrefs(instance, urlHandlerProvider.get());
      CabrilloFragmentInjector.injectDeeplink(instance, deepLinkResolverProvider.get());
      CabrilloFragmentInjector.injectPerformance(instance, performanceTraceRecorderProvider.get());
      CabrilloFragmentInjector.injectCallback(instance, permissionDelegateProvider.get());
      CabrilloFragmentInjector.injectSdk(instance, serviceNowSdkProvider.get());
      CabrilloFragmentInjector.injectTheme(instance, themeColorsProvider.get());
      CabrilloFragmentInjector.injectSession(instance, offlineModeControllerProvider.get());
      CabrilloFragmentInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null CalendarTemplateFragment fails here with NullPointerException before any subcomponent is built.
  private final class CalendarTemplateFragmentSubcomponentBuilder implements CalendarTemplateFragmentSubcomponent.Builder {
    @Override
    public CalendarTemplateFragmentSubcomponent create(CalendarTemplateFragment instance) {
      checkNotNull(instance);
      return new CalendarTemplateFragmentSubcomponentImpl(instance);
    }
  }

  private final class CalendarTemplateFragmentSubcomponentImpl implements CalendarTemplateFragmentSubcomponent {
    private CalendarTemplateFragmentSubcomponentImpl(CalendarTemplateFragment instance) {
    }

    @Override
    public void inject(CalendarTemplateFragment instance) {
      injectCalendarTemplateFragment(instance);
    }

    private CalendarTemplateFragment injectCalendarTemplateFragment(CalendarTemplateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BasicTemplateFragmentMembersInjector.injectSdkClient(instance, sdkClientProvider.get());
      BasicTemplateFragmentMembersInjector.injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
      BasicTemplateFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      BasicTemplateFragmentMembersInjector.injectConnectivityMonitor(instance, offlineModeControllerProvider.get());
      BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      DocumentFragmentMembersInjector.injectDocumentNavigator(instance, emptyStateViewFactoryProvider.get());
      CalendarTemplateFragmentMembersInjector.injectEventHandler(instance, dynamicMenuManagerProvider.get());
      CalendarTemplateFragmentMembersInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      CalendarTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null CellsFragment fails here with NullPointerException before any subcomponent is built.
  private final class CellsFragmentSubcomponentBuilder implements CellsFragmentSubcomponent.Builder {
    @Override
    public CellsFragmentSubcomponent create(CellsFragment instance) {
      checkNotNull(instance);
      return new CellsFragmentSubcomponentImpl(instance);
    }
  }

  private final class CellsFragmentSubcomponentImpl implements CellsFragmentSubcomponent {
    private CellsFragmentSubcomponentImpl(CellsFragment instance) {
    }

    @Override
    public void inject(CellsFragment instance) {
      injectCellsFragment(instance);
    }

    private CellsFragment injectCellsFragment(CellsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BasicTemplateFragmentMembersInjector.injectSdkClient(instance, sdkClientProvider.get());
      BasicTemplateFragmentMembersInjector.injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
      BasicTemplateFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      BasicTemplateFragmentMembersInjector.injectConnectivityMonitor(instance, offlineModeControllerProvider.get());
      BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      CellsFragmentMembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      CellsFragmentMembersInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      CellsFragmentMembersInjector.injectIdProvider(instance, userIdentifierStringProvider);
      CellsFragmentMembersInjector.injectActionHelper(instance, urlHandlerProvider.get());
      CellsFragmentMembersInjector.injectRecyclerListener(instance, detailsBindingProvider.get());
      CellsFragmentMembersInjector.injectCellsController(instance, footerControllerProvider.get());
      CellsFragmentMembersInjector.injectHelper(instance, fileVaultProvider.get());
      CellsFragmentMembersInjector.injectRestClient(instance, restClientProvider.get());
      CellsFragmentMembersInjector.injectOfflineManager(instance, htmlOfflineRewriterProvider.get());
      CellsFragmentMembersInjector.injectRepository(instance, documentRepositoryProvider.get());
      CellsFragmentMembersInjector.injectRequestContext(instance, stringProvider.get());
      CellsFragmentMembersInjector.injectHeaderProvider(instance, appPropertiesProvider);
      CellsFragmentMembersInjector.injectSessionManager(instance, serviceNowSdkProvider.get());
      CellsFragmentMembersInjector.injectDeepLinkHandler(instance, deepLinkResolverProvider.get());
      CellsFragmentMembersInjector.injectTheme(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null ChartTemplateFragment fails here with NullPointerException before any subcomponent is built.
  private final class ChartTemplateFragmentSubcomponentBuilder implements ChartTemplateFragmentSubcomponent.Builder {
    @Override
    public ChartTemplateFragmentSubcomponent create(ChartTemplateFragment instance) {
      checkNotNull(instance);
      return new ChartTemplateFragmentSubcomponentImpl(instance);
    }
  }

  private final class ChartTemplateFragmentSubcomponentImpl implements ChartTemplateFragmentSubcomponent {
    private ChartTemplateFragmentSubcomponentImpl(ChartTemplateFragment instance) {
    }

    @Override
    public void inject(ChartTemplateFragment instance) {
      injectChartTemplateFragment(instance);
    }

    private ChartTemplateFragment injectChartTemplateFragment(ChartTemplateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BasicTemplateFragmentMembersInjector.injectSdkClient(instance, sdkClientProvider.get());
      BasicTemplateFragmentMembersInjector.injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
      BasicTemplateFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      BasicTemplateFragmentMembersInjector.injectConnectivityMonitor(instance, offlineModeControllerProvider.get());
      BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      DocumentFragmentMembersInjector.injectDocumentNavigator(instance, emptyStateViewFactoryProvider.get());
      ChartTemplateFragment_MembersInjector.injectAnalytics(instance, analyticsTrackerProvider2);
      return instance;
    }
  }

  // A null DebugDrawerTransactionDetailFragment fails here with NullPointerException before any subcomponent is built.
  private final class DebugDrawerTransactionDetailSubcomponentBuilder implements DebugDrawerTransactionDetailSubcomponent.Builder {
    @Override
    public DebugDrawerTransactionDetailSubcomponent create(DebugDrawerTransactionDetailFragment instance) {
      checkNotNull(instance);
      return new DebugDrawerTransactionDetailSubcomponentImpl(instance);
    }
  }

  private final class DebugDrawerTransactionDetailSubcomponentImpl implements DebugDrawerTransactionDetailSubcomponent {
    private DebugDrawerTransactionDetailSubcomponentImpl(DebugDrawerTransactionDetailFragment instance) {
    }

    @Override
    public void inject(DebugDrawerTransactionDetailFragment instance) {
      injectDebugDrawerTransactionDetailFragment(instance);
    }

    private DebugDrawerTransactionDetailFragment injectDebugDrawerTransactionDetailFragment(DebugDrawerTransactionDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      DebugDrawerTransactionDetailFragmentMembersInjector.injectRepository(instance, releaseVersionProvider.get());
      return instance;
    }
  }

  // A null DismissNotificationReceiver fails here with NullPointerException before any subcomponent is built.
  private final class DismissNotificationReceiverSubcomponentBuilder implements DismissNotificationReceiverSubcomponent.Builder {
    @Override
    public DismissNotificationReceiverSubcomponent create(DismissNotificationReceiver instance) {
      checkNotNull(instance);
      return new DismissNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class DismissNotificationReceiverSubcomponentImpl implements DismissNotificationReceiverSubcomponent {
    private DismissNotificationReceiverSubcomponentImpl(DismissNotificationReceiver instance) {
    }

    @Override
    public void inject(DismissNotificationReceiver instance) {
      injectDismissNotificationReceiver(instance);
    }

    private DismissNotificationReceiver injectDismissNotificationReceiver(DismissNotificationReceiver instance) {
      instance.intentFactory = intentFactoryProvider.get();
      return instance;
    }
  }

  // A null DownloadCacheExpiryCheckAlarmReceiver fails here with NullPointerException before any subcomponent is built.
  private final class DownloadCacheExpiryCheckAlarmReceiverSubcomponentBuilder implements DownloadCacheExpiryCheckAlarmReceiverSubcomponent.Builder {
    @Override
    public DownloadCacheExpiryCheckAlarmReceiverSubcomponent create(DownloadCacheExpiryCheckAlarmReceiver instance) {
      checkNotNull(instance);
      return new DownloadCacheExpiryCheckAlarmReceiverSubcomponentImpl(instance);
    }
  }

  private final class DownloadCacheExpiryCheckAlarmReceiverSubcomponentImpl implements DownloadCacheExpiryCheckAlarmReceiverSubcomponent {
    private DownloadCacheExpiryCheckAlarmReceiverSubcomponentImpl(DownloadCacheExpiryCheckAlarmReceiver instance) {
    }

    @Override
    public void inject(DownloadCacheExpiryCheckAlarmReceiver instance) {
      injectDownloadCacheExpiryCheckAlarmReceiver(instance);
    }

    private DownloadCacheExpiryCheckAlarmReceiver injectDownloadCacheExpiryCheckAlarmReceiver(DownloadCacheExpiryCheckAlarmReceiver instance) {
      DownloadCacheExpiryCheckAlarmReceiver_MembersInjector.injectScheduler(instance, expiryAlarmSchedulerProvider.get());
      DownloadCacheExpiryCheckAlarmReceiver_MembersInjector.injectCacheRepository(instance, offlineSyncManagerProvider.get());
      DownloadCacheExpiryCheckAlarmReceiver_MembersInjector.injectProperties(instance, appPropertiesProvider.get());
      return instance;
    }
  }

  // A null DummyDocumentFragment fails here with NullPointerException before any subcomponent is built.
  private final class DummyDocumentFragmentSubcomponentBuilder implements DummyDocumentFragmentSubcomponent.Builder {
    @Override
    public DummyDocumentFragmentSubcomponent create(DummyDocumentFragment instance) {
      checkNotNull(instance);
      return new DummyDocumentFragmentSubcomponentImpl(instance);
    }
  }

  private final class DummyDocumentFragmentSubcomponentImpl implements DummyDocumentFragmentSubcomponent {
    private DummyDocumentFragmentSubcomponentImpl(DummyDocumentFragment instance) {
    }

    @Override
    public void inject(DummyDocumentFragment instance) {
      injectDummyDocumentFragment(instance);
    }

    private DummyDocumentFragment injectDummyDocumentFragment(DummyDocumentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      DummyDocumentFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null DurationPickerFragment fails here with NullPointerException before any subcomponent is built.
  private final class DurationPickerFragmentSubcomponentBuilder implements DurationPickerFragmentSubcomponent.Builder {
    @Override
    public DurationPickerFragmentSubcomponent create(DurationPickerFragment instance) {
      checkNotNull(instance);
      return new DurationPickerFragmentSubcomponentImpl(instance);
    }
  }

  private final class DurationPickerFragmentSubcomponentImpl implements DurationPickerFragmentSubcomponent {
    private DurationPickerFragmentSubcomponentImpl(DurationPickerFragment instance) {
    }

    @Override
    public void inject(DurationPickerFragment instance) {
      injectDurationPickerFragment(instance);
    }

    private DurationPickerFragment injectDurationPickerFragment(DurationPickerFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      DurationPickerFragmentInjector.injectPickerDependency(instance, serviceNowSdkProvider.get());
      DurationPickerFragmentInjector.injectThemeHelper(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null EditEnvironmentActivity fails here with NullPointerException before any subcomponent is built.
  private final class EditEnvironmentActivitySubcomponentBuilder implements EditEnvironmentActivitySubcomponent.Builder {
    @Override
    public EditEnvironmentActivitySubcomponent create(EditEnvironmentActivity instance) {
      checkNotNull(instance);
      return new EditEnvironmentActivitySubcomponentImpl(instance);
    }
  }

  private final class EditEnvironmentActivitySubcomponentImpl implements EditEnvironmentActivitySubcomponent {
    private EditEnvironmentActivitySubcomponentImpl(EditEnvironmentActivity instance) {
    }

    @Override
    public void inject(EditEnvironmentActivity instance) {
      injectEditEnvironmentActivity(instance);
    }

    private EditEnvironmentActivity injectEditEnvironmentActivity(EditEnvironmentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      EditEnvironmentActivityMembersInjector.injectPreferences(instance, offlineModeControllerProvider.get());
      EditEnvironmentActivityMembersInjector.injectTracker(instance, appPreferencesProvider.get());
      EditEnvironmentActivityMembersInjector.injectSdkManager(instance, serviceNowSdkProvider.get());
      EditEnvironmentActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null EnvironmentsActivity fails here with NullPointerException before any subcomponent is built.
  private final class EnvironmentsActivitySubcomponentBuilder implements EnvironmentsActivitySubcomponent.Builder {
    @Override
    public EnvironmentsActivitySubcomponent create(EnvironmentsActivity instance) {
      checkNotNull(instance);
      return new EnvironmentsActivitySubcomponentImpl(instance);
    }
  }

  private final class EnvironmentsActivitySubcomponentImpl implements EnvironmentsActivitySubcomponent {
    private EnvironmentsActivitySubcomponentImpl(EnvironmentsActivity instance) {
    }

    @Override
    public void inject(EnvironmentsActivity instance) {
      injectEnvironmentsActivity(instance);
    }

    private EnvironmentsActivity injectEnvironmentsActivity(EnvironmentsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      EnvironmentsActivityMembersInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      EnvironmentsActivityMembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
      EnvironmentsActivityMembersInjector.injectEnvironment(instance, environmentModelProvider.get());
      EnvironmentsActivityMembersInjector.injectNavigator(instance, loginErrorHandlerProvider.get());
      EnvironmentsActivityMembersInjector.injectRepository(instance, environmentRepositoryProvider.get());
      // The activity is the dismiss listener the MAM sign-in result reports to.
      EnvironmentsActivityMembersInjector.injectSession(instance, new MamSignInCallback(instance));
      EnvironmentsActivityMembersInjector.injectSdkManagerFactory(instance, serviceNowSdkFeatureGateProvider.get());
      EnvironmentsActivityMembersInjector.injectPreferences(instance, offlineModeControllerProvider.get());
      EnvironmentsActivityMembersInjector.injectPerformanceTracker(instance, performanceTraceRecorderProvider.get());
      EnvironmentsActivityMembersInjector.injectPinManager(instance, pinManagerProvider.get());
      EnvironmentsActivityMembersInjector.injectTracker(instance, appPreferencesProvider.get());
      EnvironmentsActivityMembersInjector.injectSdkManager(instance, serviceNowSdkProvider.get());
      EnvironmentsActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null EnvironmentsListFragment fails here with NullPointerException before any subcomponent is built.
  private final class EnvironmentsListFragmentSubcomponentBuilder implements EnvironmentsListFragmentSubcomponent.Builder {
    @Override
    public EnvironmentsListFragmentSubcomponent create(EnvironmentsListFragment instance) {
      checkNotNull(instance);
      return new EnvironmentsListFragmentSubcomponentImpl(instance);
    }
  }

  private final class EnvironmentsListFragmentSubcomponentImpl implements EnvironmentsListFragmentSubcomponent {
    private EnvironmentsListFragmentSubcomponentImpl(EnvironmentsListFragment instance) {
    }

    @Override
    public void inject(EnvironmentsListFragment instance) {
      injectEnvironmentsListFragment(instance);
    }

    private EnvironmentsListFragment injectEnvironmentsListFragment(EnvironmentsListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      EnvironmentsListFragmentMembersInjector.injectSdkManager(instance, serviceNowSdkProvider.get());
      EnvironmentsListFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null FavoritesFragment fails here with NullPointerException before any subcomponent is built.
  private final class FavoritesFragmentSubcomponentBuilder implements FavoritesFragmentSubcomponent.Builder {
    @Override
    public FavoritesFragmentSubcomponent create(FavoritesFragment instance) {
      checkNotNull(instance);
      return new FavoritesFragmentSubcomponentImpl(instance);
    }
  }

  private final class FavoritesFragmentSubcomponentImpl implements FavoritesFragmentSubcomponent {
    private FavoritesFragmentSubcomponentImpl(FavoritesFragment instance) {
    }

    @Override
    public void inject(FavoritesFragment instance) {
      injectFavoritesFragment(instance);
    }

    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      instance.viewModelFactory = viewModelProviderFactoryProvider.get();
      instance.offlineModeTracker = offlineModeControllerProvider.get();
      instance.appseeAnalyticsTracker = appseeAnalyticsTrackerProvider;
      instance.performanceTraceRepository = performanceTraceRecorderProvider.get();
      instance.themeColors = themeColorsProvider.get();
      return instance;
    }
  }

  // A null FavoritesSortTypeBottomSheetDialogFragment fails here with NullPointerException before any subcomponent is built.
  private final class FavoritesSortTypeBottomSheetDialogFragmentSubcomponentBuilder implements FavoritesSortTypeBottomSheetDialogFragmentSubcomponent.Builder {
    @Override
    public FavoritesSortTypeBottomSheetDialogFragmentSubcomponent create(FavoritesSortTypeBottomSheetDialogFragment instance) {
      checkNotNull(instance);
      return new FavoritesSortTypeBottomSheetDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class FavoritesSortTypeBottomSheetDialogFragmentSubcomponentImpl implements FavoritesSortTypeBottomSheetDialogFragmentSubcomponent {
    private FavoritesSortTypeBottomSheetDialogFragmentSubcomponentImpl(FavoritesSortTypeBottomSheetDialogFragment instance) {
    }

    @Override
    public void inject(FavoritesSortTypeBottomSheetDialogFragment instance) {
      injectFavoritesSortTypeBottomSheetDialogFragment(instance);
    }

    private FavoritesSortTypeBottomSheetDialogFragment injectFavoritesSortTypeBottomSheetDialogFragment(FavoritesSortTypeBottomSheetDialogFragment instance) {
      FavoritesSortTypeBottomSheetDialogFragmentMembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null FilterActivity fails here with NullPointerException before any subcomponent is built.
  private final class FilterActivitySubcomponentBuilder implements FilterActivitySubcomponent.Builder {
    @Override
    public FilterActivitySubcomponent create(FilterActivity instance) {
      checkNotNull(instance);
      return new FilterActivitySubcomponentImpl(instance);
    }
  }

  private final class FilterActivitySubcomponentImpl implements FilterActivitySubcomponent {
    private FilterActivitySubcomponentImpl(FilterActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(FilterActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(FilterActivity instance) {
      injectFilterActivity(instance);
    }

    private FilterActivity injectFilterActivity(FilterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      FilterActivityInjector.injectThemedActivityHelper(instance, getThemedActivityHelper(instance));
      FilterActivityInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      FilterActivityInjector.injectDynamicMenuHelper(instance, dynamicMenuManagerProvider.get());
      FilterActivityInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      FilterActivityInjector.injectAnalyticsTracker(instance, appseeAnalyticsTrackerProvider);
      FilterActivityInjector.injectThemeHelper(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null FilterInputSearchListFragment fails here with NullPointerException before any subcomponent is built.
  private final class FilterInputSearchListFragmentSubcomponentBuilder implements FilterInputSearchListFragmentSubcomponent.Builder {
    @Override
    public FilterInputSearchListFragmentSubcomponent create(FilterInputSearchListFragment instance) {
      checkNotNull(instance);
      return new FilterInputSearchListFragmentSubcomponentImpl(instance);
    }
  }

  private final class FilterInputSearchListFragmentSubcomponentImpl implements FilterInputSearchListFragmentSubcomponent {
    private FilterInputSearchListFragmentSubcomponentImpl(FilterInputSearchListFragment instance) {
    }

    @Override
    public void inject(FilterInputSearchListFragment instance) {
      injectFilterInputSearchListFragment(instance);
    }

    private FilterInputSearchListFragment injectFilterInputSearchListFragment(FilterInputSearchListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      FilterInputSearchListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      FilterInputSearchListFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null FilterValueFragment fails here with NullPointerException before any subcomponent is built.
  private final class FilterValueFragmentSubcomponentBuilder implements FilterValueFragmentSubcomponent.Builder {
    @Override
    public FilterValueFragmentSubcomponent create(FilterValueFragment instance) {
      checkNotNull(instance);
      return new FilterValueFragmentSubcomponentImpl(instance);
    }
  }

  private final class FilterValueFragmentSubcomponentImpl implements FilterValueFragmentSubcomponent {
    private FilterValueFragmentSubcomponentImpl(FilterValueFragment instance) {
    }

    @Override
    public void inject(FilterValueFragment instance) {
      injectFilterValueFragment(instance);
    }

    private FilterValueFragment injectFilterValueFragment(FilterValueFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      FilterValueFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      FilterValueFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null FilterValueListFragment fails here with NullPointerException before any subcomponent is built.
  private final class FilterValueListFragmentSubcomponentBuilder implements FilterValueListFragmentSubcomponent.Builder {
    @Override
    public FilterValueListFragmentSubcomponent create(FilterValueListFragment instance) {
      checkNotNull(instance);
      return new FilterValueListFragmentSubcomponentImpl(instance);
    }
  }

  private final class FilterValueListFragmentSubcomponentImpl implements FilterValueListFragmentSubcomponent {
    private FilterValueListFragmentSubcomponentImpl(FilterValueListFragment instance) {
    }

    @Override
    public void inject(FilterValueListFragment instance) {
      injectFilterValueListFragment(instance);
    }

    private FilterValueListFragment injectFilterValueListFragment(FilterValueListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      FilterValueListFragment_MembersInjector.injectConnectivity(instance, releaseVersionProvider.get());
      FilterValueListFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      FilterValueListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null FiltersFragment fails here with NullPointerException before any subcomponent is built.
  private final class FiltersFragmentSubcomponentBuilder implements FiltersFragmentSubcomponent.Builder {
    @Override
    public FiltersFragmentSubcomponent create(FiltersFragment instance) {
      checkNotNull(instance);
      return new FiltersFragmentSubcomponentImpl(instance);
    }
  }

  private final class FiltersFragmentSubcomponentImpl implements FiltersFragmentSubcomponent {
    private FiltersFragmentSubcomponentImpl(FiltersFragment instance) {
    }

    @Override
    public void inject(FiltersFragment instance) {
      injectFiltersFragment(instance);
    }

    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      FiltersFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      FiltersFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null FiltersListFragment fails here with NullPointerException before any subcomponent is built.
  private final class FiltersListFragmentSubcomponentBuilder implements FiltersListFragmentSubcomponent.Builder {
    @Override
    public FiltersListFragmentSubcomponent create(FiltersListFragment instance) {
      checkNotNull(instance);
      return new FiltersListFragmentSubcomponentImpl(instance);
    }
  }

  private final class FiltersListFragmentSubcomponentImpl implements FiltersListFragmentSubcomponent {
    private FiltersListFragmentSubcomponentImpl(FiltersListFragment instance) {
    }

    @Override
    public void inject(FiltersListFragment instance) {
      injectFiltersListFragment(instance);
    }

    private FiltersListFragment injectFiltersListFragment(FiltersListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      FiltersListFragment_MembersInjector.injectConnectivity(instance, releaseVersionProvider.get());
      FiltersListFragment_MembersInjector.injectPerformance(instance, performanceTraceRecorderProvider.get());
      FiltersListFragment_MembersInjector.injectSdkService(instance, serviceNowSdkProvider.get());
      FiltersListFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      FiltersListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null FoldersFragment fails here with NullPointerException before any subcomponent is built.
  private final class FoldersFragmentSubcomponentBuilder implements FoldersFragmentSubcomponent.Builder {
    @Override
    public FoldersFragmentSubcomponent create(FoldersFragment instance) {
      checkNotNull(instance);
      return new FoldersFragmentSubcomponentImpl(instance);
    }
  }

  private final class FoldersFragmentSubcomponentImpl implements FoldersFragmentSubcomponent {
    private FoldersFragmentSubcomponentImpl(FoldersFragment instance) {
    }

    @Override
    public void inject(FoldersFragment instance) {
      injectFoldersFragment(instance);
    }

    private FoldersFragment injectFoldersFragment(FoldersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      FoldersFragment_MembersInjector.injectAnalytics(instance, analyticsTrackerProvider2.get());
      FoldersFragment_MembersInjector.injectPropertiesProvider(instance, appPropertiesProvider);
      FoldersFragment_MembersInjector.injectThemeViewModel(instance, themeColorsProvider.get());
      FoldersFragment_MembersInjector.injectConnectivity(instance, offlineModeControllerProvider.get());
      FoldersFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null FormScreenFragment fails here with NullPointerException before any subcomponent is built.
  private final class FormScreenFragmentSubcomponentBuilder implements FormScreenFragmentSubcomponent.Builder {
    @Override
    public FormScreenFragmentSubcomponent create(FormScreenFragment instance) {
      checkNotNull(instance);
      return new FormScreenFragmentSubcomponentImpl(instance);
    }
  }

  private final class FormScreenFragmentSubcomponentImpl implements FormScreenFragmentSubcomponent {
    private FormScreenFragmentSubcomponentImpl(FormScreenFragment instance) {
    }

    @Override
    public void inject(FormScreenFragment instance) {
      injectFormScreenFragment(instance);
    }

    private FormScreenFragment injectFormScreenFragment(FormScreenFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BasicTemplateFragmentMembersInjector.injectSdkClient(instance, sdkClientProvider.get());
      BasicTemplateFragmentMembersInjector.injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
      BasicTemplateFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      BasicTemplateFragmentMembersInjector.injectConnectivityMonitor(instance, offlineModeControllerProvider.get());
      BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      FormScreenFragmentMembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      FormScreenFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      FormScreenFragmentMembersInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      FormScreenFragmentMembersInjector.injectPerformanceMonitor(instance, performanceTraceRecorderProvider.get());
      return instance;
    }
  }

  // A null GeolocationTrackingService fails here with NullPointerException before any subcomponent is built.
  private final class GeolocationTrackingServiceSubcomponentBuilder implements GeolocationTrackingServiceSubcomponent.Builder {
    @Override
    public GeolocationTrackingServiceSubcomponent create(GeolocationTrackingService instance) {
      checkNotNull(instance);
      return new GeolocationTrackingServiceSubcomponentImpl(instance);
    }
  }

  private final class GeolocationTrackingServiceSubcomponentImpl implements GeolocationTrackingServiceSubcomponent {
    private GeolocationTrackingServiceSubcomponentImpl(GeolocationTrackingService instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private GeolocationTrackingManager getGeolocationTrackingManager(GeolocationTrackingService instance) {
      return GeolocationTrackingManagerFactory.create(com.zennetec.mobilesky.di.providers.GeolocationTrackerFactory.provideGeolocationTracker(instance), AppComponentFactory.this.trackingControllerProvider, AppComponentFactory.this.notificationBuilderProvider.get());
    }

    @Override
    public void inject(GeolocationTrackingService instance) {
      injectGeolocationTrackingService(instance);
    }

    private GeolocationTrackingService injectGeolocationTrackingService(GeolocationTrackingService instance) {
      GeolocationTrackingServiceInjector.injectTrackingManager(instance, getGeolocationTrackingManager(instance));
      return instance;
    }
  }

  // A null GeolocationUploadIntentService fails here with NullPointerException before any subcomponent is built.
  private final class GeolocationUploadIntentServiceSubcomponentBuilder implements GeolocationUploadIntentServiceSubcomponent.Builder {
    @Override
    public GeolocationUploadIntentServiceSubcomponent create(GeolocationUploadIntentService instance) {
      checkNotNull(instance);
      return new GeolocationUploadIntentServiceSubcomponentImpl(instance);
    }
  }

  private final class GeolocationUploadIntentServiceSubcomponentImpl implements GeolocationUploadIntentServiceSubcomponent {
    private GeolocationUploadIntentServiceSubcomponentImpl(GeolocationUploadIntentService instance) {
    }

    @Override
    public void inject(GeolocationUploadIntentService instance) {
      injectGeolocationUploadIntentService(instance);
    }

    private GeolocationUploadIntentService injectGeolocationUploadIntentService(GeolocationUploadIntentService instance) {
      GeolocationUploadIntentService_MembersInjector.injectSettings(instance, appSettingsProvider.get());
      GeolocationUploadIntentService_MembersInjector.injectUploader(instance, geolocationUploaderProvider.get());
      return instance;
    }
  }

  // A null GlobalSearchAutoCompleteFragment fails here with NullPointerException before any subcomponent is built.
  private final class GlobalSearchAutoCompleteFragmentSubcomponentBuilder implements GlobalSearchAutoCompleteFragmentSubcomponent.Builder {
    @Override
    public GlobalSearchAutoCompleteFragmentSubcomponent create(GlobalSearchAutoCompleteFragment instance) {
      checkNotNull(instance);
      return new GlobalSearchAutoCompleteFragmentSubcomponentImpl(instance);
    }
  }

  private final class GlobalSearchAutoCompleteFragmentSubcomponentImpl implements GlobalSearchAutoCompleteFragmentSubcomponent {
    private GlobalSearchAutoCompleteFragmentSubcomponentImpl(GlobalSearchAutoCompleteFragment instance) {
    }

    @Override
    public void inject(GlobalSearchAutoCompleteFragment instance) {
      injectGlobalSearchAutoCompleteFragment(instance);
    }

    private GlobalSearchAutoCompleteFragment injectGlobalSearchAutoCompleteFragment(GlobalSearchAutoCompleteFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      GlobalSearchAutoCompleteFragmentMembersInjector.injectPresenter(instance, autoCompleteAdapterProvider.get());
      GlobalSearchAutoCompleteFragmentMembersInjector.injectPerformanceHelper(instance, performanceTraceRecorderProvider.get());
      GlobalSearchAutoCompleteFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null GlobalSearchFragment fails here with NullPointerException before any subcomponent is built.
  private final class GlobalSearchFragmentSubcomponentBuilder implements GlobalSearchFragmentSubcomponent.Builder {
    @Override
    public GlobalSearchFragmentSubcomponent create(GlobalSearchFragment instance) {
      checkNotNull(instance);
      return new GlobalSearchFragmentSubcomponentImpl(instance);
    }
  }

  private final class GlobalSearchFragmentSubcomponentImpl implements GlobalSearchFragmentSubcomponent {
    private GlobalSearchFragmentSubcomponentImpl(GlobalSearchFragment instance) {
    }

    @Override
    public void inject(GlobalSearchFragment instance) {
      injectGlobalSearchFragment(instance);
    }

    private GlobalSearchFragment injectGlobalSearchFragment(GlobalSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      GlobalSearchFragmentMembersInjector.injectAnalytics(instance, analyticsTrackerProvider2.get());
      GlobalSearchFragmentMembersInjector.injectSdkConfig(instance, releaseVersionProvider.get());
      GlobalSearchFragmentMembersInjector.injectTrackerProvider(instance, appseeAnalyticsTrackerProvider);
      GlobalSearchFragmentMembersInjector.injectNavigator(instance, permissionDelegateProvider.get());
      GlobalSearchFragmentMembersInjector.injectHelper(instance, searchViewPaddingProvider.get());
      GlobalSearchFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      GlobalSearchFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null GlobalSearchResultsFragment fails here with NullPointerException before any subcomponent is built.
  private final class GlobalSearchResultsFragmentSubcomponentBuilder implements GlobalSearchResultsFragmentSubcomponent.Builder {
    @Override
    public GlobalSearchResultsFragmentSubcomponent create(GlobalSearchResultsFragment instance) {
      checkNotNull(instance);
      return new GlobalSearchResultsFragmentSubcomponentImpl(instance);
    }
  }

  private final class GlobalSearchResultsFragmentSubcomponentImpl implements GlobalSearchResultsFragmentSubcomponent {
    private GlobalSearchResultsFragmentSubcomponentImpl(GlobalSearchResultsFragment instance) {
    }

    @Override
    public void inject(GlobalSearchResultsFragment instance) {
      injectGlobalSearchResultsFragment(instance);
    }

    private GlobalSearchResultsFragment injectGlobalSearchResultsFragment(GlobalSearchResultsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      GlobalSearchResultsFragmentMembersInjector.injectAnalytics(instance, analyticsTrackerProvider2.get());
      GlobalSearchResultsFragmentMembersInjector.injectTrackerProvider(instance, appseeAnalyticsTrackerProvider);
      GlobalSearchResultsFragmentMembersInjector.injectPresenter(instance, emptyStateViewFactoryProvider.get());
      GlobalSearchResultsFragmentMembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      GlobalSearchResultsFragmentMembersInjector.injectPerformanceHelper(instance, performanceTraceRecorderProvider.get());
      GlobalSearchResultsFragmentMembersInjector.injectSdkSession(instance, serviceNowSdkProvider.get());
      GlobalSearchResultsFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      GlobalSearchResultsFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null GlobalSearchResultsSeeAllFragment fails here with NullPointerException before any subcomponent is built.
  private final class GlobalSearchResultsSeeAllFragmentSubcomponentBuilder implements GlobalSearchResultsSeeAllFragmentSubcomponent.Builder {
    @Override
    public GlobalSearchResultsSeeAllFragmentSubcomponent create(GlobalSearchResultsSeeAllFragment instance) {
      checkNotNull(instance);
      return new GlobalSearchResultsSeeAllFragmentSubcomponentImpl(instance);
    }
  }

  private final class GlobalSearchResultsSeeAllFragmentSubcomponentImpl implements GlobalSearchResultsSeeAllFragmentSubcomponent {
    private GlobalSearchResultsSeeAllFragmentSubcomponentImpl(GlobalSearchResultsSeeAllFragment instance) {
    }

    @Override
    public void inject(GlobalSearchResultsSeeAllFragment instance) {
      injectGlobalSearchResultsSeeAllFragment(instance);
    }

    private GlobalSearchResultsSeeAllFragment injectGlobalSearchResultsSeeAllFragment(GlobalSearchResultsSeeAllFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      GlobalSearchResultsSeeAllFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      GlobalSearchResultsSeeAllFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null GlobalSearchSuggestionsFragment fails here with NullPointerException before any subcomponent is built.
  private final class GlobalSearchSuggestionsFragmentSubcomponentBuilder implements GlobalSearchSuggestionsFragmentSubcomponent.Builder {
    @Override
    public GlobalSearchSuggestionsFragmentSubcomponent create(GlobalSearchSuggestionsFragment instance) {
      checkNotNull(instance);
      return new GlobalSearchSuggestionsFragmentSubcomponentImpl(instance);
    }
  }

  private final class GlobalSearchSuggestionsFragmentSubcomponentImpl implements GlobalSearchSuggestionsFragmentSubcomponent {
    private GlobalSearchSuggestionsFragmentSubcomponentImpl(GlobalSearchSuggestionsFragment instance) {
    }

    @Override
    public void inject(GlobalSearchSuggestionsFragment instance) {
      injectGlobalSearchSuggestionsFragment(instance);
    }

    private GlobalSearchSuggestionsFragment injectGlobalSearchSuggestionsFragment(GlobalSearchSuggestionsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      GlobalSearchSuggestionsFragmentMembersInjector.injectPresenter(instance, searchSuggestionsAdapterProvider.get());
      GlobalSearchSuggestionsFragmentMembersInjector.injectPerformanceHelper(instance, performanceTraceRecorderProvider.get());
      GlobalSearchSuggestionsFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ImageRecognitionModalFragment fails here with NullPointerException before any subcomponent is built.
  private final class ImageRecognitionModalFragmentSubcomponentBuilder implements ImageRecognitionModalFragmentSubcomponent.Builder {
    @Override
    public ImageRecognitionModalFragmentSubcomponent create(ImageRecognitionModalFragment instance) {
      checkNotNull(instance);
      return new ImageRecognitionModalFragmentSubcomponentImpl(instance);
    }
  }

  private final class ImageRecognitionModalFragmentSubcomponentImpl implements ImageRecognitionModalFragmentSubcomponent {
    private ImageRecognitionModalFragmentSubcomponentImpl(ImageRecognitionModalFragment instance) {
    }

    @Override
    public void inject(ImageRecognitionModalFragment instance) {
      injectImageRecognitionModalFragment(instance);
    }

    private ImageRecognitionModalFragment injectImageRecognitionModalFragment(ImageRecognitionModalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      instance.themeColors = themeColorsProvider.get();
      return instance;
    }
  }

  // A null ImageUploadActivity fails here with NullPointerException before any subcomponent is built.
  private final class ImageUploadActivitySubcomponentBuilder implements ImageUploadActivitySubcomponent.Builder {
    @Override
    public ImageUploadActivitySubcomponent create(ImageUploadActivity instance) {
      checkNotNull(instance);
      return new ImageUploadActivitySubcomponentImpl(instance);
    }
  }

  private final class ImageUploadActivitySubcomponentImpl implements ImageUploadActivitySubcomponent {
    private ImageUploadActivitySubcomponentImpl(ImageUploadActivity instance) {
    }

    @Override
    public void inject(ImageUploadActivity instance) {
      injectImageUploadActivity(instance);
    }

    private ImageUploadActivity injectImageUploadActivity(ImageUploadActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      instance.viewModelFactory = viewModelProviderFactoryProvider.get();
      instance.permissionHelper = permissionDelegateProvider.get();
      instance.networkHelper = networkHelperProvider.get();
      instance.imageRecognitionFirebaseProvider = firebaseAppProvider;
      return instance;
    }
  }

  // A null ImpersonateDialogFragment fails here with NullPointerException before any subcomponent is built.
  private final class ImpersonateDialogFragmentSubcomponentBuilder implements ImpersonateDialogFragmentSubcomponent.Builder {
    @Override
    public ImpersonateDialogFragmentSubcomponent create(ImpersonateDialogFragment instance) {
      checkNotNull(instance);
      return new ImpersonateDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class ImpersonateDialogFragmentSubcomponentImpl implements ImpersonateDialogFragmentSubcomponent {
    private ImpersonateDialogFragmentSubcomponentImpl(ImpersonateDialogFragment instance) {
    }

    @Override
    public void inject(ImpersonateDialogFragment instance) {
      injectImpersonateDialogFragment(instance);
    }

    private ImpersonateDialogFragment injectImpersonateDialogFragment(ImpersonateDialogFragment instance) {
      ImpersonateDialogFragmentMembersInjector.injectService(instance, serviceNowSdkProvider.get());
      ImpersonateDialogFragmentMembersInjector.injectTheme(instance, themeColorsProvider.get());
      ImpersonateDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ImpersonateSearchListFragment fails here with NullPointerException before any subcomponent is built.
  private final class ImpersonateSearchListFragmentSubcomponentBuilder implements ImpersonateSearchListFragmentSubcomponent.Builder {
    @Override
    public ImpersonateSearchListFragmentSubcomponent create(ImpersonateSearchListFragment instance) {
      checkNotNull(instance);
      return new ImpersonateSearchListFragmentSubcomponentImpl(instance);
    }
  }

  private final class ImpersonateSearchListFragmentSubcomponentImpl implements ImpersonateSearchListFragmentSubcomponent {
    private ImpersonateSearchListFragmentSubcomponentImpl(ImpersonateSearchListFragment instance) {
    }

    @Override
    public void inject(ImpersonateSearchListFragment instance) {
      injectImpersonateSearchListFragment(instance);
    }

    private ImpersonateSearchListFragment injectImpersonateSearchListFragment(ImpersonateSearchListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ImpersonateSearchListFragmentMembersInjector.injectService(instance, serviceNowSdkProvider.get());
      ImpersonateSearchListFragmentMembersInjector.injectTheme(instance, themeColorsProvider.get());
      ImpersonateSearchListFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ListSegmentFragment fails here with NullPointerException before any subcomponent is built.
  private final class ListSegmentFragmentSubcomponentBuilder implements ListSegmentFragmentSubcomponent.Builder {
    @Override
    public ListSegmentFragmentSubcomponent create(ListSegmentFragment instance) {
      checkNotNull(instance);
      return new ListSegmentFragmentSubcomponentImpl(instance);
    }
  }

  private final class ListSegmentFragmentSubcomponentImpl implements ListSegmentFragmentSubcomponent {
    private ListSegmentFragmentSubcomponentImpl(ListSegmentFragment instance) {
    }

    @Override
    public void inject(ListSegmentFragment instance) {
      injectListSegmentFragment(instance);
    }

    private ListSegmentFragment injectListSegmentFragment(ListSegmentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BasicTemplateFragmentMembersInjector.injectSdkClient(instance, sdkClientProvider.get());
      BasicTemplateFragmentMembersInjector.injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
      BasicTemplateFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      BasicTemplateFragmentMembersInjector.injectConnectivityMonitor(instance, offlineModeControllerProvider.get());
      BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      DocumentFragmentMembersInjector.injectDocumentNavigator(instance, emptyStateViewFactoryProvider.get());
      ListTemplateFragment_MembersInjector.injectNavigator(instance, releaseVersionProvider.get());
      ListTemplateFragment_MembersInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      ListTemplateFragment_MembersInjector.injectMenu(instance, dynamicMenuManagerProvider.get());
      ListTemplateFragment_MembersInjector.injectRepository(instance, documentRepositoryProvider.get());
      ListTemplateFragment_MembersInjector.injectFooterController(instance, footerControllerProvider.get());
      ListTemplateFragment_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      ListTemplateFragment_MembersInjector.injectPerformanceTracker(instance, performanceTraceRecorderProvider.get());
      ListTemplateFragment_MembersInjector.injectUserSession(instance, serviceNowSdkProvider.get());
      ListTemplateFragment_MembersInjector.injectThemeManager(instance, themeColorsProvider.get());
      ListTemplateFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ListTemplateFragment fails here with NullPointerException before any subcomponent is built.
  private final class ListTemplateFragmentSubcomponentBuilder implements ListTemplateFragmentSubcomponent.Builder {
    @Override
    public ListTemplateFragmentSubcomponent create(ListTemplateFragment instance) {
      checkNotNull(instance);
      return new ListTemplateFragmentSubcomponentImpl(instance);
    }
  }

  private final class ListTemplateFragmentSubcomponentImpl implements ListTemplateFragmentSubcomponent {
    private ListTemplateFragmentSubcomponentImpl(ListTemplateFragment instance) {
    }

    @Override
    public void inject(ListTemplateFragment instance) {
      injectListTemplateFragment(instance);
    }

    private ListTemplateFragment injectListTemplateFragment(ListTemplateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BasicTemplateFragmentMembersInjector.injectSdkClient(instance, sdkClientProvider.get());
      BasicTemplateFragmentMembersInjector.injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
      BasicTemplateFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      BasicTemplateFragmentMembersInjector.injectConnectivityMonitor(instance, offlineModeControllerProvider.get());
      BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      DocumentFragmentMembersInjector.injectDocumentNavigator(instance, emptyStateViewFactoryProvider.get());
      ListTemplateFragment_MembersInjector.injectNavigator(instance, releaseVersionProvider.get());
      ListTemplateFragment_MembersInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      ListTemplateFragment_MembersInjector.injectMenu(instance, dynamicMenuManagerProvider.get());
      ListTemplateFragment_MembersInjector.injectRepository(instance, documentRepositoryProvider.get());
      ListTemplateFragment_MembersInjector.injectFooterController(instance, footerControllerProvider.get());
      ListTemplateFragment_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      ListTemplateFragment_MembersInjector.injectPerformanceTracker(instance, performanceTraceRecorderProvider.get());
      ListTemplateFragment_MembersInjector.injectUserSession(instance, serviceNowSdkProvider.get());
      ListTemplateFragment_MembersInjector.injectThemeManager(instance, themeColorsProvider.get());
      ListTemplateFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null MapTemplateFragment fails here with NullPointerException before any subcomponent is built.
  private final class MapTemplateFragmentSubcomponentBuilder implements MapTemplateFragmentSubcomponent.Builder {
    @Override
    public MapTemplateFragmentSubcomponent create(MapTemplateFragment instance) {
      checkNotNull(instance);
      return new MapTemplateFragmentSubcomponentImpl(instance);
    }
  }

  private final class MapTemplateFragmentSubcomponentImpl implements MapTemplateFragmentSubcomponent {
    private MapTemplateFragmentSubcomponentImpl(MapTemplateFragment instance) {
    }

    @Override
    public void inject(MapTemplateFragment instance) {
      injectMapTemplateFragment(instance);
    }

    private MapTemplateFragment injectMapTemplateFragment(MapTemplateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BasicTemplateFragmentMembersInjector.injectSdkClient(instance, sdkClientProvider.get());
      BasicTemplateFragmentMembersInjector.injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
      BasicTemplateFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      BasicTemplateFragmentMembersInjector.injectConnectivityMonitor(instance, offlineModeControllerProvider.get());
      BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      DocumentFragmentMembersInjector.injectDocumentNavigator(instance, emptyStateViewFactoryProvider.get());
      MapTemplateFragmentInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      MapTemplateFragmentInjector.injectPermissionHelper(instance, permissionDelegateProvider.get());
      MapTemplateFragmentInjector.injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
      MapTemplateFragmentInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      MapTemplateFragmentInjector.injectAdapterFactory(instance, cardAdapterFactoryProvider.get());
      return instance;
    }
  }

  // A null MaterialDatePickerFragment fails here with NullPointerException before any subcomponent is built.
  private final class MaterialDatePickerFragmentSubcomponentBuilder implements MaterialDatePickerFragmentSubcomponent.Builder {
    @Override
    public MaterialDatePickerFragmentSubcomponent create(MaterialDatePickerFragment instance) {
      checkNotNull(instance);
      return new MaterialDatePickerFragmentSubcomponentImpl(instance);
    }
  }

  private final class MaterialDatePickerFragmentSubcomponentImpl implements MaterialDatePickerFragmentSubcomponent {
    private MaterialDatePickerFragmentSubcomponentImpl(MaterialDatePickerFragment instance) {
    }

    @Override
    public void inject(MaterialDatePickerFragment instance) {
      injectMaterialDatePickerFragment(instance);
    }

    private MaterialDatePickerFragment injectMaterialDatePickerFragment(MaterialDatePickerFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MaterialDatePickerFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null ModalWebViewActivity fails here with NullPointerException before any subcomponent is built.
  private final class ModalWebViewActivitySubcomponentBuilder implements ModalWebViewActivitySubcomponent.Builder {
    @Override
    public ModalWebViewActivitySubcomponent create(ModalWebViewActivity instance) {
      checkNotNull(instance);
      return new ModalWebViewActivitySubcomponentImpl(instance);
    }
  }

  private final class ModalWebViewActivitySubcomponentImpl implements ModalWebViewActivitySubcomponent {
    private ModalWebViewActivitySubcomponentImpl(ModalWebViewActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(ModalWebViewActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(ModalWebViewActivity instance) {
      injectModalWebViewActivity(instance);
    }

    private ModalWebViewActivity injectModalWebViewActivity(ModalWebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      WebViewActivity_MembersInjector.injectThemeHelper(instance, getThemedActivityHelper(instance));
      WebViewActivity_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      return instance;
    }
  }

  // A null MultiselectActivity fails here with NullPointerException before any subcomponent is built.
  private final class MultiselectActivitySubcomponentBuilder implements MultiselectActivitySubcomponent.Builder {
    @Override
    public MultiselectActivitySubcomponent create(MultiselectActivity instance) {
      checkNotNull(instance);
      return new MultiselectActivitySubcomponentImpl(instance);
    }
  }

  private final class MultiselectActivitySubcomponentImpl implements MultiselectActivitySubcomponent {
    private MultiselectActivitySubcomponentImpl(MultiselectActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(MultiselectActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(MultiselectActivity instance) {
      injectMultiselectActivity(instance);
    }

    private MultiselectActivity injectMultiselectActivity(MultiselectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MultiselectActivity_MembersInjector.injectThemeHelper(instance, getThemedActivityHelper(instance));
      MultiselectActivity_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      MultiselectActivity_MembersInjector.injectThemeBinder(instance, themeColorsProvider.get());
      // No module or SDK call yields an AppConfig; the screen reads null as "no message".
      MultiselectActivity_MembersInjector.injectConfigProvider(instance, new Provider<AppConfig>() {
        @Override
        public AppConfig get() {
          return null;
        }
      });
      return instance;
    }
  }

  // A null NotificationActionService fails here with NullPointerException before any subcomponent is built.
  private final class NotificationActionServiceSubcomponentBuilder implements NotificationActionServiceSubcomponent.Builder {
    @Override
    public NotificationActionServiceSubcomponent create(NotificationActionService instance) {
      checkNotNull(instance);
      return new NotificationActionServiceSubcomponentImpl(instance);
    }
  }

  private final class NotificationActionServiceSubcomponentImpl implements NotificationActionServiceSubcomponent {
    private NotificationActionServiceSubcomponentImpl(NotificationActionService instance) {
    }

    @Override
    public void inject(NotificationActionService instance) {
      injectNotificationActionService(instance);
    }

    private NotificationActionService injectNotificationActionService(NotificationActionService instance) {
      instance.sdkClient = serviceNowSdkProvider.get();
      instance.context = contextProvider.get();
      instance.pushActionRepository = alertRepositoryProvider.get();
      instance.notificationManager = notificationManagerCompatProvider.get();
      instance.themeColors = themeColorsProvider.get();
      instance.networkHelper = networkHelperProvider.get();
      instance.notificationAppseeTracker = pushAnalyticsProvider.get();
      return instance;
    }
  }

  // A null NotificationChannelPreferencesFragment fails here with NullPointerException before any subcomponent is built.
  private final class NotificationChannelPreferencesFragmentSubcomponentBuilder implements NotificationChannelPreferencesFragmentSubcomponent.Builder {
    @Override
    public NotificationChannelPreferencesFragmentSubcomponent create(NotificationChannelPreferencesFragment instance) {
      checkNotNull(instance);
      return new NotificationChannelPreferencesFragmentSubcomponentImpl(instance);
    }
  }

  private final class NotificationChannelPreferencesFragmentSubcomponentImpl implements NotificationChannelPreferencesFragmentSubcomponent {
    private NotificationChannelPreferencesFragmentSubcomponentImpl(NotificationChannelPreferencesFragment instance) {
    }

    @Override
    public void inject(NotificationChannelPreferencesFragment instance) {
      injectNotificationChannelPreferencesFragment(instance);
    }

    private NotificationChannelPreferencesFragment injectNotificationChannelPreferencesFragment(NotificationChannelPreferencesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NotificationChannelPreferencesFragmentMembersInjector.injectPushService(instance, pushAnalyticsProvider.get());
      NotificationChannelPreferencesFragmentMembersInjector.injectTheme(instance, themeColorsProvider.get());
      NotificationChannelPreferencesFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null OfflineBackgroundSyncService fails here with NullPointerException before any subcomponent is built.
  private final class OfflineBackgroundSyncServiceSubcomponentBuilder implements OfflineBackgroundSyncServiceSubcomponent.Builder {
    @Override
    public OfflineBackgroundSyncServiceSubcomponent create(OfflineBackgroundSyncService instance) {
      checkNotNull(instance);
      return new OfflineBackgroundSyncServiceSubcomponentImpl(instance);
    }
  }

  private final class OfflineBackgroundSyncServiceSubcomponentImpl implements OfflineBackgroundSyncServiceSubcomponent {
    private OfflineBackgroundSyncServiceSubcomponentImpl(OfflineBackgroundSyncService instance) {
    }

    @Override
    public void inject(OfflineBackgroundSyncService instance) {
      injectOfflineBackgroundSyncService(instance);
    }

    private OfflineBackgroundSyncService injectOfflineBackgroundSyncService(OfflineBackgroundSyncService instance) {
      OfflineBackgroundSyncService_MembersInjector.injectSetOfflineRepository(instance, offlineSyncManagerProvider.get());
      return instance;
    }
  }

  // A null OfflineSettingsFragment fails here with NullPointerException before any subcomponent is built.
  private final class OfflineSettingsFragmentSubcomponentBuilder implements OfflineSettingsFragmentSubcomponent.Builder {
    @Override
    public OfflineSettingsFragmentSubcomponent create(OfflineSettingsFragment instance) {
      checkNotNull(instance);
      return new OfflineSettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class OfflineSettingsFragmentSubcomponentImpl implements OfflineSettingsFragmentSubcomponent {
    private OfflineSettingsFragmentSubcomponentImpl(OfflineSettingsFragment instance) {
    }

    @Override
    public void inject(OfflineSettingsFragment instance) {
      injectOfflineSettingsFragment(instance);
    }

    private OfflineSettingsFragment injectOfflineSettingsFragment(OfflineSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      instance.viewModelFactory = viewModelProviderFactoryProvider.get();
      instance.themeColors = themeColorsProvider.get();
      instance.securityPolicy = securityPolicyProvider.get();
      instance.offlineModeTracker = offlineModeControllerProvider.get();
      instance.serverPropertiesRepo = appPropertiesProvider;
      instance.connectivityHelper = networkMonitorProvider.get();
      instance.outboxSyncManager = offlineSyncManagerProvider2.get();
      instance.cacheManagerProvider = scheduleLookupProvider;
      return instance;
    }
  }

  // A null OutboxFragment fails here with NullPointerException before any subcomponent is built.
  private final class OutboxFragmentSubcomponentBuilder implements OutboxFragmentSubcomponent.Builder {
    @Override
    public OutboxFragmentSubcomponent create(OutboxFragment instance) {
      checkNotNull(instance);
      return new OutboxFragmentSubcomponentImpl(instance);
    }
  }

  private final class OutboxFragmentSubcomponentImpl implements OutboxFragmentSubcomponent {
    private OutboxFragmentSubcomponentImpl(OutboxFragment instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(OutboxFragment instance) {
      return new ThemedActivityHelper((AppCompatActivity) instance.getActivity(), AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(OutboxFragment instance) {
      injectOutboxFragment(instance);
    }

    private OutboxFragment injectOutboxFragment(OutboxFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      OutboxFragment_MembersInjector.injectApp(instance, offlineModeControllerProvider.get());
      OutboxFragment_MembersInjector.injectSyncManager(instance, offlineSyncManagerProvider2.get());
      OutboxFragment_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      OutboxFragment_MembersInjector.injectThemeHelper(instance, themeColorsProvider.get());
      OutboxFragment_MembersInjector.injectThemedActivityHelper(instance, getThemedActivityHelper(instance));
      OutboxFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParamInputEditTextFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParamInputEditTextFragmentSubcomponentBuilder implements ParamInputEditTextFragmentSubcomponent.Builder {
    @Override
    public ParamInputEditTextFragmentSubcomponent create(ParamInputEditTextFragment instance) {
      checkNotNull(instance);
      return new ParamInputEditTextFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParamInputEditTextFragmentSubcomponentImpl implements ParamInputEditTextFragmentSubcomponent {
    private ParamInputEditTextFragmentSubcomponentImpl(ParamInputEditTextFragment instance) {
    }

    @Override
    public void inject(ParamInputEditTextFragment instance) {
      injectParamInputEditTextFragment(instance);
    }

    private ParamInputEditTextFragment injectParamInputEditTextFragment(ParamInputEditTextFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParamInputEditTextInjector.injectTheme(instance, themeColorsProvider.get());
      ParamInputEditTextInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParamInputListFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParamInputListFragmentSubcomponentBuilder implements ParamInputListFragmentSubcomponent.Builder {
    @Override
    public ParamInputListFragmentSubcomponent create(ParamInputListFragment instance) {
      checkNotNull(instance);
      return new ParamInputListFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParamInputListFragmentSubcomponentImpl implements ParamInputListFragmentSubcomponent {
    private ParamInputListFragmentSubcomponentImpl(ParamInputListFragment instance) {
    }

    @Override
    public void inject(ParamInputListFragment instance) {
      injectParamInputListFragment(instance);
    }

    private ParamInputListFragment injectParamInputListFragment(ParamInputListFragment instance) {
      ParamInputListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      ParamInputListFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null ParamInputSearchListFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParamInputSearchListFragmentSubcomponentBuilder implements ParamInputSearchListFragmentSubcomponent.Builder {
    @Override
    public ParamInputSearchListFragmentSubcomponent create(ParamInputSearchListFragment instance) {
      checkNotNull(instance);
      return new ParamInputSearchListFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParamInputSearchListFragmentSubcomponentImpl implements ParamInputSearchListFragmentSubcomponent {
    private ParamInputSearchListFragmentSubcomponentImpl(ParamInputSearchListFragment instance) {
    }

    @Override
    public void inject(ParamInputSearchListFragment instance) {
      injectParamInputSearchListFragment(instance);
    }

    private ParamInputSearchListFragment injectParamInputSearchListFragment(ParamInputSearchListFragment instance) {
      ParamInputSearchListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      ParamInputSearchListFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null ParamInputSignatureFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParamInputSignatureFragmentSubcomponentBuilder implements ParamInputSignatureFragmentSubcomponent.Builder {
    @Override
    public ParamInputSignatureFragmentSubcomponent create(ParamInputSignatureFragment instance) {
      checkNotNull(instance);
      return new ParamInputSignatureFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParamInputSignatureFragmentSubcomponentImpl implements ParamInputSignatureFragmentSubcomponent {
    private ParamInputSignatureFragmentSubcomponentImpl(ParamInputSignatureFragment instance) {
    }

    @Override
    public void inject(ParamInputSignatureFragment instance) {
      injectParamInputSignatureFragment(instance);
    }

    private ParamInputSignatureFragment injectParamInputSignatureFragment(ParamInputSignatureFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParamInputSignatureFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      ParamInputSignatureFragmentMembersInjector.injectNavigator(instance, viewModelProviderFactoryProvider.get());
      ParamInputSignatureFragmentMembersInjector.injectTheme(instance, themeColorsProvider.get());
      ParamInputSignatureFragmentMembersInjector.injectFileVault(instance, fileVaultProvider.get());
      return instance;
    }
  }

  // A null ParamQRCodeScannerActivity fails here with NullPointerException before any subcomponent is built.
  private final class ParamQRCodeScannerActivitySubcomponentBuilder implements ParamQRCodeScannerActivitySubcomponent.Builder {
    @Override
    public ParamQRCodeScannerActivitySubcomponent create(ParamQRCodeScannerActivity instance) {
      checkNotNull(instance);
      return new ParamQRCodeScannerActivitySubcomponentImpl(instance);
    }
  }

  private final class ParamQRCodeScannerActivitySubcomponentImpl implements ParamQRCodeScannerActivitySubcomponent {
    private ParamQRCodeScannerActivitySubcomponentImpl(ParamQRCodeScannerActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(ParamQRCodeScannerActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(ParamQRCodeScannerActivity instance) {
      injectParamQRCodeScannerActivity(instance);
    }

    private ParamQRCodeScannerActivity injectParamQRCodeScannerActivity(ParamQRCodeScannerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParamQRCodeScannerActivity_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      ParamQRCodeScannerActivity_MembersInjector.injectThemeViewModel(instance, themeColorsProvider.get());
      ParamQRCodeScannerActivity_MembersInjector.injectThemedActivityHelper(instance, getThemedActivityHelper(instance));
      ParamQRCodeScannerActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParameterAttachmentModalFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParameterAttachmentModalFragmentSubcomponentBuilder implements ParameterAttachmentModalFragmentSubcomponent.Builder {
    @Override
    public ParameterAttachmentModalFragmentSubcomponent create(ParameterAttachmentModalFragment instance) {
      checkNotNull(instance);
      return new ParameterAttachmentModalFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParameterAttachmentModalFragmentSubcomponentImpl implements ParameterAttachmentModalFragmentSubcomponent {
    private ParameterAttachmentModalFragmentSubcomponentImpl(ParameterAttachmentModalFragment instance) {
    }

    @Override
    public void inject(ParameterAttachmentModalFragment instance) {
      injectParameterAttachmentModalFragment(instance);
    }

    private ParameterAttachmentModalFragment injectParameterAttachmentModalFragment(ParameterAttachmentModalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParameterAttachmentModalFragment_MembersInjector.injectUtils(instance, fileVaultProvider.get());
      ParameterAttachmentModalFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      ParameterAttachmentModalFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParameterChoiceModalFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParameterChoiceModalFragmentSubcomponentBuilder implements ParameterChoiceModalFragmentSubcomponent.Builder {
    @Override
    public ParameterChoiceModalFragmentSubcomponent create(ParameterChoiceModalFragment instance) {
      checkNotNull(instance);
      return new ParameterChoiceModalFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParameterChoiceModalFragmentSubcomponentImpl implements ParameterChoiceModalFragmentSubcomponent {
    private ParameterChoiceModalFragmentSubcomponentImpl(ParameterChoiceModalFragment instance) {
    }

    @Override
    public void inject(ParameterChoiceModalFragment instance) {
      injectParameterChoiceModalFragment(instance);
    }

    private ParameterChoiceModalFragment injectParameterChoiceModalFragment(ParameterChoiceModalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParameterChoiceModalFragment_MembersInjector.injectHandler(instance, handlerProvider.get());
      ParameterChoiceModalFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      ParameterChoiceModalFragment_MembersInjector.injectPresenter(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParameterRankingModalFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParameterRankingModalFragmentSubcomponentBuilder implements ParameterRankingModalFragmentSubcomponent.Builder {
    @Override
    public ParameterRankingModalFragmentSubcomponent create(ParameterRankingModalFragment instance) {
      checkNotNull(instance);
      return new ParameterRankingModalFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParameterRankingModalFragmentSubcomponentImpl implements ParameterRankingModalFragmentSubcomponent {
    private ParameterRankingModalFragmentSubcomponentImpl(ParameterRankingModalFragment instance) {
    }

    @Override
    public void inject(ParameterRankingModalFragment instance) {
      injectParameterRankingModalFragment(instance);
    }

    private ParameterRankingModalFragment injectParameterRankingModalFragment(ParameterRankingModalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParameterRankingModalFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      ParameterRankingModalFragment_MembersInjector.injectPresenter(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParameterReferenceListModalFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParameterReferenceListModalFragmentSubcomponentBuilder implements ParameterReferenceListModalFragmentSubcomponent.Builder {
    @Override
    public ParameterReferenceListModalFragmentSubcomponent create(ParameterReferenceListModalFragment instance) {
      checkNotNull(instance);
      return new ParameterReferenceListModalFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParameterReferenceListModalFragmentSubcomponentImpl implements ParameterReferenceListModalFragmentSubcomponent {
    private ParameterReferenceListModalFragmentSubcomponentImpl(ParameterReferenceListModalFragment instance) {
    }

    @Override
    public void inject(ParameterReferenceListModalFragment instance) {
      injectParameterReferenceListModalFragment(instance);
    }

    private ParameterReferenceListModalFragment injectParameterReferenceListModalFragment(ParameterReferenceListModalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParameterReferenceListModalFragment_MembersInjector.injectHandler(instance, handlerProvider.get());
      ParameterReferenceListModalFragment_MembersInjector.injectMultiSelectAdapter(instance, parameterMultiSelectReferenceListAdapterProvider.get());
      ParameterReferenceListModalFragment_MembersInjector.injectSingleSelectAdapter(instance, referenceListAdapterProvider.get());
      ParameterReferenceListModalFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      ParameterReferenceListModalFragment_MembersInjector.injectCallbacks(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParameterStringModalFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParameterStringModalFragmentSubcomponentBuilder implements ParameterStringModalFragmentSubcomponent.Builder {
    @Override
    public ParameterStringModalFragmentSubcomponent create(ParameterStringModalFragment instance) {
      checkNotNull(instance);
      return new ParameterStringModalFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParameterStringModalFragmentSubcomponentImpl implements ParameterStringModalFragmentSubcomponent {
    private ParameterStringModalFragmentSubcomponentImpl(ParameterStringModalFragment instance) {
    }

    @Override
    public void inject(ParameterStringModalFragment instance) {
      injectParameterStringModalFragment(instance);
    }

    private ParameterStringModalFragment injectParameterStringModalFragment(ParameterStringModalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParameterStringModalFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      ParameterStringModalFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParamsActivity fails here with NullPointerException before any subcomponent is built.
  private final class ParamsActivitySubcomponentBuilder implements ParamsActivitySubcomponent.Builder {
    @Override
    public ParamsActivitySubcomponent create(ParamsActivity instance) {
      checkNotNull(instance);
      return new ParamsActivitySubcomponentImpl(instance);
    }
  }

  private final class ParamsActivitySubcomponentImpl implements ParamsActivitySubcomponent {
    private ParamsActivitySubcomponentImpl(ParamsActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(ParamsActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    // Built anew for the instance being injected, which it holds.
    private OfflineSnackbarLifecycleObserver getOfflineSnackbarLifecycleObserver(ParamsActivity instance) {
      return new OfflineSnackbarLifecycleObserver(instance, AppComponentFactory.this.offlineSyncManagerProvider.get(), AppComponentFactory.this.offlineModeControllerProvider.get(), AppComponentFactory.this.networkMonitorProvider.get(), AppComponentFactory.this.appPropertiesProvider, AppComponentFactory.this.offlineSnackbarPresenterProvider.get());
    }

    @Override
    public void inject(ParamsActivity instance) {
      injectParamsActivity(instance);
    }

    private ParamsActivity injectParamsActivity(ParamsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParamsActivityMembersInjector.injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
      ParamsActivityMembersInjector.injectThemeHelper(instance, getThemedActivityHelper(instance));
      ParamsActivityMembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      ParamsActivityMembersInjector.injectDynamicMenu(instance, dynamicMenuManagerProvider.get());
      ParamsActivityMembersInjector.injectOfflineObserver(instance, getOfflineSnackbarLifecycleObserver(instance));
      ParamsActivityMembersInjector.injectSettings(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParamsFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParamsFragmentSubcomponentBuilder implements ParamsFragmentSubcomponent.Builder {
    @Override
    public ParamsFragmentSubcomponent create(ParamsFragment instance) {
      checkNotNull(instance);
      return new ParamsFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParamsFragmentSubcomponentImpl implements ParamsFragmentSubcomponent {
    private ParamsFragmentSubcomponentImpl(ParamsFragment instance) {
    }

    @Override
    public void inject(ParamsFragment instance) {
      injectParamsFragment(instance);
    }

    private ParamsFragment injectParamsFragment(ParamsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParamsFragment_MembersInjector.injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
      ParamsFragment_MembersInjector.injectTemplateManager(instance, actionDispatcherProvider.get());
      ParamsFragment_MembersInjector.injectSessionManager(instance, fileVaultProvider.get());
      ParamsFragment_MembersInjector.injectNavigator(instance, permissionDelegateProvider.get());
      ParamsFragment_MembersInjector.injectTheme(instance, themeColorsProvider.get());
      ParamsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParamsMultiEntryFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParamsMultiEntryFragmentSubcomponentBuilder implements ParamsMultiEntryFragmentSubcomponent.Builder {
    @Override
    public ParamsMultiEntryFragmentSubcomponent create(ParamsMultiEntryFragment instance) {
      checkNotNull(instance);
      return new ParamsMultiEntryFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParamsMultiEntryFragmentSubcomponentImpl implements ParamsMultiEntryFragmentSubcomponent {
    private ParamsMultiEntryFragmentSubcomponentImpl(ParamsMultiEntryFragment instance) {
    }

    @Override
    public void inject(ParamsMultiEntryFragment instance) {
      injectParamsMultiEntryFragment(instance);
    }

    private ParamsMultiEntryFragment injectParamsMultiEntryFragment(ParamsMultiEntryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParamsMultiEntryFragmentInjector.injectPreferences(instance, fileVaultProvider.get());
      ParamsMultiEntryFragmentInjector.injectPermissions(instance, permissionDelegateProvider.get());
      ParamsMultiEntryFragmentInjector.injectTheme(instance, themeColorsProvider.get());
      ParamsMultiEntryFragmentInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null ParamsMultiEntryReviewFragment fails here with NullPointerException before any subcomponent is built.
  private final class ParamsMultiEntryReviewFragmentSubcomponentBuilder implements ParamsMultiEntryReviewFragmentSubcomponent.Builder {
    @Override
    public ParamsMultiEntryReviewFragmentSubcomponent create(ParamsMultiEntryReviewFragment instance) {
      checkNotNull(instance);
      return new ParamsMultiEntryReviewFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParamsMultiEntryReviewFragmentSubcomponentImpl implements ParamsMultiEntryReviewFragmentSubcomponent {
    private ParamsMultiEntryReviewFragmentSubcomponentImpl(ParamsMultiEntryReviewFragment instance) {
    }

    @Override
    public void inject(ParamsMultiEntryReviewFragment instance) {
      injectParamsMultiEntryReviewFragment(instance);
    }

    private ParamsMultiEntryReviewFragment injectParamsMultiEntryReviewFragment(ParamsMultiEntryReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParamsMultiEntryReviewFragmentInjector.injectTheme(instance, themeColorsProvider.get());
      ParamsMultiEntryReviewFragmentInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null PdfViewActivity fails here with NullPointerException before any subcomponent is built.
  private final class PdfViewActivitySubcomponentBuilder implements PdfViewActivitySubcomponent.Builder {
    @Override
    public PdfViewActivitySubcomponent create(PdfViewActivity instance) {
      checkNotNull(instance);
      return new PdfViewActivitySubcomponentImpl(instance);
    }
  }

  private final class PdfViewActivitySubcomponentImpl implements PdfViewActivitySubcomponent {
    private PdfViewActivitySubcomponentImpl(PdfViewActivity instance) {
    }

    @Override
    public void inject(PdfViewActivity instance) {
      injectPdfViewActivity(instance);
    }

    private PdfViewActivity injectPdfViewActivity(PdfViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PdfViewActivity_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      PdfViewActivity_MembersInjector.injectThemeHelper(instance, new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider));
      PdfViewActivity_MembersInjector.injectThemeBinder(instance, themeColorsProvider.get());
      PdfViewActivity_MembersInjector.injectFileStore(instance, new FileStorage(contextProvider.get().getCacheDir(), fileVaultProvider.get()));
      return instance;
    }
  }

  // A null PdfViewFragment fails here with NullPointerException before any subcomponent is built.
  private final class PdfViewFragmentSubcomponentBuilder implements PdfViewFragmentSubcomponent.Builder {
    @Override
    public PdfViewFragmentSubcomponent create(PdfViewFragment instance) {
      checkNotNull(instance);
      return new PdfViewFragmentSubcomponentImpl(instance);
    }
  }

  private final class PdfViewFragmentSubcomponentImpl implements PdfViewFragmentSubcomponent {
    private PdfViewFragmentSubcomponentImpl(PdfViewFragment instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(PdfViewFragment instance) {
      return new ThemedActivityHelper((AppCompatActivity) instance.getActivity(), AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(PdfViewFragment instance) {
      injectPdfViewFragment(instance);
    }

    private PdfViewFragment injectPdfViewFragment(PdfViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PdfViewFragmentMembersInjector.injectServiceClient(instance, fileVaultProvider.get());
      PdfViewFragmentMembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      PdfViewFragmentMembersInjector.injectThemeManager(instance, themeColorsProvider.get());
      PdfViewFragmentMembersInjector.injectThemedActivityHelper(instance, getThemedActivityHelper(instance));
      return instance;
    }
  }

  // A null PreviewMediaActivity fails here with NullPointerException before any subcomponent is built.
  private final class PreviewMediaActivitySubcomponentBuilder implements PreviewMediaActivitySubcomponent.Builder {
    @Override
    public PreviewMediaActivitySubcomponent create(PreviewMediaActivity instance) {
      checkNotNull(instance);
      return new PreviewMediaActivitySubcomponentImpl(instance);
    }
  }

  private final class PreviewMediaActivitySubcomponentImpl implements PreviewMediaActivitySubcomponent {
    private PreviewMediaActivitySubcomponentImpl(PreviewMediaActivity instance) {
    }

    @Override
    public void inject(PreviewMediaActivity instance) {
      injectPreviewMediaActivity(instance);
    }

    private PreviewMediaActivity injectPreviewMediaActivity(PreviewMediaActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PreviewMediaActivity_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      PreviewMediaActivity_MembersInjector.injectThemeHelper(instance, new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider));
      PreviewMediaActivity_MembersInjector.injectThemeBinder(instance, themeColorsProvider.get());
      PreviewMediaActivity_MembersInjector.injectFileStore(instance, new FileStorage(contextProvider.get().getCacheDir(), fileVaultProvider.get()));
      PreviewMediaActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      return instance;
    }
  }

  // A null PushNotificationLaunchRedirectionActivity fails here with NullPointerException before any subcomponent is built.
  private final class PushNotificationLaunchRedirectionActivitySubcomponentBuilder implements PushNotificationLaunchRedirectionActivitySubcomponent.Builder {
    @Override
    public PushNotificationLaunchRedirectionActivitySubcomponent create(PushNotificationLaunchRedirectionActivity instance) {
      checkNotNull(instance);
      return new PushNotificationLaunchRedirectionActivitySubcomponentImpl(instance);
    }
  }

  private final class PushNotificationLaunchRedirectionActivitySubcomponentImpl implements PushNotificationLaunchRedirectionActivitySubcomponent {
    private PushNotificationLaunchRedirectionActivitySubcomponentImpl(PushNotificationLaunchRedirectionActivity instance) {
    }

    @Override
    public void inject(PushNotificationLaunchRedirectionActivity instance) {
      injectPushNotificationLaunchRedirectionActivity(instance);
    }

    private PushNotificationLaunchRedirectionActivity injectPushNotificationLaunchRedirectionActivity(PushNotificationLaunchRedirectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PushNotificationLaunchRedirectionActivity_MembersInjector.injectSdkSettings(instance, serviceNowSdkProvider.get());
      PushNotificationLaunchRedirectionActivity_MembersInjector.injectPinManager(instance, pinManagerProvider.get());
      PushNotificationLaunchRedirectionActivity_MembersInjector.injectNotificationManager(instance, notificationManagerCompatProvider.get());
      PushNotificationLaunchRedirectionActivity_MembersInjector.injectAnalyticsTracker(instance, appseePreferencesPresenterProvider.get());
      PushNotificationLaunchRedirectionActivity_MembersInjector.injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
      return instance;
    }
  }

  // A null PushNotificationsListFragment fails here with NullPointerException before any subcomponent is built.
  private final class PushNotificationsListFragmentSubcomponentBuilder implements PushNotificationsListFragmentSubcomponent.Builder {
    @Override
    public PushNotificationsListFragmentSubcomponent create(PushNotificationsListFragment instance) {
      checkNotNull(instance);
      return new PushNotificationsListFragmentSubcomponentImpl(instance);
    }
  }

  private final class PushNotificationsListFragmentSubcomponentImpl implements PushNotificationsListFragmentSubcomponent {
    private PushNotificationsListFragmentSubcomponentImpl(PushNotificationsListFragment instance) {
    }

    @Override
    public void inject(PushNotificationsListFragment instance) {
      injectPushNotificationsListFragment(instance);
    }

    private PushNotificationsListFragment injectPushNotificationsListFragment(PushNotificationsListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PushNotificationsListFragment_MembersInjector.injectConnectivity(instance, pushNotificationsAdapterProvider.get());
      PushNotificationsListFragment_MembersInjector.injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
      PushNotificationsListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      PushNotificationsListFragment_MembersInjector.injectThemeViewModel(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null RedirectionListFragment fails here with NullPointerException before any subcomponent is built.
  private final class RedirectionListFragmentSubcomponentBuilder implements RedirectionListFragmentSubcomponent.Builder {
    @Override
    public RedirectionListFragmentSubcomponent create(RedirectionListFragment instance) {
      checkNotNull(instance);
      return new RedirectionListFragmentSubcomponentImpl(instance);
    }
  }

  private final class RedirectionListFragmentSubcomponentImpl implements RedirectionListFragmentSubcomponent {
    private RedirectionListFragmentSubcomponentImpl(RedirectionListFragment instance) {
    }

    @Override
    public void inject(RedirectionListFragment instance) {
      injectRedirectionListFragment(instance);
    }

    private RedirectionListFragment injectRedirectionListFragment(RedirectionListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BasicTemplateFragmentMembersInjector.injectSdkClient(instance, sdkClientProvider.get());
      BasicTemplateFragmentMembersInjector.injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
      BasicTemplateFragmentMembersInjector.injectThemeProvider(instance, themeColorsProvider.get());
      BasicTemplateFragmentMembersInjector.injectConnectivityMonitor(instance, offlineModeControllerProvider.get());
      BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      DocumentFragmentMembersInjector.injectDocumentNavigator(instance, emptyStateViewFactoryProvider.get());
      RedirectionListFragmentInjector.injectTrackerProvider(instance, appseeAnalyticsTrackerProvider);
      return instance;
    }
  }

  // A null RefreshCacheJobService fails here with NullPointerException before any subcomponent is built.
  private final class RefreshCacheJobServiceSubcomponentBuilder implements RefreshCacheJobServiceSubcomponent.Builder {
    @Override
    public RefreshCacheJobServiceSubcomponent create(RefreshCacheJobService instance) {
      checkNotNull(instance);
      return new RefreshCacheJobServiceSubcomponentImpl(instance);
    }
  }

  private final class RefreshCacheJobServiceSubcomponentImpl implements RefreshCacheJobServiceSubcomponent {
    private RefreshCacheJobServiceSubcomponentImpl(RefreshCacheJobService instance) {
    }

    @Override
    public void inject(RefreshCacheJobService instance) {
      injectRefreshCacheJobService(instance);
    }

    private RefreshCacheJobService injectRefreshCacheJobService(RefreshCacheJobService instance) {
      return instance;
    }
  }

  // A null SecuritySettingsActivity fails here with NullPointerException before any subcomponent is built.
  private final class SecuritySettingsActivitySubcomponentBuilder implements SecuritySettingsActivitySubcomponent.Builder {
    @Override
    public SecuritySettingsActivitySubcomponent create(SecuritySettingsActivity instance) {
      checkNotNull(instance);
      return new SecuritySettingsActivitySubcomponentImpl(instance);
    }
  }

  private final class SecuritySettingsActivitySubcomponentImpl implements SecuritySettingsActivitySubcomponent {
    private SecuritySettingsActivitySubcomponentImpl(SecuritySettingsActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(SecuritySettingsActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(SecuritySettingsActivity instance) {
      injectSecuritySettingsActivity(instance);
    }

    private SecuritySettingsActivity injectSecuritySettingsActivity(SecuritySettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SecuritySettingsActivity_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      SecuritySettingsActivity_MembersInjector.injectThemeManager(instance, themeColorsProvider.get());
      SecuritySettingsActivity_MembersInjector.injectThemeHelper(instance, getThemedActivityHelper(instance));
      SecuritySettingsActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null SettingsDebugFragment fails here with NullPointerException before any subcomponent is built.
  private final class SettingsDebugFragmentSubcomponentBuilder implements SettingsDebugFragmentSubcomponent.Builder {
    @Override
    public SettingsDebugFragmentSubcomponent create(SettingsDebugFragment instance) {
      checkNotNull(instance);
      return new SettingsDebugFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsDebugFragmentSubcomponentImpl implements SettingsDebugFragmentSubcomponent {
    private SettingsDebugFragmentSubcomponentImpl(SettingsDebugFragment instance) {
    }

    @Override
    public void inject(SettingsDebugFragment instance) {
      injectSettingsDebugFragment(instance);
    }

    private SettingsDebugFragment injectSettingsDebugFragment(SettingsDebugFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SettingsDebugFragmentMembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      return instance;
    }
  }

  // A null SettingsNotificationsFragment fails here with NullPointerException before any subcomponent is built.
  private final class SettingsNotificationsFragmentSubcomponentBuilder implements SettingsNotificationsFragmentSubcomponent.Builder {
    @Override
    public SettingsNotificationsFragmentSubcomponent create(SettingsNotificationsFragment instance) {
      checkNotNull(instance);
      return new SettingsNotificationsFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsNotificationsFragmentSubcomponentImpl implements SettingsNotificationsFragmentSubcomponent {
    private SettingsNotificationsFragmentSubcomponentImpl(SettingsNotificationsFragment instance) {
    }

    @Override
    public void inject(SettingsNotificationsFragment instance) {
      injectSettingsNotificationsFragment(instance);
    }

    private SettingsNotificationsFragment injectSettingsNotificationsFragment(SettingsNotificationsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SettingsNotificationsFragmentMembersInjector.injectTheme(instance, themeColorsProvider.get());
      SettingsNotificationsFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // A null SingleTabActivity fails here with NullPointerException before any subcomponent is built.
  private final class SingleTabActivitySubcomponentBuilder implements SingleTabActivitySubcomponent.Builder {
    @Override
    public SingleTabActivitySubcomponent create(SingleTabActivity instance) {
      checkNotNull(instance);
      return new SingleTabActivitySubcomponentImpl(instance);
    }
  }

  private final class SingleTabActivitySubcomponentImpl implements SingleTabActivitySubcomponent {
    private SingleTabActivitySubcomponentImpl(SingleTabActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(SingleTabActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    // Built anew for the instance being injected, which it holds.
    private OfflineSnackbarLifecycleObserver getOfflineSnackbarLifecycleObserver(SingleTabActivity instance) {
      return new OfflineSnackbarLifecycleObserver(instance, AppComponentFactory.this.offlineSyncManagerProvider.get(), AppComponentFactory.this.offlineModeControllerProvider.get(), AppComponentFactory.this.networkMonitorProvider.get(), AppComponentFactory.this.appPropertiesProvider, AppComponentFactory.this.offlineSnackbarPresenterProvider.get());
    }

    // Built anew for the instance being injected, which it holds.
    private MobileUIRulesLifecycleObserver getMobileUIRulesLifecycleObserver(SingleTabActivity instance) {
      return new MobileUIRulesLifecycleObserver(instance, AppComponentFactory.this.uiRulesProcessorProvider.get(), new ScriptErrorPresenter(new ErrorPresenter()));
    }

    // Built anew for the instance being injected, which it holds.
    private CacheManagementLifecycleObserver getCacheManagementLifecycleObserver(SingleTabActivity instance) {
      return CacheManagementLifecycleObserver_Factory.newInstance(instance, AppComponentFactory.this.offlineCacheManagerProvider.get());
    }

    @Override
    public void inject(SingleTabActivity instance) {
      injectSingleTabActivity(instance);
    }

    private SingleTabActivity injectSingleTabActivity(SingleTabActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SingleTabActivity_MembersInjector.injectViewModelFactory(instance, singleTabViewModelFactoryProvider.get());
      SingleTabActivity_MembersInjector.injectNavigator(instance, fragmentNavigatorProvider.get());
      SingleTabActivity_MembersInjector.injectSnackbarSource(instance, liveValueHolderProvider.get());
      SingleTabActivity_MembersInjector.injectPinManager(instance, pinManagerProvider.get());
      SingleTabActivity_MembersInjector.injectThemeHelper(instance, getThemedActivityHelper(instance));
      SingleTabActivity_MembersInjector.injectOfflineSnackbarObserver(instance, getOfflineSnackbarLifecycleObserver(instance));
      SingleTabActivity_MembersInjector.injectMobileUiRulesObserver(instance, getMobileUIRulesLifecycleObserver(instance));
      SingleTabActivity_MembersInjector.injectPushActionHandler(instance, pushAnalyticsProvider.get());
      SingleTabActivity_MembersInjector.injectCacheManagementObserver(instance, getCacheManagementLifecycleObserver(instance));
      return instance;
    }
  }

  // A null SkyPushMessagingService fails here with NullPointerException before any subcomponent is built.
  private final class SkyPushMessagingServiceSubcomponentBuilder implements SkyPushMessagingServiceSubcomponent.Builder {
    @Override
    public SkyPushMessagingServiceSubcomponent create(SkyPushMessagingService instance) {
      checkNotNull(instance);
      return new SkyPushMessagingServiceSubcomponentImpl(instance);
    }
  }

  private final class SkyPushMessagingServiceSubcomponentImpl implements SkyPushMessagingServiceSubcomponent {
    private SkyPushMessagingServiceSubcomponentImpl(SkyPushMessagingService instance) {
    }

    @Override
    public void inject(SkyPushMessagingService instance) {
      injectSkyPushMessagingService(instance);
    }

    private SkyPushMessagingService injectSkyPushMessagingService(SkyPushMessagingService instance) {
      SkyPushMessagingService_MembersInjector.injectPushHandler(instance, pushHandlerProvider.get());
      SkyPushMessagingService_MembersInjector.injectTokenRegistrar(instance, compositeDisposableProvider.get());
      return instance;
    }
  }

  // A null StopTrackingAlarmReceiver fails here with NullPointerException before any subcomponent is built.
  private final class StopTrackingAlarmReceiverSubcomponentBuilder implements StopTrackingAlarmReceiverSubcomponent.Builder {
    @Override
    public StopTrackingAlarmReceiverSubcomponent create(StopTrackingAlarmReceiver instance) {
      checkNotNull(instance);
      return new StopTrackingAlarmReceiverSubcomponentImpl(instance);
    }
  }

  private final class StopTrackingAlarmReceiverSubcomponentImpl implements StopTrackingAlarmReceiverSubcomponent {
    private StopTrackingAlarmReceiverSubcomponentImpl(StopTrackingAlarmReceiver instance) {
    }

    @Override
    public void inject(StopTrackingAlarmReceiver instance) {
      injectStopTrackingAlarmReceiver(instance);
    }

    private StopTrackingAlarmReceiver injectStopTrackingAlarmReceiver(StopTrackingAlarmReceiver instance) {
      StopTrackingAlarmReceiver_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
      return instance;
    }
  }

  // A null TabsActivity fails here with NullPointerException before any subcomponent is built.
  private final class TabsActivitySubcomponentBuilder implements TabsActivitySubcomponent.Builder {
    @Override
    public TabsActivitySubcomponent create(TabsActivity instance) {
      checkNotNull(instance);
      return new TabsActivitySubcomponentImpl(instance);
    }
  }

  private final class TabsActivitySubcomponentImpl implements TabsActivitySubcomponent {
    private TabsActivitySubcomponentImpl(TabsActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private CacheManagementLifecycleObserver getCacheManagementLifecycleObserver(TabsActivity instance) {
      return CacheManagementLifecycleObserver_Factory.newInstance(instance, AppComponentFactory.this.offlineCacheManagerProvider.get());
    }

    // Built anew for the instance being injected, which it holds.
    private MobileUIRulesLifecycleObserver getMobileUIRulesLifecycleObserver(TabsActivity instance) {
      return new MobileUIRulesLifecycleObserver(instance, AppComponentFactory.this.uiRulesProcessorProvider.get(), new ScriptErrorPresenter(new ErrorPresenter()));
    }

    // Built anew for the instance being injected, which it holds.
    private OfflineSnackbarLifecycleObserver getOfflineSnackbarLifecycleObserver(TabsActivity instance) {
      return new OfflineSnackbarLifecycleObserver(instance, AppComponentFactory.this.offlineSyncManagerProvider.get(), AppComponentFactory.this.offlineModeControllerProvider.get(), AppComponentFactory.this.networkMonitorProvider.get(), AppComponentFactory.this.appPropertiesProvider, AppComponentFactory.this.offlineSnackbarPresenterProvider.get());
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(TabsActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(TabsActivity instance) {
      injectTabsActivity(instance);
    }

    private TabsActivity injectTabsActivity(TabsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      TabsActivityMembersInjector.injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
      TabsActivityMembersInjector.injectAnalyticsHelper(instance, appseePreferencesPresenterProvider.get());
      TabsActivityMembersInjector.injectCacheObserver(instance, getCacheManagementLifecycleObserver(instance));
      TabsActivityMembersInjector.injectDestinationFactory(instance, destinationFragmentFactoryProvider.get());
      TabsActivityMembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
      TabsActivityMembersInjector.injectGeolocationInitializer(instance, geolocationInitializerProvider.get());
      TabsActivityMembersInjector.injectUiRulesObserver(instance, getMobileUIRulesLifecycleObserver(instance));
      TabsActivityMembersInjector.injectPushAnalytics(instance, pushAnalyticsProvider.get());
      TabsActivityMembersInjector.injectNotificationManager(instance, notificationManagerCompatProvider.get());
      TabsActivityMembersInjector.injectOfflineSnackbarObserver(instance, getOfflineSnackbarLifecycleObserver(instance));
      TabsActivityMembersInjector.injectPerformanceTraceRecorder(instance, performanceTraceRecorderProvider.get());
      TabsActivityMembersInjector.injectPushNotificationsRepository(instance, pushNotificationsRepositoryProvider.get());
      TabsActivityMembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      TabsActivityMembersInjector.injectSnackbarActionBinder(instance, snackbarActionBinderProvider.get());
      TabsActivityMembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      TabsActivityMembersInjector.injectThemedHelper(instance, getThemedActivityHelper(instance));
      TabsActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      TabsActivityMembersInjector.injectSessionProvider(instance, snowChatControllerProvider);
      TabsActivityMembersInjector.injectWebViewCachePrimer(instance, new WebViewCachePrimer(new AuthenticatedWebViewProvider(instance), releaseVersionProvider.get(), toggleStateHolderProvider.get()));
      TabsActivityMembersInjector.injectPinManager(instance, pinManagerProvider.get());
      return instance;
    }
  }

  // A null WebViewActivity fails here with NullPointerException before any subcomponent is built.
  private final class MobileDeepLinkActivitySubcomponentBuilder implements MobileDeepLinkActivitySubcomponent.Builder {
    @Override
    public MobileDeepLinkActivitySubcomponent create(MobileDeepLinkActivity instance) {
      checkNotNull(instance);
      return new MobileDeepLinkActivitySubcomponentImpl(instance);
    }
  }

  private final class MobileDeepLinkActivitySubcomponentImpl implements MobileDeepLinkActivitySubcomponent {
    private MobileDeepLinkActivitySubcomponentImpl(MobileDeepLinkActivity instance) {
    }

    @Override
    public void inject(MobileDeepLinkActivity instance) {
      injectMobileDeepLinkActivity(instance);
    }

    private MobileDeepLinkActivity injectMobileDeepLinkActivity(MobileDeepLinkActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MobileDeepLinkActivity_MembersInjector.injectDocumentRepository(instance, documentRepositoryProvider.get());
      return instance;
    }
  }

  private final class StackTraceActivitySubcomponentBuilder implements StackTraceActivitySubcomponent.Builder {
    @Override
    public StackTraceActivitySubcomponent create(StackTraceActivity instance) {
      checkNotNull(instance);
      return new StackTraceActivitySubcomponentImpl(instance);
    }
  }

  private final class StackTraceActivitySubcomponentImpl implements StackTraceActivitySubcomponent {
    private StackTraceActivitySubcomponentImpl(StackTraceActivity instance) {
    }

    @Override
    public void inject(StackTraceActivity instance) {
      injectStackTraceActivity(instance);
    }

    private StackTraceActivity injectStackTraceActivity(StackTraceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      StackTraceActivityMembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
      StackTraceActivityMembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      StackTraceActivityMembersInjector.injectTheme(instance, themeColorsProvider.get());
      StackTraceActivityMembersInjector.injectThemedHelper(instance, new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider));
      return instance;
    }
  }

  private final class UnavailableOfflineFragmentSubcomponentBuilder implements UnavailableOfflineFragmentSubcomponent.Builder {
    @Override
    public UnavailableOfflineFragmentSubcomponent create(UnavailableOfflineFragment instance) {
      checkNotNull(instance);
      return new UnavailableOfflineFragmentSubcomponentImpl(instance);
    }
  }

  private final class UnavailableOfflineFragmentSubcomponentImpl implements UnavailableOfflineFragmentSubcomponent {
    private UnavailableOfflineFragmentSubcomponentImpl(UnavailableOfflineFragment instance) {
    }

    @Override
    public void inject(UnavailableOfflineFragment instance) {
      injectUnavailableOfflineFragment(instance);
    }

    private UnavailableOfflineFragment injectUnavailableOfflineFragment(UnavailableOfflineFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      UnavailableOfflineFragment_MembersInjector.injectThemeHelper(instance, themeColorsProvider.get());
      return instance;
    }
  }

  private final class ParameterActivitySubcomponentBuilder implements ParameterActivitySubcomponent.Builder {
    @Override
    public ParameterActivitySubcomponent create(ParameterActivity instance) {
      checkNotNull(instance);
      return new ParameterActivitySubcomponentImpl(instance);
    }
  }

  private final class ParameterActivitySubcomponentImpl implements ParameterActivitySubcomponent {
    private ParameterActivitySubcomponentImpl(ParameterActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private OfflineSnackbarLifecycleObserver getOfflineSnackbarLifecycleObserver(ParameterActivity instance) {
      return new OfflineSnackbarLifecycleObserver(instance, AppComponentFactory.this.offlineSyncManagerProvider.get(), AppComponentFactory.this.offlineModeControllerProvider.get(), AppComponentFactory.this.networkMonitorProvider.get(), AppComponentFactory.this.appPropertiesProvider, AppComponentFactory.this.offlineSnackbarPresenterProvider.get());
    }

    @Override
    public void inject(ParameterActivity instance) {
      injectParameterActivity(instance);
    }

    private ParameterActivity injectParameterActivity(ParameterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParameterActivityInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      ParameterActivityInjector.injectOfflineObserver(instance, getOfflineSnackbarLifecycleObserver(instance));
      ParameterActivityInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      ParameterActivityInjector.injectNavigator(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class ParameterTemplateFragmentSubcomponentBuilder implements ParameterTemplateFragmentSubcomponent.Builder {
    @Override
    public ParameterTemplateFragmentSubcomponent create(ParameterTemplateFragment instance) {
      checkNotNull(instance);
      return new ParameterTemplateFragmentSubcomponentImpl(instance);
    }
  }

  private final class ParameterTemplateFragmentSubcomponentImpl implements ParameterTemplateFragmentSubcomponent {
    private ParameterTemplateFragmentSubcomponentImpl(ParameterTemplateFragment instance) {
    }

    // One adapter per fragment; its reference list adapters are made per holder.
    private ParameterTemplateAdapter getParameterTemplateAdapter() {
      return new ParameterTemplateAdapter(AppComponentFactory.this.fileVaultProvider.get(), AppComponentFactory.this.offlineModeControllerProvider.get(), AppComponentFactory.this.referenceListAdapterProvider, AppComponentFactory.this.parameterMultiSelectReferenceListAdapterProvider, AppComponentFactory.this.parameterPerformanceTrackerProvider.get());
    }

    @Override
    public void inject(ParameterTemplateFragment instance) {
      injectParameterTemplateFragment(instance);
    }

    private ParameterTemplateFragment injectParameterTemplateFragment(ParameterTemplateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParameterTemplateFragmentInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      ParameterTemplateFragmentInjector.injectUtils(instance, fileVaultProvider.get());
      ParameterTemplateFragmentInjector.injectUserSession(instance, offlineModeControllerProvider.get());
      ParameterTemplateFragmentInjector.injectPresenter(instance, parameterPerformanceTrackerProvider.get());
      ParameterTemplateFragmentInjector.injectSettings(instance, getParameterTemplateAdapter());
      ParameterTemplateFragmentInjector.injectDialogHelper(instance, permissionFacadeProvider.get());
      ParameterTemplateFragmentInjector.injectUiUtils(instance, snackbarActionBinderProvider.get());
      ParameterTemplateFragmentInjector.injectThemeHelper(instance, themeColorsProvider.get());
      ParameterTemplateFragmentInjector.injectNavigator(instance, new ScriptErrorPresenter(new ErrorPresenter()));
      ParameterTemplateFragmentInjector.injectModalManager(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class ActivityStreamFragmentSubcomponentBuilder implements ActivityStreamFragmentSubcomponent.Builder {
    @Override
    public ActivityStreamFragmentSubcomponent create(ActivityStreamFragment instance) {
      checkNotNull(instance);
      return new ActivityStreamFragmentSubcomponentImpl(instance);
    }
  }

  private final class ActivityStreamFragmentSubcomponentImpl implements ActivityStreamFragmentSubcomponent {
    private ActivityStreamFragmentSubcomponentImpl(ActivityStreamFragment instance) {
    }

    private ActivityStreamAdapter getActivityStreamAdapter() {
      return new ActivityStreamAdapter(AppComponentFactory.this.offlineModeControllerProvider.get(), AppComponentFactory.this.offlineImageLoaderProvider.get(), new UrlSpanConverter(AppComponentFactory.this.urlHandlerProvider.get()));
    }

    @Override
    public void inject(ActivityStreamFragment instance) {
      injectActivityStreamFragment(instance);
    }

    private ActivityStreamFragment injectActivityStreamFragment(ActivityStreamFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ActivityStreamFragmentInjector.injectTheme(instance, themeColorsProvider.get());
      ActivityStreamFragmentInjector.injectAnalytics(instance, appseeAnalyticsTrackerProvider);
      ActivityStreamFragmentInjector.injectGson(instance, serviceNowSdkProvider.get().getGson());
      ActivityStreamFragmentInjector.injectRestClient(instance, serviceNowSdkProvider.get());
      ActivityStreamFragmentInjector.injectPresenterFactory(instance, getActivityStreamAdapter());
      return instance;
    }
  }

  private final class MoreTabFragmentSubcomponentBuilder implements MoreTabFragmentSubcomponent.Builder {
    @Override
    public MoreTabFragmentSubcomponent create(MoreTabFragment instance) {
      checkNotNull(instance);
      return new MoreTabFragmentSubcomponentImpl(instance);
    }
  }

  private final class MoreTabFragmentSubcomponentImpl implements MoreTabFragmentSubcomponent {
    private MoreTabFragmentSubcomponentImpl(MoreTabFragment instance) {
    }

    @Override
    public void inject(MoreTabFragment instance) {
      injectMoreTabFragment(instance);
    }

    private MoreTabFragment injectMoreTabFragment(MoreTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MoreTabFragmentMembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider2.get());
      MoreTabFragmentMembersInjector.injectMenuRepository(instance, userClientRepositoryProvider.get());
      MoreTabFragmentMembersInjector.injectSessionRepository(instance, pushNotificationsRepositoryProvider.get());
      MoreTabFragmentMembersInjector.injectThemeManager(instance, themeColorsProvider.get());
      return instance;
    }
  }

  private final class AuthPinSubcomponentBuilder implements AuthPinSubcomponent.Builder {
    @Override
    public AuthPinSubcomponent create(AuthPinActivity instance) {
      checkNotNull(instance);
      return new AuthPinSubcomponentImpl(instance);
    }
  }

  private final class AuthPinSubcomponentImpl implements AuthPinSubcomponent {
    private AuthPinSubcomponentImpl(AuthPinActivity instance) {
    }

    @Override
    public void inject(AuthPinActivity instance) {
      injectAuthPinActivity(instance);
    }

    private AuthPinActivity injectAuthPinActivity(AuthPinActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AuthPinActivity_MembersInjector.injectPinManager(instance, pinManagerProvider.get());
      AuthPinActivity_MembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      return instance;
    }
  }

  private final class CreatePinActivitySubcomponentBuilder implements CreatePinActivitySubcomponent.Builder {
    @Override
    public CreatePinActivitySubcomponent create(CreatePinActivity instance) {
      checkNotNull(instance);
      return new CreatePinActivitySubcomponentImpl(instance);
    }
  }

  private final class CreatePinActivitySubcomponentImpl implements CreatePinActivitySubcomponent {
    private CreatePinActivitySubcomponentImpl(CreatePinActivity instance) {
    }

    @Override
    public void inject(CreatePinActivity instance) {
      injectCreatePinActivity(instance);
    }

    private CreatePinActivity injectCreatePinActivity(CreatePinActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CreatePinActivity_MembersInjector.injectPinManager(instance, pinManagerProvider.get());
      CreatePinActivity_MembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      return instance;
    }
  }

  private final class LockScreenActivitySubcomponentBuilder implements LockScreenActivitySubcomponent.Builder {
    @Override
    public LockScreenActivitySubcomponent create(LockScreenActivity instance) {
      checkNotNull(instance);
      return new LockScreenActivitySubcomponentImpl(instance);
    }
  }

  private final class LockScreenActivitySubcomponentImpl implements LockScreenActivitySubcomponent {
    private LockScreenActivitySubcomponentImpl(LockScreenActivity instance) {
    }

    @Override
    public void inject(LockScreenActivity instance) {
      injectLockScreenActivity(instance);
    }

    private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LockScreenActivity_MembersInjector.injectPinManager(instance, pinManagerProvider.get());
      return instance;
    }
  }

  private final class SSOReturnActivitySubcomponentBuilder implements SSOReturnActivitySubcomponent.Builder {
    @Override
    public SSOReturnActivitySubcomponent create(SSOReturnActivity instance) {
      checkNotNull(instance);
      return new SSOReturnActivitySubcomponentImpl(instance);
    }
  }

  private final class SSOReturnActivitySubcomponentImpl implements SSOReturnActivitySubcomponent {
    private SSOReturnActivitySubcomponentImpl(SSOReturnActivity instance) {
    }

    @Override
    public void inject(SSOReturnActivity instance) {
      injectSSOReturnActivity(instance);
    }

    private SSOReturnActivity injectSSOReturnActivity(SSOReturnActivity instance) {
      SSOReturnActivityMembersInjector.injectAuthManager(instance, new AuthIntentLauncher());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentBuilder implements SettingsFragmentSubcomponent.Builder {
    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment instance) {
      checkNotNull(instance);
      return new SettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment instance) {
    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SettingsFragment_MembersInjector.injectReleaseVersionProvider(instance, releaseVersionProvider);
      SettingsFragment_MembersInjector.injectAnalyticsTrackerProvider(instance, appseeAnalyticsTrackerProvider);
      SettingsFragment_MembersInjector.injectAppseePropertiesProvider(instance, appseePropertiesRepositoryProvider);
      SettingsFragment_MembersInjector.injectFeedbackPromptManager(instance, feedbackPromptManagerProvider.get());
      SettingsFragment_MembersInjector.injectImpersonateDialogProvider(instance, com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragmentFactory.create(viewModelProviderFactoryProvider, themeColorsProvider, serviceNowSdkProvider));
      SettingsFragment_MembersInjector.injectImpersonationManager(instance, impersonationManagerProvider.get());
      SettingsFragment_MembersInjector.injectImpersonationManagerProvider(instance, impersonationManagerProvider);
      SettingsFragment_MembersInjector.injectTrackingFlag(instance, booleanProvider.get());
      SettingsFragment_MembersInjector.injectUrlHandler(instance, urlHandlerProvider.get());
      SettingsFragment_MembersInjector.injectPinManager(instance, pinManagerProvider.get());
      SettingsFragment_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      SettingsFragment_MembersInjector.injectServiceNowSdk(instance, serviceNowSdkProvider.get());
      SettingsFragment_MembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      SettingsFragment_MembersInjector.injectOfflineModeController(instance, offlineModeControllerProvider.get());
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class SecuritySettingsFragmentSubcomponentBuilder implements SecuritySettingsFragmentSubcomponent.Builder {
    @Override
    public SecuritySettingsFragmentSubcomponent create(SecuritySettingsFragment instance) {
      checkNotNull(instance);
      return new SecuritySettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class SecuritySettingsFragmentSubcomponentImpl implements SecuritySettingsFragmentSubcomponent {
    private SecuritySettingsFragmentSubcomponentImpl(SecuritySettingsFragment instance) {
    }

    @Override
    public void inject(SecuritySettingsFragment instance) {
      injectSecuritySettingsFragment(instance);
    }

    private SecuritySettingsFragment injectSecuritySettingsFragment(SecuritySettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SecuritySettingsFragment_MembersInjector.injectThemeManager(instance, themeColorsProvider.get());
      SecuritySettingsFragment_MembersInjector.injectThemeHelper(instance, new ThemedActivityHelper((AppCompatActivity) instance.getActivity(), AppComponentFactory.this.themeColorsProvider));
      SecuritySettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class DebugDrawerHistorySubcomponentBuilder implements DebugDrawerHistorySubcomponent.Builder {
    @Override
    public DebugDrawerHistorySubcomponent create(DebugDrawerHistoryActivity instance) {
      checkNotNull(instance);
      return new DebugDrawerHistorySubcomponentImpl(instance);
    }
  }

  private final class DebugDrawerHistorySubcomponentImpl implements DebugDrawerHistorySubcomponent {
    private DebugDrawerHistorySubcomponentImpl(DebugDrawerHistoryActivity instance) {
    }

    @Override
    public void inject(DebugDrawerHistoryActivity instance) {
      injectDebugDrawerHistoryActivity(instance);
    }

    private DebugDrawerHistoryActivity injectDebugDrawerHistoryActivity(DebugDrawerHistoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      DebugDrawerHistoryActivityMembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      DebugDrawerHistoryActivityMembersInjector.injectPerformanceTracker(instance, traceManagerProvider.get());
      DebugDrawerHistoryActivityMembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      DebugDrawerHistoryActivityMembersInjector.injectThemedActivityHelper(instance, new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider));
      return instance;
    }
  }

  private final class DebugDrawerTraceSubcomponentBuilder implements DebugDrawerTraceSubcomponent.Builder {
    @Override
    public DebugDrawerTraceSubcomponent create(DebugDrawerTraceActivity instance) {
      checkNotNull(instance);
      return new DebugDrawerTraceSubcomponentImpl(instance);
    }
  }

  private final class DebugDrawerTraceSubcomponentImpl implements DebugDrawerTraceSubcomponent {
    private DebugDrawerTraceSubcomponentImpl(DebugDrawerTraceActivity instance) {
    }

    @Override
    public void inject(DebugDrawerTraceActivity instance) {
      injectDebugDrawerTraceActivity(instance);
    }

    private DebugDrawerTraceActivity injectDebugDrawerTraceActivity(DebugDrawerTraceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      DebugDrawerTraceActivityMembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      DebugDrawerTraceActivityMembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      DebugDrawerTraceActivityMembersInjector.injectThemedActivityHelper(instance, new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider));
      return instance;
    }
  }

  private final class DebugDrawerExpandedTraceSubcomponentBuilder implements DebugDrawerExpandedTraceSubcomponent.Builder {
    @Override
    public DebugDrawerExpandedTraceSubcomponent create(DebugDrawerExpandedTraceFragment instance) {
      checkNotNull(instance);
      return new DebugDrawerExpandedTraceSubcomponentImpl(instance);
    }
  }

  private final class DebugDrawerExpandedTraceSubcomponentImpl implements DebugDrawerExpandedTraceSubcomponent {
    private DebugDrawerExpandedTraceSubcomponentImpl(DebugDrawerExpandedTraceFragment instance) {
    }

    @Override
    public void inject(DebugDrawerExpandedTraceFragment instance) {
      injectDebugDrawerExpandedTraceFragment(instance);
    }

    private DebugDrawerExpandedTraceFragment injectDebugDrawerExpandedTraceFragment(DebugDrawerExpandedTraceFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      DebugDrawerExpandedTraceFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      DebugDrawerExpandedTraceFragmentMembersInjector.injectRepository(instance, releaseVersionProvider.get());
      return instance;
    }
  }

  private final class SearchTemplateFragmentSubcomponentBuilder implements SearchTemplateFragmentSubcomponent.Builder {
    @Override
    public SearchTemplateFragmentSubcomponent create(SearchTemplateFragment instance) {
      checkNotNull(instance);
      return new SearchTemplateFragmentSubcomponentImpl(instance);
    }
  }

  private final class SearchTemplateFragmentSubcomponentImpl implements SearchTemplateFragmentSubcomponent {
    private SearchTemplateFragmentSubcomponentImpl(SearchTemplateFragment instance) {
    }

    @Override
    public void inject(SearchTemplateFragment instance) {
      injectSearchTemplateFragment(instance);
    }

    private SearchTemplateFragment injectSearchTemplateFragment(SearchTemplateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SearchTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class UrlTemplateFragmentSubcomponentBuilder implements UrlTemplateFragmentSubcomponent.Builder {
    @Override
    public UrlTemplateFragmentSubcomponent create(UrlTemplateFragment instance) {
      checkNotNull(instance);
      return new UrlTemplateFragmentSubcomponentImpl(instance);
    }
  }

  private final class UrlTemplateFragmentSubcomponentImpl implements UrlTemplateFragmentSubcomponent {
    private UrlTemplateFragmentSubcomponentImpl(UrlTemplateFragment instance) {
    }

    @Override
    public void inject(UrlTemplateFragment instance) {
      injectUrlTemplateFragment(instance);
    }

    private UrlTemplateFragment injectUrlTemplateFragment(UrlTemplateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      UrlTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class DeepLinkLaunchRedirectionActivitySubcomponentBuilder implements DeepLinkLaunchRedirectionActivitySubcomponent.Builder {
    @Override
    public DeepLinkLaunchRedirectionActivitySubcomponent create(DeepLinkLaunchRedirectionActivity instance) {
      checkNotNull(instance);
      return new DeepLinkLaunchRedirectionActivitySubcomponentImpl(instance);
    }
  }

  private final class DeepLinkLaunchRedirectionActivitySubcomponentImpl implements DeepLinkLaunchRedirectionActivitySubcomponent {
    private DeepLinkLaunchRedirectionActivitySubcomponentImpl(DeepLinkLaunchRedirectionActivity instance) {
    }

    @Override
    public void inject(DeepLinkLaunchRedirectionActivity instance) {
      injectDeepLinkLaunchRedirectionActivity(instance);
    }

    private DeepLinkLaunchRedirectionActivity injectDeepLinkLaunchRedirectionActivity(DeepLinkLaunchRedirectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class GeolocationSettingsActivitySubcomponentBuilder implements GeolocationSettingsActivitySubcomponent.Builder {
    @Override
    public GeolocationSettingsActivitySubcomponent create(GeolocationSettingsActivity instance) {
      checkNotNull(instance);
      return new GeolocationSettingsActivitySubcomponentImpl(instance);
    }
  }

  private final class GeolocationSettingsActivitySubcomponentImpl implements GeolocationSettingsActivitySubcomponent {
    private GeolocationSettingsActivitySubcomponentImpl(GeolocationSettingsActivity instance) {
    }

    @Override
    public void inject(GeolocationSettingsActivity instance) {
      injectGeolocationSettingsActivity(instance);
    }

    private GeolocationSettingsActivity injectGeolocationSettingsActivity(GeolocationSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class AppsFragmentSubcomponentBuilder implements AppsFragmentSubcomponent.Builder {
    @Override
    public AppsFragmentSubcomponent create(AppsFragment instance) {
      checkNotNull(instance);
      return new AppsFragmentSubcomponentImpl(instance);
    }
  }

  private final class AppsFragmentSubcomponentImpl implements AppsFragmentSubcomponent {
    private AppsFragmentSubcomponentImpl(AppsFragment instance) {
    }

    @Override
    public void inject(AppsFragment instance) {
      injectAppsFragment(instance);
    }

    private AppsFragment injectAppsFragment(AppsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      instance.applications = applicationRepositoryProvider.get();
      return instance;
    }
  }

  private final class SGVMockFragmentSubcomponentBuilder implements SGVMockFragmentSubcomponent.Builder {
    @Override
    public SGVMockFragmentSubcomponent create(SGVMockFragment instance) {
      checkNotNull(instance);
      return new SGVMockFragmentSubcomponentImpl(instance);
    }
  }

  private final class SGVMockFragmentSubcomponentImpl implements SGVMockFragmentSubcomponent {
    private SGVMockFragmentSubcomponentImpl(SGVMockFragment instance) {
    }

    @Override
    public void inject(SGVMockFragment instance) {
      injectSGVMockFragment(instance);
    }

    private SGVMockFragment injectSGVMockFragment(SGVMockFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class SGVMockListFragmentSubcomponentBuilder implements SGVMockListFragmentSubcomponent.Builder {
    @Override
    public SGVMockListFragmentSubcomponent create(SGVMockListFragment instance) {
      checkNotNull(instance);
      return new SGVMockListFragmentSubcomponentImpl(instance);
    }
  }

  private final class SGVMockListFragmentSubcomponentImpl implements SGVMockListFragmentSubcomponent {
    private SGVMockListFragmentSubcomponentImpl(SGVMockListFragment instance) {
    }

    @Override
    public void inject(SGVMockListFragment instance) {
      injectSGVMockListFragment(instance);
    }

    private SGVMockListFragment injectSGVMockListFragment(SGVMockListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class SettingsLegalFragmentSubcomponentBuilder implements SettingsLegalFragmentSubcomponent.Builder {
    @Override
    public SettingsLegalFragmentSubcomponent create(SettingsLegalFragment instance) {
      checkNotNull(instance);
      return new SettingsLegalFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsLegalFragmentSubcomponentImpl implements SettingsLegalFragmentSubcomponent {
    private SettingsLegalFragmentSubcomponentImpl(SettingsLegalFragment instance) {
    }

    @Override
    public void inject(SettingsLegalFragment instance) {
      injectSettingsLegalFragment(instance);
    }

    private SettingsLegalFragment injectSettingsLegalFragment(SettingsLegalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SettingsLegalFragment_MembersInjector.injectFileVault(instance, fileVaultProvider.get());
      SettingsLegalFragment_MembersInjector.injectUrlHandler(instance, urlHandlerProvider.get());
      SettingsLegalFragment_MembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      return instance;
    }
  }

  private final class SettingsPreferencesFragmentSubcomponentBuilder implements SettingsPreferencesFragmentSubcomponent.Builder {
    @Override
    public SettingsPreferencesFragmentSubcomponent create(SettingsPreferencesFragment instance) {
      checkNotNull(instance);
      return new SettingsPreferencesFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsPreferencesFragmentSubcomponentImpl implements SettingsPreferencesFragmentSubcomponent {
    private SettingsPreferencesFragmentSubcomponentImpl(SettingsPreferencesFragment instance) {
    }

    @Override
    public void inject(SettingsPreferencesFragment instance) {
      injectSettingsPreferencesFragment(instance);
    }

    private SettingsPreferencesFragment injectSettingsPreferencesFragment(SettingsPreferencesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SettingsPreferencesFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      SettingsPreferencesFragment_MembersInjector.injectThemeColors(instance, themeColorsProvider.get());
      return instance;
    }
  }

  private final class AddWorkNotesActivitySubcomponentBuilder implements AddWorkNotesActivitySubcomponent.Builder {
    @Override
    public AddWorkNotesActivitySubcomponent create(AddWorkNotesActivity instance) {
      checkNotNull(instance);
      return new AddWorkNotesActivitySubcomponentImpl(instance);
    }
  }

  private final class AddWorkNotesActivitySubcomponentImpl implements AddWorkNotesActivitySubcomponent {
    private AddWorkNotesActivitySubcomponentImpl(AddWorkNotesActivity instance) {
    }

    @Override
    public void inject(AddWorkNotesActivity instance) {
      injectAddWorkNotesActivity(instance);
    }

    private AddWorkNotesActivity injectAddWorkNotesActivity(AddWorkNotesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      instance.viewModelFactory = viewModelProviderFactoryProvider.get();
      return instance;
    }
  }

  private final class WebViewActivitySubcomponentBuilder implements WebViewActivitySubcomponent.Builder {
    @Override
    public WebViewActivitySubcomponent create(WebViewActivity instance) {
      checkNotNull(instance);
      return new WebViewActivitySubcomponentImpl(instance);
    }
  }

  private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity instance) {
    }

    // Built anew for the instance being injected, which it holds.
    private ThemedActivityHelper getThemedActivityHelper(WebViewActivity instance) {
      return new ThemedActivityHelper(instance, AppComponentFactory.this.themeColorsProvider);
    }

    @Override
    public void inject(WebViewActivity instance) {
      injectWebViewActivity(instance);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      WebViewActivity_MembersInjector.injectThemeHelper(instance, getThemedActivityHelper(instance));
      WebViewActivity_MembersInjector.injectSecurityPolicy(instance, securityPolicyProvider.get());
      return instance;
    }
  }
}
