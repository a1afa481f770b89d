package com.zennetec.sdk.browser.callback.redirect;

import android.content.RestrictionsManager;

import com.zennetec.sdk.ServiceNowSdk;

import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;

/**
 * Sign-in settings that RestrictionsInstanceConfig hands to the auth flow: which browser may run
 * the authorization page, and the app's OAuth redirect URI.
 */
public final class RedirectConfig {

    private RedirectConfig() {
    }

    /**
     * The managed restrictions name no browser, so any browser installed may run the sign-in page.
     */
    public static BrowserMatcher getServiceConfiguration(RestrictionsManager restrictionsManager) {
        return AnyBrowserMatcher.INSTANCE;
    }

    /**
     * The redirect URI the app declares in its manifest (com.zennetec.sdk.auth.RedirectURL).
     */
    public static String getRedirectUri() {
        return ServiceNowSdk.getInstance().getMetaDataConfig().getRedirectUrl();
    }
}
