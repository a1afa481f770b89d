/*
 * Holds the primary and secondary AlpFeeds for one ALP and merges them on demand; either can be
 * null until its response arrives. Both are parceled in a fixed order, primary then secondary, and
 * read back in that order.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.responces.AlpFeeds

/**
 * Wraps ALP feed responses and manages merging the primary and secondary API responses into
 * a single object.
 */
class AlpFeedsWrapper(
    var primaryFeeds: AlpFeeds? = null,
    var secondaryFeeds: AlpFeeds? = null
) : Parcelable {

    /**
     * Builds a fresh AlpFeeds on each call and applies primary before secondary through update, so
     * the result depends on that order.
     */
    fun getMergedFeeds(): AlpFeeds {
        return AlpFeeds().apply {
            update(primaryFeeds)
            update(secondaryFeeds)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(primaryFeeds, flags)
        parcel.writeParcelable(secondaryFeeds, flags)
    }

    companion object CREATOR : Parcelable.Creator<AlpFeedsWrapper> {
        override fun createFromParcel(parcel: Parcel): AlpFeedsWrapper {
            return AlpFeedsWrapper(
                parcel.readParcelable(AlpFeedsWrapper::class.java.classLoader),
                parcel.readParcelable(AlpFeedsWrapper::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<AlpFeedsWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
