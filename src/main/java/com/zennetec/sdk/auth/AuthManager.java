/*
 * Owns the OAuth session for one environment, keyed by its base URL. It holds the AppAuth
 * AuthState in memory and mirrors it, with the login time and a session-context id, into an
 * Android account of the configured type through AccountManagerApi. Construction restores that
 * account's data, or creates a fresh state when none is stored. A browser login runs
 * createLoginIntent and then handleAuthResponse, which exchanges the code for tokens, persists
 * them and fetches the current user through continueLogin. Interceptors and the authenticator read
 * the token and session context from here, and requestNewToken refreshes the token in place.
 */
package com.zennetec.sdk.auth;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zennetec.sdk.FeatureToggle;
import com.zennetec.sdk.MetaDataConfig;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.auth.factory.AuthStateFactory;
import com.zennetec.sdk.browser.InstanceConfig;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.utils.CrashReportingLogger;
import com.zennetec.sdk.utils.LoggerRegistry;
import com.zennetec.sdk.utils.functions.Action;
import com.zennetec.sdk.utils.functions.RxUtils;
import com.zennetec.sdk.utils.functions.ValueCallback;

import io.reactivex.Completable;

import javax.inject.Provider;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;

import org.json.JSONException;

public class AuthManager {
    /**
     * Environment base URL, used as the Android account name; every account lookup matches on this
     * exact name.
     */
    private final String accountName;
    private final AccountManagerApi accountManager;
    private final Provider<AuthorizationService> browserProvider;
    private final MetaDataConfig oauthConfig;
    private final UserRepository sessionListener;
    private final AuthorizationServiceConfiguration authServiceConfig;
    private final AuthorizationServiceConfiguration ssoServiceConfig;
    private final InstanceConfig deviceInfo;
    private final FeatureToggle featureFlags;
    private ServiceNowSdk appComponent;
    /**
     * False only while loginWithSso fetches the user; markLoginComplete sets it back, so isReady
     * reports whether that fetch is still running.
     */
    private boolean loginReady = true;
    /**
     * Assigned by restoreSavedState during construction; replaced by createAuthState on logout or
     * when hasAccount finds no stored account.
     */
    private AuthState authState;
    /**
     * Epoch milliseconds of the last successful token exchange, or the value restored from the
     * account.
     */
    private long loginDate;
    /**
     * Random UUID string per login, stored with the account; stays null when no account was
     * restored and no login has finished.
     */
    private String sessionContext;
    /**
     * Held only in memory; this class never writes it to the account.
     */
    private String csrfToken = null;

    public AuthManager(
            ServiceNowSdk appComponent,
            SdkClient environmentConfig,
            AccountManagerApi accountManager,
            Provider<AuthorizationService> browserProvider,
            MetaDataConfig oauthConfig,
            UserRepository sessionListener,
            AuthorizationServiceConfiguration authServiceConfig,
            AuthorizationServiceConfiguration ssoServiceConfig,
            InstanceConfig deviceInfo,
            FeatureToggle featureFlags
    ) {
        this.appComponent = appComponent;
        this.accountName = environmentConfig.getBaseUrl();
        this.accountManager = accountManager;
        this.browserProvider = browserProvider;
        this.oauthConfig = oauthConfig;
        this.sessionListener = sessionListener;
        this.authServiceConfig = authServiceConfig;
        this.ssoServiceConfig = ssoServiceConfig;
        this.deviceInfo = deviceInfo;
        this.featureFlags = featureFlags;
        // Must run last, because it reads accountManager, oauthConfig, accountName,
        // authServiceConfig and featureFlags, all assigned above.
        restoreSavedState();

    }

    /**
     * Removes every account of the configured type, including those of other environments. Each
     * removal is started without a callback, and its result is not awaited.
     */
    private void removeAllAccounts() {
        for (Account account : accountManager.getAccountsByType(getAccountType())) {
            accountManager.removeAccount(account, null, null);
        }
    }

    /**
     * Afterwards only accounts named accountName remain of this type.
     */
    private void removeOtherAccounts() {
        for (Account account : accountManager.getAccountsByType(getAccountType())) {
            if (!TextUtils.equals(account.name, accountName)) {
                accountManager.removeAccount(account, null, null);
            }
        }
    }

