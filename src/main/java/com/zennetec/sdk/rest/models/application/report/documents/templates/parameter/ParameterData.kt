package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.ServiceNowSdk
import kotlinx.parcelize.Parceler

/**
 * Representation of PA Data.
 */
public data class ParameterData(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("InputValues") var inputValues: ParameterDataValueMap? = ParameterDataValueMap(),
    @SerializedName("VariableValues") var variableValues: ParameterDataValueMap? = ParameterDataValueMap(),
    @SerializedName("Attachments") @Transient var attachments: Map<String, List<AttachedFile>>? = null,
    // Value used to identify ParameterData which is ready for PA Writeback action
    @Transient public var isReadyForWriteback: Boolean? = false,
) : Parcelable {

    /**
     * Returns a copy of this ParameterData object with all ReferenceListSelection and Choice objects
     * in inputValues replaced with their underlying value.
     */
    private fun copyAndStripReferenceListDisplayValues(): ParameterData {
        // Build a new map so the original inputValues is never mutated. copy() alone would share
        // the same map instance.
        val strippedInputValues = ParameterDataValueMap()
        inputValues?.forEach { (key, value) ->
            val strippedValue =
                when {
                    // Single selections are checked before lists. A bare ReferenceListSelection
                    // becomes its value.
                    value is ReferenceListSelection -> value.value // Strip value from ReferenceListSelection
                    // One ReferenceListSelection is enough to enter this branch, and
                    // filterIsInstance drops the other elements. For example, [selection("a"),
                    // "x"] becomes ["a"].
                    value is List<*> && value.any { it is ReferenceListSelection } -> value.filterIsInstance<ReferenceListSelection>()
                        .map { selection -> selection.value } // Strip value from list of ReferenceListSelections
                    // Only reached when no element is a ReferenceListSelection, so in a list
                    // mixing both kinds the Choices are dropped.
                    value is List<*> && value.any { it is Choice } -> value.filterIsInstance<Choice>()
                        .map { choice -> choice.value } // Strip value from list of Choices
                    else -> value
                }
            strippedInputValues[key] = strippedValue
        }
        // variableValues and attachments stay shared with the original object.
        return this.copy(inputValues = strippedInputValues)
    }

    /**
     * Returns a copy of this ParameterData object with any display values stripped out and
     * isReadyForWriteback marked as true.
     */
    public fun prepareForWritebackAction(): ParameterData {
        val data = this.copyAndStripReferenceListDisplayValues()
        // The flag is set on the copy, so the receiver keeps its own value.
        data.isReadyForWriteback = true
        return data
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(Companion) { write(parcel, flags) }
    }

    public companion object : Parceler<ParameterData> {
        @JvmField public val CREATOR: Parcelable.Creator<ParameterData> = Creator()

        /**
         * Lazy, so the SDK instance is only looked up on first parcel use.
         */
        public val gson: Gson by lazy { ServiceNowSdk.getInstance().sdkComponent.getGson() }

        override fun create(parcel: Parcel): ParameterData {
            val data = gson.fromJson(parcel.readString(), ParameterData::class.java)
            data.attachments = gson.fromJson(
                parcel.readString(),
                object : TypeToken<Map<String, List<AttachedFile>>>() {}.type,
            )
            data.isReadyForWriteback = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            return data
        }

        override fun ParameterData.write(
            dest: Parcel,
            flags: Int,
        ) {
            // The object crosses the parcel as a JSON string, followed by the transient fields.
            dest.writeString(gson.toJson(this))
            dest.writeString(gson.toJson(attachments))
            dest.writeValue(isReadyForWriteback)
        }
    }

    public class Creator : Parcelable.Creator<ParameterData> {

        override fun createFromParcel(source: Parcel): ParameterData {
            return create(source)
        }

        override fun newArray(size: Int): Array<ParameterData?> {
            return arrayOfNulls(size)
        }
    }
}
