package com.zennetec.sdk.auth;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;
import android.os.Handler;

/**
 * Covers the AccountManager calls that AuthManager uses. AuthManager reaches the account system
 * only through this interface.
 */
public interface AccountManagerApi {
    Account[] getAccountsByType(String accountType);

    boolean addAccountExplicitly(Account account, String password, Bundle userData);

    String getUserData(Account account, String key);

    void setUserData(Account account, String key, String value);

    AccountManagerFuture<Boolean> removeAccount(Account account, AccountManagerCallback<Boolean> callback, Handler handler);
}
