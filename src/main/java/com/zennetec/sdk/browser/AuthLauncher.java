/*
 * Opens an authorization session for a given instance, client, redirect URI and nonce.
 */
package com.zennetec.sdk.browser;

import android.content.Context;

public interface AuthLauncher {
    void openSession(Context context, String instanceUrl, String clientId, String redirectUri, String nonce,
            int compactActivityColor, int integer);
}
