/*
 * Decides whether the SDK is on by reading app properties and the release version through
 * providers each time isEnabled runs, so nothing is cached between calls.
 */
package com.zennetec.sdk.properties;

import com.zennetec.sdk.ReleaseVersion;

import javax.inject.Provider;

public class SdkEnabledChecker {
    private Provider<AppProperties> sessionProvider;
    private Provider<ReleaseVersion> featureProvider;

    public SdkEnabledChecker(Provider<AppProperties> sessionProvider, Provider<ReleaseVersion> featureProvider) {
        this.sessionProvider = sessionProvider;
        this.featureProvider = featureProvider;
    }

    public boolean isEnabled() {
        AppProperties appProperties = null;
        // A NullPointerException thrown by the session provider is logged and treated as missing
        // properties, which makes the result false.
        try {
            appProperties = sessionProvider.get();
        } catch (NullPointerException e) {
            timber.log.Timber.e(e);
        }
        boolean isFeatureEnabled = false;

        if (appProperties != null) {
            boolean featureEnabled = appProperties.isEnabled();
            // In these regions the regional flag must be set as well
            if (featureProvider.get().isNewYorkOrQuebec()) {
                if (featureEnabled && appProperties.isEnabledForRegion()) {
                    isFeatureEnabled = true;
                }
            } else {
                isFeatureEnabled = featureEnabled;
            }
        }
        return isFeatureEnabled;
    }
}
