package com.zennetec.sdk.offline.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity used for storing Application list in offline database
 */

@Entity
internal data class OfflineApplicationListEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val applicationListJson: String,
    val isPending: Boolean = true
)
