/*
 * Returns the Context's SharedPreferences file with the given name, opened in MODE_PRIVATE so only
 * this app can read it.
 */
package com.zennetec.sdk.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider(private val context: Context) : PreferencesProvider {
  override fun getPreferences(name: String): SharedPreferences =
    context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
