/*
 * Holds the provider methods for the SDK-wide graph: Android system services and folders derived
 * from a Context, a Gson set up with the SDK's custom adapters, Retrofit builders and API
 * interfaces built on that Gson, the AppAuth service, and the account storage chain. Several
 * methods return their argument unchanged to bind an implementation to an interface type. The
 * account chain runs in order: EncryptedDatabaseFactory yields AccountManagerDatabase, its
 * accountDao becomes the AccountStore, and SecureAccountManager wraps that as AccountManagerApi.
 * The factories in this package call these methods, and most of them reject a null result.
 */
package com.zennetec.sdk.di;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.RestrictionsManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scottyab.rootbeer.RootBeer;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.DefaultCollectionPolicy;
import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.FeatureToggle;
import com.zennetec.sdk.MetaDataConfig;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.AccountManagerApi;
import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.sdk.auth.AccountStore;
import com.zennetec.sdk.auth.SecureAccountManager;
import com.zennetec.sdk.auth.TimeoutConnectionFactory;
import com.zennetec.sdk.browser.InstanceConfig;
import com.zennetec.sdk.browser.ProxySocketFactory;
import com.zennetec.sdk.network.AppseeConsentApi;
import com.zennetec.sdk.network.PreAuthApi;
import com.zennetec.sdk.network.UserAgentInterceptor;
import com.zennetec.sdk.preferences.SharedPreferencesProvider;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ActivityModelDeserializer;
import com.zennetec.sdk.rest.deserializers.AttributesDeserializer;
import com.zennetec.sdk.rest.deserializers.AxisValueDeserializer;
import com.zennetec.sdk.rest.deserializers.CellDeserializer;
import com.zennetec.sdk.rest.deserializers.CellsItemDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartReportModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartStyleConfigurationDeserializer;
import com.zennetec.sdk.rest.deserializers.FavoritesModelDeserializer;
import com.zennetec.sdk.rest.deserializers.FiltersModelDeserializer;
import com.zennetec.sdk.rest.deserializers.HomepageSectionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.IconModelAdapterFactory;
import com.zennetec.sdk.rest.deserializers.OperandDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterRenderTypeDeserializer;
import com.zennetec.sdk.rest.deserializers.SGVDeserializer;
import com.zennetec.sdk.rest.deserializers.ServerParamValueDeserializer;
import com.zennetec.sdk.rest.deserializers.SignDeserializer;
import com.zennetec.sdk.rest.deserializers.StatementDeserializer;
import com.zennetec.sdk.rest.deserializers.TabModelDeserializer;
import com.zennetec.sdk.rest.deserializers.TemplateModelDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.responces.ZonedDate;
import com.zennetec.sdk.rest.serializers.ActionModelSerializer;
import com.zennetec.sdk.rest.serializers.ActivityModelSerializer;
import com.zennetec.sdk.rest.serializers.CellSerializer;
import com.zennetec.sdk.rest.serializers.CellsItemSerializer;
import com.zennetec.sdk.rest.serializers.HomepageSectionModelSerializer;
import com.zennetec.sdk.rest.serializers.OperandSerializer;
import com.zennetec.sdk.rest.serializers.SGVSerializer;
import com.zennetec.sdk.rest.serializers.SignSerializer;
import com.zennetec.sdk.rest.serializers.StatementSerializer;
import com.zennetec.sdk.rest.serializers.TabModelSerializer;
import com.zennetec.sdk.rest.serializers.TemplateModelSerializer;
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter;
import com.zennetec.sdk.rest.serializers.ZonedDateTypeAdapter;
import com.zennetec.sdk.utils.ByteArrayToBase64TypeAdapter;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;
import com.zennetec.sdk.utils.PreferencesProvider;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;

import java.io.File;
import java.util.Date;

