package com.zennetec.sdk.auth

import android.accounts.Account

/**
 * Represents a user account with associated persisted [userData].  This object helps bundle the
 * relationships values together when fetching account related data.
 */
class AccountWithData(
        val account: Account,
        val userData: Map<String, String>)
