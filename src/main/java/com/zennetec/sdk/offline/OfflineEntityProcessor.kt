package com.zennetec.sdk.offline

import com.google.gson.l_2
import com.google.gson.n
import l.a.a

class OfflineEntityProcessor {

    /**
     * Returns the id only for an object whose sole key is _EntityId_, otherwise null.
     */
    private fun getEntityId(obj: n): String? {
        val entityPlaceholder = obj.w("_EntityId_")
        if (entityPlaceholder != null && obj.C().size == 1) {
            //this object has the entity id key and nothing else, so we will consider this to be a placeholder
            if(entityPlaceholder.n() && entityPlaceholder.e().C()) {
                return entityPlaceholder.e().i()
            }
        }
        return null
    }

    /**
     * Arrays and objects are changed in place and returned. A substituted entity is resolved
     * again, so entities must not refer back to themselves. Unknown ids leave the placeholder as
     * is.
     */
    fun resolveEntities(parentElement: l_2, entityStore: EntityResolver): l_2 {
        if(parentElement.j()) {
            val array = parentElement.c()
            array.forEachIndexed { idx, value ->
                array.q(idx, resolveEntities(value, entityStore))
            }
            return array
        } else if(parentElement.l()) {
            val json = parentElement.d()
            val id = getEntityId(json)
            id?.let {
                //if there is an entity matching this key, replace this object with that entity
                val entity = entityStore.resolve(id)
                entity?.let {
                    a.a("Replacing entity placeholder %s", id)
                    return resolveEntities(it, entityStore)
                }
            }

            json.u().forEach { entry ->
                val value = entry.value
                json.o(entry.key, resolveEntities(value, entityStore))
            }

            return json
        } else {
            return parentElement
        }
    }

    interface EntityResolver {
        fun resolve(uid: String): l_2?
    }
}
