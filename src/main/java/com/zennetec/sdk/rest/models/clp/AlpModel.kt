/*
 * Holds one ALP response as Gson maps it from JSON keys such as Header, Body and Actions, and lets
 * it travel through an Android Parcel. writeToParcel writes the id, then a 1/0 presence flag
 * before each nullable nested object or list, then the offline flag as an int, then the parameter
 * map through JsonMapConverter. The Parcel constructor starts every field at null or false and
 * reads that same sequence back, so the two sides must keep identical order. Two getters reach the
 * title and action button through the header.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.utils.parcelable.JsonMapConverter

/**
 * Data class for the ALP model.
 */
data class AlpModel (
    @SerializedName(value = "Id")
    var id:String?,
    @SerializedName(value = "DocumentsMetadata")
    var documentMetadataList: List<DocumentMetadata>?,
    @SerializedName(value = "Header")
    var alpHeaderModel: AlpHeaderModel?,
    @SerializedName(value = "Body")
    var alpBodyModel: AlpBodyModel?,
    @SerializedName(value = "Actions")
    var actionsMetadata: List<ActionMetadataModel>?,
    @SerializedName(value = "FloatingButton")
    var floatingButton: ActionButtonModel?,
    @SerializedName(value = "QuickActionsMenu")
    var quickActionsMenu: QuickActionsMenu?,
    @SerializedName(value = "IsOfflineSupported")
    var isOfflineSupported: Boolean = false,
    @SerializedName(value ="ParameterDocuments")
    var parameterDocuments: HashMap<String,JsonElement>?
) : Parcelable {

    // Reads the fields in the same order as writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        null, //documentMetadataList
        null, //alpHeaderModel
        null, //alpBodyModel
        null, //actionsMetadata
        null, //floatingButton
        null, //quickActionsMenu
        false, //isOfflineSupported
        null //parameterDocuments
    ) {

        // A nonzero flag means writeToParcel found a list, so the size follows and then that many
        // DocumentMetadata entries; for example, flag 1 and size 2 are followed by two items. A
        // zero flag leaves the field null, so an empty list and a null list stay distinct.
        if(parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<DocumentMetadata>(size)
            repeat(size) {
                list.add(DocumentMetadata.CREATOR.createFromParcel(parcel))
            }
            documentMetadataList = list
        }

        // Single nested objects carry only the presence flag, with no size, before their own
        // parcel data.
        if(parcel.readInt() != 0) {
            alpHeaderModel = AlpHeaderModel.CREATOR.createFromParcel(parcel)
        }

        if(parcel.readInt() != 0) {
            alpBodyModel = AlpBodyModel.CREATOR.createFromParcel(parcel)
        }

        if(parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<ActionMetadataModel>(size)
            repeat(size) {
                list.add(ActionMetadataModel.CREATOR.createFromParcel(parcel))
            }
            actionsMetadata = list
        }

        if(parcel.readInt() != 0) {
            floatingButton = ActionButtonModel.CREATOR.createFromParcel(parcel)
        }

        if(parcel.readInt() != 0) {
            quickActionsMenu = QuickActionsMenu.CREATOR.createFromParcel(parcel)
        }

        // The offline flag has no presence marker, and any nonzero int reads as true.
        isOfflineSupported = parcel.readInt() != 0
        // The parameter map is read last because writeToParcel writes it last, and the result is
        // cast to the declared map type.
        parameterDocuments = JsonMapConverter.create(parcel) as HashMap<String, JsonElement>?
    }

    /**
     * Both getters return null when the header is absent.
     */
    fun getHeaderActionButtonModel(): ActionButtonModel? {
        return alpHeaderModel?.actionButtonModel
    }

    fun getTitle(): String ? {
        return alpHeaderModel?.title
    }

    /**
     * Every read in the Parcel constructor depends on this exact write order, so a new field must
     * be written and read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if(documentMetadataList != null){
            parcel.writeInt(1)
            parcel.writeInt(documentMetadataList!!.size)
            for (item in documentMetadataList!!) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if(alpHeaderModel != null) {
            parcel.writeInt(1)
            alpHeaderModel?.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }

        if(alpBodyModel != null) {
            parcel.writeInt(1)
            alpBodyModel?.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }

        if(actionsMetadata!= null) {
            parcel.writeInt(1)
            parcel.writeInt(actionsMetadata!!.size)
            for (item in actionsMetadata!!) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if(floatingButton != null) {
            parcel.writeInt(1)
            floatingButton?.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }

        if(quickActionsMenu != null) {
            parcel.writeInt(1)
            quickActionsMenu?.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if(isOfflineSupported) 1 else 0)
        // The with block brings JsonMapConverter's write extension into scope for the nullable
        // map.
        with(JsonMapConverter) { parameterDocuments.write(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild AlpModel instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AlpModel> {
        override fun createFromParcel(parcel: Parcel): AlpModel {
            return AlpModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpModel?> {
            return arrayOfNulls(size)
        }
    }
}
