/*
 * Parcelable Gson model wrapping one Targets value under "targets", defaulting to a new Targets.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DerivedSeries(
    @SerializedName("targets")
    var targets: Targets = Targets()
) : Parcelable
