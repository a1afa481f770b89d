/*
 * Room row keyed only by name, holding one String, with no namespace.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal class StringPreference(
    @PrimaryKey
    override val name: String,
    override val value: String
) : PreferenceMigrationEntity<String>()
