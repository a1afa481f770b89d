/*
 * Converts a WriteBackAction to and from an Android Parcel for Parceler. writeToParcel and the
 * CREATOR each start a new IdentityCollection and pass it to write or read, which hand it on to
 * the PushNotificationEntity and ContextRecord wrappers, so a repeated object is stored once and
 * then referenced by identity. Fields are read and written by name in one fixed order: entity,
 * textResponse, pushActionId, context, label, foreground, type, placeHolderText. Changing one side
 * without the other shifts every later value.
 */
package com.zennetec.mobilesky.database.app

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.bodies.`ContextRecord$$Parcelable`

import org.parceler.ParcelerRuntimeException

// Parceler wrapper that reads and writes the fields of WriteBackAction reflectively.
class `WriteBackAction$$Parcelable`(private val writeBackAction: WriteBackAction?) : Parcelable, org.parceler.ParcelWrapper<WriteBackAction> {

  /**
   * Returns the action passed to the constructor or decoded by read.
   */
  override fun getParcel(): WriteBackAction? {
    return writeBackAction
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The identity collection starts empty here, so back-references can only point to objects
    // written earlier within this same action.
    write(writeBackAction, parcel, flags, org.parceler.IdentityCollection())
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<`WriteBackAction$$Parcelable`> = object : Parcelable.Creator<`WriteBackAction$$Parcelable`> {
      override fun createFromParcel(parcel: Parcel): `WriteBackAction$$Parcelable` {
        // Each decode starts with an empty identity collection, so identity numbers from other
        // parcels never match.
        return `WriteBackAction$$Parcelable`(read(parcel, org.parceler.IdentityCollection()))
      }

      override fun newArray( size: Int): Array<`WriteBackAction$$Parcelable`?> {
        // The new array holds only nulls.
        return arrayOfNulls<`WriteBackAction$$Parcelable`>(size)
      }
    }

    @JvmStatic
    fun read(parcel: Parcel, context: org.parceler.IdentityCollection?): WriteBackAction? {
      // A known identity returns the instance already built during this read; a reserved one stops
      // decoding with a ParcelerRuntimeException.
      val identity = parcel.readInt()
      if (context!!.containsKey(identity)) {
        if (context.isReserved(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        } else {
          return context.get(identity) as WriteBackAction?
        }
      }
      // The empty instance is registered under a newly reserved number first, and under its
      // written identity only after all fields are set; the no-argument constructor exists because
      // every WriteBackAction parameter has a default.
      val nextId = context.reserve()
      val writeBackAction = WriteBackAction()
      context.put(nextId, writeBackAction)
      // Nested objects are decoded by their own wrappers, which share this collection so their
      // back-references resolve too.
      org.parceler.InjectionUtil.setField(WriteBackAction::class.java, writeBackAction, "pushNotificationEntity", `PushNotificationEntity$$Parcelable`.read(parcel, context))
      org.parceler.InjectionUtil.setField(WriteBackAction::class.java, writeBackAction, "textResponse", parcel.readString())
      org.parceler.InjectionUtil.setField(WriteBackAction::class.java, writeBackAction, "pushActionId", parcel.readString())
      org.parceler.InjectionUtil.setField(WriteBackAction::class.java, writeBackAction, "context", `ContextRecord$$Parcelable`.read(parcel, context))
      org.parceler.InjectionUtil.setField(WriteBackAction::class.java, writeBackAction, "label", parcel.readString())
      // Mirrors the two-int encoding in write: -1 alone decodes to null, 1 then 1 decodes to true,
      // and 1 then 0 decodes to false.
      org.parceler.InjectionUtil.setField(WriteBackAction::class.java, writeBackAction, "foreground", if (parcel.readInt() < 0) null else if (parcel.readInt() == 1) true else false)
      org.parceler.InjectionUtil.setField(WriteBackAction::class.java, writeBackAction, "type", parcel.readString())
      org.parceler.InjectionUtil.setField(WriteBackAction::class.java, writeBackAction, "placeHolderText", parcel.readString())
      context.put(identity, writeBackAction)
      return writeBackAction
    }

    @JvmStatic
    fun write(writeBackAction: WriteBackAction?, parcel: Parcel, flags: Int, context: org.parceler.IdentityCollection?) {
      // getKey returns -1 for an object not yet written; any other value is written alone and
      // takes the place of the whole body.
      val identity = context!!.getKey(writeBackAction)
      if (identity != -1) {
        parcel.writeInt(identity)
      } else {
        // Fields are written only for the first occurrence, after its new identity number.
        parcel.writeInt(context.put(writeBackAction))
        `PushNotificationEntity$$Parcelable`.write(org.parceler.InjectionUtil.getField(PushNotificationEntity::class.java, WriteBackAction::class.java, writeBackAction, "pushNotificationEntity"), parcel, flags, context)
        parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, WriteBackAction::class.java, writeBackAction, "textResponse"))
        parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, WriteBackAction::class.java, writeBackAction, "pushActionId"))
        `ContextRecord$$Parcelable`.write(org.parceler.InjectionUtil.getField(ContextRecord::class.java, WriteBackAction::class.java, writeBackAction, "context"), parcel, flags, context)
        parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, WriteBackAction::class.java, writeBackAction, "label"))
        // A marker int tells null apart from false. Example: null writes -1, and false writes 1
        // then 0.
        if (org.parceler.InjectionUtil.getField(Boolean::class.javaObjectType, WriteBackAction::class.java, writeBackAction, "foreground") == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(if (org.parceler.InjectionUtil.getField(Boolean::class.javaObjectType, WriteBackAction::class.java, writeBackAction, "foreground")) 1 else 0)
        }
        parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, WriteBackAction::class.java, writeBackAction, "type"))
        // placeHolderText comes last, matching the final readString in read.
        parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, WriteBackAction::class.java, writeBackAction, "placeHolderText"))
      }
    }
  }
}
