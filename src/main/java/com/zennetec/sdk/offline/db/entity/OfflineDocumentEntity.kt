package com.zennetec.sdk.offline.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity used for storing offline documents in offline database
 */

@Entity
internal class OfflineDocumentEntity(
    @PrimaryKey
    val id: String,
    var documentJson: String,
    val isPending: Boolean = true
)