    /**
     * Replaces only the in-memory state; stored account data is left untouched.
     */
    private void createAuthState() {
        authState = AuthStateFactory.createAuthState(authServiceConfig, isSsoEnabled());
    }

    /**
     * Revokes the refresh token before the access token; a null token of either kind is skipped.
     */
    private void revokeTokens(String accessToken, String refreshToken) {
        RestClient sdkRepository = appComponent.getPushRegistrar();
        if (refreshToken != null) revokeToken(sdkRepository, refreshToken);
        if (accessToken != null) revokeToken(sdkRepository, accessToken);
    }

    @SuppressLint("CheckResult")
    private void revokeToken(RestClient sdkRepository, String token) {
        if (sdkRepository == null || token == null) return;
        // Runs fire-and-forget on the IO scheduler: success and failure are only logged, so
        // callers never see a revoke error.
        sdkRepository.revokeToken(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        () -> timber.log.Timber.d("Successfully revoked OAuth token"),
                        throwable -> timber.log.Timber.e("Failed to revoke OAuth token")
                );
    }

    /**
     * Persists authState, loginDate and sessionContext under the keys restoreSavedState reads. It
     * updates the matching account, or creates one with an empty password and the same three
     * values.
     */
    private void saveAccountData() {
        Account[] accounts = accountManager.getAccountsByType(getAccountType());

        Account account = null;
        for (Account accountTmp : accounts) {
            if (TextUtils.equals(accountTmp.name, accountName)) {
                account = accountTmp;
                break;
            }
        }

        // Runs after the lookup; the matched account's name equals accountName, so it survives
        // this sweep.
        removeOtherAccounts();
        if (account != null) {
            accountManager.setUserData(account, "authState", authState.jsonSerializeString());
            // Stored as a decimal string, e.g. 1234 becomes "1234", which restoreSavedState reads
            // back with Long.parseLong.
            accountManager.setUserData(account, "loginDate", Long.toString(loginDate));
            accountManager.setUserData(account, "sessionContext", sessionContext);
        } else {
            account = new Account(accountName, getAccountType());
            Bundle bundle = new Bundle();
            bundle.putString("authState", authState.jsonSerializeString());
            bundle.putString("loginDate", Long.toString(loginDate));
            bundle.putString("sessionContext", sessionContext);

            accountManager.addAccountExplicitly(account, "", bundle);
        }
    }

    private String getAccountType() {
        return oauthConfig.getAccountType();
    }

    /**
     * Call this to finish the SSO or Auth flow
     */
    private void continueLogin(boolean isAuth, Action nextCall) {
        // SSO goes to loginWithSso; otherwise the user is loaded only when the environment asks
        // for it; otherwise nextCall runs at once, if given.
        if (isAuth) {
            loginWithSso(nextCall);
        } else if (appComponent.getEnvironmentOrDefault().shouldLoadUser()) {
            loginWithModel(nextCall);
        } else if (nextCall != null) {
            nextCall.run();
        }
    }

    /**
     * Marks login as not ready, fetches the current user on the IO scheduler, and hands the user
     * together with the result action to saveResetPinUser instead of running the action here.
     * doFinally restores loginReady after success or error.
     */
    @SuppressLint("CheckResult")
    private void loginWithSso(Action result) {
        // auth is done; fetch the user record using the new token
        loginReady = false;
        Objects.requireNonNull(appComponent.getPushRegistrar())
                .getCurrentUser()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(model -> {
                    if (sessionListener != null) {
                        sessionListener.saveResetPinUser(model, result);
                    }
                })
                .doFinally(this::markLoginComplete)
                .subscribe((ob -> {
                }), RxUtils::logError);
    }

    /**
     * Unlike loginWithSso, this path leaves loginReady unchanged and runs result itself.
     */
    @SuppressLint("CheckResult")
    private void loginWithModel(Action result) {

        // Throws NullPointerException at once if getPushRegistrar returns null. result runs after
        // saveUser. Errors go to RxUtils.logError.
        Objects.requireNonNull(appComponent.getPushRegistrar())
                .getCurrentUser()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess((model) -> {
                    if (sessionListener != null) {
                        sessionListener.saveUser(model);
                    }
                })
                .subscribe((model) -> {
                    if (result != null) {
                        result.run();
                    }
                }, RxUtils::logError);
    }

