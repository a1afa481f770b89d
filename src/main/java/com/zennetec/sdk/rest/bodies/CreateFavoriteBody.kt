/*
 * Request body naming a document and the title for a new favorite, with an optional
 * FavoriteContext. Gson writes the private fields under these keys.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext

class CreateFavoriteBody(
    @SerializedName("DocumentId")
    private val documentId: String,
    @SerializedName("Title")
    private val title: String,
    @SerializedName("FavoriteContext")
    private val favoriteContext: FavoriteContext? = null
)
