package com.zennetec.sdk.preferences

/**
 * Holds one string value under a namespace and key. All three are fixed at construction.
 */
internal class NamespacedPreferenceEntry(private val nameSpace: String, key: String, private val value: String) :
    PreferenceEntity<String>() {
    private val key: String

    init {
        this.key = key
    }

    override fun getKey(): String {
        return key
    }

    override fun getNamespace(): String {
        return nameSpace
    }

    override fun getValue(): String {
        return value
    }
}
