/*
 * Converts an Account to and from a flat JSON object of two string fields, and converts string
 * maps to and from JSON, all through one Gson instance. serializeAccount and deserializeAccount
 * are a pair: the keys written by one are the keys read by the other.
 */
package com.zennetec.sdk.auth

import android.accounts.Account
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class AccountJsonConverter {
    companion object {
        private const val accountNameKey = "accountName"
        private const val accountTypeKey = "accountType"
    }

    /** Gson instance used for all conversions. **/
    private val gson: Gson = GsonBuilder().create()

    fun serializeAccount(account: Account): String {
        return gson.toJson(
                mapOf(
                        accountNameKey to account.name,
                        accountTypeKey to account.type
                )
        )
    }

    fun serializeMap(value: Map<String, String>): String = gson.toJson(value)

    fun deserializeAccount(value: String): Account {
        val setType = object : TypeToken<HashMap<String, String>>() {}.type
        val map: Map<String, String> = gson.fromJson(value, setType)
        // Throws NullPointerException when either key is absent or null in the JSON, so the input
        // should come from serializeAccount.
        return Account(map[accountNameKey]!!, map[accountTypeKey]!!)
    }

    fun deserializeMap(value: String): Map<String, String> {
        val setType = object : TypeToken<HashMap<String, String>>() {}.type
        val map: Map<String, String> = gson.fromJson(value, setType)
        return map
    }
}
