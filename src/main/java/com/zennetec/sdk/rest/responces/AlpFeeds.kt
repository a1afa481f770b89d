/*
 * Gson-mapped, parcelable set of four optional feed lists that can be merged in place. clone
 * starts from an empty instance and applies update, so the copy shares the same list objects
 * rather than copying their items.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AlpFeeds(
    @SerializedName("ItemFeeds")
    var itemFeeds: List<ItemFeed>? = null,

    @SerializedName("CardFeeds")
    var cards: List<AlpCardModel>? = null,

    @SerializedName("BadgeCountFeeds")
    var badgeCountFeeds: List<BadgeCountFeed>? = null,

    @SerializedName("IconFeeds")
    var iconFeeds: List<IconFeed>? = null
): Parcelable {
    fun clone(): AlpFeeds {
        val result = AlpFeeds()
        result.update(this)
        return result
    }

    /**
     * Replaces only the lists the incoming feeds carry. A null list keeps the current one, so a
     * partial set merges without wiping data. A null argument does nothing.
     */
    fun update(feeds: AlpFeeds?) {
        feeds?.let {
            it.itemFeeds?.let { updatedItems ->
                itemFeeds = updatedItems
            }
            it.cards?.let { updatedCards ->
                cards = updatedCards
            }
            it.badgeCountFeeds?.let { updatedBadgeCountFeeds ->
                badgeCountFeeds = updatedBadgeCountFeeds
            }
            it.iconFeeds?.let { updatedIconFeeds ->
                iconFeeds = updatedIconFeeds
            }
        }
    }
}
