/*
 * Lists the kinds of chat message the client recognises, each with an optional ControlType.
 * SystemMessage entries carry a template file name. RichControl entries carry a uiType string and
 * an INPUT or OUTPUT direction. LIVE_AGENT_MESSAGE and UNKNOWN_MESSAGE carry none.
 * fromUiTypeString scans values() in declaration order, so the order of entries decides which one
 * matches first.
 */
package com.zennetec.snowchat.network

enum class MessageType(val controlType: ControlType?) {

    /*
     * System messages.
     */
    AMB_REFLECTED_CLIENT_MESSAGE(controlType = SystemMessage("AmbReflectedMessage.json")),
    INIT_LOGIN_STAGE_START_MESSAGE(controlType = SystemMessage("InitLoginStageStartMessage.template.json")),
    SET_TOP_ACTIONS_MESSAGE(controlType = SystemMessage("SystemTopButtonConfig.template.json")),
    CHAT_SUB_HEADER_MESSAGE(controlType = SystemMessage("ChatSubHeaderMessage.template.json")),
    VENDOR_TOPIC_FINISHED_MESSAGE(controlType = SystemMessage("VendorTopicFinishedMessage.template.json")),
    START_LIVE_AGENT_SUPPORT_ACKNOWLEDGEMENT_MESSAGE(
        controlType = SystemMessage("StartLiveAgentSupportAcknowledgementMessage.template.json"),
    ),

    /**
     * A representation of the minimum information required for a message container. It's used as a fallback type if
     * we detect a text value.
     */
    LIVE_AGENT_MESSAGE(controlType = null),

    // Input rich controls
    TOPIC_PICKER_MESSAGE(controlType = RichControl("TopicPickerControl", RichControl.Type.INPUT)),

    /**
     * For example, fromUiTypeString("InputText") returns this entry; the match is an exact,
     * case-sensitive string equality.
     */
    INPUT_TEXT_CONTROL_MESSAGE(controlType = RichControl("InputText", RichControl.Type.INPUT)),

    FILE_UPLOAD_CONTROL_MESSAGE(controlType = RichControl("FileUpload", RichControl.Type.INPUT)),

    SINGLE_LIST_PICKER_CONTROL_MESSAGE(controlType = RichControl("Picker", RichControl.Type.INPUT)),

    BOOLEAN_CONTROL_MESSAGE(controlType = RichControl("Boolean", RichControl.Type.INPUT)),

    MULTI_SELECT_CONTROL_MESSAGE(controlType = RichControl("Multiselect", RichControl.Type.INPUT)),

    DATE_PICKER_CONTROL_MESSAGE(controlType = RichControl("Date", RichControl.Type.INPUT)),

    TIME_PICKER_CONTROL_MESSAGE(controlType = RichControl("Time", RichControl.Type.INPUT)),

    MULTI_PART_CONTROL_MESSAGE(controlType = RichControl("MultiPartOutput", RichControl.Type.INPUT)),

    DATE_TIME_PICKER_CONTROL_MESSAGE(controlType = RichControl("DateTime", RichControl.Type.INPUT)),

    /**
     * Output rich controls
     */
    OUTPUT_TEXT_CONTROL_MESSAGE(controlType = RichControl("OutputText", RichControl.Type.OUTPUT)),
    IMAGE_OUTPUT_CONTROL_MESSAGE(controlType = RichControl("OutputImage", RichControl.Type.OUTPUT)),
    LINK_CONTROL_MESSAGE(controlType = RichControl("OutputLink", RichControl.Type.OUTPUT)),
    /**
     * The trailing comma inside the argument list is allowed by Kotlin and does not change the
     * constructor call.
     */
    GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE(
        controlType = RichControl("GroupedPartsOutputControl", RichControl.Type.OUTPUT),
    ),
    OUTPUT_HTML_CONTROL_MESSAGE(controlType = RichControl("OutputHtml", RichControl.Type.OUTPUT)),
    OUTPUT_VIDEO_CONTROL_MESSAGE(controlType = RichControl("OutputVideo", RichControl.Type.OUTPUT)),
    SYSTEM_ERROR_CONTROL_MESSAGE(controlType = RichControl("SystemError", RichControl.Type.OUTPUT)),
    OUTPUT_TABLE_CONTROL_MESSAGE(controlType = RichControl("OutputTable", RichControl.Type.OUTPUT)),

    // Fallback catch-all for rich controls whose uiType is not recognised.
    UNKNOWN_RICH_CONTROL(controlType = RichControl(uiTypeString = null, type = RichControl.Type.OUTPUT)),

    /**
     * With a null controlType, both isInputRichControl and isOutputRichControl return false for
     * this entry.
     */
    UNKNOWN_MESSAGE(controlType = null),
    ;

    /**
     * The as? cast gives null for SystemMessage or null control types, and the ?: false then turns
     * that into false instead of null.
     */
    fun isInputRichControl() = (controlType as? RichControl)?.let { it.type == RichControl.Type.INPUT } ?: false
    fun isOutputRichControl() = (controlType as? RichControl)?.let { it.type == RichControl.Type.OUTPUT } ?: false

    companion object {

        /**
         * Never returns null. For "Boolean" it returns BOOLEAN_CONTROL_MESSAGE. For an
         * unrecognised string such as "Foo", no entry matches and the result is
         * UNKNOWN_RICH_CONTROL. A null argument first matches UNKNOWN_RICH_CONTROL itself, since
         * that is the only RichControl whose uiTypeString is null.
         */
        fun fromUiTypeString(uiTypeString: String?): MessageType {
            return values().firstOrNull {
                when (val type = it.controlType) {
                    is RichControl -> type.uiTypeString == uiTypeString
                    else -> false
                }
            } ?: UNKNOWN_RICH_CONTROL
        }
    }
}
