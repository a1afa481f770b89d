/*
 * Holds a notification's digestable flag together with its sys_id and table.
 */
package com.zennetec.sdk.rest.responces

data class Notification(
    val digestable: Boolean,
    val sys_id: String,
    val table: String
)
