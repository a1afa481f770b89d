/*
 * Builds an ordered name-to-value map from migration entities. When a name repeats, its last value
 * wins.
 */
package com.zennetec.sdk.preferences

internal fun <E> List<PreferenceMigrationEntity<out E>>.toMap(): Map<String, E> {
    val list = this
    return LinkedHashMap<String, E>().apply {
        list.forEach {
            put(it.name, it.value)
        }
    }
}
