package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.Direction

/**
 *   Data class representing the latest details for a score, including details such as the date, score, change, and direction.
 */
data class LatestScoreDetails(
  /**
   * The date of the score
   */
  @SerializedName("date") var date:String = "",
  /**
   * The direction of the score change
   */
  @SerializedName("direction") var direction: Direction?  =null,
  /**
   * Whether the score is real-time
   */
  @SerializedName("is_realtime") var isRealtime: Boolean=false,
  /**
   * The previous score date
   */
  @SerializedName("previous_score_date") var previousSoreDate:String="",
  /**
   * The current date of the score, displayed in a human-readable format
   */
  @SerializedName("human_date") var humanDate:String="",
  /**
   * The percentage change in the score value
   */
  @SerializedName("change_percent") var changePercent:String ="",
  /**
   * The color code for the score change value
   */
  @SerializedName("change_color") var changeColor:String="#000000",
  /**
   * The score date
   */
  @SerializedName("score_date") var scoreDate:String ="",
  /**
   * The color code for the score value
   */
  @SerializedName("score_color") var scoreColor:String="",
  /**
   * The previous date of the score, displayed in a human-readable format
   */
  @SerializedName("human_previous_date") var humanPreviousDate:String=  "",
  /**
   * The change of the score
   */
  @SerializedName("change") var change:String ="",
  /**
   * The numeric value of the score
   */
  @SerializedName("score_value") var scoreValue:Double = 0.0,
  /**
   * The score
   */
  @SerializedName("score") var score:String ="",
  /**
   * The arrow to visually represent the score change
   */
  @SerializedName("change_arrow") var changeArrow:String="",
  /**
   * The previous score
   */
  @SerializedName("previous_score") var previousScore:String ="",
  /**
   * The previous date of the score
   */
  @SerializedName("previous_date") var previousDate:String = "",
  ) : Parcelable {

  /**
   * Fields are written in constructor-parameter order because createFromParcel reads them back
   * positionally, so adding, removing or reordering a field means changing both methods the same
   * way.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(date)
    // A 1/0 presence flag comes first so the reader knows whether a name follows; a null direction
    // writes only the 0.
    direction?.let {
      parcel.writeInt(1)
      parcel.writeString(it.name)
    } ?: parcel.writeInt(0)
    // The Boolean is stored as an int, and any nonzero value reads back as true.
    parcel.writeInt(if (isRealtime) 1 else 0)
    parcel.writeString(previousSoreDate)
    parcel.writeString(humanDate)
    parcel.writeString(changePercent)
    parcel.writeString(changeColor)
    parcel.writeString(scoreDate)
    parcel.writeString(scoreColor)
    parcel.writeString(humanPreviousDate)
    parcel.writeString(change)
    parcel.writeDouble(scoreValue)
    parcel.writeString(score)
    parcel.writeString(changeArrow)
    parcel.writeString(previousScore)
    parcel.writeString(previousDate)
  }

  /**
   * Zero means no file descriptors are written.
   */
  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<LatestScoreDetails> {
    /**
     * Each readString()!! throws if a null string was written, and Direction.valueOf throws if the
     * stored name no longer matches an enum constant.
     */
    override fun createFromParcel(parcel: Parcel): LatestScoreDetails {
      return LatestScoreDetails(
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { Direction.valueOf(parcel.readString()!!) },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    /**
     * The array starts all null, and the framework fills it.
     */
    override fun newArray(size: Int): Array<LatestScoreDetails?> {
      return arrayOfNulls(size)
    }
  }
}
