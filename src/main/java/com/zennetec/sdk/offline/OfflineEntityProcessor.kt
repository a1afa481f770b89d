/*
 * Walks a Gson tree and replaces each placeholder object with the entity an EntityResolver returns
 * for its id. Arrays and objects are rewritten in place and returned, while primitives and nulls
 * come back unchanged. A replacement entity is walked in turn, so placeholders nested inside it
 * are resolved too.
 */
package com.zennetec.sdk.offline

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import timber.log.Timber

class OfflineEntityProcessor {

    private fun getEntityId(obj: JsonObject): String? {
        val entityPlaceholder = obj.get("_EntityId_")
        // Only an object whose single key is _EntityId_ with a string value counts, so
        // {"_EntityId_":"a","x":1} is treated as an ordinary object.
        if (entityPlaceholder != null && obj.keySet().size == 1) {
            //this object has the entity id key and nothing else, so we will consider this to be a placeholder
            if(entityPlaceholder.isJsonPrimitive() && entityPlaceholder.getAsJsonPrimitive().isString()) {
                return entityPlaceholder.getAsJsonPrimitive().getAsString()
            }
        }
        return null
    }

    fun resolveEntities(parentElement: JsonElement, entityStore: EntityResolver): JsonElement {
        if(parentElement.isJsonArray()) {
            val array = parentElement.getAsJsonArray()
            array.forEachIndexed { idx, value ->
                array.set(idx, resolveEntities(value, entityStore))
            }
            return array
        } else if(parentElement.isJsonObject()) {
            val json = parentElement.getAsJsonObject()
            val id = getEntityId(json)
            // An id with no matching entity leaves the placeholder as it is, and it is then walked
            // like any other object.
            id?.let {
                //if there is an entity matching this key, replace this object with that entity
                val entity = entityStore.resolve(id)
                entity?.let {
                    Timber.d("Replacing entity placeholder %s", id)
                    return resolveEntities(it, entityStore)
                }
            }

            json.entrySet().forEach { entry ->
                val value = entry.value
                json.add(entry.key, resolveEntities(value, entityStore))
            }

            return json
        } else {
            return parentElement
        }
    }

    interface EntityResolver {
        fun resolve(uid: String): JsonElement?
    }
}
