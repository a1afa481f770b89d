/*
 * Builds the shared objects of the SDK: HTTP clients and a Retrofit service, OAuth endpoints,
 * cookie handling, encrypted Room databases, and strings derived from the SdkClient session.
 * Several methods read the session's base URL at call time, so their results reflect the
 * environment the session points at when they run. The factories in this package call these
 * methods through static proxy methods and null-check each result.
 */
package com.zennetec.sdk.di;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.webkit.WebView;

import androidx.room.RoomDatabase;

import com.zennetec.sdk.MetaDataConfig;
import com.zennetec.sdk.R;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.offline.OfflineAttachmentStore;
import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.TempFileHelper;

import io.reactivex.schedulers.Schedulers;

import net.openid.appauth.AuthorizationServiceConfiguration;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.SocketFactory;

public class AppModule {

    /**
     * Returns RxJava's Schedulers.single(), one shared worker thread that runs tasks in submission
     * order; it is not Android's main looper.
     */
    static io.reactivex.Scheduler provideMainThreadScheduler() {
        return Schedulers.single();
    }

    com.zennetec.sdk.analytics.AnalyticsEventBase provideAnalytics(SessionComponent appComponent, com.zennetec.sdk.analytics.AnalyticsEventBase.Timing range) {
        return appComponent.analytics();
    }

    com.zennetec.sdk.ReleaseVersion provideSettings(SdkClient session) {
        return session.getConfig();
    }

    String buildLogoutUrl(String clientType, SdkClient session) {
        // The result is the base URL plus "/oauth_auth.do?logoutfirst=true". client_type is
        // appended only when the same environment is selected again, joined with '&' because the query already has a
        // parameter.
        String url = session.getBaseUrl() + "/oauth_auth.do?logoutfirst=true";
        if (session.isSameEnvironment()) {
            url += "&client_type=" + clientType;
        }
        return url;
    }

    /**
     * The service sends requests to the session base URL through a client built from the given
     * builder, decodes bodies with Gson and returns RxJava 2 types; Retrofit rejects a base URL
     * whose path does not end in '/'.
     */
    com.zennetec.sdk.network.PushNotificationApi provideApiService(Context context, okhttp3.OkHttpClient.Builder builder, SdkClient session) {
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        retrofitBuilder.baseUrl(session.getBaseUrl());
        // Building here fixes the builder's current interceptors into this client; later changes
        // to the same builder do not reach it.
        okhttp3.OkHttpClient client = builder.build();
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build().create(com.zennetec.sdk.network.PushNotificationApi.class);
    }

    /**
     * AppAuth takes the authorization endpoint first and the token endpoint second, the reverse of
     * this method's parameter order.
     */
    AuthorizationServiceConfiguration provideAuthRequest(String tokenUrl, String authUrl) {
        return new AuthorizationServiceConfiguration(Uri.parse(authUrl), Uri.parse(tokenUrl));
    }

    AuthorizationServiceConfiguration provideLocalLoginRequest(String tokenUrl, String authUrl) {
        // Joined with '&', so authUrl must already carry a query string, e.g. '/auth?a=1' becomes
        // '/auth?a=1&force_local_login=true'.
        authUrl += "&force_local_login=true";
        return new AuthorizationServiceConfiguration(Uri.parse(authUrl), Uri.parse(tokenUrl));
    }

    List<Integer> provideRetryIntervals() {
        // Values come in the fixed order 60, 30, 15, 5; Arrays.asList gives a fixed-size list, so
        // callers cannot add or remove entries.
        return Arrays.asList(60, 30, 15, 5);
    }

    okhttp3.CookieJar provideCookieJar(CookieManager cookieManager, SdkClient session) {
        // Cookies are stored in the JDK CookieManager through OkHttp's JavaNetCookieJar, which
        // SessionCookieJar wraps together with the session.
        return new com.zennetec.sdk.network.SessionCookieJar(new okhttp3.JavaNetCookieJar(cookieManager), session);
    }

    CookieManager provideCookieManager() {
        CookieManager cm = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that set them.
        cm.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        return cm;
    }

    @SuppressLint("MAMProgrammaticViewDerivationIssue")
    WebView provideWebView(Context context) {
        return new WebView(context);
    }

