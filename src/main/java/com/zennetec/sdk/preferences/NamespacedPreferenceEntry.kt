/*
 * Room entity that stores one string preference value, keyed by the pair of namespace and key in
 * the StringPreferenceEntity table.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity

@Entity(
    tableName = "StringPreferenceEntity",
    primaryKeys = ["nameSpace", "key"]
)
class NamespacedPreferenceEntry(override val nameSpace: String, key: String, override val value: String) :
    PreferenceEntity<String>() {
    override val key: String

    init {
        this.key = key
    }
}
