/*
 * Stores each element as a JSON string in its own SharedPreferences file, keyed by the element id,
 * so saving an element with an existing id overwrites it. Writes use apply, which updates the
 * in-memory preferences at once and commits to disk in the background. loadAll deserializes every
 * String value in the file. Its order follows the map from getAll, not the order of saving.
 */
package com.zennetec.sdk.elementcache

import android.content.SharedPreferences
import com.google.gson.Gson
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.PreferencesProvider

/**
 * Used to persist the list elements in shared preferences
 *
 * T - type of elements stored in cache
 */
open class PersistentCache<T : Identifiable>(
        preferenceProvider: PreferencesProvider,
        private val fileName: String,
        private val elementClass: Class<T>) {

    private var prefs: SharedPreferences = preferenceProvider.getPreferences(fileName)
    private var gson = Gson()

    private fun serialize(element: T): String {
        return gson.toJson(element, elementClass)
    }

    private fun deserialize(jsonString: String): T {
        return gson.fromJson(jsonString, elementClass)
    }

    fun save(element: T) {
        val jsonString = serialize(element)
        prefs.edit().putString(element.id, jsonString).apply()
    }

    fun saveAll(elements: List<T>) {
        if (elements.isEmpty()) {
            return
        }

        // Using one editor for all elements makes the batch a single apply.
        val editor = prefs.edit()
        for (element in elements) {
            val id = element.id
            val jsonString = serialize(element)
            editor.putString(id, jsonString)
        }
        editor.apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    fun loadAll(): MutableList<T> {
        val allEntries = prefs.all.values
        val jsonList = mutableListOf<String>()

        for (value in allEntries) {
            if (value is String) {
                jsonList.add(value)
            }
        }
        // A stored value that is not valid JSON for elementClass makes Gson throw here, which
        // fails the whole load.
        return jsonList.map { deserialize(it) }.toMutableList()
    }

    fun remove(id: String) {
        prefs.edit().remove(id).apply()
    }
}
