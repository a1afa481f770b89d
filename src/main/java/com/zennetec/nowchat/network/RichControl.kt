/*
 * Moshi-serializable rich chat control, a ControlType subclass whose fields after type have
 * constructor defaults of null, empty lists or empty strings.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichControl(
    val uiType: String?,
    val type: Type?,
    val value: String? = null,
    val model: Model? = null,
    val uiMetaData: UIMetadataControl? = null,
    val progressMessages: List<ProgressMessage> = emptyList(),
    val header: String = "",
    val files: List<FileMetadata>? = emptyList(),
    val defaultHeader: String = ""
) : ControlType() {
    enum class Type {
        INPUT, OUTPUT
    }
}
