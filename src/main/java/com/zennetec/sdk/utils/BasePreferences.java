/*
 * Base class for preference stores. The constructor asks the PreferencesProvider for the
 * SharedPreferences named by the subclass's getPreferencesName and keeps them in one shared field.
 * Each protected put and remove helper opens an editor, changes a single key and commits
 * asynchronously with apply.
 */
package com.zennetec.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Set;

public abstract class BasePreferences{

    protected SharedPreferences preferences;

    public BasePreferences(PreferencesProvider preferencesProvider){
        // Calls the abstract getPreferencesName from the constructor, so an override must not rely
        // on subclass fields, which are still uninitialised at that point.
        preferences = preferencesProvider.getPreferences(getPreferencesName());
    }

    public void clear(){
      preferences.edit().clear().apply();
    }


    protected abstract String getPreferencesName();


    protected File getPrefsFile(Context context, String namespace) {
        // Only builds a path, for example namespace "user" gives <dataDir>/shared_prefs/user.xml.
        // The file is neither created nor checked for existence.
        return new File(ContextCompat.getDataDir(context), String.format("shared_prefs/%s.xml", namespace));
    }



    protected void removeValue(String key) {
        Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    protected void putInt(String key, int value) {
        Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    protected void putLong(String key, long value) {
        Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    protected void putString(String key, String value) {
        Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    protected void putStringSet(String key, Set<String> values) {
        Editor editor = preferences.edit();
        editor.putStringSet(key, values);
        editor.apply();
    }

    protected void putBoolean(String key, boolean value) {
        Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
