package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Class that keeps meta information about a file that has already been loaded to server.
 *
 * @property fileKey Key of the parameter with type set to UPLOAD.
 * @property contentType content type of the file.
 * @property fileSize full file size in bytes.
 */
@Parcelize
data class AttachedFile(
    val fileKey: String,
    val contentType: String?,
    val fileSize: Long
) : Parcelable
