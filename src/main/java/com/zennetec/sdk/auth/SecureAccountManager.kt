/*
 * Offers AccountManagerApi over an AccountStore, where each account and its user data are kept as
 * an AccountWithData record with the user data held as a string map. Adding converts the Bundle to
 * that map, and lookups read the record back. setUserData reads the record, edits a copy of its
 * map and writes the full map back. Unlike the platform manager, removal is synchronous and
 * returns no future.
 */
package com.zennetec.sdk.auth

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler
import timber.log.Timber

/**
 * Implementation of [AccountManagerApi] which provides the same API semantics as
 * Android's [AccountManager] class, but backed by an [AccountStore].
 */
class SecureAccountManager(private val accountManagerDao: AccountStore) : AccountManagerApi{

    /**
     * Extracts string extras from [Bundle] to [Map].  Only string data values are kept.
     */
    private fun extractStringExtras(bundle: Bundle): Map<String, String> {
        val userData: MutableMap<String, String> = mutableMapOf()

        for (key in bundle.keySet()) {
            val value = bundle[key]

            // Non-string values are dropped silently; for example, a Bundle with count=3 and
            // token="a" stores only token.
            if (value !is String) continue
            userData[key] = value
        }

        return userData
    }

    override fun getAccountsByType(type: String): Array<Account> {
        return accountManagerDao.getAllAccounts()
                .filter { it.type == type }
                .toTypedArray()
    }

    override fun addAccountExplicitly(currentAccount: Account, password: String, userData: Bundle): Boolean {
        accountManagerDao.insertAccountData(AccountWithData(currentAccount, extractStringExtras(userData)))
        // Reports success whenever the insert does not throw; no duplicate check is made here.
        return true
    }

    override fun getUserData(account: Account, key: String): String? {
        val accountUserData = accountManagerDao.getAccountData(account)
        return accountUserData?.userData?.get(key)
    }

    override fun removeAccount(account: Account, callback: AccountManagerCallback<Boolean>?, handler: Handler?): AccountManagerFuture<Boolean>? {
        accountManagerDao.deleteAccount(account)
        return null
    }

    override fun setUserData(currentAccount: Account, key: String, value: String) {
        val existingAccountWithData = accountManagerDao.getAccountData(currentAccount)
        if(existingAccountWithData == null) {
            // With no stored record, the call is logged and the value is discarded rather than
            // creating the account.
            Timber.e("Unable to find account %s", currentAccount)
        } else {

            val existingData = existingAccountWithData.userData
            val data = existingData.toMutableMap()
            data[key] = value

            accountManagerDao.updateUserData(existingAccountWithData.account, data)
        }
    }
}
