/*
 * Carries a result token and a list of attachments, read by Gson from the JSON keys named in the
 * annotations; both are null when absent.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel

data class OfflineGenerateResponse (@SerializedName("result_token") val resultToken: String? = null,
                                    @SerializedName("Attachment") val attachments: List<AttachmentActivityModel>? = null
)
