package com.zennetec.snowchat.repo

import com.zennetec.snowchat.di.NetModule
import com.zennetec.snowchat.network.AMBConnectionState
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.DynamicTranslationState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.NetworkConnectionState
import com.zennetec.snowchat.network.SyncState
import com.zennetec.snowchat.network.TopButtons
import com.zennetec.snowchat.network.UiMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Handles type conversions between stored strings and objects.
 */
class Converters(private val moshi: Moshi = NetModule.moshiBuilder.build()) {

    /**
     * The raw Map type leaves values to Moshi's generic object handling: JSON numbers come back as
     * Double and nested objects as maps.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Map::class.java)

    /**
     * The raw List type means elements are not checked to be strings when read.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(List::class.java)

    // Convert between a string and a string list.
    @Throws(IOException::class)
    fun convertStringToList(s: String): List<String>? {
        // The JSON literal null yields null, and malformed JSON throws.
        return listAdapter.fromJson(s)
    }

    fun convertListToString(list: List<String>?): String {
        return listAdapter.toJson(list)
    }

    fun convertStringToConversationStatus(s: String): ConversationStatus {
        // valueOf throws IllegalArgumentException for any string that is not an exact constant
        // name. Round trips rely on toString giving that name.
        return ConversationStatus.valueOf(s)
    }

    fun convertConversationStatusToString(s: ConversationStatus): String {
        return s.toString()
    }

    // Convert between a string and a string map
    fun convertStringToStringMap(s: String): Map<String, Any>? {
        return mapAdapter.fromJson(s)
    }

    fun convertStringMapToString(map: Map<String, Any>?): String {
        return mapAdapter.toJson(map)
    }

    fun convertTopButtonsToString(buttons: TopButtons?): String? {
        return moshi.adapter(TopButtons::class.java).toJson(buttons)
    }

    fun convertStringToTopButtons(s: String): TopButtons? {
        return moshi.adapter(TopButtons::class.java).fromJson(s)
    }

    fun convertUiMetadataToString(metadata: UiMetadata?): String? {
        return moshi.adapter(UiMetadata::class.java).toJson(metadata)
    }

    fun convertStringToUiMetadata(s: String): UiMetadata? {
        return moshi.adapter(UiMetadata::class.java).fromJson(s)
    }

    // Convert between a string and an enum (ChatState enum)
    fun convertStringToVendorTopicState(s: String): ChatState {
        return ChatState.valueOf(s)
    }

    fun convertVendorTopicStateToString(s: ChatState): String {
        return s.toString()
    }

    // Convert between a string and an enum (SyncState enum)
    fun convertStringToSyncState(s: String): SyncState {
        return SyncState.valueOf(s)
    }

    fun convertSyncStateToString(s: SyncState): String {
        return s.toString()
    }

    // Convert between a string and an enum (ResponseDeliveredStatus enum)
    fun convertStringToSyncStatus(s: String): ResponseDeliveredStatus {
        return ResponseDeliveredStatus.valueOf(s)
    }

    fun convertSyncStatusToString(s: ResponseDeliveredStatus): String {
        return s.toString()
    }

    // Convert between a string and an enum (MessageType enum)
    fun convertStringToMessageType(s: String): MessageType {
        return MessageType.valueOf(s)
    }

    fun convertMessageTypeToString(s: MessageType): String {
        return s.toString()
    }

    // Convert between a string and an enum (ResponseType enum)
    fun convertStringToResponseType(s: String?): ResponseType? {
        return s?.let { ResponseType.valueOf(it) }
    }

    fun convertResponseTypeToString(s: ResponseType?): String? {
        return s?.toString()
    }

    // Convert between a string and an enum (DynamicTranslationState enum)
    fun convertStringToDynamicTranslationState(s: String?): DynamicTranslationState? {
        // Null maps to null. A non-null string that names no constant still throws.
        return s?.let {
            DynamicTranslationState.valueOf(it)
        }
    }

    fun convertDynamicTranslationStateToString(state: DynamicTranslationState?): String? {
        return state?.toString()
    }

    // Convert between a string and an enum (NetworkConnectionState enum)
    fun convertStringToNetworkConnectionState(s: String?): NetworkConnectionState? {
        return s?.let {
            NetworkConnectionState.valueOf(it)
        }
    }

    fun convertNetworkConnectionStateToString(state: NetworkConnectionState?): String? {
        return state?.toString()
    }

    // Convert between a string and an enum (AMBConnectionState enum)
    fun convertStringToConnectionStatusState(s: String): AMBConnectionState {
        return AMBConnectionState.valueOf(s)
    }

    fun convertConnectionStatusStateToString(s: AMBConnectionState): String {
        return s.toString()
    }

    /**
     * Exposes the same Moshi instance so other code serializes with this configuration.
     */
    fun getMoshi(): Moshi = moshi
}