import javax.net.SocketFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SdkModule {

    /**
     * Each call gives a new Date holding the time of that call; the value does not advance
     * afterwards.
     */
    Date provideDate() {
        return new Date();
    }

    /**
     * Goes through the application context, so the Resources are not tied to whatever narrower
     * Context was injected.
     */
    Resources provideResources(Context context) {
        return context.getApplicationContext().getResources();
    }

    RestrictionsManager provideRestrictionsManager(Context context) {
        return (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
    }

    /**
     * The Handler is bound to the main looper, so posted work runs on the main thread whichever
     * thread posts it.
     */
    Handler provideMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    /**
     * Static, like getJobScheduler, so it can be called without a module instance.
     */
    static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    static JobScheduler getJobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    RootBeer provideRootBeer(Context context) {
        return new RootBeer(context);
    }

    /**
     * The Gson converter and RxJava2 call adapter are added, but no base URL or client; provideApi
     * and provideApiService set those on the builder they receive before calling build().
     */
    Retrofit.Builder provideRetrofitBuilder(Gson gson) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitBuilder;
    }

    /**
     * Types given both a deserializer and a serializer go through custom code in both directions;
     * types given only a deserializer, such as ServerParamValue, FavoriteModel or FiltersModel,
     * fall back to Gson's other adapters when written.
     */
    public Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapterFactory(new IconModelAdapterFactory());
        // A hierarchy adapter matches byte[] and any subtype, whereas registerTypeAdapter below
        // matches only the exact class named.
        builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        builder.registerTypeAdapter(ZonedDate.class, new ZonedDateTypeAdapter());
        // Being an exact-type registration, this covers java.util.Date but not its subclasses.
        builder.registerTypeAdapter(Date.class, new UTCDateTypeAdapter());
        builder.registerTypeAdapter(SGVModel.class, new SGVDeserializer());
        builder.registerTypeAdapter(SGVModel.class, new SGVSerializer());
        builder.registerTypeAdapter(Cell.class, new CellDeserializer());
        builder.registerTypeAdapter(Cell.class, new CellSerializer());
        builder.registerTypeAdapter(ActivityModel.class, new ActivityModelDeserializer());
        builder.registerTypeAdapter(ActivityModel.class, new ActivityModelSerializer());
        builder.registerTypeAdapter(TemplateModel.class, new TemplateModelDeserializer());
        builder.registerTypeAdapter(TemplateModel.class, new TemplateModelSerializer());
        builder.registerTypeAdapter(Statement.class, new StatementDeserializer());
        builder.registerTypeAdapter(Statement.class, new StatementSerializer());
        builder.registerTypeAdapter(Operand.class, new OperandDeserializer());
        builder.registerTypeAdapter(Operand.class, new OperandSerializer());
        builder.registerTypeAdapter(ActionModel.class, new ActionModelDeserializer());
        builder.registerTypeAdapter(ActionModel.class, new ActionModelSerializer());
        builder.registerTypeAdapter(AlpSectionModel.class, new HomepageSectionModelDeserializer());
        builder.registerTypeAdapter(AlpSectionModel.class, new HomepageSectionModelSerializer());
        builder.registerTypeAdapter(TabModel.class, new TabModelDeserializer());
        builder.registerTypeAdapter(TabModel.class, new TabModelSerializer());
        builder.registerTypeAdapter(ServerParamValue.class, new ServerParamValueDeserializer());
        builder.registerTypeAdapter(Sign.class, new SignDeserializer());
        builder.registerTypeAdapter(Sign.class, new SignSerializer());
        builder.registerTypeAdapter(FavoriteModel.class, new FavoritesModelDeserializer());
        builder.registerTypeAdapter(CellsItem.class, new CellsItemDeserializer());
        builder.registerTypeAdapter(CellsItem.class, new CellsItemSerializer());
        builder.registerTypeAdapter(ChartReportModel.class, new ChartReportModelDeserializer());
        builder.registerTypeAdapter(AxisValue.class, new AxisValueDeserializer());
        builder.registerTypeAdapter(ChartStyleConfiguration.class, new ChartStyleConfigurationDeserializer());
        builder.registerTypeAdapter(FiltersModel.class, new FiltersModelDeserializer());
        builder.registerTypeAdapter(Attributes.class, new AttributesDeserializer());
        builder.registerTypeAdapter(RenderType.class, new ParameterRenderTypeDeserializer());
        builder.registerTypeAdapter(ParameterDataValueMap.class, new ParameterDataValueMapDeserializer());
        return builder.create();
    }

    MetaDataConfig provideUserPrefs(ServiceNowSdk application) {
        return application.getMetaDataConfig();
    }

    /**
     * Reads the client type header from the application's MetaDataConfig on every call and exposes
     * it as a plain String.
     */
    String provideAppToken(ServiceNowSdk application) {
        return application.getMetaDataConfig().getClientTypeHeader();
    }

    /**
     * The base URL is set on the injected builder and no client is given, so Retrofit falls back
     * to a default OkHttpClient for this API.
     */
    AppseeConsentApi provideApi(Retrofit.Builder builder) {

        builder.baseUrl("https://www.vendor.example/");
        Retrofit retrofit = builder.build();
        return retrofit.create(AppseeConsentApi.class);
    }

    /**
     * Connections for AppAuth's own requests come from TimeoutConnectionFactory, and the browser
     * matcher comes from the InstanceConfig.
     */
    public AuthorizationService provideAuthService(Context context, InstanceConfig instanceConfig) {
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
        builder.setConnectionBuilder(new TimeoutConnectionFactory());
        builder.setBrowserMatcher(instanceConfig.getServiceConfiguration());
        AppAuthConfiguration configuration = builder.build();
        // Only NullPointerException is caught; any other exception from the constructor propagates
        // to the caller.
        try {
            return new AuthorizationService(context, configuration);
        } catch (NullPointerException exception) {
            // the service can't be created, callers get null instead
            return null;
        }
    }

    /**
     * Binds ProxySocketFactory to the SocketFactory type by returning the same instance.
     */
    SocketFactory provideSocketFactory(ProxySocketFactory proxySocketFactory) {
        return proxySocketFactory;
    }

    AnalyticsTracker provideSettings(ServiceNowSdk application) {
        return application.getResponseHandlerConfig();
    }

    /**
     * Looks the service up by class through ContextCompat, so no cast is needed.
     */
    ConnectivityManager provideConnectivityManager(Context context) {
        return ContextCompat.getSystemService(context, ConnectivityManager.class);
    }

    File provideFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Creates FileVault under filesDir along with any missing parents; the File is returned even
     * if mkdirs fails, so callers cannot assume the folder exists.
     */
    File provideFileVault(File filesDir) {
        File fileVault = new File(filesDir, "FileVault");

        // This is harmless if the folder(s) already exist("mkdirs()" returns value is ignored)
        fileVault.mkdirs();

        return fileVault;
    }

    /**
     * Same as provideFileVault but for a tmp folder under filesDir, with the same rule that a
     * failed mkdirs still returns the File.
     */
    File provideTmpDir(File filesDir) {
        File tmpDir = new File(filesDir, "tmp");

        // This is harmless if the folder(s) already exist("mkdirs()" returns value is ignored)
        tmpDir.mkdirs();

        return tmpDir;
    }

    EventTracker provideCache(ServiceNowSdk application) {
        return application.getLogger();
    }

    /**
     * If the Context itself implements FeatureToggle it is returned as is; otherwise a lambda
     * whose single method always returns false is supplied instead.
     */
    FeatureToggle provideHost(Context context) {
        return context instanceof FeatureToggle
            ? (FeatureToggle) context
            : () -> false;
    }

    /**
     * The String produced is the user agent built from the Context.
     */
    String provideDeviceId(Context context) {
        return UserAgentInterceptor.buildUserAgent(context);
    }

    /**
     * Unlike provideApi, this attaches a client built from the OkHttpClient.Builder, so calls use
     * that builder's settings; cache.build() creates a new OkHttpClient on each call.
     */
    PreAuthApi provideApiService(Retrofit.Builder builder, Gson gson, Context context, okhttp3.OkHttpClient.Builder cache) {
        builder.baseUrl("https://www.vendor.example/");
        builder.client(cache.build());
        Retrofit retrofit = builder.build();
        return retrofit.create(PreAuthApi.class);
    }

    PreferencesProvider provideStorageBinding(SharedPreferencesProvider sharedPreferencesProvider) {
        return sharedPreferencesProvider;
    }

    /**
     * Always returns true, whatever the state of the SDK.
     */
    boolean isEnabled() {
        return true;
    }

    /**
     * Binds DefaultCollectionPolicy to ServiceNowSdk.FeatureGate by returning the same instance.
     */
    ServiceNowSdk.FeatureGate provideAppBinding(DefaultCollectionPolicy appAuthenticationDelegator) {
        return appAuthenticationDelegator;
    }

    /**
     * Builds the database named account-db through the encrypted factory; each call runs build()
     * again and returns another database object.
     */
    AccountManagerDatabase provideAccountDatabase(EncryptedDatabaseFactory builder) {
        return builder.createDatabaseBuilder(AccountManagerDatabase.class, "account-db")
            .build();
    }

    /**
     * The store is the database's DAO, so it stays tied to the database passed in.
     */
    AccountStore provideAccountStore(AccountManagerDatabase accountManagerDatabase) {
        return accountManagerDatabase.accountDao();
    }

    /**
     * Each call wraps the given store in a new SecureAccountManager.
     */
    AccountManagerApi provideAuthManager(AccountStore accountStore) {
        return new SecureAccountManager(accountStore);
    }
}
