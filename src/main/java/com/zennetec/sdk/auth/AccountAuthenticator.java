/*
 * Gives Android's account framework an authenticator that takes part in no account work: each
 * override ignores its arguments, reports nothing back, and the class keeps no state of its own.
 */
package com.zennetec.sdk.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * Account authenticator whose operations all return null.
 */
class AccountAuthenticator extends AbstractAccountAuthenticator { 

    /**
     * The context is handed only to the superclass; no field here keeps it.
     */
    public AccountAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    /**
     * No account is created here, whatever account type, token type or features are asked for.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) { return null; }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) { return null; }

    /**
     * No token is issued for any account or token type.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) { return null; }

    @Override
    public String getAuthTokenLabel(String authTokenType) { return null; }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) { return null; }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) { return null; }
}
