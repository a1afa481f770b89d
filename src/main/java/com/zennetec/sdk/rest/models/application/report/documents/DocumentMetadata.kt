/*
 * Describes a report document through its id, name, type string and optional parameter form,
 * parsed by Gson and passed through Parcels. It also maps the type string to a TemplateType. The
 * parcel constructor reads the three strings and then hands the form to
 * ParamFormNetworkModelConverter. This is the same order that writeToParcel uses, so the field
 * writes and reads must stay in step.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.utils.parcelable.ParamFormNetworkModelConverter

data class DocumentMetadata(
    @SerializedName("DocumentId")
    var id: String?,
    @SerializedName("DocumentName")
    var name: String?,
    @SerializedName("DocumentType")
    var type: String?,
    @SerializedName("Form")
    var form: ParamFormNetworkModel?
) : Parcelable {

    /**
     * Copies every field except the id. The form is the same reference as the original's, not a
     * copy.
     */
    fun cloneWithDocumentId(documentId: String): DocumentMetadata =
        DocumentMetadata(documentId, name, type, form)

    /**
     * Only the first section's fields count. A null form, an empty section list or null fields all
     * give an empty list.
     */
    val paramFields: List<ParamFieldModel>
        get() = form?.sections?.getOrNull(0)?.fields ?: emptyList()

    /**
     * Any type not in the map falls back to UNKNOWN, and so does a null type, because no key is
     * empty. For example, "Template-MasterDetail" resolves to LIST.
     */
    val templateType: TemplateType
        get() = templateTypeMap.getOrDefault(type.orEmpty(), TemplateType.UNKNOWN)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        form = ParamFormNetworkModelConverter.create(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        // with brings the converter's write extension into scope for the nullable form. It stays
        // the last write because the parcel constructor calls create last.
        with(ParamFormNetworkModelConverter) { form.write(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentMetadata> {
        /**
         * Lookup is an exact, case-sensitive match on these keys, and both Template-List and
         * Template-MasterDetail map to LIST.
         */
        private val templateTypeMap: Map<String, TemplateType> = mapOf(
            "Template-Cells" to TemplateType.CELLS,
            "Template-Activity-Stream" to TemplateType.ACTIVITY_STREAM,
            "Template-Redirections" to TemplateType.REDIRECTIONS,
            "Template-Browser" to TemplateType.URL,
            "Template-Calendar" to TemplateType.CALENDAR,
            "Template-List" to TemplateType.LIST,
            "Template-MasterDetail" to TemplateType.LIST,
            "Template-Map" to TemplateType.MAP,
            "Template-Form" to TemplateType.FORM,
            "Template-Search" to TemplateType.SEARCH,
            "Template-Chart" to TemplateType.CHART,
        )

        override fun createFromParcel(parcel: Parcel): DocumentMetadata {
            return DocumentMetadata(parcel)
        }

        override fun newArray(size: Int): Array<DocumentMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
