/*
 * Loads same-origin URLs into a managed web view with authorization headers attached. Each load
 * asks the injected token source for a fresh access token. It then builds a header map with the
 * bearer token, a cookie-first flag, an optional user token and an interactive-session flag, and
 * passes it to the base loadUrl. A token error resets the session instead of loading. Token
 * subscriptions are held until the view detaches from its window.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.content.Context;
import android.util.AttributeSet;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.utils.ActivityUtils;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.AuthorizationInterceptor;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.CrashReporter;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import javax.inject.Provider;

import java.util.HashMap;
import java.util.Map;

/**
 * Web view that loads URLs with the user's authentication headers.
 */
public class AuthenticatedWebView extends WebView
{
    /**
     * Supplies the optional user token; a null result just leaves out the X-UserToken header.
     */
    Provider<String> userTokenSource;
    /**
     * Produces the access token asynchronously; get() is called on every load, so each load
     * subscribes anew.
     */
    Provider<Single<String>> tokenSource;
    ServiceNowSdk session;
    String userAgent;
    CrashReporter eventTracker;
    UrlHandler appHelper;
    boolean interactiveSession;

    /**
     * Holds in-flight token subscriptions until onDetachedFromWindow clears them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Load the supplied URL model into the web view using the authentication headers
     * and {@link WebView#loadUrl(String, Map)}. URLs that are not trusted are ignored.
     */
    public void loadUrlModel(UrlModel urlModel) {
        if (urlModel == null) {
            return;
        }
        String url = urlModel.getFullUrl();
        // URLs for which isSameOrigin is false are dropped without a callback or any error.
        if (appHelper.isSameOrigin(url)) {
            Disposable disposable = tokenSource.get().subscribe(
                    token -> loadAuthenticated(urlModel, token),
                    throwable -> onTokenExpired(throwable));
            disposables.add(disposable);
        }
    }

    private void loadAuthenticated(UrlModel urlModel, String token) throws Exception {
        Map<String, String> headers = buildHeaders(token, userTokenSource.get());
        super.loadUrl(urlModel.getFullUrl(), headers);
    }

    /**
     * Any failure from the token source lands here, not only expiry: it is logged, recorded as a
     * crash-report key and the session is reset.
     */
    private void onTokenExpired(Throwable throwable) throws Exception {
        RxUtils.logError(throwable);
        eventTracker.setCustomKey("Logout: WebView access token expired", throwable.getMessage());
        session.resetSession();
    }

    private Map<String, String> buildHeaders(String accessToken, String userToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", AuthorizationInterceptor.bearerHeaderValue(accessToken));
        headers.put("X-AuthorizeByCookieFirst", "true");

        if(userToken != null)
            headers.put("X-UserToken", userToken);

        if (interactiveSession)
            headers.put("X-Interactive-Session", "true");
        return headers;
    }

    public AuthenticatedWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        configure();
    }

    public AuthenticatedWebView(Context context)
    {
        super(context);
        configure();
    }

    private void configure()
    {
        ((SkyNowApp)ActivityUtils.getActivity(getContext()).getApplication()).applicationInjector().injectAuthenticatedWebView(this);
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Clearing disposes pending token requests, so a token that arrives late cannot trigger
        // loadUrl on a detached view.
        disposables.clear();
    }
}
