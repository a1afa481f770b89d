/*
 * Room row for one Int value, keyed jointly by namespace and key.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity

@Entity(
    primaryKeys = ["nameSpace", "key"]
)
class IntPreferenceEntity(
    override val nameSpace: String,
    override val key: String,
    override val value: Int
) : PreferenceEntity<Int>()
