/*
 * Models a section holding a list of items, filled from JSON by Gson and passed between Android
 * components as a Parcelable. Display settings come from JSON, while the item list starts null and
 * is set later; isLoading and isEmpty read that null state. Several public getters fall back from
 * the section's own JSON values to the attached itemFeed. clone depends on copyFrom to copy every
 * field, and the parcel constructor must read values in exactly the order writeToParcel writes
 * them.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.utils.parcelable.readAlpItemModelList
import com.zennetec.sdk.utils.parcelable.readItemViewList
import com.zennetec.sdk.utils.parcelable.readRedirection
import com.zennetec.sdk.utils.parcelable.writeToParcel
import com.zennetec.sdk.utils.readBooleanValue
import com.zennetec.sdk.utils.writeBooleanValue
import com.zennetec.sdk.utils.writeEnum
import java.lang.reflect.Type

class AlpItemSectionModel : AlpSectionModel {

    /**
     * Gson uses ItemSectionSizeDeserializer for this enum wherever it appears, so unrecognized
     * text becomes DEFAULT rather than an error.
     */
    @JsonAdapter(ItemSectionSize.ItemSectionSizeDeserializer::class)
    enum class ItemSectionSize {
        SMALL,
        MEDIUM,
        LARGE;

        class ItemSectionSizeDeserializer : JsonDeserializer<ItemSectionSize> {
            // Case-insensitive lookup; missing or unknown values map to DEFAULT
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): ItemSectionSize {
                val jsonString = json?.asString?.lowercase()
                // For example, "Medium" lowercases to "medium" and matches MEDIUM, while "huge"
                // matches nothing and yields LARGE through DEFAULT.
                return ItemSectionSize.values().find { it.name.lowercase() == jsonString } ?: DEFAULT
            }
        }

        companion object {
            val DEFAULT = LARGE
        }
    }

    @SerializedName(value = "ItemViews")
    var itemViews: List<ItemView> = emptyList()

    @SerializedName(value = "Orientation")
    var orientation: SectionOrientation = SectionOrientation.DEFAULT

    @SerializedName(value = "Size")
    var size: ItemSectionSize = ItemSectionSize.DEFAULT

    @SerializedName(value = "MaxItemsDisplayCount")
    var maxItemsDisplayCount: Int = -1

    /**
     * Raw JSON value; callers read seeAllRedirection, which uses the feed's redirection when this
     * is null.
     */
    @SerializedName(value = "SeeAllRedirection")
    private var _seeAllRedirection: Redirection? = null

    @SerializedName(value = "AvailableOffline")
    var isAvailableOffline: Boolean = false

    @SerializedName(value = "DocumentId")
    private var _documentId: String? = null

    /**
     * Fallback source for documentId, seeAllRedirection and fullDocumentNetworkModel.
     */
    var itemFeed: ItemFeed? = null

    // Stays null until the items are loaded
    private var _items: List<AlpItemModel>? = null
    /**
     * Reading gives an empty list while nothing is loaded, so this property cannot tell loading
     * from loaded-but-empty; isLoading can.
     */
    var items: List<AlpItemModel>
        get() {
            return _items ?: emptyList()
        }
        set(items) {
            _items = items
        }

    @SerializedName(value = "HideSeeAll")
    private var isHideSeeAll: Boolean = false

    // Own id first, then the "see all" target, then the feed's document
    val documentId: String?
        get() = _documentId ?: _seeAllRedirection?.destinationDocumentId ?: itemFeed?.documentId

    val fullDocumentNetworkModel: FullDocumentNetworkModel?
        get() = itemFeed?.fullDocumentNetworkModel()

    val seeAllRedirection: Redirection?
        get() = _seeAllRedirection ?: itemFeed?.seeAllRedirection

    /**
     * Example: own redirection null, feed supplies one and HideSeeAll false gives true; HideSeeAll
     * true gives false whichever source supplies the redirection.
     */
    val isSeeAllVisible: Boolean
        get() = seeAllRedirection != null && !isHideSeeAll

    constructor() : super()

    /**
     * Items stay null, so a section built here starts in the loading state.
     */
    constructor(
        sectionId: String?,
        type: AlpSectionType?,
        itemFeed: ItemFeed?
    ) : super(sectionId, type) {
        this.itemFeed = itemFeed
    }

    /**
     * Also true while loading, since a null item list counts as empty, and when items exist but no
     * itemViews were sent.
     */
    override fun isEmpty(): Boolean = _items.isNullOrEmpty() || itemViews.isEmpty()

    override fun isLoading(): Boolean = _items == null

    /**
     * Subclass fields change only when source is also an AlpItemSectionModel. Both lists are
     * copied into new lists, while the redirection and itemFeed are shared references.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpItemSectionModel) {
            itemViews = source.itemViews.toMutableList()
            orientation = source.orientation
            size = source.size
            _seeAllRedirection = source._seeAllRedirection
            isAvailableOffline = source.isAvailableOffline
            _documentId = source._documentId
            itemFeed = source.itemFeed
            _items = source._items?.toMutableList()
            maxItemsDisplayCount = source.maxItemsDisplayCount
            isHideSeeAll = source.isHideSeeAll
        }
    }

    /**
     * Fills an empty instance through copyFrom, so a new field must be added there to survive
     * cloning.
     */
    override fun clone(): AlpSectionModel {
        val item = AlpItemSectionModel()
        item.copyFrom(this)
        return item
    }

    /**
     * Compares backing fields, not the fallback getters, so null items and an empty list are
     * unequal, and a see-all target coming only from the feed differs from one stored directly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpItemSectionModel

        if (itemViews != other.itemViews) return false
        if (orientation != other.orientation) return false
        if (size != other.size) return false
        if (_seeAllRedirection != other._seeAllRedirection) return false
        if (isAvailableOffline != other.isAvailableOffline) return false
        if (maxItemsDisplayCount != other.maxItemsDisplayCount) return false
        if (isHideSeeAll != other.isHideSeeAll) return false
        if (_documentId != other._documentId) return false
        if (itemFeed != other.itemFeed) return false
        if (_items != other._items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemViews.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (_seeAllRedirection?.hashCode() ?: 0)
        result = 31 * result + isAvailableOffline.hashCode()
        result = 31 * result + maxItemsDisplayCount
        result = 31 * result + isHideSeeAll.hashCode()
        result = 31 * result + (_documentId?.hashCode() ?: 0)
        result = 31 * result + (itemFeed?.hashCode() ?: 0)
        result = 31 * result + (_items?.hashCode() ?: 0)
        return result
    }

    /**
     * This order is the parcel format; the parcel constructor reads the same values in the same
     * sequence, so adding or moving a field needs the same change on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        itemViews.writeToParcel(parcel, flags)
        parcel.writeEnum(orientation)
        parcel.writeEnum(size)
        _seeAllRedirection.writeToParcel(parcel, flags)
        parcel.writeBooleanValue(isAvailableOffline)
        parcel.writeString(_documentId)
        parcel.writeParcelable(itemFeed, flags)
        _items.writeToParcel(parcel, flags)
        parcel.writeInt(maxItemsDisplayCount)
        parcel.writeBooleanValue(isHideSeeAll)
    }

    constructor(parcel: Parcel) : super(parcel) {
        itemViews = parcel.readItemViewList()
        // Reads the orientation back as a string and matches a constant by exact name; a null or
        // unmatched name falls back to DEFAULT.
        orientation = parcel.readString()?.let { name ->
            SectionOrientation.values().firstOrNull { it.name == name }
        } ?: SectionOrientation.DEFAULT
        // Matching here is case-sensitive, unlike the JSON deserializer.
        size = parcel.readString()?.let { name ->
            ItemSectionSize.values().firstOrNull { it.name == name }
        } ?: ItemSectionSize.DEFAULT
        _seeAllRedirection = parcel.readRedirection()
        isAvailableOffline = parcel.readBooleanValue()
        _documentId = parcel.readString()
        itemFeed = parcel.readParcelable(ItemFeed::class.java.classLoader)
        _items = parcel.readAlpItemModelList()
        // Read after the item list because writeToParcel writes it there, not in declaration
        // order.
        maxItemsDisplayCount = parcel.readInt()
        isHideSeeAll = parcel.readBooleanValue()
    }

    companion object CREATOR : Parcelable.Creator<AlpItemSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpItemSectionModel {
            return AlpItemSectionModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpItemSectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
