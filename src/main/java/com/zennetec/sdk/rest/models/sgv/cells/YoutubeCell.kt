/*
 * Models a YouTube cell that Gson fills from JSON, with a URL model and a video id; @Parcelize
 * makes it Parcelable and the cell reports CellType.YOUTUBE.
 */
package com.zennetec.sdk.rest.models.sgv.cells

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.UrlModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YoutubeCell(
    @SerializedName("YoutubeURL")
    val youtubeURLModel: UrlModel,

    @SerializedName("YoutubeVideoId")
    val youtubeVideoId: String
) : Cell(), Parcelable {
    override fun getType(): CellType = CellType.YOUTUBE

    override fun isEmpty(): Boolean {
        // Only the video id decides emptiness, and the URL model is never checked.
        return youtubeVideoId.isEmpty()
    }
}
