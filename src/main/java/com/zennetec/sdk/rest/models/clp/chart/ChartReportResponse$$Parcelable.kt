/*
 * Writes a ChartReportResponse into a Parcel and rebuilds it, keeping shared instances shared.
 * write gives each new object an integer id from an IdentityCollection and writes that id before
 * the object's report; read takes the id first and either returns the instance already built for
 * it or builds a new one. Each writeToParcel and createFromParcel call starts its own
 * IdentityCollection, so aliasing is only tracked within one parcel operation.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ChartReportResponse$$Parcelable`(private val parcel: ChartReportResponse?) : Parcelable,
        ParcelWrapper<ChartReportResponse> {

    companion object CREATOR : Parcelable.Creator<`ChartReportResponse$$Parcelable`> {
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ChartReportResponse? {
            @Suppress("SpellCheckingInspection")
            val _input = parcel.readInt()
            // An id seen before refers to an instance already read from this parcel
            @Suppress("UNCHECKED_CAST")
            if (identityMap.containsKey(_input)) {
                // A reserved id means this object is still being built higher up in the same read,
                // so returning it would hand back an unfinished instance.
                if (identityMap.isReserved(_input)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identityMap.get(_input) as ChartReportResponse?
            }
            // The entry is reserved before the report is read, so a nested reference back to this
            // object is caught as a loop.
            val _entry = identityMap.reserve()
            val _result: ChartReportResponse = ChartReportResponse(
                report = parcel.readParcelable<ChartReportModel>(`ChartReportResponse$$Parcelable`::class.java.getClassLoader())
            )
            identityMap.put(_entry, _result)
            // Storing the result under the written id lets any later occurrence of that id return
            // this same instance.
            identityMap.put(_input, _result)
            return _result
        }

        @JvmStatic
        fun write(item: ChartReportResponse?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // An instance written before is stored only as its id
            val _existingAlias = identityMap.getKey(item)
            if (_existingAlias != -1) {
                parcel.writeInt(_existingAlias)
            } else {
                val _aliasValue = identityMap.put(item)
                parcel.writeInt(_aliasValue)
                // The report is fetched reflectively by the field name "report" and written as a
                // nested Parcelable, matching the readParcelable in read.
                parcel.writeParcelable(InjectionUtil.getField(ChartReportModel::class.java, ChartReportResponse::class.java, item, "report"), flags)
            }
        }

        override fun createFromParcel(parcel: Parcel): `ChartReportResponse$$Parcelable` {
            val _identityMap = IdentityCollection()
            return `ChartReportResponse$$Parcelable`(
                    parcel = read(parcel, _identityMap))

        }

        override fun newArray(size: Int): Array<`ChartReportResponse$$Parcelable`?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val _identityMap = IdentityCollection()
        write(parcel, dest, flags, _identityMap)
    }

    override fun getParcel(): ChartReportResponse? {
        return parcel
    }

    override fun describeContents(): Int {
        return 0
    }
}
