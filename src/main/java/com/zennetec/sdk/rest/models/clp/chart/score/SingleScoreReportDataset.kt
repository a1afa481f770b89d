/*
 * Wraps one ScoreDetails under the score_details JSON key and parcels it by delegation, so its
 * parcel layout is exactly that of ScoreDetails.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SingleScoreReportDataset(
    @SerializedName("score_details")
    var scoreDetails: ScoreDetails = ScoreDetails()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No header or flag is written, so createFromParcel can hand the parcel straight to
     * ScoreDetails.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        scoreDetails.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<SingleScoreReportDataset> {
        override fun createFromParcel(parcel: Parcel): SingleScoreReportDataset {
            return SingleScoreReportDataset(
                ScoreDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SingleScoreReportDataset?> {
            return arrayOfNulls(size)
        }
    }
}
