/*
 * Plain value holding a category's name, sys_id and table.
 */
package com.zennetec.sdk.rest.responces

data class Category(
    val name: String,
    val sys_id: String,
    val table: String
)
