/*
 * Builds and holds the chat SDK's object graph with Dagger's runtime types. The Builder collects
 * four required inputs, the constructor stores them, and initialize wires every Provider field in
 * dependency order. Providers wrapped in DoubleCheck keep one instance for the component's
 * lifetime, while bare factories build a new object on every get. Two cycles are broken with
 * DelegateFactory placeholders that are filled only after everything that depends on them is
 * wired: one for ChatService and one for the per-activity map of message-type transformers.
 * inject(SnowChat) fills the application's members, and its DispatchingAndroidInjector routes
 * ChatActivity and PermissionsActivity to nested subcomponents; the ChatActivity subcomponent in
 * turn routes nine fragment types to their own subcomponents.
 */
package com.zennetec.snowchat.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.speech.SpeechRecognizer;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.SnowChat_MembersInjector;
import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.amb.AMBClient_Factory;
import com.zennetec.snowchat.amb.BayeuxClientProvider;
import com.zennetec.snowchat.amb.BayeuxClientProvider_Factory;
import com.zennetec.snowchat.helpers.ColorHelper;
import com.zennetec.snowchat.helpers.ColorHelper_Factory;
import com.zennetec.snowchat.helpers.ColorResolver_Factory;
import com.zennetec.snowchat.helpers.DateFormatUtils;
import com.zennetec.snowchat.helpers.DateFormatUtils_Factory;
import com.zennetec.snowchat.helpers.NetworkChangeHandler;
import com.zennetec.snowchat.helpers.NetworkChangeHandler_Factory;
import com.zennetec.snowchat.helpers.NetworkChangeNotifier;
import com.zennetec.snowchat.helpers.NetworkChangeNotifier_Factory;
import com.zennetec.snowchat.helpers.RandomUUIDProvider;
import com.zennetec.snowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.snowchat.helpers.UrlUtils;
import com.zennetec.snowchat.helpers.UrlUtils_Factory;
import com.zennetec.snowchat.network.AuthManager;
import com.zennetec.snowchat.network.AuthManager_Factory;
import com.zennetec.snowchat.network.BrandingSettings;
import com.zennetec.snowchat.network.ChatMessagePublisher;
import com.zennetec.snowchat.network.ChatMessagePublisher_Factory;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.ChatService_Factory;
import com.zennetec.snowchat.network.ContactSupportManager;
import com.zennetec.snowchat.network.ContactSupportManager_Factory;
import com.zennetec.snowchat.network.ConversationHistory;
import com.zennetec.snowchat.network.ConversationHistoryTransformer;
import com.zennetec.snowchat.network.ConversationHistoryTransformer_Factory;
import com.zennetec.snowchat.network.ConversationHistory_Factory;
import com.zennetec.snowchat.network.ConversationRepository;
import com.zennetec.snowchat.network.ConversationRepository_Factory;
import com.zennetec.snowchat.network.IncomingMessageDispatcher;
import com.zennetec.snowchat.network.IncomingMessageDispatcher_Factory;
import com.zennetec.snowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.snowchat.network.MessageDataToConversationItemTransformer_Factory;
import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.network.MessageIdentifier_Factory;
import com.zennetec.snowchat.network.MessageSyncMonitor;
import com.zennetec.snowchat.network.MessageSyncService;
import com.zennetec.snowchat.network.MessageSyncService_Factory;
import com.zennetec.snowchat.network.MessageType;
import com.zennetec.snowchat.network.PermissionHelper;
import com.zennetec.snowchat.network.PermissionHelper_Factory;
import com.zennetec.snowchat.network.PlatformService;
import com.zennetec.snowchat.network.StartSessionInformation;
import com.zennetec.snowchat.network.SystemTopicStarter;
import com.zennetec.snowchat.network.SystemTopicStarter_Factory;
import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.network.ThemingManager_Factory;
import com.zennetec.snowchat.network.handlers.AMBAckHandler_Factory;
import com.zennetec.snowchat.network.handlers.ChatSubHeaderHandler;
import com.zennetec.snowchat.network.handlers.ChatSubHeaderHandler_Factory;
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.snowchat.network.handlers.LiveAgentMessageHandler_Factory;
import com.zennetec.snowchat.network.handlers.RichControlHandler;
import com.zennetec.snowchat.network.handlers.RichControlHandler_Factory;
import com.zennetec.snowchat.network.handlers.SetTopActionHandler;
import com.zennetec.snowchat.network.handlers.SetTopActionHandler_Factory;
import com.zennetec.snowchat.network.handlers.SystemErrorHandler;
import com.zennetec.snowchat.network.handlers.SystemErrorHandler_Factory;
import com.zennetec.snowchat.network.handlers.UnknownRichControlHandler;
import com.zennetec.snowchat.network.handlers.UnknownRichControlHandler_Factory;
import com.zennetec.snowchat.network.handlers.VendorTopicFinishedHandler;
import com.zennetec.snowchat.network.handlers.VendorTopicFinishedHandler_Factory;
import com.zennetec.snowchat.network.handshake.EndLiveAgentHandshake;
import com.zennetec.snowchat.network.handshake.EndLiveAgentHandshake_Factory;
import com.zennetec.snowchat.network.handshake.Handshake_MembersInjector;
import com.zennetec.snowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.snowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.snowchat.network.handshake.TopicCancel;
import com.zennetec.snowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.snowchat.network.handshake.TopicCancel_MembersInjector;
import com.zennetec.snowchat.repo.AuthTokenRepo;
import com.zennetec.snowchat.repo.AuthTokenRepo_Factory;
import com.zennetec.snowchat.repo.BrandingSettingsDao;
import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.ChatRepoImpl;
import com.zennetec.snowchat.repo.ChatRepoImpl_Factory;
import com.zennetec.snowchat.repo.ConversationDao;
import com.zennetec.snowchat.repo.ConversationItemDao;
import com.zennetec.snowchat.repo.PlatformRepo;
import com.zennetec.snowchat.repo.PlatformRepo_Factory;
import com.zennetec.snowchat.repo.SessionContextDao;
import com.zennetec.snowchat.repo.SessionInformationDao;
import com.zennetec.snowchat.repo.TopicRepo;
import com.zennetec.snowchat.repo.TopicRepoImpl;
import com.zennetec.snowchat.repo.TopicRepoImpl_Factory;
import com.zennetec.snowchat.ui.ChatActivity;
import com.zennetec.snowchat.ui.ChatActivity_MembersInjector;
import com.zennetec.snowchat.ui.ChatFragment;
import com.zennetec.snowchat.ui.ChatFragment_MembersInjector;
import com.zennetec.snowchat.ui.ConversationAdapter;
import com.zennetec.snowchat.ui.DatePickerFragment;
import com.zennetec.snowchat.ui.ErrorDialogFragment;
import com.zennetec.snowchat.ui.ErrorDialogFragment_MembersInjector;
import com.zennetec.snowchat.ui.InitialLoadingTracker;
import com.zennetec.snowchat.ui.InitialLoadingTracker_Factory;
import com.zennetec.snowchat.ui.InlineTopicPickerListAdapter;
import com.zennetec.snowchat.ui.NewMessagesViewController;
import com.zennetec.snowchat.ui.PermissionsActivity;
import com.zennetec.snowchat.ui.SessionStateUIHandler;
import com.zennetec.snowchat.ui.SessionStateUIHandler_Factory;
import com.zennetec.snowchat.ui.TimePickerFragment;
import com.zennetec.snowchat.ui.UIInteractionHandler;
import com.zennetec.snowchat.ui.UIInteractionHandler_Factory;
import com.zennetec.snowchat.ui.ViewModelDelayQueue;
import com.zennetec.snowchat.ui.ViewModelDelayQueue_Factory;
import com.zennetec.snowchat.ui.ViewModelTransformer;
import com.zennetec.snowchat.ui.ViewModelTransformer_Factory;
import com.zennetec.snowchat.ui.controls.AnchoredButtonControl;
import com.zennetec.snowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.snowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.snowchat.ui.controls.LoadingIndicatorControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.AllTopicsButtonControl;
import com.zennetec.snowchat.ui.controls.inline.AllTopicsButtonControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.BooleanControl;
import com.zennetec.snowchat.ui.controls.inline.BooleanControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.snowchat.ui.controls.inline.ClientMessageInlineControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.snowchat.ui.controls.inline.DatePickerControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.snowchat.ui.controls.inline.DateTimePickerControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.DividerControl;
import com.zennetec.snowchat.ui.controls.inline.DividerControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.snowchat.ui.controls.inline.FileUploadControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.snowchat.ui.controls.inline.ImageOutputControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.snowchat.ui.controls.inline.ImageResponseControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.InlineControl;
import com.zennetec.snowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.snowchat.ui.controls.inline.LinkInlineControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.snowchat.ui.controls.inline.MoreMultipartInlineControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.snowchat.ui.controls.inline.MultiLinkInlineControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.MultiSelectInlineControl;
import com.zennetec.snowchat.ui.controls.inline.MultiSelectInlineControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.OutputHtmlInlineCardControl;
import com.zennetec.snowchat.ui.controls.inline.OutputHtmlInlineCardControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.OutputHtmlInlineControl;
import com.zennetec.snowchat.ui.controls.inline.OutputHtmlInlineControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.PromotedTopicsButtonControl;
import com.zennetec.snowchat.ui.controls.inline.PromotedTopicsButtonControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.snowchat.ui.controls.inline.ServerMessageInlineControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.SingleSelectInlineControl;
import com.zennetec.snowchat.ui.controls.inline.SingleSelectInlineControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.snowchat.ui.controls.inline.SkipQuestionButtonControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.TableOutputControl;
import com.zennetec.snowchat.ui.controls.inline.TableOutputControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.snowchat.ui.controls.inline.TimePickerControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.snowchat.ui.controls.inline.TypingIndicatorControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.snowchat.ui.controls.inline.WaitingForAgentControl_Factory;
import com.zennetec.snowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.snowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl_Factory;
import com.zennetec.snowchat.ui.topicpicker.CategoryTopicPickerDialogFragment;
import com.zennetec.snowchat.ui.topicpicker.CategoryTopicPickerDialogFragment_MembersInjector;
import com.zennetec.snowchat.ui.topicpicker.CategoryTopicPickerListAdapter;
import com.zennetec.snowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.snowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector;
import com.zennetec.snowchat.ui.topicpicker.TopicPickerListAdapter;
import com.zennetec.snowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.BooleanTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.DateTimeTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.FileUploadTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.HtmlTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.ImageOutputTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.LinkTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.MultiLinkTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.MultiPartTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.MultiSelectTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.MultiSelectTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.OutputTextTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.SingleListPickerTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.SingleListPickerTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.SystemErrorTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.SystemErrorTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.TableOutputTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.TextInputTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.TextInputTransformer_Factory;
import com.zennetec.snowchat.ui.viewmodeltransformers.TopicPickerTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.TopicPickerTransformer_Factory;
import com.zennetec.snowchat.ui.views.ContactSupportDialogFragment;
import com.zennetec.snowchat.ui.views.ContactSupportDialogFragment_MembersInjector;
import com.zennetec.snowchat.ui.views.EndConversationWarningDialogFragment;
import com.zennetec.snowchat.ui.views.EndConversationWarningDialogFragment_MembersInjector;
import com.zennetec.snowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.snowchat.ui.views.LargeImagePreviewDialogFragment_MembersInjector;
import com.zennetec.snowchat.utilities.ImageLoader;
import com.zennetec.snowchat.utilities.ImageLoader_Factory;
import com.zennetec.snowchat.utilities.LinkLauncher;
import com.zennetec.snowchat.utilities.LinkLauncher_Factory;
import com.zennetec.snowchat.utilities.MediaUploader;
import com.zennetec.snowchat.utilities.MediaUploader_Factory;
import com.zennetec.snowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.snowchat.viewmodel.ChatAndroidViewModel_Factory;
import com.zennetec.snowchat.viewmodel.ViewModelFactory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Cache;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import okhttp3.OkHttpClient;

