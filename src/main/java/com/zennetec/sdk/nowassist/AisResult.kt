package com.zennetec.sdk.nowassist

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * An AI search result: its metadata and its result groups, each holding typed items whose value
 * is a string (for "vaEvamItem" items, a JSON template).
 */
@Keep
data class AisResult(
    val metadata: JsonElement? = null,
    val resultGroups: List<ResultGroup>? = null
) {

    @Keep
    data class ResultGroup(
        val items: List<Item>? = null
    )

    @Keep
    data class Item(
        val type: String? = null,
        val value: String? = null
    )
}
