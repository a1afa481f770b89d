/*
 * Reads the SDK's settings from the host app's manifest meta-data once, at construction, and keeps
 * them as immutable strings behind getters. The constructor looks up the application's own package
 * with GET_META_DATA and pulls eleven keys from the meta-data bundle. It then rejects the
 * configuration if any of those keys came back null. Every getter but one returns its field as
 * read; getAnalyticsEndpointUrl adds an https scheme when the stored value lacks one. Because
 * construction either throws or leaves all eleven values non-null, the getters never return null.
 */
package com.zennetec.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataConfig {

    private final String clientId;

    private final String redirectUrl;

    private final String accountType;

    private final String clientTypeHeader;

    private final String transactionSourceType;

    private final String analyticsApiKey;

    private final String analyticsApiAuth;

    private final String analyticsInstanceName;

    private final String analyticsInstanceId;

    private final String analyticsEndpointUrl;

    private final String analyticsVanityUrl;

    /**
     * Package-private, so it is built by ServiceNowSdk's constructor and by MetaDataConfigFactory.
     * It throws RuntimeException rather than returning a partial object, so a host app missing any
     * key fails when the SDK starts.
     */
    MetaDataConfig(Context context) {
        try {
            // Looks up the app's own package. GET_META_DATA is required, because without it the
            // returned ApplicationInfo.metaData is not filled in.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getString yields null when the key is absent or holds a non-string value. The
            // checks below turn that null into an error naming the key.
            clientId = applicationInfo.metaData.getString("com.zennetec.sdk.auth.ClientID");
            redirectUrl = applicationInfo.metaData.getString("com.zennetec.sdk.auth.RedirectURL");
            accountType = applicationInfo.metaData.getString("com.zennetec.sdk.auth.AccountType");
            clientTypeHeader = applicationInfo.metaData.getString("com.zennetec.sdk.auth.ClientTypeRequestHeader");
            transactionSourceType = applicationInfo.metaData.getString(
                    "com.zennetec.sdk.TransactionSourceInterfaceType");
            analyticsApiKey = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsApiKey");
            analyticsApiAuth = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsApiAuth");
            analyticsInstanceName = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsInstanceName");
            analyticsInstanceId = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsInstanceId");
            // The concatenation produces the same key text that the null check below reports.
            analyticsEndpointUrl = applicationInfo.metaData.getString("com.zennetec.sdk.analytics" +
                    ".AnalyticsEndpointUrl");
            analyticsVanityUrl = applicationInfo.metaData.getString("com.zennetec.sdk.analytics" +
                    ".AnalyticsVanityUrl");
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrowing unchecked keeps the constructor free of a throws clause. Since this
            // leaves the block, every final field is definitely assigned when the null checks run.
            throw new RuntimeException("failed to get application meta-data");
        }
        // The checks run in field order and stop at the first null. If both ClientID and
        // RedirectURL are missing, the message names only ClientID; once it is added, RedirectURL
        // is reported on the next start.
        if (clientId == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.ClientID");
        }
        if (redirectUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.RedirectURL");
        }
        if (accountType == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.AccountType");
        }
        if (clientTypeHeader == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.ClientTypeRequestHeader");
        }
        if (transactionSourceType == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.TransactionSourceInterfaceType");
        }
        if (analyticsApiKey == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsApiKey");
        }
        if (analyticsApiAuth == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsApiAuth");
        }
        if (analyticsInstanceName == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsInstanceName");
        }
        if (analyticsInstanceId == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsInstanceId");
        }
        if (analyticsEndpointUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsEndpointUrl");
        }
        if (analyticsVanityUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsVanityUrl");
        }
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAnalyticsApiAuth() {
        return analyticsApiAuth;
    }

    public String getAnalyticsApiKey() {
        return analyticsApiKey;
    }

    public String getAnalyticsEndpointUrl() {
        final String httpProtocol = "https://";
        if (analyticsEndpointUrl.contains(httpProtocol)) {
            return analyticsEndpointUrl;
        } else {
            return httpProtocol + analyticsEndpointUrl;
        }
    }

    public String getAnalyticsInstanceId() {
        return analyticsInstanceId;
    }

    public String getAnalyticsInstanceName() {
        return analyticsInstanceName;
    }

    public String getAnalyticsVanityUrl() {
        return analyticsVanityUrl;
    }

    public String getClientTypeHeader() {
        return clientTypeHeader;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTransactionSourceType() {
        return transactionSourceType;
    }
}
