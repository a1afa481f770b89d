/*
 * Forwards each AccountManagerApi call unchanged to the platform AccountManager it wraps, with no
 * caching or translation. This lets code such as the account migrator read and remove accounts
 * through the same interface that SecureAccountManager implements, so either store can be used in
 * the same way.
 */
package com.zennetec.sdk.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler

/**
 * Provides a pass through to Android [AccountManager] using the [AccountManagerApi] interface.
 */
class PassThroughAccountManager(private val accountManager: AccountManager) : AccountManagerApi {
    override fun getAccountsByType(type: String): Array<Account> {
        return accountManager.getAccountsByType(type)
    }

    override fun addAccountExplicitly(currentAccount: Account, password: String, userData: Bundle): Boolean {
        return accountManager.addAccountExplicitly(currentAccount, password, userData)
    }

    override fun getUserData(account: Account, key: String): String? {
        return accountManager.getUserData(account, key)
    }

    override fun removeAccount(account: Account, callback: AccountManagerCallback<Boolean>?, handler: Handler?): AccountManagerFuture<Boolean> {
        // Unlike the secure implementation, this returns the platform's asynchronous future, so
        // the removal may finish after the call returns.
        return accountManager.removeAccount(account, callback, handler)
    }

    override fun setUserData(currentAccount: Account, key: String, value: String) {
        return accountManager.setUserData(currentAccount, key, value)
    }
}
