package com.zennetec.snowchat.network

import com.zennetec.snowchat.utilities.containsMap

/**
 * The responsibility of this class is to infer what type of message type by the exactness of the map
 * of properties 'message' contains - for some you will need to perform string literal matching, others
 * related to paths, etc.
 */
open class MessageIdentifier(
    private val templateMap: Map<MessageType, Map<String, Any>>
) {

    private fun identifyLiveAgentMessage(map: Map<String, Any>): MessageType? {
        val path = arrayOf("data", "text")
        var traversedMap: Map<String, Any>? = map
        for (key in path.dropLast(1)) {
            // A missing key or a non-map value makes the safe cast yield null, and every later
            // lookup then stays null instead of throwing.
            traversedMap = traversedMap?.get(key) as? Map<String, Any>
        }
        // The nested "data.text" path is checked before a top-level "text". Either one holding a
        // String marks a live agent message, whatever else the map contains.
        return if (traversedMap?.get(path.last()) is String) {
            MessageType.LIVE_AGENT_MESSAGE
        } else if (map["text"] is String) {
            MessageType.LIVE_AGENT_MESSAGE
        } else {
            null
        }
    }

    /**
     * A convenience function to help assert whether the messaged contained in the map is a rich
     * control message. The path here is vital to assert whether we're dealing with a rich control
     * message or not.
     */
    private fun identifyRichControl(map: Map<String, Any>): MessageType? {
        val path = arrayOf("data", "richControl", "uiType")
        var traversedMap: Map<String, Any>? = map
        for (key in path.dropLast(1)) {
            traversedMap = traversedMap?.get(key) as? Map<String, Any>
        }
        val uiTypeValue = traversedMap?.get(path.last()) as? String
        // fromUiTypeString never returns null. Any String uiType under "data" returns here, with
        // UNKNOWN_RICH_CONTROL for unrecognised ones. The backup path is reached only when that
        // uiType is absent or not a String.
        val uiTypeResult = uiTypeValue?.let { MessageType.fromUiTypeString(it) }
        if (uiTypeResult != null) {
            return uiTypeResult
        }
        val backupPath = arrayOf("richControl", "uiType")
        var backupTraversedMap: Map<String, Any>? = map
        for (key in backupPath.dropLast(1)) {
            backupTraversedMap = backupTraversedMap?.get(key) as? Map<String, Any>
        }
        val backupUiTypeValue = backupTraversedMap?.get(backupPath.last()) as? String
        return backupUiTypeValue?.let { MessageType.fromUiTypeString(it) }
    }

    /**
     * [templateMap] holds the Message JSON templates of the system message types. A containment check is performed
     * between the passed in [map] and each template so to learn whether we are dealing with a template or not.
     */
    private fun identifySystemMessages(map: Map<String, Any>?): MessageType? {
        if (map == null) {
            return null
        }
        // The first contained template wins, so the iteration order of templateMap decides between
        // templates that overlap.
        for ((messageType, templateMap) in templateMap) {
            if (map.containsMap(templateMap)) {
                return messageType
            }
        }
        return null
    }

    /**
     * The order matters. A map matching a system template is classed as system even if it also
     * carries a uiType or text. Text is the last resort before UNKNOWN_MESSAGE.
     */
    open fun identifyMessage(map: Map<String, Any>?): MessageType {
        if (map == null) {
            return MessageType.UNKNOWN_MESSAGE
        }

        // Verify if its a system message
        identifySystemMessages(map)?.let { return it }

        // Verify if it's a rich control and what type
        MessageIdentifierKt.extractRichControlData(map)?.let {
            identifyRichControl(it)?.let { return it }
        }

        // Verify if it's Agent message
        identifyLiveAgentMessage(map)?.let { return it }
        return MessageType.UNKNOWN_MESSAGE
    }
}
