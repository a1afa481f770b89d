/*
 * Room row keyed only by name, holding a string set that StringSetConverter stores as one JSON
 * string.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@TypeConverters(value = [StringSetConverter::class])
internal class StringSetPreference(
    @PrimaryKey
    override val name: String,
    override val value: Set<String>
) : PreferenceMigrationEntity<Set<String>>()
