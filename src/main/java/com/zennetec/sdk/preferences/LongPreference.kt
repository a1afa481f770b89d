/*
 * Room row keyed only by name, holding one Long, without namespace.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal class LongPreference(
    @PrimaryKey
    override val name: String,
    override val value: Long
) : PreferenceMigrationEntity<Long>()
