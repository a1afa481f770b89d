/*
 * Models a carousel section: Gson supplies the autoscroll flag and the item views, while items
 * stays null until assigned and a null value means loading. validItems keeps only the items whose
 * viewId matches an item view that has a root view. isSectionHeightBig scans the items for
 * campaign images drawn UNDER, or for videos, whose title or subtitle text cell is non-empty.
 * Parceling writes the base fields first, then the flag, the item views and the items, and the
 * parcel constructor reads them in that same order. The class is open, and equals compares runtime
 * classes.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayType.UNDER
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel
import com.zennetec.sdk.utils.parcelable.readAlpItemModelList
import com.zennetec.sdk.utils.parcelable.readItemViewList
import com.zennetec.sdk.utils.parcelable.writeToParcel
import com.zennetec.sdk.utils.readBooleanValue
import com.zennetec.sdk.utils.writeBooleanValue

open class AlpCarouselSectionModel : AlpSectionModel {

    @SerializedName("IsAutoscrollEnabled") var isAutoScrollEnabled = false
    @SerializedName("ItemViews") var itemViews: List<ItemView> = emptyList()

    constructor()

    /**
     * Reads in the same order that writeToParcel writes after super: the flag, then the item
     * views, then the items.
     */
    constructor(parcel: Parcel) : super(parcel) {
        isAutoScrollEnabled = parcel.readBooleanValue()
        itemViews = parcel.readItemViewList()
        items = parcel.readAlpItemModelList()
    }

    /**
     * A section whose items are still null counts as empty as well as loading.
     */
    override fun isEmpty(): Boolean
        = itemViews.isEmpty() || items.isNullOrEmpty()

    /**
     * Null means not loaded yet, while an empty list means loaded with nothing to show.
     */
    override fun isLoading(): Boolean
        = items == null

    var items: List<AlpItemModel>? = null

    override fun clone(): AlpSectionModel {
        return AlpCarouselSectionModel().apply { copyFrom(this@AlpCarouselSectionModel) }
    }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpCarouselSectionModel) {
            this.isAutoScrollEnabled = source.isAutoScrollEnabled
            this.itemViews = source.itemViews.toList()
            // The safe call keeps a null items list null, so a clone of a loading section is still
            // loading.
            this.items = source.items?.toList()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checks against the runtime class, so instances of the same subclass compare by value.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as AlpCarouselSectionModel
        if (isAutoScrollEnabled != other.isAutoScrollEnabled) return false
        if (itemViews != other.itemViews) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isAutoScrollEnabled.hashCode()
        result = 31 * result + itemViews.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    /**
     * Built anew on each read and keeps item order; e.g. items with viewIds v1 and v2, where only
     * v1 matches a view with a rootView, give just the v1 item.
     */
    val validItems: List<AlpItemModel>
        get() = mutableListOf<AlpItemModel>().apply {
            // associateBy keeps the last view for a repeated id.
            val itemViewsMap = itemViews.associateBy { it.id }
            // Iterates a copy of items, and a null items list gives an empty result.
            items?.toList()?.forEach { item ->
                val itemView = itemViewsMap[item.viewId]
                if (itemView != null) {
                    if (itemView.rootView != null) {
                        this.add(item)
                    }
                }
            }
        }

    // True when a campaign image shown under its text, or a video, has a title or subtitle
    val isSectionHeightBig: Boolean
        get() {
            // A null items list skips the scan and the getter returns false.
            items?.also { items ->
                val itemViewsMap = itemViews.associateBy { it.id }
                items.forEach { alpItem ->
                    val itemView = itemViewsMap[alpItem.viewId]
                    if (itemView != null) {
                        val rootView = itemView.rootView
                        if (rootView != null) {
                            when (rootView) {
                                is CampaignImageSGVModel -> {
                                    // Campaign images with any other display type do not make the
                                    // section tall, so the scan moves on to the next item.
                                    if (rootView.displayType !== UNDER) {
                                        return@forEach
                                    }
                                    // Cells are found by id; a cell that is missing or is not a
                                    // TextCell counts as having no text.
                                    val cellsMap = alpItem.cells.associateBy { it.id }
                                    val descTitle = (cellsMap[rootView.titleCellId] as? TextCell)?.value
                                    val descSubtitle = (cellsMap[rootView.subtitleCellId] as? TextCell)?.value
                                    // E.g. a title of "" and a null subtitle skip the item, while
                                    // a title of "Sale" returns true at once.
                                    if (descTitle.isNullOrEmpty() && descSubtitle.isNullOrEmpty()) {
                                        return@forEach
                                    }
                                    // A non-local return out of the inline forEach, so the getter
                                    // stops at the first matching item.
                                    return true
                                }
                                is VideoSGVModel -> {
                                    val cellsMap = alpItem.cells.associateBy { it.id }
                                    val descTitle = (cellsMap[rootView.titleCellId] as? TextCell)?.value
                                    val descSubtitle = (cellsMap[rootView.subtitleCellId] as? TextCell)?.value
                                    if (descTitle.isNullOrEmpty() && descSubtitle.isNullOrEmpty()) {
                                        return@forEach
                                    }
                                    return true
                                }
                            }
                        }
                    }
                }
            }
            // Reached when no item matched, including when items is empty or only other root view
            // types were seen.
            return false
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeBooleanValue(isAutoScrollEnabled)
        itemViews.writeToParcel(parcel, flags)
        items.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AlpCarouselSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpCarouselSectionModel {
            return AlpCarouselSectionModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpCarouselSectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
