/*
 * Room row for one Long value, keyed jointly by namespace and key.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity

@Entity(
    primaryKeys = ["nameSpace", "key"]
)
class LongPreferenceEntity(
    override val nameSpace: String,
    override val key: String,
    override val value: Long
) : PreferenceEntity<Long>()
