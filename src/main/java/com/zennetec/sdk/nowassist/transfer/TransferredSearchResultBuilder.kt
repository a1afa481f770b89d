/*
 * Builds the JSON payload for a search context, including a raw result assembled from an AIS
 * result. buildRawResult nests the AIS metadata and any genius templates inside RawResult and
 * ExecutionResult. Callers can place that result in SearchContext.rawResult before passing the
 * context to toJson. The @SerializedName values on the enums set their JSON spellings.
 */
package com.zennetec.sdk.nowassist.transfer

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.nowassist.AisResult
import javax.inject.Inject

/**
 * Serializes a search context to JSON and builds transfer raw results from AIS results.
 */
internal class TransferredSearchResultBuilder @Inject constructor(private val gson: Gson) {
    /**
     * Wrapping puts the context one object deeper, under a searchContext field, instead of at the
     * top level.
     */
    fun toJson(searchContext: SearchContext): String =
        gson.toJson(
            SearchContextWrapper(searchContext)
        )

    /**
     * The regular search templates are always an empty array. If resultGroups is null, or a
     * group's items are null, that part adds nothing. For example, a group holding one vaEvamItem
     * with value {"a":1} and one item of another type yields a genius array of [{"a":1}]. Each
     * kept value is parsed as a JSON object, so a malformed string makes fromJson throw.
     */
    fun buildRawResult(aisResult: AisResult) =
        RawResult(
            ExecutionResult(
                searchMetadata = ExecutionResult.SearchResultMetadata(
                    searchResultMetadata = aisResult.metadata
                ),
                searchResultsTemplates = ExecutionResult.Items(
                    items = JsonArray()
                ),
                geniusResultsTemplates = ExecutionResult.Items(
                    items =
                    JsonArray().apply {
                        // Only "vaEvamItem" entries carry genius templates as JSON strings
                        aisResult.resultGroups
                            ?.mapNotNull { group ->
                                group.items
                                    ?.mapNotNull { item ->
                                        if (item.type == "vaEvamItem") item.value else null
                                    }
                                    .orEmpty()
                            }?.flatten()
                            ?.forEach { value ->
                                add(gson.fromJson(value, JsonObject::class.java))
                            }
                    }
                )
            )
        )

    @Keep
    data class RawResult(
        val executionResult: ExecutionResult
    )

    @Keep
    data class ExecutionResult(
        val searchMetadata: SearchResultMetadata? = null,
        val searchResultsTemplates: Items? = null,
        val geniusResultsTemplates: Items? = null
    ) {

        @Keep
        data class SearchResultMetadata(
            val searchResultMetadata: JsonElement? = null
        )

        @Keep
        data class Items(
            val items: JsonArray
        )
    }

    /**
     * If no selectedItem is given, it defaults to GENIUS with an empty index. Passing null
     * explicitly overrides that default.
     */
    @Keep
    data class SearchContext(
        val intention: Intention,
        val utterance: String,
        val rawResult: RawResult?,
        val selectedItem: SelectedItem? = SelectedItem(
            type = SelectedItem.Type.GENIUS,
            index = ""
        )
    ) {

        enum class Intention {
            @SerializedName("followup")
            FOLLOW_UP,

            @SerializedName("search")
            SEARCH,

            @SerializedName("execute")
            EXECUTE
        }
    }

    /**
     * index is typed Any, so Gson writes it according to whatever runtime value it holds, such as
     * a string or a number.
     */
    @Keep
    data class SelectedItem(
        val type: Type,
        val index: Any
    ) {
        @Keep
        enum class Type {
            @SerializedName("regular")
            REGULAR,

            @SerializedName("genius")
            GENIUS
        }
    }

    @Keep
    data class SearchContextWrapper(
        val searchContext: SearchContext
    )
}
