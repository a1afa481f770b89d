package com.zennetec.sdk.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts AccountAuthenticator for the account type under which AuthManager keeps each environment's
 * session (the manifest's AccountType meta-data, res/xml/authenticator.xml).
 */
public class AuthenticatorService extends Service {
    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new AccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
