/*
 * Orders favorites by last-used date, newest first, because the second argument's date is compared
 * before the first's. For example, a favorite used at 200 sorts ahead of one used at 100.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import java.util.Comparator

class FavoriteModelLastUsedComparator : Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
        val creationDate2 = another.getLastUsedDate()
        val creationDate1 = one.getLastUsedDate()
        return when {
            creationDate2 < creationDate1 -> -1
            creationDate2 == creationDate1 -> 0
            else -> 1
        }
    }
}
