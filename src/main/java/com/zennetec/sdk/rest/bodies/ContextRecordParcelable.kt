/*
 * Lets a ContextRecord travel in an Android Parcel. writeToParcel and CREATOR each start from a
 * fresh IdentityCollection and hand off to the companion's write and read. Those two must handle
 * the same sequence: an identity int, then recordId, contextType and tableName as strings. The
 * IdentityCollection lets an instance met twice in one pass be written in full once and afterwards
 * as its key only, so the reader returns the same object for both.
 */
package com.zennetec.sdk.rest.bodies

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ContextRecord$$Parcelable` : Parcelable, ParcelWrapper<ContextRecord?> {
    private var contextRecord: ContextRecord? = null

    constructor(contextRecord: ContextRecord?){
        this.contextRecord = contextRecord
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(contextRecord, out, flags, IdentityCollection())
    }

    override fun getParcel(): ContextRecord? {
        return contextRecord
    }

    /**
     * Zero means the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ContextRecord$$Parcelable`?> = object : Parcelable.Creator<`ContextRecord$$Parcelable`?> {
            override fun createFromParcel(source: Parcel): `ContextRecord$$Parcelable` {
                return `ContextRecord$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ContextRecord$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, context: IdentityCollection): ContextRecord {
            // A key already in the context means this instance was read earlier in the same pass;
            // a key that is only reserved means it is still being built.
            val identity = source.readInt()
            return if (context.containsKey(identity)) {
                if (context.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    context.get(identity) as ContextRecord
                }
            } else {
                // The slot is reserved before any field is read, so an id exists while the object
                // is being filled in.
                val reservedId = context.reserve()
                // An empty ContextRecord can be built because every constructor parameter defaults
                // to null.
                val record = ContextRecord(
                )
                context.put(reservedId, record)
                // The properties are read-only, so they are filled in by reflection.
                InjectionUtil.setField(ContextRecord::class.java, record, "recordId", source.readString())
                // The read sequence matches write: recordId, contextType, tableName. All three are
                // strings, so a mismatch would silently swap values between fields.
                InjectionUtil.setField(ContextRecord::class.java, record, "contextType", source.readString())
                InjectionUtil.setField(ContextRecord::class.java, record, "tableName", source.readString())
                context.put(identity, record)
                record
            }
        }

        @JvmStatic
        fun write(instance: ContextRecord?, dest: Parcel, flags: Int, context: IdentityCollection) {
            // getKey gives -1 for an instance not yet in the context. Otherwise only its key is
            // written, and read hands back the object already built for that key.
            val key = context.getKey(instance)
            if (key != -1) {
                dest.writeInt(key)
                return
            }
            // A newly seen instance gets an id, which is written ahead of its three fields.
            val assignedId = context.put(instance)
            dest.writeInt(assignedId)
            dest.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    ContextRecord::class.java,
                    instance,
                    "recordId"
                )
            )
            dest.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    ContextRecord::class.java,
                    instance,
                    "contextType"
                )
            )
            dest.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    ContextRecord::class.java,
                    instance,
                    "tableName"
                )
            )
        }
    }
}
