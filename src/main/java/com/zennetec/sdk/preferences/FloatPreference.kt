/*
 * Room row keyed only by name, holding one Float, with no namespace.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal class FloatPreference(
    @PrimaryKey
    override val name: String,
    override val value: Float
) : PreferenceMigrationEntity<Float>()
