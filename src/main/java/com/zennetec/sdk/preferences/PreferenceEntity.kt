/*
 * Base for the namespaced preference rows: two rows count as equal when they share concrete class,
 * namespace and key, whatever their values.
 */
package com.zennetec.sdk.preferences

abstract class PreferenceEntity<out E> {
    abstract val nameSpace: String
    abstract val key: String
    abstract val value: E

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PreferenceEntity<*>

        if (nameSpace != other.nameSpace) return false
        if (key != other.key) return false

        return true
    }

    /**
     * Hashes only namespace and key, so it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = nameSpace.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
