/*
 * Holds a global search configuration that Gson fills from JSON and that can be passed through an
 * Android Parcel. The backing fields stay nullable, and the getters turn a missing source list
 * into an empty list and missing flags into false. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order. Each nullable list or Boolean goes through the Parcel behind a 1/0
 * presence marker.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GlobalSearchConfigModel(

    @SerializedName("Id")
    var id: String?,

    @SerializedName("Placeholder")
    var placeholder: String?,

    @SerializedName("SearchSources")
    private var globalSearchSources: List<GlobalSearchSource>?,

    @SerializedName("IsSuggestionEnabled")
    private var isSuggestionEnabled: Boolean?,

    @SerializedName("SearchContextConfigId")
    var searchContextConfigId: String?,

    @SerializedName("SearchContextApplicationId")
    var searchContextApplicationId: String?,

    @SerializedName("IsVisionApiEnabled")
    private var isVisionApiEnabled: Boolean?,
) : Parcelable {

    /**
     * Callers get an empty list instead of null when no sources were set.
     */
    fun getGlobalSearchSources(): List<GlobalSearchSource> = globalSearchSources ?: listOf()

    fun isSuggestionEnabled(): Boolean = isSuggestionEnabled ?: false

    fun isVisionApiEnabled(): Boolean = isVisionApiEnabled ?: false

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(placeholder)
        // The marker is 1, then the count, then each source's strings, or a lone 0 for null; two
        // sources write 1, 2, then two id/name pairs.
        parcel.writeInt(if (globalSearchSources != null) 1 else 0)
        globalSearchSources?.let { sources ->
            parcel.writeInt(sources.size)
            sources.forEach { it.writeToParcel(parcel, 0) }
        }
        parcel.writeInt(if (isSuggestionEnabled != null) 1 else 0)
        // A null flag writes only 0; true writes 1, 1; false writes 1, 0.
        isSuggestionEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(searchContextConfigId)
        parcel.writeString(searchContextApplicationId)
        parcel.writeInt(if (isVisionApiEnabled != null) 1 else 0)
        isVisionApiEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GlobalSearchConfigModel> {
            override fun createFromParcel(parcel: Parcel): GlobalSearchConfigModel {
                val id = parcel.readString()
                val placeholder = parcel.readString()
                // A 0 marker rebuilds null rather than an empty list, so a null list keeps its
                // null through the round trip.
                val searchSources = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<GlobalSearchSource>(size)
                    repeat(size) { list.add(GlobalSearchSource.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                // After a nonzero marker, the next int decodes as 1 to true and 0 to false.
                val suggestionEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val searchContextConfigId = parcel.readString()
                val searchContextApplicationId = parcel.readString()
                val visionApiEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                // Arguments follow the constructor's parameter order, which differs from reading
                // order only in naming.
                return GlobalSearchConfigModel(id, placeholder, searchSources, suggestionEnabled, searchContextConfigId, searchContextApplicationId, visionApiEnabled)
            }

            override fun newArray(size: Int): Array<GlobalSearchConfigModel?> = arrayOfNulls(size)
        }
    }
}