import java.net.CookieManager;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Provider;
import javax.net.SocketFactory;

import retrofit2.Retrofit;

/**
 * Suppresses unchecked and raw-type warnings. They come from the double (Provider) casts used to
 * put typed providers into maps keyed by class or by MessageType, whose value type is a wider
 * Provider type.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSnowChatComponent implements SnowChatComponent {
    // Its get returns a fresh ChatActivitySubcomponentFactory on each call. It is registered under
    // ChatActivity.class both in the top-level injector map and in the ChatActivity subcomponent's
    // larger map.
    private Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    // Same pattern as the ChatActivity entry. The factory it returns builds a
    // PermissionsActivitySubcomponentImpl, whose inject does nothing.
    private Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    // Builder.build creates this module once, and it is kept for the component's lifetime. Every
    // ApplicationModule_*Factory, and every direct module call in the private get* helpers,
    // receives this same object.
    private final ApplicationModule applicationModule;

    // InstanceFactory wraps the Application given to the builder, so each get returns that exact
    // object. It feeds the shared preferences, connectivity manager, Picasso cache, content
    // resolver and the file-upload and carousel controls.
    private Provider<Application> applicationProvider;

    // Scoped with DoubleCheck, so one AuthTokenRepo is shared by the authorization-header
    // provider, every OkHttpClientProvider and AuthManager.
    private Provider<AuthTokenRepo> authTokenRepoProvider;

    // Scoped, so every ChatRepo handed out is built from this one ChatRepoImpl. This holds for
    // bindChatRepoProvider and for getChatRepo alike.
    private Provider<ChatRepoImpl> chatRepoImplProvider;

    // Unscoped, so each get builds a new SystemTopicStarter. Each one also gets a new TopicCancel
    // and new live-agent handshakes, because those providers are unscoped too.
    private Provider<SystemTopicStarter> systemTopicStarterProvider;

    private Provider<SystemErrorHandler> systemErrorHandlerProvider;

    private Provider<SetTopActionHandler> setTopActionHandlerProvider;

    private Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    // Scoped AuthManager shared by AMBClient and by the SnowChat application, which receives it
    // lazily.
    private Provider<AuthManager> authManagerProvider;

    // Unscoped, so ApplicationModule is asked for the ConnectivityManager on every get. Only
    // BayeuxClientProvider consumes it.
    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<SocketFactory> provideSocketFactoryProvider;

    // Naming differs from what the type suggests. This field provides OkHttpClientProvider
    // objects, the field getOkHttpClientProvider provides OkHttpClient, and the method
    // getOkHttpClientProvider() builds an OkHttpClientProvider directly.
    private Provider<OkHttpClientProvider> okHttpClientProvider;

    // Scoped AMBClient. It is wired with chatServiceProvider while that is still an empty
    // DelegateFactory, which lets it exist before ChatService and be passed into ChatService
    // later.
    private Provider<AMBClient> aMBClientProvider;

    private Provider<ThemingManager> themingManagerProvider;

    private Provider<TopicRepoImpl> topicRepoImplProvider;

    private Provider<SessionInformationDao> provideSessionInfoDaoProvider;

    // Unscoped, so NetModule computes the header from the shared AuthTokenRepo on every get.
    // OkHttpClientProvider receives this Provider rather than a value, so it can ask for the
    // header each time it needs one.
    private Provider<String> getAuthorizationHeaderProvider;

    // Provider of the OkHttpClient itself; it is unscoped. Picasso, MediaUploader and the Retrofit
    // chain all take this provider.
    private Provider<OkHttpClient> getOkHttpClientProvider;

    // Unscoped Retrofit. Each get builds a new Retrofit over a new OkHttpClient, using Moshi and
    // the base URL.
    private Provider<Retrofit> getRetrofitProvider;

    // InstanceFactory over the builder's base URL, which is the same string kept in the baseUrl
    // field.
    private Provider<String> baseUrlProvider;

    private Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    private Provider<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    // Branding read through the BrandingSettingsDao. ThemingManager receives both this and the
    // SnowChat-supplied settings in the next field.
    private Provider<BrandingSettings> provideBrandingSettingsProvider;

    // Branding supplied by the SnowChat instance through ApplicationModule, as opposed to the
    // DAO-backed settings above.
    private Provider<BrandingSettings> provideCustomBrandingSettingsProvider;

    // Unscoped value derived from the StartSessionInformation provider. Handshakes, TopicCancel
    // and ChatMessagePublisher receive the provider itself, so they can ask for the id at the
    // moment they need it.
    private Provider<String> provideSessionIdProvider;

    private Provider<String> provideClientTypeProvider;

    // Scoped, so the module method runs at most once per component and every consumer sees the
    // same device id string.
    private Provider<String> provideDeviceIdProvider;

    private Provider<String> provideConsumerAccountIdProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<CookieManager> getCookieManagerProvider;

    private Provider<PlatformService> getPlatformServiceProvider;

    // Unscoped channel id taken from StartSessionInformation, like the session id. It is passed as
    // a provider to AMB handshakes, TopicCancel, ChatService and ChatMessagePublisher.
    private Provider<String> provideChannelIdProvider;

    // Unscoped, so each get asks ChatServiceModule again, given the session-info DAO. The session
    // id, channel id and consumer account id providers are all layered on top of it.
    private Provider<StartSessionInformation> provideSessionStartMessageProvider;

    // Raw Application used by the direct helpers getAssetManager and getNamedContext, which bypass
    // the providers.
    private final Application application;

    // Raw SnowChat used directly by the ChatActivity subcomponent's helpers and injectors, for
    // example for LinkLauncher, MediaUploader and ChatActivity's own snowChat member.
    private final SnowChat snowChat;

    // Scoped SharedPreferences from the Application. The device id is computed from it.
    private Provider<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<SessionContextDao> provideSessionContextDaoProvider;

    // Unscoped, so each consumer gets its own ConversationRepository; all of them share the scoped
    // session-context and conversation DAOs.
    private Provider<ConversationRepository> conversationRepositoryProvider;

    private Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    private Provider<MessageIdentifier> messageIdentifierProvider;

    private Provider<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    private Provider<MessageSyncService> messageSyncServiceProvider;

    // Declared as a Provider but holds a DelegateFactory until initialize calls setDelegate near
    // its end. Any get before that fails, so consumers wired earlier keep only this provider.
    private Provider<ChatService> chatServiceProvider;

    private Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    private Provider<Cache> providePicassoCacheProvider;

    // Scoped Picasso built from the application context, the unscoped OkHttpClient provider and
    // the scoped cache. Every ImageLoader in the subcomponents reuses this one instance.
    private Provider<Picasso> provideConfiguredPicassoProvider;

    private Provider<TopicRepo> bindTopicRepoProvider;

    // Raw base URL string, read directly by getRetrofit instead of going through baseUrlProvider.
    private final String baseUrl;

    // InstanceFactory over the boxed flag from the builder. Only ChatService receives it.
    private Provider<Boolean> disableServerBrandingProvider;

    private Provider<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    private Provider<Boolean> provideIsDebugFlagProvider;

    // Scoped Room-style database built from the application context. Every DAO provider below is
    // itself scoped and reads its DAO from this single database.
    private Provider<ChatDatabase> getChatRoomDatabaseProvider;

    private Provider<SnowChat> snowChatProvider;

    private Provider<AssetManager> providesAssetManagerProvider;

    private Provider<TimeZone> provideDeviceTimezoneProvider;

    // Unscoped DateFormatUtils combining the module's Locale and TimeZone. The module is asked
    // again on each get.
    private Provider<DateFormatUtils> dateFormatUtilsProvider;

    private Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<Locale> provideLocaleProvider;

    // Scoped ContactSupportManager shared by ChatService and every ContactSupportDialogFragment.
    private Provider<ContactSupportManager> contactSupportManagerProvider;

    private Provider<ColorHelper> colorHelperProvider;

    private Provider<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;

    private Provider<IncomingMessageHandler> provideSetTopActionHandlerProvider;

    private Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    private Provider<EndLiveAgentHandshake> endLiveAgentHandshakeProvider;

    private Provider<PlatformRepo> platformRepoProvider;

    private Provider<TopicCancel> topicCancelProvider;

    private Provider<ConversationDao> provideConversationDaoProvider;

    private Provider<ConversationItemDao> provideConversationItemDaoProvider;

    private Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    private Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideChatSubHeaderHandlerProvider;

    private Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider;

    // Unscoped, so each get rebuilds the message-template map from the AssetManager with the JSON
    // adapter. Every MessageIdentifier built through messageIdentifierProvider therefore gets its
    // own map.
    private Provider<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    // Despite the name, this field provides BayeuxClientProvider instances, unscoped, built from
    // Moshi, the base URL, the OkHttpClientProvider factory, the connectivity manager and the
    // socket factory.
    private Provider<BayeuxClientProvider> bayeuxClientProvider;

    private Provider<IncomingMessageHandler> provideSystemErrorHandlerProvider;

    // Set multibinding of the eight IncomingMessageHandler contributions.
    // IncomingMessageDispatcher receives it.
    private Provider<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;

    // Unscoped binding of ChatRepo. Each get passes the single scoped ChatRepoImpl to the module's
    // bind method.
    private Provider<ChatRepo> bindChatRepoProvider;

    private Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider;

    private Provider<IncomingMessageHandler> provideVendorTopicFinishedHandlerProvider;

    private Provider<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    private Provider<RichControlHandler> richControlHandlerProvider;

    private Provider<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    // Private constructor, reached only through Builder.build, which has already checked that all
    // four inputs are non-null.
    private DaggerSnowChatComponent(
        ApplicationModule applicationModuleParam, SnowChat snowChatParam,
        Application applicationParam, String baseUrlParam,
        Boolean disableServerBrandingParam) {
      // The raw inputs are stored before wiring. Wiring itself reads only the parameters, but the
      // get* helpers and the subcomponents read these fields later.
      this.application = applicationParam;
      this.snowChat = snowChatParam;
      this.applicationModule = applicationModuleParam;
      this.baseUrl = baseUrlParam;
      // All wiring happens here in the constructor. Once builder().build() returns, every Provider
      // field is assigned and the ChatService delegate is set.
      initialize(applicationModuleParam, snowChatParam, applicationParam, baseUrlParam, disableServerBrandingParam);

    }

    // Entry point for creating the component. The caller must supply application, baseUrl,
    // disableServerBranding and snowChat before build, or build throws.
    public static SnowChatComponent.Builder builder() {
      return new Builder();
    }

    // Asks ApplicationModule for the AssetManager on every call. Nothing is cached.
    private AssetManager getAssetManager() {
      return ApplicationModule_ProvidesAssetManagerFactory.providesAssetManager(applicationModule, application);
    }

    // Returns whatever the module's bind method gives for the shared ChatRepoImpl. Callers get the
    // same underlying implementation even though the method runs each time.
    private ChatRepo getChatRepo() {
      return ApplicationModule_BindChatRepoFactory.bindChatRepo(applicationModule, chatRepoImplProvider.get());
    }

    // Builds an EndLiveAgentHandshake with its no-argument factory method, then fills its members.
    // Those members come from the handshake base type shared with StartLiveAgentHandshake.
    private EndLiveAgentHandshake getEndLiveAgentHandshake() {
      return injectEndLiveAgentHandshake(EndLiveAgentHandshake_Factory.newInstance());
    }

    // Asks NetModule for Moshi and derives the map adapter from it on each call. Nothing is cached
    // here.
    private JsonAdapter<Map<String, Object>> getJsonAdapterOfMapOfStringAndObject(
        ) {
      return ChatServiceModule_ProvideMessageJsonAdapterFactory.provideMessageJsonAdapter(NetModule_GetMoshiFactory.getMoshi());
    }

    // Rebuilds the MessageType-to-template map from assets on each call by combining the two
    // helpers above.
    private Map<MessageType, Map<String, Object>> getMapOfMessageTypeAndMapOfStringAndObject(
        ) {
      return ChatServiceModule_ProvideMessageTemplateMapFactory.provideMessageTemplateMap(getAssetManager(), getJsonAdapterOfMapOfStringAndObject());
    }

    // Constructs MessageIdentifier directly rather than through messageIdentifierProvider. Each
    // call therefore loads a new template map, and the handshake injectors pay that cost on every
    // injection.
    private MessageIdentifier getMessageIdentifier() {
      return new MessageIdentifier(getMapOfMessageTypeAndMapOfStringAndObject());
    }

    // Calls chatServiceProvider.get() immediately. It only works after the ChatService delegate
    // has been set, which holds once the constructor has finished. It is called from
    // inject(SnowChat).
    private MessageSyncMonitor getMessageSyncMonitor() {
      return new MessageSyncMonitor(chatServiceProvider.get());
    }

    // Application context obtained from ApplicationModule on each call. getResources builds on it.
    private Context getNamedContext() {
      return ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(applicationModule, application);
    }

    // Builds a new OkHttpClientProvider and hands it to NetModule each call. The OkHttpClient
    // returned is not shared with the one from the getOkHttpClientProvider field.
    private OkHttpClient getOkHttpClient() {
      return NetModule_GetOkHttpClientFactory.getOkHttpClient(getOkHttpClientProvider());
    }

    // Resolves the scoped AuthTokenRepo and CookieManager at once. SnowChat and the SocketFactory
    // are wrapped in DoubleCheck.lazy, so each is fetched only on first use and then cached inside
    // that Lazy. The header and base-URL arguments stay providers.
    private OkHttpClientProvider getOkHttpClientProvider() {
      return new OkHttpClientProvider(getAuthorizationHeaderProvider, DoubleCheck.lazy(snowChatProvider), authTokenRepoProvider.get(), baseUrlProvider, getCookieManagerProvider.get(), DoubleCheck.lazy(provideSocketFactoryProvider));
    }

    // Each call creates a new PlatformService over a new Retrofit, and through it a new
    // OkHttpClient. ChatMessagePublisher is built on this path.
    private PlatformService getPlatformService() {
      return NetModule_GetPlatformServiceFactory.getPlatformService(getRetrofit());
    }

    // Resources taken from the application context. The ChatFragment subcomponent also uses it for
    // ConversationAdapter.
    private Resources getResources() {
      return ApplicationModule_ProvideResourcesFactory.provideResources(applicationModule, getNamedContext());
    }

    // Uses the raw baseUrl field instead of baseUrlProvider. Both hold the same builder value, so
    // the Retrofit base URL matches everything else in the graph.
    private Retrofit getRetrofit() {
      return NetModule_GetRetrofitFactory.getRetrofit(NetModule_GetMoshiFactory.getMoshi(), baseUrl, getOkHttpClient());
    }

    // Builds the start handshake with the app Resources in its constructor, then injects the
    // shared handshake members.
    private StartLiveAgentHandshake getStartLiveAgentHandshake() {
      return injectStartLiveAgentHandshake(StartLiveAgentHandshake_Factory.newInstance(getResources()));
    }

    // Each call makes a new SystemTopicStarter with a new TopicCancel, new start and end
    // handshakes and a ChatRepo, sharing only the scoped session-context DAO. UIInteractionHandler
    // instances built directly get their starter from here.
    private SystemTopicStarter getSystemTopicStarter() {
      return new SystemTopicStarter(provideSessionContextDaoProvider.get(), getTopicCancel(), getStartLiveAgentHandshake(), getEndLiveAgentHandshake(), getChatRepo());
    }

    // Creates a TopicCancel with its no-argument factory method, then injects its members.
    private TopicCancel getTopicCancel() {
      return injectTopicCancel(TopicCancel_Factory.newInstance());
    }

    // The top-level injector knows only the two activity classes. Its second map, for string-keyed
    // injector factories, is always empty, so any other class handed to it has no factory here.
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    // Builds a read-only map with two entries, ChatActivity and PermissionsActivity. The double
    // raw cast lets the specific subcomponent-factory providers sit under the generic
    // AndroidInjector.Factory value type.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2).put(ChatActivity.class, (Provider) (Provider) chatActivitySubcomponentFactoryProvider).put(PermissionsActivity.class, (Provider) (Provider) permissionsActivitySubcomponentFactoryProvider).build();
    }

    // Wires every Provider field. Each create call captures the current value of the fields passed
    // to it, so a field must be assigned before any statement that passes it. Moving a statement
    // above its dependencies hands a null provider to a factory. The only exception is
    // chatServiceProvider, which is a placeholder that is filled at the end.
    private void initialize(final ApplicationModule applicationModuleParam,
        final SnowChat snowChatParam, final Application applicationParam,
        final String baseUrlParam, final Boolean disableServerBrandingParam) {
      // Anonymous providers that return a new, stateless subcomponent factory on each get. Writing
      // them as inner classes lets the factories reach the component's fields.
      this.chatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory();
        }
      };
      this.permissionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory get() {
          return new PermissionsActivitySubcomponentFactory();
        }
      };
      // The base URL becomes a provider first because the OkHttp, Retrofit, Bayeux and
      // ChatRepoImpl factories below all take it.
      this.baseUrlProvider = InstanceFactory.create(baseUrlParam);
      // DoubleCheck makes AuthTokenRepo a per-component singleton. Without it, the header
      // provider, OkHttpClientProvider and AuthManager would each hold a separate repo.
      this.authTokenRepoProvider = DoubleCheck.provider(AuthTokenRepo_Factory.create());
      this.getAuthorizationHeaderProvider = NetModule_GetAuthorizationHeaderFactory.create(authTokenRepoProvider);
      this.snowChatProvider = InstanceFactory.create(snowChatParam);
      // Scoped CookieManager built from SnowChat. AuthManager and every OkHttpClientProvider share
      // this one cookie store.
      this.getCookieManagerProvider = DoubleCheck.provider(ApplicationModule_GetCookieManagerFactory.create(applicationModuleParam, snowChatProvider));
      // Unscoped socket factory derived from SnowChat. Consumers that hold it lazily resolve it
      // once per Lazy, not once per component.
      this.provideSocketFactoryProvider = NetModule_ProvideSocketFactoryFactory.create(snowChatProvider);
      this.okHttpClientProvider = OkHttpClientProvider_Factory.create(getAuthorizationHeaderProvider, snowChatProvider, authTokenRepoProvider, baseUrlProvider, getCookieManagerProvider, provideSocketFactoryProvider);
      // Unscoped chain from OkHttpClient to Retrofit to PlatformService. Each PlatformService get
      // rebuilds the whole chain.
      this.getOkHttpClientProvider = NetModule_GetOkHttpClientFactory.create(okHttpClientProvider);
      this.getRetrofitProvider = NetModule_GetRetrofitFactory.create(NetModule_GetMoshiFactory.create(), baseUrlProvider, getOkHttpClientProvider);
      this.getPlatformServiceProvider = NetModule_GetPlatformServiceFactory.create(getRetrofitProvider);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory.create(applicationModuleParam, applicationProvider));
      // The device id is computed from shared preferences with a RandomUUIDProvider. DoubleCheck
      // caches the result, so every consumer in this component sees the same string.
      this.provideDeviceIdProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(applicationModuleParam, provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider, RandomUUIDProvider_Factory.create()));
      this.provideClientTypeProvider = DoubleCheck.provider(ApplicationModule_ProvideClientTypeFactory.create(applicationModuleParam, snowChatProvider));
      // Unscoped PlatformRepo over PlatformService, device id, client type and SnowChat. It is
      // consumed by AuthManager and ChatService.
      this.platformRepoProvider = PlatformRepo_Factory.create(getPlatformServiceProvider, provideDeviceIdProvider, provideClientTypeProvider, snowChatProvider);
      this.provideConnectivityManagerProvider = ApplicationModule_ProvideConnectivityManagerFactory.create(applicationModuleParam, applicationProvider);
      this.bayeuxClientProvider = BayeuxClientProvider_Factory.create(NetModule_GetMoshiFactory.create(), baseUrlProvider, okHttpClientProvider, provideConnectivityManagerProvider, provideSocketFactoryProvider);
      // Scoped AuthManager. It is built after platformRepoProvider and the cookie manager because
      // both are passed here.
      this.authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(authTokenRepoProvider, platformRepoProvider, getCookieManagerProvider));
      this.provideApplicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam, applicationProvider);
      // The scoped database comes before any DAO provider, since each DAO factory takes this
      // provider.
      this.getChatRoomDatabaseProvider = DoubleCheck.provider(ChatRepoModule_GetChatRoomDatabaseFactory.create(provideApplicationContextProvider));
      this.provideSessionContextDaoProvider = DoubleCheck.provider(ChatRepoModule_ProvideSessionContextDaoFactory.create(getChatRoomDatabaseProvider));
      // ChatService depends on providers that need it back, so its provider is filled in further down.
      this.chatServiceProvider = new DelegateFactory<>();
      // AMBClient is wired with the still-empty ChatService placeholder. Building it through get
      // before the delegate is set would fail if its factory called get on that placeholder.
      this.aMBClientProvider = DoubleCheck.provider(AMBClient_Factory.create(bayeuxClientProvider, authManagerProvider, snowChatProvider, provideSessionContextDaoProvider, chatServiceProvider));
      // Each handler is created by its own factory and then rebound by ChatServiceModule as an
      // IncomingMessageHandler, so it can join the handler set assembled further down.
      this.vendorTopicFinishedHandlerProvider = VendorTopicFinishedHandler_Factory.create(provideSessionContextDaoProvider);
      this.provideVendorTopicFinishedHandlerProvider = ChatServiceModule_ProvideVendorTopicFinishedHandlerFactory.create(vendorTopicFinishedHandlerProvider);
      this.provideConversationItemDaoProvider = DoubleCheck.provider(ChatRepoModule_ProvideConversationItemDaoFactory.create(getChatRoomDatabaseProvider));
      this.liveAgentMessageHandlerProvider = LiveAgentMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider);
      this.provideLiveAgentMessageHandlerProvider = ChatServiceModule_ProvideLiveAgentMessageHandlerFactory.create(liveAgentMessageHandlerProvider);
      this.chatSubHeaderHandlerProvider = ChatSubHeaderHandler_Factory.create(provideSessionContextDaoProvider);
      this.provideChatSubHeaderHandlerProvider = ChatServiceModule_ProvideChatSubHeaderHandlerFactory.create(chatSubHeaderHandlerProvider);
      // AssetManager and JSON adapter providers feed the template map. MessageIdentifier is then
      // built on that map and shared, as a provider, by the rich-control handler, handshakes,
      // transformers and dispatcher.
      this.providesAssetManagerProvider = ApplicationModule_ProvidesAssetManagerFactory.create(applicationModuleParam, applicationProvider);
      this.provideMessageJsonAdapterProvider = ChatServiceModule_ProvideMessageJsonAdapterFactory.create(NetModule_GetMoshiFactory.create());
      this.provideMessageTemplateMapProvider = ChatServiceModule_ProvideMessageTemplateMapFactory.create(providesAssetManagerProvider, provideMessageJsonAdapterProvider);
      this.messageIdentifierProvider = MessageIdentifier_Factory.create(provideMessageTemplateMapProvider);
      this.richControlHandlerProvider = RichControlHandler_Factory.create(provideConversationItemDaoProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideRichControlMessageHandlerProvider = ChatServiceModule_ProvideRichControlMessageHandlerFactory.create(richControlHandlerProvider);
      // Scoped session-info DAO. The StartSessionInformation provider is built on it, and the
      // session id and channel id providers are built on that in turn.
      this.provideSessionInfoDaoProvider = DoubleCheck.provider(ChatRepoModule_ProvideSessionInfoDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideSessionStartMessageProvider = ChatServiceModule_ProvideSessionStartMessageFactory.create(provideSessionInfoDaoProvider);
      this.provideSessionIdProvider = ChatServiceModule_ProvideSessionIdFactory.create(provideSessionStartMessageProvider);
      this.provideChannelIdProvider = NetModule_ProvideChannelIdFactory.create(provideSessionStartMessageProvider);
      // Provider-based TopicCancel, used by systemTopicStarterProvider. getTopicCancel instead
      // builds one directly through member injection.
      this.topicCancelProvider = TopicCancel_Factory.create(provideSessionContextDaoProvider, provideSessionIdProvider, aMBClientProvider, provideChannelIdProvider);
      this.provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(applicationModuleParam, provideApplicationContextProvider);
      // Both handshake factories take chatServiceProvider while it is still a placeholder. They
      // keep the provider, so ChatService is looked up only when a handshake runs.
      this.startLiveAgentHandshakeProvider = StartLiveAgentHandshake_Factory.create(provideResourcesProvider, aMBClientProvider, provideChannelIdProvider, provideSessionIdProvider, provideSessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
      this.endLiveAgentHandshakeProvider = EndLiveAgentHandshake_Factory.create(aMBClientProvider, provideChannelIdProvider, provideSessionIdProvider, provideSessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
      this.provideConversationDaoProvider = DoubleCheck.provider(ChatRepoModule_ProvideConversationDaoFactory.create(getChatRoomDatabaseProvider));
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideSessionContextDaoProvider, provideConversationDaoProvider);
      // Locale and TimeZone come from ApplicationModule on each get. DateFormatUtils is unscoped,
      // so each date consumer builds its own from the current values.
      this.provideLocaleProvider = ApplicationModule_ProvideLocaleFactory.create(applicationModuleParam);
      this.provideDeviceTimezoneProvider = ApplicationModule_ProvideDeviceTimezoneFactory.create(applicationModuleParam);
      this.dateFormatUtilsProvider = DateFormatUtils_Factory.create(provideLocaleProvider, provideDeviceTimezoneProvider);
      this.messageDataToConversationItemTransformerProvider = MessageDataToConversationItemTransformer_Factory.create(messageIdentifierProvider, NetModule_GetMoshiFactory.create(), dateFormatUtilsProvider, provideSessionContextDaoProvider);
      this.conversationHistoryTransformerProvider = ConversationHistoryTransformer_Factory.create(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
      // Scoped ChatRepoImpl; every ChatRepo binding in the graph resolves to this one instance.
      // Its inputs must all be assigned above this statement.
      this.chatRepoImplProvider = DoubleCheck.provider(ChatRepoImpl_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, baseUrlProvider, conversationRepositoryProvider, conversationHistoryTransformerProvider));
      this.bindChatRepoProvider = ApplicationModule_BindChatRepoFactory.create(applicationModuleParam, chatRepoImplProvider);
      // Unscoped SystemTopicStarter provider. The error handler, the unknown-rich-control handler,
      // ChatService and UIInteractionHandler providers all take it.
      this.systemTopicStarterProvider = SystemTopicStarter_Factory.create(provideSessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, endLiveAgentHandshakeProvider, bindChatRepoProvider);
      this.systemErrorHandlerProvider = SystemErrorHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideSystemErrorHandlerProvider = ChatServiceModule_ProvideSystemErrorHandlerFactory.create(systemErrorHandlerProvider);
      this.setTopActionHandlerProvider = SetTopActionHandler_Factory.create(provideSessionContextDaoProvider, NetModule_GetMoshiFactory.create());
      this.provideSetTopActionHandlerProvider = ChatServiceModule_ProvideSetTopActionHandlerFactory.create(setTopActionHandlerProvider);
      this.unknownRichControlHandlerProvider = UnknownRichControlHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideUnknownRichControlHandlerProvider = ChatServiceModule_ProvideUnknownRichControlHandlerFactory.create(unknownRichControlHandlerProvider);
      // AMBAckHandler has no dependencies, so its factory's create() is passed straight to the
      // module binding.
      this.provideAMBReflectMessageHandlerProvider = ChatServiceModule_ProvideAMBReflectMessageHandlerFactory.create(AMBAckHandler_Factory.create());
      // builder(8, 0) declares eight single-element contributions and no collection contributions.
      // Every get calls all eight providers, and because none is scoped each get returns fresh
      // handler instances. A new handler must be added here and the first count raised, or the
      // builder's size check fails.
      this.setOfIncomingMessageHandlerProvider = SetFactory.<IncomingMessageHandler>builder(8, 0).addProvider(provideVendorTopicFinishedHandlerProvider).addProvider(provideLiveAgentMessageHandlerProvider).addProvider(provideChatSubHeaderHandlerProvider).addProvider(provideRichControlMessageHandlerProvider).addProvider(provideSystemErrorHandlerProvider).addProvider(provideSetTopActionHandlerProvider).addProvider(provideUnknownRichControlHandlerProvider).addProvider(provideAMBReflectMessageHandlerProvider).build();
      // Unscoped dispatcher that receives the handler set, the MessageIdentifier and the
      // session-context DAO. ChatService is its only consumer here.
      this.incomingMessageDispatcherProvider = IncomingMessageDispatcher_Factory.create(setOfIncomingMessageHandlerProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideBrandingSettingsDaoProvider = DoubleCheck.provider(ChatRepoModule_ProvideBrandingSettingsDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideBrandingSettingsProvider = ChatServiceModule_ProvideBrandingSettingsFactory.create(provideBrandingSettingsDaoProvider);
      this.provideCustomBrandingSettingsProvider = ApplicationModule_ProvideCustomBrandingSettingsFactory.create(applicationModuleParam, snowChatProvider);
      this.colorHelperProvider = ColorHelper_Factory.create(ColorResolver_Factory.create());
      // Scoped ThemingManager combining DAO branding, SnowChat custom branding, the app context
      // and ColorHelper. Every activity and fragment receives this instance.
      this.themingManagerProvider = DoubleCheck.provider(ThemingManager_Factory.create(provideBrandingSettingsProvider, provideCustomBrandingSettingsProvider, provideApplicationContextProvider, colorHelperProvider));
      // Scoped ContactSupportManager. It needs the scoped AMBClient and ThemingManager, so it must
      // follow both.
      this.contactSupportManagerProvider = DoubleCheck.provider(ContactSupportManager_Factory.create(provideSessionInfoDaoProvider, aMBClientProvider, themingManagerProvider, provideResourcesProvider, provideApplicationContextProvider));
      this.disableServerBrandingProvider = InstanceFactory.create(disableServerBrandingParam);
      // Unscoped MessageSyncService over the session DAOs, PlatformService, the message
      // transformer and ChatRepo. It feeds ChatService on the next statement.
      this.messageSyncServiceProvider = MessageSyncService_Factory.create(provideSessionInfoDaoProvider, provideSessionContextDaoProvider, getPlatformServiceProvider, messageDataToConversationItemTransformerProvider, bindChatRepoProvider);
      // Fills the placeholder with a scoped ChatService, which closes the cycle through AMBClient,
      // the handshakes and SystemTopicStarter. It comes after every provider that ChatService
      // takes. Calling setDelegate a second time on the same DelegateFactory throws.
      DelegateFactory.setDelegate(chatServiceProvider, DoubleCheck.provider(ChatService_Factory.create(platformRepoProvider, aMBClientProvider, incomingMessageDispatcherProvider, provideSessionInfoDaoProvider, provideBrandingSettingsDaoProvider, provideSessionContextDaoProvider, provideChannelIdProvider, systemTopicStarterProvider, contactSupportManagerProvider, disableServerBrandingProvider, bindChatRepoProvider, messageSyncServiceProvider)));
      this.networkChangeNotifierProvider = NetworkChangeNotifier_Factory.create(provideApplicationContextProvider);
      // Scoped NetworkChangeHandler. It depends on chatServiceProvider, so it is placed after the
      // delegate has been set.
      this.networkChangeHandlerProvider = DoubleCheck.provider(NetworkChangeHandler_Factory.create(networkChangeNotifierProvider, provideSessionContextDaoProvider, chatServiceProvider));
      this.providePicassoCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidePicassoCacheFactory.create(applicationModuleParam, applicationProvider));
      // Scoped Picasso sharing the scoped cache and the unscoped OkHttpClient provider. Picasso
      // asks that provider for its client when it is built, which happens once because of
      // DoubleCheck.
      this.provideConfiguredPicassoProvider = DoubleCheck.provider(NetModule_ProvideConfiguredPicassoFactory.create(provideApplicationContextProvider, getOkHttpClientProvider, providePicassoCacheProvider));
      this.provideConsumerAccountIdProvider = ChatServiceModule_ProvideConsumerAccountIdFactory.create(provideSessionStartMessageProvider);
      // Unscoped TopicRepoImpl using the consumer account id derived from StartSessionInformation,
      // along with the scoped device id. It is exposed as TopicRepo through the module's bind
      // method.
      this.topicRepoImplProvider = TopicRepoImpl_Factory.create(getPlatformServiceProvider, provideConsumerAccountIdProvider, provideDeviceIdProvider, snowChatProvider);
      this.bindTopicRepoProvider = ApplicationModule_BindTopicRepoFactory.create(applicationModuleParam, topicRepoImplProvider);
      // Unscoped, so each get asks the module for a new SpeechRecognizer. ChatAndroidViewModel is
      // its only consumer here.
      this.provideSpeechRecognizerProvider = ApplicationModule_ProvideSpeechRecognizerFactory.create(applicationModuleParam, provideApplicationContextProvider);
      this.provideIsDebugFlagProvider = ApplicationModule_ProvideIsDebugFlagFactory.create(applicationModuleParam);
      // Scoped ContentResolver from the Application. Every MediaUploader uses it.
      this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam, applicationProvider));
    }

    // Resolves AMBClient and the session DAO immediately. The channel id, session id and
    // ChatService are passed as providers and resolved later by the handshake. MessageIdentifier
    // is built fresh by the helper.
    private EndLiveAgentHandshake injectEndLiveAgentHandshake(EndLiveAgentHandshake instance) {
      Handshake_MembersInjector.injectAmbClient(instance, aMBClientProvider.get());
      Handshake_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
      Handshake_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
      Handshake_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
      Handshake_MembersInjector.injectChatServiceProvider(instance, chatServiceProvider);
      Handshake_MembersInjector.injectMessageIdentifier(instance, getMessageIdentifier());
      return instance;
    }

    // Same member set and order as the end handshake. Both go through Handshake_MembersInjector,
    // so a change to the shared members touches both methods.
    private StartLiveAgentHandshake injectStartLiveAgentHandshake(StartLiveAgentHandshake instance) {
      Handshake_MembersInjector.injectAmbClient(instance, aMBClientProvider.get());
      Handshake_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
      Handshake_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
      Handshake_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
      Handshake_MembersInjector.injectChatServiceProvider(instance, chatServiceProvider);
      Handshake_MembersInjector.injectMessageIdentifier(instance, getMessageIdentifier());
      return instance;
    }

    // TopicCancel gets the scoped DAO and AMBClient as values, and the session and channel ids as
    // providers it can read when the cancel happens.
    private TopicCancel injectTopicCancel(TopicCancel instance) {
      TopicCancel_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
      TopicCancel_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
      TopicCancel_MembersInjector.injectAmbClient(instance, aMBClientProvider.get());
      TopicCancel_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
      return instance;
    }

    // Fills the application's members. ChatService, AuthManager and NetworkChangeHandler are
    // wrapped in DoubleCheck.lazy so that each is created on first use.
    private SnowChat injectSnowChat(SnowChat instance) {
      SnowChat_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SnowChat_MembersInjector.injectChatService(instance, DoubleCheck.lazy(chatServiceProvider));
      SnowChat_MembersInjector.injectAuthManager(instance, DoubleCheck.lazy(authManagerProvider));
      SnowChat_MembersInjector.injectNetworkChangeHandler(instance, DoubleCheck.lazy(networkChangeHandlerProvider));
      // The database is resolved eagerly here, which builds the scoped ChatDatabase during
      // application injection.
      SnowChat_MembersInjector.injectChatDatabase(instance, getChatRoomDatabaseProvider.get());
      SnowChat_MembersInjector.injectMoshi(instance, NetModule_GetMoshiFactory.getMoshi());
      // getMessageSyncMonitor calls chatServiceProvider.get(), so the ChatService singleton and
      // its dependencies are built during this call, even though the field injected just above is
      // lazy.
      SnowChat_MembersInjector.injectMessageSyncMonitor(instance, getMessageSyncMonitor());
      return instance;
    }

    @Override
    public void inject(SnowChat app) {
      // Delegates to injectSnowChat. The component itself keeps no reference to the app beyond the
      // SnowChat given to the builder.
      injectSnowChat(app);
    }

    @Override
    public Application provideApplication() {
      // Returns the exact Application given to the builder, without any module call.
      return application;
    }

    // Each create builds a new ChatActivitySubcomponentImpl, so every ChatActivity instance gets
    // its own activity-level providers. checkNotNull throws NullPointerException on a null
    // activity.
    private final class ChatActivitySubcomponentFactory implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory {
      @Override
      public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent create(ChatActivity activity) {
        // Rejects a null activity before the subcomponent stores it and wraps it in an
        // InstanceFactory.
        checkNotNull(activity);
        return new ChatActivitySubcomponentImpl(activity);
      }
    }

    // Activity-level graph for one ChatActivity. It adds the message-type transformers, ViewModel
    // providers, the UI interaction handler and factories for nine fragment subcomponents, and
    // reads everything else from the enclosing component's fields.
    private final class ChatActivitySubcomponentImpl implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
      private Provider<ChatActivity> activityProvider;

      private Provider<TopicPickerTransformer> topicPickerTransformerProvider;

      private Provider<BooleanTransformer> booleanTransformerProvider;

      private Provider<SingleListPickerTransformer> singleListPickerTransformerProvider;

      private Provider<TextInputTransformer> textInputTransformerProvider;

      private Provider<SystemErrorTransformer> systemErrorTransformerProvider;

      private Provider<MultiSelectTransformer> multiSelectTransformerProvider;

      private Provider<MultiPartTransformer> multiPartTransformerProvider;

      private Provider<DateTimeTransformer> dateTimeTransformerProvider;

      private Provider<FileUploadTransformer> fileUploadTransformerProvider;

      private Provider<ImageOutputTransformer> imageOutputTransformerProvider;

      private Provider<TableOutputTransformer> tableOutputTransformerProvider;

      /**
       * Holds a DelegateFactory because MultiPartTransformer needs this map while being one of its
       * values. The map is set at the end of the transformer wiring.
       */
      private Provider<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;

      private Provider<ViewModelTransformer> viewModelTransformerProvider;

      private Provider<ConversationHistory> conversationHistoryProvider;

      private Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;

      private Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

      private Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

      private Provider<ChatAndroidViewModel> chatAndroidViewModelProvider;

      private Provider<ChatMessagePublisher> chatMessagePublisherProvider;

      private Provider<MediaUploader> mediaUploaderProvider;

      private Provider<FragmentManager> provideFragmentManagerProvider;

      private Provider<UIInteractionHandler> uIInteractionHandlerProvider;

      private Provider<UrlUtils> urlUtilsProvider;

      private Provider<ImageLoader> imageLoaderProvider;

      private Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

      private Provider<ChatActivityModule_BindDatePickerFragment.DatePickerFragmentSubcomponent.Factory> datePickerFragmentSubcomponentFactoryProvider;

      private Provider<ChatActivityModule_BindTimePickerFragment.TimePickerFragmentSubcomponent.Factory> timePickerFragmentSubcomponentFactoryProvider;

      private Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

      private Provider<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory> contactSupportDialogFragmentSubcomponentFactoryProvider;

      private Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;

      private Provider<ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory> endConversationWarningDialogFragmentSubcomponentFactoryProvider;

      private Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory> categoryTopicPickerDialogFragmentSubcomponentFactoryProvider;

      private Provider<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;

      /**
       * The ChatActivity this subcomponent was created for. It supplies the FragmentManager and is
       * handed to fragments that take a FragmentActivity.
       */
      private final ChatActivity activity;

      private ChatActivitySubcomponentImpl(ChatActivity activityParam) {

        this.activity = activityParam;
        // Wiring reads only activityParam and outer fields. The activity field is set first for
        // the direct helpers.
        initialize(activityParam);

      }

      /**
       * Built directly on each call, so each publisher carries a new PlatformService, and with it
       * a new Retrofit and OkHttpClient. It shares the scoped ChatRepo and the channel and session
       * id providers.
       */
      private ChatMessagePublisher getChatMessagePublisher() {
        return new ChatMessagePublisher(getPlatformService(), NetModule_GetMoshiFactory.getMoshi(), getChatRepo(), provideChannelIdProvider, provideSessionIdProvider);
      }

      /**
       * Shadows the outer method of the same name. Inside this subcomponent and its fragment
       * subcomponents, the injector uses the eleven-entry map that covers the fragments.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
          ) {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
      }

      /**
       * Asks ChatActivityModule for the FragmentManager of this subcomponent's activity on every
       * call.
       */
      private FragmentManager getFragmentManager() {
        return ChatActivityModule_ProvideFragmentManagerFactory.provideFragmentManager(activity);
      }

      /**
       * New ImageLoader per call over the scoped Picasso and a new UrlUtils.
       */
      private ImageLoader getImageLoader() {
        return new ImageLoader(provideConfiguredPicassoProvider.get(), getUrlUtils());
      }

      /**
       * A single entry maps ChatAndroidViewModel.class to its unscoped provider. Each get from
       * that provider builds a new view model.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ChatAndroidViewModel.class, (Provider) chatAndroidViewModelProvider);
      }

      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
          ) {
        // Keeps the two activity entries from the outer component and adds nine fragment classes.
        // Eleven entries in total, matching the size hint.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(11).put(ChatActivity.class, (Provider) (Provider) DaggerSnowChatComponent.this.chatActivitySubcomponentFactoryProvider).put(PermissionsActivity.class, (Provider) (Provider) DaggerSnowChatComponent.this.permissionsActivitySubcomponentFactoryProvider).put(ChatFragment.class, (Provider) (Provider) chatFragmentSubcomponentFactoryProvider).put(DatePickerFragment.class, (Provider) (Provider) datePickerFragmentSubcomponentFactoryProvider).put(TimePickerFragment.class, (Provider) (Provider) timePickerFragmentSubcomponentFactoryProvider).put(LargeImagePreviewDialogFragment.class, (Provider) (Provider) largeImagePreviewDialogFragmentSubcomponentFactoryProvider).put(ContactSupportDialogFragment.class, (Provider) (Provider) contactSupportDialogFragmentSubcomponentFactoryProvider).put(ErrorDialogFragment.class, (Provider) (Provider) errorDialogFragmentSubcomponentFactoryProvider).put(EndConversationWarningDialogFragment.class, (Provider) (Provider) endConversationWarningDialogFragmentSubcomponentFactoryProvider).put(CategoryTopicPickerDialogFragment.class, (Provider) (Provider) categoryTopicPickerDialogFragmentSubcomponentFactoryProvider).put(TopicPickerDialogFragment.class, (Provider) (Provider) topicPickerDialogFragmentSubcomponentFactoryProvider).build();
      }

      private MediaUploader getMediaUploader() {
        // The first argument is the field getOkHttpClientProvider, which is a Provider of
        // OkHttpClient. It is not the outer method of the same name, which returns
        // OkHttpClientProvider.
        return new MediaUploader(getOkHttpClientProvider, provideContentResolverProvider.get(), NetModule_GetMoshiFactory.getMoshi(), baseUrlProvider, snowChat);
      }

      private UIInteractionHandler getUIInteractionHandler() {
        // Each call builds a new handler with its own publisher, uploader, SystemTopicStarter and
        // RandomUUIDProvider, sharing the DAO, ChatService and this activity's FragmentManager.
        // chatServiceProvider.get() works here because the outer constructor has already set that
        // delegate.
        return new UIInteractionHandler(getChatRepo(), NetModule_GetMoshiFactory.getMoshi(), getChatMessagePublisher(), provideSessionContextDaoProvider.get(), getMediaUploader(), getSystemTopicStarter(), new RandomUUIDProvider(), chatServiceProvider.get(), getFragmentManager());
      }

      private UrlUtils getUrlUtils() {
        // UrlUtils keeps the base-URL provider rather than the string.
        return new UrlUtils(baseUrlProvider);
      }

      private ViewModelFactory getViewModelFactory() {
        // Each call wraps a newly built one-entry ViewModel map. ChatActivity and the dialogs that
        // take a factory each get their own ViewModelFactory.
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fills ChatActivity's members in a fixed order. The UIInteractionHandler injected here is a
       * different instance from any handler given to the fragments or inline controls.
       */
      private ChatActivity injectChatActivity(ChatActivity instance) {
        ChatActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        ChatActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        ChatActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        ChatActivity_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
        ChatActivity_MembersInjector.injectSnowChat(instance, snowChat);
        ChatActivity_MembersInjector.injectUiInteractionHandler(instance, getUIInteractionHandler());
        return instance;
      }

      /**
       * Order matters as in the outer initialize: the map placeholder is created before
       * MultiPartTransformer, the transformers before the map is set, and activityProvider before
       * the FragmentManager provider that wraps it.
       */
      private void initialize(final ChatActivity activityParam) {
        this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory get() {
            return new ChatFragmentSubcomponentFactory();
          }
        };
        this.datePickerFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindDatePickerFragment.DatePickerFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindDatePickerFragment.DatePickerFragmentSubcomponent.Factory get() {
            return new DatePickerFragmentSubcomponentFactory();
          }
        };
        this.timePickerFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTimePickerFragment.TimePickerFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindTimePickerFragment.TimePickerFragmentSubcomponent.Factory get() {
            return new TimePickerFragmentSubcomponentFactory();
          }
        };
        this.largeImagePreviewDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory get() {
            return new LargeImagePreviewDialogFragmentSubcomponentFactory();
          }
        };
        this.contactSupportDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory get() {
            return new ContactSupportDialogFragmentSubcomponentFactory();
          }
        };
        this.errorDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory get() {
            return new ErrorDialogFragmentSubcomponentFactory();
          }
        };
        this.endConversationWarningDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory get() {
            return new EndConversationWarningDialogFragmentSubcomponentFactory();
          }
        };
        this.categoryTopicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory get() {
            return new CategoryTopicPickerDialogFragmentSubcomponentFactory();
          }
        };
        this.topicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory>() {
          @Override
          public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory get() {
            return new TopicPickerDialogFragmentSubcomponentFactory();
          }
        };
        // Most transformers take the shared Resources provider, and many take Moshi from
        // NetModule's factory. All are unscoped, so the map creates new transformer instances on
        // every get.
        this.topicPickerTransformerProvider = TopicPickerTransformer_Factory.create(provideResourcesProvider, NetModule_GetMoshiFactory.create());
        this.booleanTransformerProvider = BooleanTransformer_Factory.create(provideResourcesProvider, NetModule_GetMoshiFactory.create());
        this.urlUtilsProvider = UrlUtils_Factory.create(baseUrlProvider);
        this.singleListPickerTransformerProvider = SingleListPickerTransformer_Factory.create(provideResourcesProvider, NetModule_GetMoshiFactory.create(), urlUtilsProvider);
        this.textInputTransformerProvider = TextInputTransformer_Factory.create(provideResourcesProvider, NetModule_GetMoshiFactory.create());
        this.systemErrorTransformerProvider = SystemErrorTransformer_Factory.create(provideResourcesProvider);
        this.multiSelectTransformerProvider = MultiSelectTransformer_Factory.create(provideResourcesProvider, NetModule_GetMoshiFactory.create());
        this.mapOfMessageTypeAndItemTransformerProvider = new DelegateFactory<>();
        // Receives the map placeholder, not a built map. The transformer can therefore be wired
        // before the map it belongs to exists.
        this.multiPartTransformerProvider = MultiPartTransformer_Factory.create(mapOfMessageTypeAndItemTransformerProvider, provideResourcesProvider);
        this.dateTimeTransformerProvider = DateTimeTransformer_Factory.create(provideResourcesProvider, NetModule_GetMoshiFactory.create());
        this.fileUploadTransformerProvider = FileUploadTransformer_Factory.create(provideResourcesProvider, NetModule_GetMoshiFactory.create());
        this.imageOutputTransformerProvider = ImageOutputTransformer_Factory.create(provideResourcesProvider);
        this.tableOutputTransformerProvider = TableOutputTransformer_Factory.create(provideResourcesProvider);
        // Completes the cycle with a 17-entry map. The date, date-time and time picker types all
        // use the single dateTimeTransformerProvider. The output-text, link, grouped-parts and
        // HTML transformers have no dependencies and use their factories' create() directly. A new
        // MessageType needs both an entry here and a larger size.
        DelegateFactory.setDelegate(mapOfMessageTypeAndItemTransformerProvider, MapFactory.<MessageType, ItemTransformer>builder(17).put(MessageType.TOPIC_PICKER_MESSAGE, (Provider) (Provider) topicPickerTransformerProvider).put(MessageType.BOOLEAN_CONTROL_MESSAGE, (Provider) (Provider) booleanTransformerProvider).put(MessageType.SINGLE_LIST_PICKER_CONTROL_MESSAGE, (Provider) (Provider) singleListPickerTransformerProvider).put(MessageType.INPUT_TEXT_CONTROL_MESSAGE, (Provider) (Provider) textInputTransformerProvider).put(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE, (Provider) (Provider) systemErrorTransformerProvider).put(MessageType.MULTI_SELECT_CONTROL_MESSAGE, (Provider) (Provider) multiSelectTransformerProvider).put(MessageType.MULTI_PART_CONTROL_MESSAGE, (Provider) (Provider) multiPartTransformerProvider).put(MessageType.DATE_PICKER_CONTROL_MESSAGE, (Provider) (Provider) dateTimeTransformerProvider).put(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE, (Provider) (Provider) dateTimeTransformerProvider).put(MessageType.TIME_PICKER_CONTROL_MESSAGE, (Provider) (Provider) dateTimeTransformerProvider).put(MessageType.FILE_UPLOAD_CONTROL_MESSAGE, (Provider) (Provider) fileUploadTransformerProvider).put(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE, (Provider) (Provider) imageOutputTransformerProvider).put(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, (Provider) (Provider) OutputTextTransformer_Factory.create()).put(MessageType.LINK_CONTROL_MESSAGE, (Provider) (Provider) LinkTransformer_Factory.create()).put(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, (Provider) (Provider) MultiLinkTransformer_Factory.create()).put(MessageType.OUTPUT_HTML_CONTROL_MESSAGE, (Provider) (Provider) HtmlTransformer_Factory.create()).put(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE, (Provider) (Provider) tableOutputTransformerProvider).build());
        // Takes the map placeholder, which is filled by the time any ViewModelTransformer is
        // requested.
        this.viewModelTransformerProvider = ViewModelTransformer_Factory.create(provideSessionInfoDaoProvider, provideResourcesProvider, mapOfMessageTypeAndItemTransformerProvider);
        this.conversationHistoryProvider = ConversationHistory_Factory.create(getPlatformServiceProvider, provideConsumerAccountIdProvider, provideSessionContextDaoProvider, conversationHistoryTransformerProvider, bindChatRepoProvider, snowChatProvider, conversationRepositoryProvider);
        this.viewModelDelayQueueProvider = ViewModelDelayQueue_Factory.create(bindChatRepoProvider, viewModelTransformerProvider, provideSessionContextDaoProvider);
        this.initialLoadingTrackerProvider = InitialLoadingTracker_Factory.create(provideSessionContextDaoProvider);
        this.sessionStateUIHandlerProvider = SessionStateUIHandler_Factory.create(provideSessionContextDaoProvider, initialLoadingTrackerProvider, provideResourcesProvider, provideIsDebugFlagProvider);
        // Unscoped ChatAndroidViewModel provider combining repos, transformers, DAOs, history, the
        // delay queue, speech recognition, network handling and session-state UI. Reaching it
        // through the ViewModelFactory map gives a new view model per get.
        this.chatAndroidViewModelProvider = ChatAndroidViewModel_Factory.create(bindChatRepoProvider, bindTopicRepoProvider, viewModelTransformerProvider, provideSessionContextDaoProvider, snowChatProvider, conversationHistoryProvider, viewModelDelayQueueProvider, provideSpeechRecognizerProvider, provideSessionInfoDaoProvider, networkChangeHandlerProvider, sessionStateUIHandlerProvider);
        this.chatMessagePublisherProvider = ChatMessagePublisher_Factory.create(getPlatformServiceProvider, NetModule_GetMoshiFactory.create(), bindChatRepoProvider, provideChannelIdProvider, provideSessionIdProvider);
        this.mediaUploaderProvider = MediaUploader_Factory.create(getOkHttpClientProvider, provideContentResolverProvider, NetModule_GetMoshiFactory.create(), baseUrlProvider, snowChatProvider);
        // activityProvider is created here, late in the wiring, because only the FragmentManager
        // provider and the FileUploadControl factory consume it.
        this.activityProvider = InstanceFactory.create(activityParam);
        // The raw cast passes the ChatActivity provider where the module factory expects a
        // provider of a wider activity type.
        this.provideFragmentManagerProvider = ChatActivityModule_ProvideFragmentManagerFactory.create((Provider) activityProvider);
        // Unscoped, so each inline control wired from this provider receives its own
        // UIInteractionHandler, separate from the ones built by getUIInteractionHandler.
        this.uIInteractionHandlerProvider = UIInteractionHandler_Factory.create(bindChatRepoProvider, NetModule_GetMoshiFactory.create(), chatMessagePublisherProvider, provideSessionContextDaoProvider, mediaUploaderProvider, systemTopicStarterProvider, RandomUUIDProvider_Factory.create(), chatServiceProvider, provideFragmentManagerProvider);
        this.imageLoaderProvider = ImageLoader_Factory.create(provideConfiguredPicassoProvider, urlUtilsProvider);
      }

      @Override
      public void inject(ChatActivity activity) {
        // Fills the members of the activity passed in, which is expected to be the one this
        // subcomponent was created for, since FragmentManager lookups use the stored activity.
        injectChatActivity(activity);
      }

      /**
       * Creates one TopicPickerDialogFragment subcomponent per fragment instance. checkNotNull
       * rejects a null fragment.
       */
      private final class TopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent create(TopicPickerDialogFragment instance) {
          checkNotNull(instance);
          return new TopicPickerDialogFragmentSubcomponentImpl(instance);
        }
      }

      private final class TopicPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent {
        /**
         * Keeps no reference to the fragment; everything it injects comes from the enclosing
         * subcomponents.
         */
        private TopicPickerDialogFragmentSubcomponentImpl(TopicPickerDialogFragment instance) {

        }

        /**
         * New TopicPickerListAdapter per call, styled by the scoped ThemingManager.
         */
        private TopicPickerListAdapter getTopicPickerListAdapter() {
          return new TopicPickerListAdapter(themingManagerProvider.get());
        }

        /**
         * Injects two separate adapters: a new CategoryTopicPickerListAdapter into
         * topicPickerListAdapter, and a themed TopicPickerListAdapter into topicListAdapter. The
         * fragment also gets a new UIInteractionHandler.
         */
        private TopicPickerDialogFragment injectTopicPickerDialogFragment(
            TopicPickerDialogFragment instance) {
          dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
          TopicPickerDialogFragment_MembersInjector.injectTopicPickerListAdapter(instance, new CategoryTopicPickerListAdapter());
          TopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          TopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, getUIInteractionHandler());
          TopicPickerDialogFragment_MembersInjector.injectTopicListAdapter(instance, getTopicPickerListAdapter());
          return instance;
        }

        @Override
        public void inject(TopicPickerDialogFragment instance) {
          injectTopicPickerDialogFragment(instance);
        }
      }

      /**
       * Factory for DatePickerFragment subcomponents. Its only check is that the fragment is
       * non-null.
       */
      private final class DatePickerFragmentSubcomponentFactory implements ChatActivityModule_BindDatePickerFragment.DatePickerFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindDatePickerFragment.DatePickerFragmentSubcomponent create(DatePickerFragment instance) {
          checkNotNull(instance);
          return new DatePickerFragmentSubcomponentImpl(instance);
        }
      }

      /**
       * Exists so the activity injector map can resolve DatePickerFragment. Nothing is injected,
       * so inject returns without touching the fragment.
       */
      private final class DatePickerFragmentSubcomponentImpl implements ChatActivityModule_BindDatePickerFragment.DatePickerFragmentSubcomponent {
        private DatePickerFragmentSubcomponentImpl(DatePickerFragment instance) {

        }

        @Override
        public void inject(DatePickerFragment datePickerFragment) {
        }
      }

      /**
       * Creates a ContactSupportDialogFragment subcomponent for each non-null fragment.
       */
      private final class ContactSupportDialogFragmentSubcomponentFactory implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent create(ContactSupportDialogFragment instance) {
          checkNotNull(instance);
          return new ContactSupportDialogFragmentSubcomponentImpl(instance);
        }
      }

      private final class ContactSupportDialogFragmentSubcomponentImpl implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent {
        private ContactSupportDialogFragmentSubcomponentImpl(
            ContactSupportDialogFragment instance) {

        }

        /**
         * Injects a ViewModelFactory, the owning ChatActivity, a new UIInteractionHandler, the
         * scoped ThemingManager and the scoped ContactSupportManager. No AndroidInjector member is
         * set on this fragment.
         */
        private ContactSupportDialogFragment injectContactSupportDialogFragment(
            ContactSupportDialogFragment instance) {
          ContactSupportDialogFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
          ContactSupportDialogFragment_MembersInjector.injectFragmentActivity(instance, activity);
          ContactSupportDialogFragment_MembersInjector.injectUiInteractionHandler(instance, getUIInteractionHandler());
          ContactSupportDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          ContactSupportDialogFragment_MembersInjector.injectContactSupportManager(instance, contactSupportManagerProvider.get());
          return instance;
        }

        @Override
        public void inject(ContactSupportDialogFragment instance) {
          injectContactSupportDialogFragment(instance);
        }
      }

      /**
       * Factory for TimePickerFragment subcomponents. It only null-checks the fragment.
       */
      private final class TimePickerFragmentSubcomponentFactory implements ChatActivityModule_BindTimePickerFragment.TimePickerFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindTimePickerFragment.TimePickerFragmentSubcomponent create(TimePickerFragment instance) {
          checkNotNull(instance);
          return new TimePickerFragmentSubcomponentImpl(instance);
        }
      }

      /**
       * Like the date picker's subcomponent, it is registered for lookup but injects no members.
       */
      private final class TimePickerFragmentSubcomponentImpl implements ChatActivityModule_BindTimePickerFragment.TimePickerFragmentSubcomponent {
        private TimePickerFragmentSubcomponentImpl(TimePickerFragment instance) {

        }

        @Override
        public void inject(TimePickerFragment timePickerFragment) {
        }
      }

      /**
       * One LargeImagePreviewDialogFragment subcomponent per non-null fragment.
       */
      private final class LargeImagePreviewDialogFragmentSubcomponentFactory implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent create(LargeImagePreviewDialogFragment instance) {
          checkNotNull(instance);
          return new LargeImagePreviewDialogFragmentSubcomponentImpl(instance);
        }
      }

      private final class LargeImagePreviewDialogFragmentSubcomponentImpl implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent {
        private LargeImagePreviewDialogFragmentSubcomponentImpl(
            LargeImagePreviewDialogFragment instance) {

        }

        /**
         * Sets the fragment's AndroidInjector from this activity's eleven-entry map, then a new
         * ImageLoader over the shared Picasso, then the scoped ThemingManager.
         */
        private LargeImagePreviewDialogFragment injectLargeImagePreviewDialogFragment(
            LargeImagePreviewDialogFragment instance) {
          dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
          LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
          LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          return instance;
        }

        @Override
        public void inject(LargeImagePreviewDialogFragment instance) {
          injectLargeImagePreviewDialogFragment(instance);
        }
      }

      /**
       * Factory for ErrorDialogFragment subcomponents, with a null check on the fragment.
       */
      private final class ErrorDialogFragmentSubcomponentFactory implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent create(ErrorDialogFragment instance) {
          checkNotNull(instance);
          return new ErrorDialogFragmentSubcomponentImpl(instance);
        }
      }

      private final class ErrorDialogFragmentSubcomponentImpl implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent {
        private ErrorDialogFragmentSubcomponentImpl(ErrorDialogFragment instance) {

        }

        /**
         * Gives the error dialog the activity-level injector, the scoped ThemingManager and a new
         * UIInteractionHandler.
         */
        private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
          dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
          ErrorDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, getUIInteractionHandler());
          return instance;
        }

        @Override
        public void inject(ErrorDialogFragment instance) {
          injectErrorDialogFragment(instance);
        }
      }

      /**
       * Factory for EndConversationWarningDialogFragment subcomponents; a null fragment is
       * rejected.
       */
      private final class EndConversationWarningDialogFragmentSubcomponentFactory implements ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent create(EndConversationWarningDialogFragment instance) {
          checkNotNull(instance);
          return new EndConversationWarningDialogFragmentSubcomponentImpl(instance);
        }
      }

      private final class EndConversationWarningDialogFragmentSubcomponentImpl implements ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent {
        private EndConversationWarningDialogFragmentSubcomponentImpl(
            EndConversationWarningDialogFragment instance) {

        }

        /**
         * The warning dialog gets the activity-level injector, a new UIInteractionHandler and the
         * scoped ThemingManager, in that order.
         */
        private EndConversationWarningDialogFragment injectEndConversationWarningDialogFragment(
            EndConversationWarningDialogFragment instance) {
          dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
          EndConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, getUIInteractionHandler());
          EndConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          return instance;
        }

        @Override
        public void inject(EndConversationWarningDialogFragment instance) {
          injectEndConversationWarningDialogFragment(instance);
        }
      }

      /**
       * Factory for CategoryTopicPickerDialogFragment subcomponents, one per non-null fragment.
       */
      private final class CategoryTopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent create(CategoryTopicPickerDialogFragment instance) {
          checkNotNull(instance);
          return new CategoryTopicPickerDialogFragmentSubcomponentImpl(instance);
        }
      }

      private final class CategoryTopicPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent {
        private CategoryTopicPickerDialogFragmentSubcomponentImpl(
            CategoryTopicPickerDialogFragment instance) {

        }

        /**
         * Like the single-category picker, it gets a new CategoryTopicPickerListAdapter. It does
         * not receive the themed TopicPickerListAdapter.
         */
        private CategoryTopicPickerDialogFragment injectCategoryTopicPickerDialogFragment(
            CategoryTopicPickerDialogFragment instance) {
          dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
          CategoryTopicPickerDialogFragment_MembersInjector.injectTopicPickerListAdapter(instance, new CategoryTopicPickerListAdapter());
          CategoryTopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          CategoryTopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, getUIInteractionHandler());
          return instance;
        }

        @Override
        public void inject(CategoryTopicPickerDialogFragment instance) {
          injectCategoryTopicPickerDialogFragment(instance);
        }
      }

      /**
       * Creates a ChatFragmentSubcomponentImpl per non-null ChatFragment. Each one rewires its own
       * inline-control providers.
       */
      private final class ChatFragmentSubcomponentFactory implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory {
        @Override
        public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent create(ChatFragment instance) {
          checkNotNull(instance);
          return new ChatFragmentSubcomponentImpl(instance);
        }
      }

      /**
       * Fragment-level graph that builds the ConversationAdapter and its inline controls. It reads
       * the activity subcomponent's providers, such as uIInteractionHandlerProvider,
       * urlUtilsProvider and imageLoaderProvider, together with the outer component's fields.
       */
      private final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
        /**
         * Unscoped control providers. The ConversationAdapter receives them through the
         * class-keyed map, so each get creates a new control.
         */
        private Provider<SingleSelectInlineControl> singleSelectInlineControlProvider;

        private Provider<MultiSelectInlineControl> multiSelectInlineControlProvider;

        private Provider<AllTopicsButtonControl> allTopicsButtonControlProvider;

        private Provider<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

        private Provider<LinkLauncher> linkLauncherProvider;

        private Provider<ServerMessageInlineControl> serverMessageInlineControlProvider;

        private Provider<ClientMessageInlineControl> clientMessageInlineControlProvider;

        private Provider<PromotedTopicsButtonControl> promotedTopicsButtonControlProvider;

        private Provider<BooleanControl> booleanControlProvider;

        private Provider<TypingIndicatorControl> typingIndicatorControlProvider;

        private Provider<DateTimePickerControl> dateTimePickerControlProvider;

        private Provider<DatePickerControl> datePickerControlProvider;

        private Provider<TimePickerControl> timePickerControlProvider;

        private Provider<ImageOutputControl> imageOutputControlProvider;

        private Provider<ImageResponseControl> imageResponseControlProvider;

        private Provider<PermissionHelper> permissionHelperProvider;

        private Provider<FileUploadControl> fileUploadControlProvider;

        private Provider<LinkInlineControl> linkInlineControlProvider;

        private Provider<MultiLinkInlineControl> multiLinkInlineControlProvider;

        private Provider<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

        private Provider<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

        private Provider<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

        private Provider<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

        private ChatFragmentSubcomponentImpl(ChatFragment instance) {

          // Only wiring happens here. The fragment itself is received again by inject.
          initialize(instance);

        }

        /**
         * New AnchoredButtonControl per call, styled by the scoped ThemingManager.
         */
        private AnchoredButtonControl getAnchoredButtonControl() {
          return new AnchoredButtonControl(themingManagerProvider.get());
        }

        /**
         * New AnchoredTextInputControl per call, styled by the same ThemingManager.
         */
        private AnchoredTextInputControl getAnchoredTextInputControl() {
          return new AnchoredTextInputControl(themingManagerProvider.get());
        }

        /**
         * The adapter receives the 25-entry control map, a new ImageLoader, the ThemingManager, a
         * new LinkLauncher and the app Resources. DaggerSnowChatComponent.this selects the outer
         * getResources.
         */
        private ConversationAdapter getConversationAdapter() {
          return new ConversationAdapter(getMapOfClassOfAndProviderOfInlineControl(), getImageLoader(), themingManagerProvider.get(), getLinkLauncher(), DaggerSnowChatComponent.this.getResources());
        }

        /**
         * LinkLauncher over a new UrlUtils and the SnowChat instance from the builder.
         */
        private LinkLauncher getLinkLauncher() {
          return new LinkLauncher(getUrlUtils(), snowChat);
        }

        /**
         * Maps 25 InlineControl classes to providers. Loading indicator, divider,
         * waiting-for-agent and table output controls have no dependencies, so their factories'
         * create() is used inline. A new control class needs an entry here and a larger size hint.
         */
        private Map<Class<? extends InlineControl>, Provider<InlineControl>> getMapOfClassOfAndProviderOfInlineControl(
            ) {
          return MapBuilder.<Class<? extends InlineControl>, Provider<InlineControl>>newMapBuilder(25).put(SingleSelectInlineControl.class, (Provider) (Provider) singleSelectInlineControlProvider).put(MultiSelectInlineControl.class, (Provider) (Provider) multiSelectInlineControlProvider).put(AllTopicsButtonControl.class, (Provider) (Provider) allTopicsButtonControlProvider).put(SkipQuestionButtonControl.class, (Provider) (Provider) skipQuestionButtonControlProvider).put(ServerMessageInlineControl.class, (Provider) (Provider) serverMessageInlineControlProvider).put(ClientMessageInlineControl.class, (Provider) (Provider) clientMessageInlineControlProvider).put(PromotedTopicsButtonControl.class, (Provider) (Provider) promotedTopicsButtonControlProvider).put(BooleanControl.class, (Provider) (Provider) booleanControlProvider).put(TypingIndicatorControl.class, (Provider) (Provider) typingIndicatorControlProvider).put(DateTimePickerControl.class, (Provider) (Provider) dateTimePickerControlProvider).put(DatePickerControl.class, (Provider) (Provider) datePickerControlProvider).put(TimePickerControl.class, (Provider) (Provider) timePickerControlProvider).put(ImageOutputControl.class, (Provider) (Provider) imageOutputControlProvider).put(ImageResponseControl.class, (Provider) (Provider) imageResponseControlProvider).put(FileUploadControl.class, (Provider) (Provider) fileUploadControlProvider).put(LinkInlineControl.class, (Provider) (Provider) linkInlineControlProvider).put(MultiLinkInlineControl.class, (Provider) (Provider) multiLinkInlineControlProvider).put(MoreMultipartInlineControl.class, (Provider) (Provider) moreMultipartInlineControlProvider).put(OutputHtmlInlineControl.class, (Provider) (Provider) outputHtmlInlineControlProvider).put(OutputHtmlInlineCardControl.class, (Provider) (Provider) outputHtmlInlineCardControlProvider).put(LoadingIndicatorControl.class, (Provider) (Provider) LoadingIndicatorControl_Factory.create()).put(PictureCarouselInlineControl.class, (Provider) (Provider) pictureCarouselInlineControlProvider).put(DividerControl.class, (Provider) (Provider) DividerControl_Factory.create()).put(WaitingForAgentControl.class, (Provider) (Provider) WaitingForAgentControl_Factory.create()).put(TableOutputControl.class, (Provider) (Provider) TableOutputControl_Factory.create()).build();
        }

        /**
         * Each injection creates a new adapter, a new suggestions adapter, new anchored controls,
         * a new UIInteractionHandler and a new NewMessagesViewController. Only ThemingManager and
         * the activity are shared.
         */
        private ChatFragment injectChatFragment(ChatFragment instance) {
          ChatFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
          ChatFragment_MembersInjector.injectAdapter(instance, getConversationAdapter());
          ChatFragment_MembersInjector.injectSuggestionsAdapter(instance, new InlineTopicPickerListAdapter());
          ChatFragment_MembersInjector.injectTextInputControl(instance, getAnchoredTextInputControl());
          ChatFragment_MembersInjector.injectAnchoredButtonControl(instance, getAnchoredButtonControl());
          ChatFragment_MembersInjector.injectUiInteractionHandler(instance, getUIInteractionHandler());
          ChatFragment_MembersInjector.injectNewMessagesViewController(instance, new NewMessagesViewController());
          ChatFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          ChatFragment_MembersInjector.injectFragmentActivity(instance, activity);
          return instance;
        }

        /**
         * linkLauncherProvider is assigned before the server-message, client-message, link,
         * multi-link and HTML controls, because they capture it. The same applies to
         * permissionHelperProvider and the file-upload control.
         */
        private void initialize(final ChatFragment instance) {
          this.singleSelectInlineControlProvider = SingleSelectInlineControl_Factory.create(uIInteractionHandlerProvider);
          this.multiSelectInlineControlProvider = MultiSelectInlineControl_Factory.create(uIInteractionHandlerProvider);
          this.allTopicsButtonControlProvider = AllTopicsButtonControl_Factory.create(uIInteractionHandlerProvider, themingManagerProvider);
          this.skipQuestionButtonControlProvider = SkipQuestionButtonControl_Factory.create(uIInteractionHandlerProvider, themingManagerProvider);
          this.linkLauncherProvider = LinkLauncher_Factory.create(urlUtilsProvider, snowChatProvider);
          this.serverMessageInlineControlProvider = ServerMessageInlineControl_Factory.create(linkLauncherProvider);
          this.clientMessageInlineControlProvider = ClientMessageInlineControl_Factory.create(linkLauncherProvider, uIInteractionHandlerProvider);
          this.promotedTopicsButtonControlProvider = PromotedTopicsButtonControl_Factory.create(uIInteractionHandlerProvider);
          this.booleanControlProvider = BooleanControl_Factory.create(uIInteractionHandlerProvider);
          this.typingIndicatorControlProvider = TypingIndicatorControl_Factory.create(provideSessionContextDaoProvider, provideSessionInfoDaoProvider);
          this.dateTimePickerControlProvider = DateTimePickerControl_Factory.create(uIInteractionHandlerProvider, dateFormatUtilsProvider);
          this.datePickerControlProvider = DatePickerControl_Factory.create(uIInteractionHandlerProvider, dateFormatUtilsProvider);
          this.timePickerControlProvider = TimePickerControl_Factory.create(uIInteractionHandlerProvider, dateFormatUtilsProvider);
          this.imageOutputControlProvider = ImageOutputControl_Factory.create(imageLoaderProvider);
          this.imageResponseControlProvider = ImageResponseControl_Factory.create(imageLoaderProvider, uIInteractionHandlerProvider);
          this.permissionHelperProvider = PermissionHelper_Factory.create(provideApplicationContextProvider);
          // The file-upload control takes the ChatActivity provider from the enclosing activity
          // subcomponent, the permission helper and the Application, so it is tied to this
          // specific activity.
          this.fileUploadControlProvider = FileUploadControl_Factory.create(uIInteractionHandlerProvider, activityProvider, permissionHelperProvider, applicationProvider, snowChatProvider);
          this.linkInlineControlProvider = LinkInlineControl_Factory.create(linkLauncherProvider);
          this.multiLinkInlineControlProvider = MultiLinkInlineControl_Factory.create(linkLauncherProvider);
          this.moreMultipartInlineControlProvider = MoreMultipartInlineControl_Factory.create(uIInteractionHandlerProvider);
          this.outputHtmlInlineControlProvider = OutputHtmlInlineControl_Factory.create(provideResourcesProvider, linkLauncherProvider, baseUrlProvider, urlUtilsProvider);
          this.outputHtmlInlineCardControlProvider = OutputHtmlInlineCardControl_Factory.create(provideResourcesProvider, linkLauncherProvider, baseUrlProvider, urlUtilsProvider);
          // The picture carousel shares the activity's ImageLoader provider, the UI handler
          // provider, the scoped ThemingManager and the Application.
          this.pictureCarouselInlineControlProvider = PictureCarouselInlineControl_Factory.create(imageLoaderProvider, uIInteractionHandlerProvider, themingManagerProvider, applicationProvider);
        }

        @Override
        public void inject(ChatFragment fragment) {
          // Delegates to injectChatFragment. The fragment passed here is not stored by the
          // subcomponent.
          injectChatFragment(fragment);
        }
      }
    }

    // Creates a PermissionsActivity subcomponent for each non-null activity.
    private final class PermissionsActivitySubcomponentFactory implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory {
      @Override
      public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent create(PermissionsActivity instance) {
        checkNotNull(instance);
        return new PermissionsActivitySubcomponentImpl(instance);
      }
    }

    // Registered so that PermissionsActivity can be resolved by the injector. Its inject sets no
    // members.
    private final class PermissionsActivitySubcomponentImpl implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent {
      private PermissionsActivitySubcomponentImpl(PermissionsActivity instance) {

      }

      @Override
      public void inject(PermissionsActivity activity) {
      }
    }

    // Collects the four required inputs. Each setter null-checks its argument and returns this for
    // chaining.
    private static final class Builder implements SnowChatComponent.Builder {
      /**
       * All four fields stay null until their setters run. build checks each of them.
       */
      private Application application;

      private String baseUrl;

      private Boolean disableServerBranding;

      private SnowChat snowChat;

      /**
       * Checks snowChat, then application, then baseUrl, then disableServerBranding, and throws
       * IllegalStateException naming the first missing type. Otherwise it creates a fresh
       * ApplicationModule and the component.
       */
      @Override
      public SnowChatComponent build() {
        checkBuilderRequirement(snowChat, SnowChat.class);
        checkBuilderRequirement(application, Application.class);
        checkBuilderRequirement(baseUrl, String.class);
        checkBuilderRequirement(disableServerBranding, Boolean.class);
        return new DaggerSnowChatComponent(new ApplicationModule(), snowChat, application, baseUrl, disableServerBranding);
      }

      @Override
      public DaggerSnowChatComponent.Builder application(Application application) {
        // checkNotNull throws NullPointerException on a null argument, so a stored field is never
        // null.
        this.application = checkNotNull(application);
        return this;
      }

      @Override
      public DaggerSnowChatComponent.Builder baseUrl(String baseUrl) {
        // The string is stored as given and later becomes both the baseUrl field and
        // baseUrlProvider.
        this.baseUrl = checkNotNull(baseUrl);
        return this;
      }

      @Override
      public DaggerSnowChatComponent.Builder disableServerBranding(boolean disableServerBranding) {
        // The primitive argument is boxed before the check, so this setter never throws. After it
        // has been called, build's requirement for the flag is met.
        this.disableServerBranding = checkNotNull(disableServerBranding);
        return this;
      }

      @Override
      public DaggerSnowChatComponent.Builder snowChat(SnowChat snowChat) {
        // SnowChat is required first in build. It backs snowChatProvider and the direct snowChat
        // field.
        this.snowChat = checkNotNull(snowChat);
        return this;
      }
    }
}
