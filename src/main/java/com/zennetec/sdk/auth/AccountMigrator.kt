/*
 * Moves every account of the configured type out of the platform AccountManager into the secure
 * store. For each account, three known user-data entries are copied into a Bundle. The account is
 * then added to SecureAccountManager with that Bundle and an empty password, and finally removed
 * from the platform manager. Any other user-data keys are not carried over.
 */
package com.zennetec.sdk.auth

import android.accounts.Account
import android.os.Bundle
import com.zennetec.sdk.MetaDataConfig
import javax.inject.Provider

/**
 * Migrate accounts from non-secure Android [AccountManager] backed storage to Room database backed storage.
 */
class AccountMigrator(
        private val passThroughAccountManager: PassThroughAccountManager,
        private val secureAccountManager: SecureAccountManager,
        private val constants: Provider<MetaDataConfig>) {

    companion object {
        private const val AUTH_STATE_KEY = "authState"
        private const val LOGIN_DATE_KEY = "loginDate"
        private const val SESSION_CONTEXT_KEY = "sessionContext"

        private fun extractAuthState(accountManager: PassThroughAccountManager, account: Account): Bundle {
            val authInfo = Bundle()
            // Keys with no stored value are left out of the Bundle rather than stored as null.
            accountManager.getUserData(account, AUTH_STATE_KEY)?.let {
                authInfo.putString(AUTH_STATE_KEY, it)
            }
            accountManager.getUserData(account, LOGIN_DATE_KEY)?.let {
                authInfo.putString(LOGIN_DATE_KEY, it)
            }
            accountManager.getUserData(account, SESSION_CONTEXT_KEY)?.let {
                authInfo.putString(SESSION_CONTEXT_KEY, it)
            }

            return authInfo
        }
    }

    /**
     * Performs the account migration between Android - [AccountManager] to secure backed storage.
     */
    fun migrateAccounts() {
        val accountType = constants.get().accountType
        val androidAccounts = passThroughAccountManager.getAccountsByType(accountType)

        androidAccounts.forEach {
            val authState = extractAuthState(passThroughAccountManager, it)
            // Copying comes before removal, so if the add throws, the platform account stays in
            // place.
            secureAccountManager.addAccountExplicitly(it, "", authState)
            passThroughAccountManager.removeAccount(it, null, null)
        }
    }
}
