/*
 * Adds a String check that the whole text, not just part of it, matches Android's web URL pattern.
 */
package com.zennetec.snowchat.helpers

import android.util.Patterns

fun String.isValidUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}
