/*
 * Lists the section types Gson reads from the JSON type value, and ties each one to the model
 * class the parcel converter loads it with. ICON and NAVIGATION share one class. UNKNOWN has no
 * serialized name and falls back to AlpSectionModel.
 */
package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.annotations.SerializedName
import kotlin.reflect.KClass

enum class AlpSectionType(val classOf: KClass<out AlpSectionModel> = AlpSectionModel::class) {
    @SerializedName(value = "Card")
    CARD(classOf = AlpCardSectionModel::class),
    @SerializedName(value = "Icon")
    ICON(classOf = AlpIconSectionModel::class),
    @SerializedName(value = "Item")
    ITEM(classOf = AlpItemSectionModel::class),
    @SerializedName(value = "Media")
    MEDIA(classOf = AlpMediaSectionModel::class),
    @SerializedName(value = "Charts")
    CHART(classOf = ChartsSectionModel::class),
    @SerializedName(value = "Content")
    CONTENT(classOf = AlpCarouselSectionModel::class),
    @SerializedName(value = "Navigation")
    NAVIGATION(classOf = AlpIconSectionModel::class),
    UNKNOWN
}
