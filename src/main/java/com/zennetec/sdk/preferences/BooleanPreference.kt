/*
 * Room row keyed only by name, holding one Boolean, with no namespace.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal class BooleanPreference(
    @PrimaryKey
    override val name: String,
    override val value: Boolean
) : PreferenceMigrationEntity<Boolean>()
