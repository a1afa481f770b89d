package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson keys are capitalized; both bounds start as empty Operator objects rather than null.
 */
@Parcelize
data class Range(
    @SerializedName(value = "From")
    var from: Operator? = Operator(),
    @SerializedName(value = "To")
    var to: Operator? = Operator(),
    @SerializedName(value = "SliderStepSize")
    var sliderStepSize: Double = 0.0
) : Parcelable
