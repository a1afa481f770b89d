/*
 * Maps each display type name in the JSON to a constant that carries the FiltersModel subclass
 * used for that filter. ChoiceList and ReferenceList both map to ListFilter, and both date pickers
 * map to DateFilter, so the class alone cannot tell those types apart. UNKNOWN has no serialized
 * name and keeps the default FiltersModel class.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

enum class DisplayType(val classOf: Class<out FiltersModel> = FiltersModel::class.java) {
    @SerializedName("Box")
    BOX_FILTER(BoxFilter::class.java),

    @SerializedName("Slider")
    SLIDER_FILTER(SliderFilter::class.java),

    @SerializedName("Text")
    TEXT_FILTER(TextFilter::class.java),

    @SerializedName("ChoiceList")
    LIST_FILTER(ListFilter::class.java),

    @SerializedName("ReferenceList")
    REFERENCE_LIST_FILTER(ListFilter::class.java),

    @SerializedName("DateTimePicker")
    DATE_SINGLE_FILTER(DateFilter::class.java),

    @SerializedName("DateTimeRangePicker")
    DATE_FILTER(DateFilter::class.java),

    @SerializedName("DurationPicker")
    DURATION_FILTER(DurationFilter::class.java),

    UNKNOWN
}
