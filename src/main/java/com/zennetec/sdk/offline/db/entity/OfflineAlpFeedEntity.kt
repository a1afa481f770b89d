package com.zennetec.sdk.offline.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity used for storing Alp Feeds in offline database
 */
@Entity
internal data class OfflineAlpFeedEntity(
    @PrimaryKey
    val id: String,
    var feedJson: String,
    val isPending: Boolean = true
)
