/*
 * Reads the instance URL and name from the app's managed restrictions, fetching them again on
 * every call so the latest values are returned, and delegates the redirect settings to
 * RedirectConfig.
 */
package com.zennetec.sdk.browser;

import android.content.RestrictionsManager;
import android.os.Bundle;

import com.zennetec.sdk.browser.callback.redirect.RedirectConfig;

public class RestrictionsInstanceConfig implements InstanceConfig {

    private RestrictionsManager restrictionsManager;

    RestrictionsInstanceConfig(RestrictionsManager restrictionsManager) {
        this.restrictionsManager = restrictionsManager;
    }

    /**
     * A null manager and a null restrictions bundle both become an empty Bundle, so the getters
     * below return null for missing keys instead of failing.
     */
    private Bundle getAppRestrictions() {
        Bundle bundle;
        if (this.restrictionsManager != null) {
            bundle = this.restrictionsManager.getApplicationRestrictions();
        } else {
            bundle = null;
        }
        if (bundle == null) {
            return new Bundle();
        }
        return bundle;
    }

    @Override
    public net.openid.appauth.browser.BrowserMatcher getServiceConfiguration() {
        return RedirectConfig.getServiceConfiguration(this.restrictionsManager);
    }

    @Override
    public String getRedirectUri() {
        return RedirectConfig.getRedirectUri();
    }

    @Override
    public String getInstanceUrl() {
        return getAppRestrictions().getString(InstanceConfig.KEYS.getUrlKey());
    }

    @Override
    public String getInstanceName() {
        return getAppRestrictions().getString(InstanceConfig.KEYS.getNameKey());
    }


}
