package com.zennetec.sdk.preferences

/**
 * Generic class extended by [BooleanPreference], [FloatPreference], [IntPreference],
 * [LongPreference], [StringPreference], and [StringSetPreference]. This is used exclusively for
 * migrations.
 */
internal abstract class PreferenceMigrationEntity<out E> {
    abstract val name: String
    abstract val value: E
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so two different subclasses holding the same key
        // and value are not equal.
        if (javaClass != other?.javaClass) return false

        other as PreferenceMigrationEntity<*>

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null value hashes as 0, consistent with equals treating two null values as equal.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
