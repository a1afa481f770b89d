/*
 * Persists objects in SharedPreferences as JSON text: putObject serializes a value with Moshi and
 * stores it under a key, and getObject parses the stored string back, returning null when the key
 * has no value.
 */
package com.zennetec.snowchat.utilities

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class BaseSharedPreferences(
    private val sharedPreferences: SharedPreferences,
    val moshi: Moshi
) {

    private fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    private fun setString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun <T> getObject(key: String, type: Type): T? {
        getString(key)?.let {
            return moshi.adapter<T>(type).fromJson(it)
        }
        return null
    }

    fun putObject(key: String, value: Any) {
        // The Any adapter writes the value by its runtime type, so no type argument is needed when
        // saving.
        val json = moshi.adapter(Any::class.java).toJson(value)
        setString(key, json)
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun <T> getObject(key: String, objectType: Class<T>): T? {
        getString(key)?.let {
            return moshi.adapter(objectType).fromJson(it)
        }
        return null
    }
}
