package com.zennetec.sdk.offline.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * User client data.
 */
@Entity
internal data class OfflineUserClientEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var userClientJson: String? = null,
    val isPending: Boolean = true
)
