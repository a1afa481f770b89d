/*
 * Wraps the "Favorites" JSON array and always hands callers a non-null list.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import com.google.gson.annotations.SerializedName

data class FavoriteList(
        @SerializedName("Favorites")
        private val favoriteList: List<FavoriteModel>? = null
) {
  /**
   * Returns an empty list when the array was missing or null.
   */
  fun getFavoriteList(): List<FavoriteModel> = favoriteList ?: emptyList()
}
