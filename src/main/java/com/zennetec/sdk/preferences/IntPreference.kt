/*
 * Room row keyed only by name, holding one Int, without namespace.
 */
package com.zennetec.sdk.preferences

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal class IntPreference(
    @PrimaryKey
    override val name: String,
    override val value: Int
) : PreferenceMigrationEntity<Int>()
