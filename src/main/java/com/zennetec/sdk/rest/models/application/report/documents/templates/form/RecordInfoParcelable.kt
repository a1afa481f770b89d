/*
 * Wraps a RecordInfo so it can cross a Parcel, using an IdentityCollection to write an instance
 * once and refer back to it by handle afterwards. writeToParcel and CREATOR each start a fresh
 * collection, so this sharing applies only within one call. read and write reach the private
 * fields by name through InjectionUtil and must keep the same order, recordId then tableName.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Keep
class `RecordInfo$$Parcelable`(private val recordInfo: RecordInfo?) : Parcelable,
    ParcelWrapper<RecordInfo> {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`RecordInfo$$Parcelable`> = object : Parcelable.Creator<`RecordInfo$$Parcelable`> {
          override fun createFromParcel(parcel: Parcel): `RecordInfo$$Parcelable` {
            return `RecordInfo$$Parcelable`(read(parcel, IdentityCollection()))
          }

          override fun newArray(size: Int): Array<`RecordInfo$$Parcelable`?> {
            return arrayOfNulls(size)
          }
        }

        @JvmStatic
        fun read(parcel: Parcel, repository: IdentityCollection): RecordInfo? {
          val identity = parcel.readInt()
          // A known handle means the instance was already read. A handle that is reserved but not
          // yet filled means the instance is being read again from inside itself, which cannot
          // complete.
          return if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
            repository.get(identity) as RecordInfo?
          } else {
            // The new object is registered under a reserved handle before its fields are filled,
            // then stored under the handle read from the parcel.
            val generatedHandle = repository.reserve()
            val const = RecordInfo()
            repository.put(generatedHandle, const)
            InjectionUtil.setField(RecordInfo::class.java, const, "recordId", parcel.readString())
            InjectionUtil.setField(RecordInfo::class.java, const, "tableName", parcel.readString())
            repository.put(identity, const)
            const
          }
        }

        @JvmStatic
        fun write(input: RecordInfo?, parcel: Parcel, flags: Int, repository: IdentityCollection) {
          // getKey returns -1 for an unseen instance. Otherwise only the existing handle is
          // written and the fields are skipped.
          val mapedHandle_ = repository.getKey(input)
          if (mapedHandle_ != -1) {
            parcel.writeInt(mapedHandle_)
            return
          }
          parcel.writeInt(repository.put(input))

          parcel.writeString(InjectionUtil.getField(String::class.java, RecordInfo::class.java, input, "recordId")?.let { it as? String })
          parcel.writeString(InjectionUtil.getField(String::class.java, RecordInfo::class.java, input, "tableName")?.let { it as? String })
        }
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(recordInfo, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): RecordInfo? {
        return recordInfo
    }

    override fun describeContents(): Int {
        return 0
    }
}