    okhttp3.OkHttpClient provideHttpClient(okhttp3.OkHttpClient.Builder builder,
                          com.zennetec.sdk.auth.AuthorizationInterceptor authInterceptor,
                          com.zennetec.sdk.auth.SessionContextInterceptor sessionInterceptor,
                          com.zennetec.sdk.auth.AuthHeaderInterceptor authHeaderInterceptor,
                          com.zennetec.sdk.network.OfflineInterceptor offlineInterceptor,
                          com.zennetec.sdk.network.ForbiddenAlertInterceptor forbiddenAlertInterceptor,
                          com.zennetec.sdk.network.TimingInterceptor timingInterceptor,
                          com.zennetec.sdk.auth.CookieInterceptor cookieInterceptor,
                          com.zennetec.sdk.auth.TokenAuthenticator tokenAuthenticator,
                          SocketFactory socketFactory,
                          okhttp3.CookieJar cookieJar) {
        // Application interceptors run in the order added, so each request passes the auth,
        // session, auth header, cookie, offline, forbidden-alert and timing interceptors in that
        // sequence, and responses return in reverse; moving one changes what the later ones see.
        builder.cookieJar(cookieJar);
        builder.socketFactory(socketFactory);
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(sessionInterceptor);
        builder.addInterceptor(authHeaderInterceptor);
        builder.addInterceptor(cookieInterceptor);
        builder.addInterceptor(offlineInterceptor);
        builder.addInterceptor(forbiddenAlertInterceptor);
        builder.addInterceptor(timingInterceptor);
        // OkHttp calls the authenticator only after a 401 response, and it may return a retried
        // request.
        builder.authenticator(tokenAuthenticator);
        return builder.build();
    }


    String provideLogoutMessage(SdkClient session, Resources resources) {
        String message;
        if (session.isSameEnvironment()) {
            // A re-selected environment shows the demo-expired text. All other sessions show the
            // inactivity logout text.
            message = resources.getString(R.string.demo_expired_message);
        } else {
            message = resources.getString(R.string.logged_out_inactivity);
        }
        return message;
    }

    OfflineAttachmentStore provideOfflineRepository(com.zennetec.sdk.offline.db.OfflineDocumentDao dao, com.zennetec.sdk.RestClient restClient, TempFileHelper tempFileHelper, FileVault vault, SdkClient session) {
        // The store receives the base URL string captured at this moment, not the session itself.
        return new OfflineAttachmentStore(dao, restClient, tempFileHelper, vault, session.getBaseUrl());
    }

    com.zennetec.sdk.offline.db.OfflineDocumentDao provideOfflineDao(OfflineDatabase database) {
        return database.getOfflineDao();
    }

    OfflineDatabase provideOfflineDatabase(EncryptedDatabaseFactory factory) {
        RoomDatabase.Builder<OfflineDatabase> builder = factory.createDatabaseBuilder(OfflineDatabase.class, "offline-db");
        // The migrations chain version 1 up to 4, and Room applies them in sequence, e.g. a
        // version 2 file runs 2→3 then 3→4; a stored version with no path makes Room fail on open.
        builder.addMigrations(com.zennetec.sdk.DatabaseMigrations.MIGRATION_1_2);
        builder.addMigrations(com.zennetec.sdk.DatabaseMigrations.MIGRATION_2_3);
        builder.addMigrations(com.zennetec.sdk.DatabaseMigrations.MIGRATION_3_4);
        return builder.build();
    }

    com.zennetec.sdk.offline.db.OfflineWriteBackActionDao provideWriteBackDao(OfflineWriteBackActionsDatabase database) {
        return database.getWriteBackDao();
    }

    OfflineWriteBackActionsDatabase provideWriteBackDatabase(EncryptedDatabaseFactory factory) {
        return factory.createDatabaseBuilder(OfflineWriteBackActionsDatabase.class, "offline-wb-db").build();
    }

    io.reactivex.subjects.Subject<com.zennetec.sdk.properties.AppProperties.PropertyValue> provideStateSubject() {
        // A PublishSubject replays nothing, so subscribers see only property values emitted after
        // they subscribe.
        return io.reactivex.subjects.PublishSubject.create();
    }

    com.zennetec.sdk.network.ServiceGraphApi provideDelegate(com.zennetec.sdk.network.ServiceGraphApiProvider provider) {
        return provider.get();
    }

    com.zennetec.sdk.scripts.ScriptDao provideScriptDao(ScriptDatabase database) {
        return database.getScriptDao();
    }

    ScriptDatabase provideScriptDatabase(EncryptedDatabaseFactory factory) {
        return factory.createDatabaseBuilder(ScriptDatabase.class, "script-db").build();
    }

    String buildTokenUrl(SdkClient session) {
        // The path is appended directly, e.g. a base of 'B' gives 'B/oauth_token.do'.
        return session.getBaseUrl() + "/oauth_token.do";
    }


    com.zennetec.sdk.analytics.AnalyticsEventBase.Timing provideDefaultRange() {
        return com.zennetec.sdk.analytics.AnalyticsEventBase.Timing.NOW;
    }


    Map<String,Object> provideClientTypeParams(MetaDataConfig config){
        // Each call returns a new mutable HashMap with the single key 'clientType'; its value is
        // whatever getClientTypeHeader returns, null included, since HashMap accepts null values.
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("clientType",config.getClientTypeHeader());
        return paramsMap;
    }

    com.zennetec.sdk.RestClient.DocumentFetcher bindStorage(com.zennetec.sdk.events.UiRulesProcessor processor) {
        // The processor object itself is returned, exposed under the DocumentFetcher type.
        return processor;
    }
}
