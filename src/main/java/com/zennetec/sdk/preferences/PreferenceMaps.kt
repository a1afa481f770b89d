package com.zennetec.sdk.preferences

/**
 * Turn a list of entity objects into a dictionary from keys to values.
 */
internal fun <E> List<PreferenceEntity<out E>>.toMap() =
    mutableMapOf<String, E>().apply {
        // Namespace is ignored, so a repeated key keeps the last entity's value.
        this@toMap.forEach { entity ->
            this[entity.key] = entity.value
        }
    }
