/*
 * Orders favorites by creation date, oldest first, or newest first when descending is true.
 * Descending swaps which date is compared first instead of negating the result. Missing dates
 * count as 0.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import java.util.Comparator

class FavoriteModelCreatedDateComparator(val descending: Boolean) : Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
        val a: Long = if (descending) {
            another.getCreationDate()
        } else {
            one.getCreationDate()
        }

        val b: Long = if (descending) {
            one.getCreationDate()
        } else {
            another.getCreationDate()
        }

        return when {
            a < b -> -1
            a == b -> 0
            else -> 1
        }
    }
}
