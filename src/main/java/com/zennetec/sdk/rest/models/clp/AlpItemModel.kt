/*
 * Holds one list item that Gson fills through nullable backing fields, which non-null getters
 * expose with defaults of an empty list or false. The item can also be built from a
 * ListTemplateItem. actionModel is derived: it uses the explicit action or, failing that, builds
 * one from an embedded document or form. For Parcel transport, action, cells and embedded form go
 * through converter objects. The other nullable non-string fields are each written after an int
 * presence flag, and createFromParcel must consume them in exactly the order they were written.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.parcelable.CellListConverter
import com.zennetec.sdk.utils.parcelable.ActionModelConverter
import com.zennetec.sdk.utils.parcelable.TemplateModelConverter
import kotlinx.parcelize.parcelableCreator

/**
 * An item model whose elements can be modified; it can be built from a ListTemplateItem.
 */
data class AlpItemModel(
    @SerializedName("Id") private var rawId: String? = null,
    @SerializedName("Action") private var rawActionModel: ActionModel? = null,
    @SerializedName("Cells") private var rawCells: List<Cell>? = null,
    @SerializedName("Size") var size: String? = null,
    @SerializedName("ViewId") var viewId: String? = null,
    @SerializedName("EmbeddedFormDocument") var embeddedFormDocument: FullDocumentNetworkModel? = null,
    @SerializedName("EmbeddedForm") var embeddedForm: TemplateModel? = null,
    @SerializedName("Buttons") var buttons: List<ActionButtonModel>? = null,
    @SerializedName("AvailableOffline") private var rawIsAvailableOffline: Boolean? = null,
    @SerializedName("IsModified") private var rawIsModifiedOffline: Boolean? = null,
    @SerializedName("UIElements") private var rawOverrideStyles: List<OverrideStyle>? = null
) : Identifiable, SGVDecorationItem, Parcelable {

    /**
     * The primary constructor first sets every field to null, and the listed fields are then
     * copied over. size and rawIsAvailableOffline are not copied, so an item built this way
     * reports isAvailableOffline as false.
     */
    constructor(listItem: ListTemplateItem) : this() {
        rawId = listItem.id
        rawActionModel = listItem.actionModel
        rawCells = listItem.cells
        embeddedForm = listItem.embeddedForm
        embeddedFormDocument = listItem.embeddedFullDocumentNetworkModel
        viewId = listItem.viewId
        rawIsModifiedOffline = listItem.isModifiedOffline
        rawOverrideStyles = listItem.overrideStyles
        buttons = listItem.buttons
    }

    /**
     * A missing Cells value reads as an empty list. Assigning replaces the backing list outright.
     */
    override var cells: List<Cell>
        get() = rawCells ?: listOf()
        set(value) {
            rawCells = value
        }
    override fun getId(): String =
        rawId ?: ""
    override val overrideStyles: List<OverrideStyle>
        get() = rawOverrideStyles ?: listOf()
    /**
     * Falls back in order: the explicit Action, then a TemplateActionModel built from
     * embeddedFormDocument, then one built from embeddedForm, each with rawId and true. For
     * example, with no Action and no document but a form set, you get a template action for the
     * form. The result is null only when all three are null. A new TemplateActionModel is created
     * on every read.
     */
    val actionModel: ActionModel?
        get() {
            return rawActionModel
                ?: (embeddedFormDocument?.let { TemplateActionModel(it, rawId, true) })
                ?: (embeddedForm?.let { TemplateActionModel(it, rawId, true) })
        }
    val isAvailableOffline: Boolean
        get() = rawIsAvailableOffline ?: false
    val isModifiedOffline: Boolean
        get() = rawIsModifiedOffline ?: false

    /**
     * Prints the raw nullable values, so an absent list shows as null rather than as an empty
     * list.
     */
    override fun toString(): String {
        return "AlpItemModel(id=$rawId, actionModel=$rawActionModel, cells=$rawCells, size=$size, viewId=$viewId, " +
            "embeddedFormDocument=$embeddedFormDocument, embeddedForm=$embeddedForm, buttons=$buttons, " +
            "isAvailableOffline=$rawIsAvailableOffline, isModifiedOffline=$rawIsModifiedOffline, " +
            "overrideStyles=$rawOverrideStyles)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout must stay in step with createFromParcel. An optional Boolean is written as flag
     * then value: false gives 1,0 and null gives just 0. An optional list is written as flag,
     * size, then its items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawId)
        with(ActionModelConverter) { rawActionModel.write(parcel, flags) }
        with(CellListConverter) { rawCells.write(parcel, flags) }
        parcel.writeString(size)
        parcel.writeString(viewId)
        if (embeddedFormDocument != null) {
            parcel.writeInt(1)
            embeddedFormDocument!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        with(TemplateModelConverter) { embeddedForm.write(parcel, flags) }
        // An empty button list writes 1 then 0, so it reads back as an empty list rather than as
        // null.
        if (buttons != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttons!!.size)
            buttons!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (rawIsAvailableOffline != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (rawIsAvailableOffline!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (rawIsModifiedOffline != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (rawIsModifiedOffline!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (rawOverrideStyles != null) {
            parcel.writeInt(1)
            parcel.writeInt(rawOverrideStyles!!.size)
            rawOverrideStyles!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlpItemModel> {

        /**
         * The arguments are positional and follow the primary constructor's parameter order, which
         * here is also the write order.
         */
        override fun createFromParcel(parcel: Parcel): AlpItemModel {
            return AlpItemModel(
                parcel.readString(),
                ActionModelConverter.create(parcel),
                CellListConverter.create(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) FullDocumentNetworkModel.CREATOR.createFromParcel(parcel) else null,
                TemplateModelConverter.create(parcel),
                if (parcel.readInt() != 0) ArrayList<ActionButtonModel>().apply {
                    // The loop trusts the written size. Each button is read with
                    // ActionButtonModel's own CREATOR.
                    val length = parcel.readInt()
                    for (i in 0 until length) {
                        add(ActionButtonModel.CREATOR.createFromParcel(parcel))
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) ArrayList<OverrideStyle>().apply {
                    val length = parcel.readInt()
                    for (i in 0 until length) {
                        // This reads each style through the creator that kotlinx.parcelize's
                        // parcelableCreator resolves for OverrideStyle. The writing side calls the
                        // style's own writeToParcel.
                        add(parcelableCreator<OverrideStyle>().createFromParcel(parcel))
                    }
                } else null
            )
        }

        /**
         * Returns an array of nulls for the platform to fill when it unparcels arrays of items.
         */
        override fun newArray(size: Int): Array<AlpItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
