/*
 * Room row for one Float value, keyed jointly by namespace and key.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity

@Entity(
    primaryKeys = ["nameSpace", "key"]
)
class FloatPreferenceEntity(
    override val nameSpace: String,
    override val key: String,
    override val value: Float
) : PreferenceEntity<Float>()
