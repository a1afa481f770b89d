/*
 * One channel's entry; Preference finds it by channel name and copies its active and readonly
 * flags.
 */
package com.zennetec.sdk.rest.responces

data class Record(
    val active: Boolean,
    val channel: Channel,
    val logical_active: Boolean,
    val readonly: Boolean,
    val readonly_reason: String,
    var sys_id: String? = null,
    val table: String
)
