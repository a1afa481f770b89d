/*
 * Supplies a SharedPreferences instance for a given namespace name.
 */
package com.zennetec.sdk.utils;

import android.content.SharedPreferences;

public interface PreferencesProvider {
  SharedPreferences getPreferences(String namespace);
}
