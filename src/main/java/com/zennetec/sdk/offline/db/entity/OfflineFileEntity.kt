package com.zennetec.sdk.offline.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Offline file record
 *
 * This table is used to keep track of all the offline files
 */

@Entity
internal class OfflineFileEntity(
    @PrimaryKey
    val key: String,
    val localFilename: String,
    val mimeType: String
)
