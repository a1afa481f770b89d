/*
 * A parcelable section model that Gson fills through the serialized names. It holds an optional
 * item list, an optional full document and a see-all redirection. updateRefreshItem first checks
 * that the refreshed item belongs to this feed's document. It then replaces matching list items
 * and passes the same refresh to a list-template document. writeToParcel and CREATOR must keep one
 * field order: section id, a flag, count and items, a flag and document, then the redirection.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.utils.parcelable.RedirectionConverter

data class ItemFeed(
    @SerializedName("SectionId") private val sectionId: String? = null,
    @SerializedName("Items") var items: List<AlpItemModel>? = null,
    @SerializedName("Document") val fullDocumentNetworkModel: FullDocumentNetworkModel? = null,
    @SerializedName("SeeAllRedirection") val seeAllRedirection: Redirection? = null,
) : Parcelable {
    /**
     * A null section id comes back as an empty string, so callers never get null.
     */
    fun getSectionId(): String = sectionId ?: ""

    fun fullDocumentNetworkModel(): FullDocumentNetworkModel? = fullDocumentNetworkModel

    /**
     * Uses the embedded document's id, and falls back to the redirection's destination only when
     * that id is null or the document is absent.
     */
    val documentId: String?
        get() = fullDocumentNetworkModel?.id ?: seeAllRedirection?.destinationDocumentId

    /**
     * Updates the item in the feed if it matches the given refreshed item. Updates the fullDocument if it contains
     * a list item.
     * @param refreshedItem The item which needs to be updated.
     * @return True if the item was found and was updated. False otherwise.
     */
    fun updateRefreshItem(refreshedItem: RefreshedItem): Boolean {
        // If both ids are null they compare equal, so the method goes on rather than returning
        // false.
        if (refreshedItem.documentId != documentId) return false

        var updated = false
        // Rebuilds the whole list, and a null list stays null.
        items = items?.map { item ->
            val refreshedItemWrapper = if (refreshedItem.itemId == item.id) refreshedItem else null
            refreshedItemWrapper?.let { refreshedItem ->
                val updatedItem = refreshedItem.item
                if (updatedItem is ListTemplateItem) {
                    updated = true
                    // Example: an itemId of "7" matches the item with id "7". If the payload is a
                    // ListTemplateItem, that slot becomes a new AlpItemModel and updated becomes
                    // true. Any other payload type keeps the old item.
                    return@map AlpItemModel(updatedItem)
                }
            }
            item
        }

        // The document check runs even when the list already matched, so both copies stay in step.
        // A template other than ListTemplateModel yields false.
        val updatedFullDocument = (fullDocumentNetworkModel?.content?.template as? ListTemplateModel)
            ?.updateItem(refreshedItem) == true

        return updated || updatedFullDocument
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionId)
        // A leading 1 or a lone 0 keeps a null list distinct from an empty one after a round trip.
        items?.let { items ->
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        fullDocumentNetworkModel?.let { document ->
            parcel.writeInt(1)
            document.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // The redirection gets the caller's flags, while the items and document are written with
        // 0.
        with(RedirectionConverter) { seeAllRedirection.write(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemFeed> = object : Parcelable.Creator<ItemFeed> {
            override fun createFromParcel(parcel: Parcel): ItemFeed {
                val sectionId = parcel.readString()
                // Reads mirror writeToParcel exactly; the count is read only after a nonzero flag.
                val items = if (parcel.readInt() != 0) {
                    arrayListOf<AlpItemModel>().apply {
                        repeat(parcel.readInt()) {
                            add(AlpItemModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                val fullDocument = if (parcel.readInt() != 0) {
                    FullDocumentNetworkModel.CREATOR.createFromParcel(parcel)
                } else null
                val redirection = RedirectionConverter.create(parcel)
                return ItemFeed(sectionId, items, fullDocument, redirection)
            }

            override fun newArray(size: Int): Array<ItemFeed?> = arrayOfNulls(size)
        }
    }
}
