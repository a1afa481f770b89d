/*
 * Attachment file key, content type and URL model bundled together so they can be written into an
 * Android Parcel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.UrlModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UploadAttachmentContext(
    val fileKey: String,
    val contentType: String,
    val urlModel: UrlModel
) : Parcelable
