/*
 * Room row keyed by environment name, holding that environment's script text and optional version.
 */
package com.zennetec.sdk.scripts

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "script")
internal class ScriptEntity(
    @PrimaryKey val scriptEnvironment: String,
    val scriptVersion: String?,
    val script: String)
