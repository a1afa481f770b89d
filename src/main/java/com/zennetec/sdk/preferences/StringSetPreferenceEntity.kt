/*
 * Room row for one string set, keyed jointly by namespace and key; StringSetConverter turns the
 * set into JSON text and back.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity
import androidx.room.TypeConverters

@Entity(
    primaryKeys = ["nameSpace", "key"]
)
@TypeConverters(value = [StringSetConverter::class])
class StringSetPreferenceEntity(
    override val nameSpace: String,
    override val key: String,
    override val value: Set<String>
) : PreferenceEntity<Set<String>>()
