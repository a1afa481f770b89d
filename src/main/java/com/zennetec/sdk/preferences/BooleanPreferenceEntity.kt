/*
 * Room row for one Boolean value, keyed jointly by namespace and key.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity

@Entity(
    primaryKeys = ["nameSpace", "key"]
)
class BooleanPreferenceEntity(
    override val nameSpace: String,
    override val key: String,
    override val value: Boolean
) : PreferenceEntity<Boolean>()
