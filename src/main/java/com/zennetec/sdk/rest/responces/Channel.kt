/*
 * Channel record with its name and identifiers, plus active, logical_active and readonly flags.
 */
package com.zennetec.sdk.rest.responces

data class Channel(
    val active: Boolean,
    val logical_active: Boolean,
    val name: String,
    val readonly: Boolean,
    val sys_id: String,
    val table: String
)
