/*
 * Each call to get or getShortUUIDString makes a fresh random UUID, and nothing is cached.
 */
package com.zennetec.snowchat.helpers

import javax.inject.Provider

import java.util.UUID

// Provides random [UUID]s.
class RandomUUIDProvider : Provider<UUID> {
    override fun get(): UUID {
        return UUID.randomUUID()
    }

    /**
     * The 36-character form loses its four hyphens, leaving 32 hex characters.
     */
    fun getShortUUIDString(): String {
        return get().toString().replace("-", "")
    }
}
