/*
 * An immutable pair of strings that gets value-based equals, hashCode and copy as a data class.
 */
package com.zennetec.analytics

data class TextPair(
    val key: String,
    val value: String
) {

    override fun toString(): String {
        val s = ""
        return s + key + s + value + s
    }
}
