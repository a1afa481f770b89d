/*
 * Builds an IMAGE parameter in the older shape, a flat ArrayList of ImageData with no outer list.
 * Each stored image is read through the FileVault and Base64-encoded. An image that throws
 * IOException is logged and skipped. No encryption table or field is passed.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import android.util.Base64
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import com.zennetec.sdk.utils.FileVault
import java.io.IOException
import timber.log.Timber
import org.apache.commons.io.IOUtils

internal class LegacyImageServerParamValue(
    imageParamValue: ImageParamValue,
    fileVault: FileVault
) : ServerParamValue<ArrayList<LegacyImageServerParamValue.ImageData>>(
    imageParamValue.getId(),
    ParamType.IMAGE
) {
    internal class ImageData(
        @field:SerializedName(
            "Filename"
        ) internal var filename: String,
        @field:SerializedName(
            "ContentType"
        ) internal var contentType: String,
        @field:SerializedName(
            "Base64Image"
        ) internal var base64Image: String
    )

    init {
        val imageData = imageParamValue.getImageData()
        val images: ArrayList<ImageData> = ArrayList<ImageData>()
        for (data in imageData) {
            val inputStream = fileVault.openReader(data.fileKey)
            try {
                // use closes the stream once the bytes are read, including when toByteArray
                // throws.
                val imageBase64 = Base64.encodeToString(inputStream.use { IOUtils.toByteArray(it) }, Base64.DEFAULT)
                images.add(ImageData(data.fileKey, data.contentType, imageBase64))
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        /**
         * Unlike ImageServerParamValue, the list is assigned directly, so the value is [image,
         * image] rather than [[image, image]].
         */
        value = images
    }
}
