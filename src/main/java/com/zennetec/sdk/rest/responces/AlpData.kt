/*
 * Wraps possibly-null feeds, exposes each feed list as a non-null view that is empty when absent,
 * and merges refreshed items into the item feeds. The getters read through to alpFeeds on every
 * call, so changes made by updateFeeds show without rebuilding. clone builds new feeds that hold
 * the same lists, and chartItemsByChartId is not carried over.
 */
package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.clp.chart.ChartItem

data class AlpData(val alpFeeds: AlpFeeds?) {

    val itemFeeds: List<ItemFeed>
        get() = alpFeeds?.itemFeeds ?: emptyList()
    val cards: List<AlpCardModel>
        get() = alpFeeds?.cards ?: emptyList()
    val badgeCountFeeds: List<BadgeCountFeed>
        get() = alpFeeds?.badgeCountFeeds ?: emptyList()
    val iconFeeds: List<IconFeed>
        get() = alpFeeds?.iconFeeds ?: emptyList()

    var chartItemsByChartId: Map<String, ChartItem>? = null

    fun clone(): AlpData = AlpData(alpFeeds?.clone())

    /**
     * Offers the item to each feed in order and stops at the first feed that reports an update.
     * Returns false for a null item, missing or empty item feeds, or when no feed matches.
     */
    fun updateFeeds(incomingItem: RefreshedItem?): Boolean {
        var updated = false
        incomingItem?.let { item -> alpFeeds?.itemFeeds?.let {
            itemFeeds ->
                if (itemFeeds.isNotEmpty()) {
                    loop@for (feed in itemFeeds) {
                        if(feed.updateRefreshItem(item)) {
                            updated = true
                            break@loop
                        }
                    }
                }
            }
        }
        return updated
    }

}
