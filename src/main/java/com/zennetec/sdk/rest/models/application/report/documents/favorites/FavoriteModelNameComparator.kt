/*
 * Orders favorites by title alphabetically, ignoring case. A missing title reads as empty and
 * sorts first.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import java.util.Comparator

class FavoriteModelNameComparator : Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
        val name2 = one.getTitle()
        val name1 = another.getTitle()
        return name2.compareTo(name1, ignoreCase = true)
    }
}