    /**
     * Does not revoke tokens or clear sessionContext; attachLogoutTimeout handles revocation.
     * Removal covers every account of the type, not just this environment.
     */
    public void logout() {
        createAuthState();
        removeAllAccounts();
        timber.log.Timber.d("Logged out");
    }

    /**
     * Lazy: nothing happens until subscription, and each subscriber starts its own refresh
     * request.
     */
    public io.reactivex.Single<String> requestNewToken() {
        return io.reactivex.Single.create(emitter -> {
            final TokenRequest tokenRequest;
            try {
                // When the current state cannot form a refresh request, the exception goes to the
                // subscriber instead of being thrown to the caller.
                tokenRequest = authState.createTokenRefreshRequest();
            } catch (Exception e) {
                emitter.onError(e);
                return;
            }
            final AuthorizationService browser = browserProvider.get();
            if (browser == null) {
                emitter.onError(new IllegalStateException("No browsers available"));
                return;
            }
            browser.performTokenRequest(tokenRequest, (result, error) -> {
                // The state is updated before emitting, so code reacting to the new token already
                // sees it through getAccessToken.
                authState.update(result, error);
                if (result != null && result.accessToken != null) {
                    emitter.onSuccess(result.accessToken);
                } else if (error != null) {
                    emitter.onError(error);
                }
            });
        });
    }

    public void markLoginComplete() {
        loginReady = true;
    }

    /**
     * Only the first account named accountName is read. On a later call an existing authState is
     * kept when nothing is restored.
     */
    public void restoreSavedState() {
        timber.log.Timber.d("Restoring saved auth state data.");

        long newLoginDate;
        for (Account account : accountManager.getAccountsByType(getAccountType())) {
            if (TextUtils.equals(accountName, account.name)) {
                timber.log.Timber.d("We have account for this environment.");

                String jsonString = accountManager.getUserData(account, "authState");
                String loginDateString = accountManager.getUserData(account, "loginDate");
                // A missing date falls back to now; a non-numeric value throws
                // NumberFormatException out of this method.
                if (loginDateString != null) {
                    newLoginDate = Long.parseLong(loginDateString);
                } else {
                    newLoginDate = (new Date()).getTime();
                }

                sessionContext = accountManager.getUserData(account, "sessionContext");
                // A missing or empty context gets a new UUID, which is reported to the crash
                // logger but not written back to the account here.
                if (TextUtils.isEmpty(sessionContext)) {
                    sessionContext = UUID.randomUUID().toString();
                    CrashReportingLogger.setSessionContext(sessionContext);
                }

                // loginDate is taken only when the JSON parses; on a parse error authState keeps
                // its prior value and the error is logged.
                if (jsonString != null) {
                    try {
                        authState = AuthState.jsonDeserialize(jsonString);
                        loginDate = newLoginDate;
                        timber.log.Timber.d("Auth state restored successfully");
                    } catch (JSONException e) {
                        timber.log.Timber.e(e);
                    }
                }
                break;
            }
        }

        if (authState == null) {
            createAuthState();
            LoggerRegistry.log(
                    "No saved auth state for this environment. New auth state was created."
            );
        }


    }

