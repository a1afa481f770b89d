/*
 * Extension helpers for the chat code: recursive containment checks for nested maps and lists, and
 * file-name lookup for content and file URIs. The typed path lookup walk reads nested string-keyed
 * maps, and the message, conversation-item and option helpers build on it. Moshi conversions,
 * stack-trace text, in-place list mapping and URI path rewriting round it out.
 */
package com.zennetec.snowchat.utilities

import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.di.NetModule
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.Option
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * This checks if expected map or list is fully included in the actual map or list.
 */
fun checkContains(expected: Any?, actual: Any?): Boolean = when {
    expected is Map<*, *> && actual is Map<*, *> -> {
        actual.containsMap(expected)
    }
    // Order is ignored: each expected element only needs some matching actual element, and one
    // actual element may satisfy several, so [1, 1] is contained in [1].
    expected is List<*> && actual is List<*> -> {
        actual.containsElements(expected)
    }
    else -> {
        expected == actual
    }
}

fun List<*>.containsElements(other: List<*>) = other.all { element ->
    any { checkContains(element, it) }
}

fun Map<*, *>.containsMap(map: Map<*, *>?): Boolean {
    if (map == null) {
        Log.e("Utils", "Null value passed as parameter to containsMap()")
        return false
    }

    // A key missing from this map gives null, so it matches only when the expected value is also
    // null.
    return map.entries.all { (key, value) ->
        checkContains(value, this[key])
    }
}

private fun getCursorContent(context: Context, uri: Uri): String? {
    try {
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            var result: String? = null
            try {
                if (cursor.moveToFirst()) {
                    // Only the first row's display name is read, and the finally block closes the
                    // cursor even if reading throws.
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor.close()
            }
            return result
        }
    } catch (e: Exception) {
    }
    return null
}

fun Context.getFileName(uri: Uri): String? {
    val scheme: String = uri.scheme ?: return null

    if (scheme == "content") {
        return getCursorContent(this, uri)
    } else if (scheme == "file") {
        // For file URIs the name is the last path segment, so /sdcard/a/b.png gives b.png.
        return uri.path?.let { File(it) }?.name
    }
    return null
}

fun Message.getMessageId() = data?.walk<String>("data", "messageId")

inline fun <reified T : Any?> ConversationItem.getMetaData(vararg key: String): T? = data?.walk<T>("richControl", "uiMetadata", *key)

fun Throwable.getStackTrackString(): String {
    val stringWriter = StringWriter(256)
    val printWriter = PrintWriter(stringWriter, false)
    printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
}

fun Any.getTAG(): String = this::class.java.simpleName
        .take(23) // TAGs are limited to 23 characters

inline fun <reified T> Map<*, *>.hydrate(): T? {
    return NetModule.moshiBuilder.build().adapter(T::class.java).fromJsonValue(this)
}

fun ConversationItem.isNLUControl(): Boolean = data?.walk<Any>("richControl", "nluTextEnabled") as? Boolean ?: false


inline fun <T> MutableList<T>.mapInPlace(mutator: (T) -> T) {
    val iterate = this.listIterator()
    while (iterate.hasNext()) {
        val oldData = iterate.next()
        val newData = mutator(oldData)
        // Compares by identity, so a mutator returning the same instance leaves that slot
        // untouched.
        if (newData !== oldData) {
            iterate.set(newData)
        }
    }
}

fun AssetManager.readFileToString(fileName: String): String = open(fileName).bufferedReader().use { it.readText() }

fun Map<*, *>.toJson(): String = NetModule.moshiBuilder.build().adapter<Any>(Any::class.java)
        .toJson(this)


fun Map<String, *>.toOptionList(): MutableList<Option<Any>> {
    val optionsList = mutableListOf<Option<Any>>()

    // Entries without both a label and a value are skipped, and a non-string in any of the four
    // fields makes its cast throw.
    walk<List<Map<String, Any?>>>("richControl", "uiMetadata", "options")?.forEach {
        val label = it["label"] as String?
        val value = it["value"] as String?
        val description = it["description"] as String?
        val attachment = it["attachment"] as String?
        if (label != null && value != null) {
            optionsList.add(Option(label, value, attachment = attachment, description = description))
        }
    }
    return optionsList
}

inline fun <reified T> Map<String, *>.walk(vararg pathElements: String): T? {
    var data: Map<String, *>? = this
    // Descends through every element but the last; a missing key or non-map value makes data null,
    // so the result is null.
    pathElements.dropLast(1).forEach {
        data = data?.get(it) as? Map<String, *>
    }
    // The safe cast gives null when the final value is not a T; an empty path makes last() throw.
    return data?.get(pathElements.last()) as? T
}

fun Uri.withRelativePath(relativePath: String): Uri {
    val uri = Uri.parse(relativePath)
    return this.buildUpon()
        .encodedPath(uri.encodedPath)
        .build()
}
