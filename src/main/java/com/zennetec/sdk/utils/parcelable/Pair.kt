/*
 * Immutable pair of strings that Android can parcel directly. Equality and hash use both strings,
 * but ordering uses only first. The parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.utils.readStringOrEmpty

/**
 * Parcelable pair of strings, ordered by [first].
 */
open class Pair(
    val first: String,
    val second: String
) : Parcelable, Comparable<Pair> {

    /**
     * Reads first, then second, matching the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readStringOrEmpty(),
        source.readStringOrEmpty()
    )

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun equals(other: Any?): Boolean {
        // Requires the same runtime class, so an instance of a subclass never equals a plain Pair
        // holding the same strings.
        return this === other ||
            (other != null && Pair::class.java == other::class.java &&
                this.first == (other as Pair).first && this.second == other.second)
    }

    /**
     * Ignores second, so a sorted set keeps only one pair for each distinct first value.
     */
    override fun compareTo(other: Pair) = this.first.compareTo(other.first)

    override fun hashCode(): Int {
        // For example, the result is 31 * first.hashCode() + second.hashCode(), built from the
        // same fields that equals compares.
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return "($first, $second)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.first)
        parcel.writeString(this.second)
    }

    /**
     * Android looks up this Creator through the CREATOR name to rebuild a Pair from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Pair> {
        override fun createFromParcel(parcel: Parcel): Pair {
            return Pair(parcel)
        }

        override fun newArray(size: Int): Array<Pair?> {
            return arrayOfNulls(size)
        }
    }
}
