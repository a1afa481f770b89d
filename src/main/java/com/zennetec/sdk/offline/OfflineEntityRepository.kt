/*
 * In-memory map from entity id to JSON that serves as the resolver for OfflineEntityProcessor.
 */
package com.zennetec.sdk.offline

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.responces.EntityStoreObject

class OfflineEntityRepository : OfflineEntityProcessor.EntityResolver {

    private val entities = mutableMapOf<String, JsonElement>()

    override fun resolve(uid: String): JsonElement? = entities[uid]

    fun clear() {
        entities.clear()
    }

    fun isEmpty() = entities.isEmpty()

    /**
     * A null map adds nothing, entries without a value are skipped, and a repeated id overwrites
     * the earlier entity.
     */
    fun addEntities(payloadEntities: Map<String, EntityStoreObject>?) {
        payloadEntities?.forEach { (id, entity) ->
            entity?.value?.let { entityElement ->
                entities[id] = entityElement
            }
        }
    }

}
