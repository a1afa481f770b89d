/*
 * Models a card section that Gson fills with card ids and an item view, while the resolved card
 * models are held in a separate list. The three fields go into a Parcel after the base section's
 * fields: the item view, then the id list, then a count followed by each card wrapped by Parceler.
 * The parcel constructor reads them back in that same order. clone and copyFrom copy each field
 * into a fresh instance. equals, hashCode and isEmpty all look at the same three fields.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import org.parceler.Parcels

class AlpCardSectionModel : AlpSectionModel {

    var cards: List<AlpCardModel> = emptyList()

    @SerializedName("ItemView") var itemView: ItemView? = null
    @SerializedName("CardIds") private var _cardIds: List<String>? = null
    /**
     * Hides the nullable backing list, so callers get an empty list when the JSON had no CardIds.
     */
    val cardIds: List<String>
        get() = _cardIds.orEmpty()

    constructor()

    /**
     * Must read in the same order that writeToParcel writes, because a Parcel has no field names;
     * changing one side means changing the other.
     */
    constructor(parcel: Parcel) : super(parcel) {
        itemView = Parcels.unwrap(parcel.readParcelable(ItemView::class.java.classLoader))
        _cardIds = parcel.createStringArrayList()
        cards = parcel.readCards()
    }

    /**
     * Always false, so a card section never shows as loading, whatever its fields hold.
     */
    override fun isLoading(): Boolean
        = false

    /**
     * Reads the count written by the List extension below, then that many wrapped cards; a count
     * of zero gives an empty list.
     */
    private fun Parcel.readCards(): List<AlpCardModel> {
        val list = mutableListOf<AlpCardModel>()
        val count = readInt()
        for (i in 0 until count) {
            list.add(Parcels.unwrap(readParcelable(AlpCardModel::class.java.classLoader)))
        }
        return list
    }

    override fun clone(): AlpSectionModel {
        return AlpCardSectionModel().apply { copyFrom(this@AlpCardSectionModel) }
    }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpCardSectionModel) {
            this.itemView = source.itemView
            // toList gives the copy its own lists, while itemView and the cards inside them are
            // shared by reference.
            this._cardIds = source._cardIds?.toList()
            this.cards = source.cards.toList()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as AlpCardSectionModel
        if (itemView != other.itemView) return false
        if (_cardIds != other._cardIds) return false
        if (cards != other.cards) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (itemView?.hashCode() ?: 0)
        result = 31 * result + (_cardIds?.hashCode() ?: 0)
        result = 31 * result + cards.hashCode()
        return result
    }

    /**
     * Empty if any part is missing, e.g. ids ["a"] with an item view but no cards gives true.
     */
    override fun isEmpty(): Boolean
        = _cardIds.isNullOrEmpty() || itemView == null || cards.isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(Parcels.wrap(itemView), flags)
        parcel.writeStringList(_cardIds)
        cards.writeToParcel(parcel, flags)
    }

    // Written as a count followed by each card wrapped by Parceler
    private fun List<AlpCardModel>.writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        for (card in this) {
            parcel.writeParcelable(Parcels.wrap(card), flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlpCardSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpCardSectionModel {
            return AlpCardSectionModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpCardSectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