    /**
     * Observe on completable to revoke saved tokens, with a 5 second timeout
     *
     * @param completable Action that will be completed on timeout or on succesful completion of completable
     */
    public Completable attachLogoutTimeout(Completable completable) {
        // Tokens are captured now, before a logout can replace authState, so revocation targets
        // the session being ended.
        final String accessToken = authState.getAccessToken();
        final String refreshToken = authState.getRefreshToken();
        // ambWith lets whichever finishes first win: if completable takes 8 s, the 5 s timer
        // completes the result at 5 s and disposes the other. doFinally revokes on completion,
        // error or disposal.
        return completable.ambWith(Completable.timer(5, TimeUnit.SECONDS))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(() -> revokeTokens(accessToken, refreshToken));
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    /**
     * Besides answering, resets an authorized in-memory state when no stored account exists, so
     * tokens do not outlive their account.
     */
    public boolean hasAccount() {
        for (Account account : accountManager.getAccountsByType(getAccountType())) {
            if (TextUtils.equals(account.name, accountName)) {
                return true;
            }
        }
        if (authState.isAuthorized()) {
            createAuthState();
        }
        return false;
    }

    public String getAccessToken() {
        return authState.getAccessToken();
    }

    /**
     * Keeps the cached token unless it is null or expired. An expiry equal to now counts as
     * expired (expiry 5000, now 5000 triggers requestNewToken), and a null expiry with a token
     * counts as valid.
     */
    public io.reactivex.Single<String> getValidAccessToken() {
        String token = authState.getAccessToken();
        Long tokenExpiration = authState.getAccessTokenExpirationTime();
        boolean isInvalid =
                token == null || (tokenExpiration != null && tokenExpiration <= new Date().getTime());
        return isInvalid ? requestNewToken().subscribeOn(io.reactivex.schedulers.Schedulers.io()) : io.reactivex.Single.just(token);
    }


    /**
     * Returns null when no browser service or browser descriptor is available. isAuth selects the
     * SSO configuration; both use the authorization-code response type with the client id and
     * redirect URI from oauthConfig.
     */
    Intent createLoginIntent(boolean isAuth) {
        final AuthorizationService browser = browserProvider.get();
        if (browser == null || browser.getBrowserDescriptor() == null) {
            LoggerRegistry.log("No browsers available for launching auth");
            return null;
        } else {
            AuthorizationServiceConfiguration serviceConfig = authServiceConfig;
            if (isAuth) serviceConfig = ssoServiceConfig;
            final AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(serviceConfig, oauthConfig.getClientId(), "code", Uri.parse(oauthConfig.getRedirectUrl()));
            return browser.getAuthorizationRequestIntent(builder.build());
        }
    }

    AuthState getAuthState() {
        return authState;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    Intent createLogoutIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(deviceInfo.getRedirectUri()));
    }

    public boolean isSsoEnabled() {
        return featureFlags.isEnabled();
    }

    public long getLoginDate() {
        return loginDate;
    }

    public String getSessionContext() {
        return sessionContext;
    }

    /**
     * Reads a browser redirect intent, records the authorization result in authState, reports
     * failures through exCallback, then exchanges the code for tokens. noBrowserCallback must not
     * be null when no browser service is available.
     */
    void handleAuthResponse(
            Intent intent,
            Action resultCallback,
            ValueCallback<AuthorizationException> exCallback,
            Action noBrowserCallback,
            boolean isSso,
            Resources resources
    ) {
        final AuthorizationResponse authData = AuthorizationResponse.fromIntent(intent);
        AuthorizationException authEx = AuthorizationException.fromIntent(intent);

        // Updates only when the intent carries a response or an error; any other intent leaves the
        // state alone.
        if (authData != null || authEx != null) {
            authState.update(authData, authEx);
        }

        // Without a response the flow stops here. exCallback is used only when both it and an
        // exception exist; otherwise the failure is only logged.
        if (authData == null) {
            if (exCallback != null && authEx != null) {
                LoggerRegistry.log(authEx.toJsonString());
                exCallback.onValue(authEx);
            } else {
                LoggerRegistry.log("SSO auth **FAIL** {error:authorizationException}");
            }
            return;
        }

        LoggerRegistry.log("SSO auth **SUCCESS**");

        final AuthorizationService browser = browserProvider.get();
        if (browser == null) {
            noBrowserCallback.run();
            return;
        }

        // exchange the authorization response for tokens
        browser.performTokenRequest(authData.createTokenExchangeRequest(), (tokenResponse, tokenEx) -> {
            // The token result is applied before branching, so a token error is also recorded in
            // authState.
            authState.update(tokenResponse, tokenEx);
            if (tokenResponse == null) {
                if (exCallback != null && tokenEx != null) {
                    LoggerRegistry.log("SSO token **FAIL** token exception");
                    exCallback.onValue(tokenEx);
                } else {
                    LoggerRegistry.log("SSO token **FAIL** {error:authorizationException}");
                }
            } else {
                // Set before saveAccountData, which persists both values; continueLogin comes
                // last, so the account is stored before the user is fetched.
                loginDate = System.currentTimeMillis();
                sessionContext = UUID.randomUUID().toString();
                CrashReportingLogger.setSessionContext(sessionContext);
                saveAccountData();
                LoggerRegistry.log("SSO token **SUCCESS**");
                continueLogin(isSso, resultCallback);
            }
        });
    }

    public boolean isReady() {
        return loginReady;
    }

    public boolean isAuthorized() {
        return authState.isAuthorized();
    }
}
