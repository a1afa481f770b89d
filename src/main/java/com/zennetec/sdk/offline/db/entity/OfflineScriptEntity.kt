package com.zennetec.sdk.offline.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity used for storing scripts in offline database
 */

@Entity
internal class OfflineScriptEntity(
    @PrimaryKey
    val filename: String,
    val script: String,
    val isPending: Boolean = true
)
