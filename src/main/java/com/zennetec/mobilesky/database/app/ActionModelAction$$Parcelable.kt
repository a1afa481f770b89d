/*
 * Converts an ActionModelAction to and from an Android Parcel for Parceler. The CREATOR calls read
 * with a new IdentityCollection, and writeToParcel calls write with one. Nested
 * PushNotificationEntity and ActionModel values go through their own wrappers using that same
 * collection, so an object reached twice is written in full once and afterwards only as its
 * identity number. read must take values in exactly the order write emits them: entity, action
 * model, pushActionId, label, foreground, type.
 */
package com.zennetec.mobilesky.database.app

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.`ActionModel$$Parcelable`

import org.parceler.ParcelerRuntimeException

// Parceler wrapper that reads and writes the fields of ActionModelAction reflectively.
class `ActionModelAction$$Parcelable`(private val actionModelAction: ActionModelAction?) : Parcelable, org.parceler.ParcelWrapper<ActionModelAction> {

  /**
   * Returns the instance given to the constructor or built by read.
   */
  override fun getParcel(): ActionModelAction? {
    return actionModelAction
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A new IdentityCollection for each top-level write means identity numbers are shared only
    // among objects nested inside this one action.
    write(actionModelAction, parcel, flags, org.parceler.IdentityCollection())
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<`ActionModelAction$$Parcelable`> = object : Parcelable.Creator<`ActionModelAction$$Parcelable`> {
      override fun createFromParcel(parcel: Parcel): `ActionModelAction$$Parcelable` {
        return `ActionModelAction$$Parcelable`(read(parcel, org.parceler.IdentityCollection()))
      }

      override fun newArray( size: Int): Array<`ActionModelAction$$Parcelable`?> {
        return arrayOfNulls<`ActionModelAction$$Parcelable`>(size)
      }
    }

    @JvmStatic
    fun read(parcel: Parcel, context: org.parceler.IdentityCollection?): ActionModelAction? {
      // The first int is an identity number; if this read already knows it, the earlier instance
      // is returned and no fields are read, so a shared reference decodes to one object.
      val identity = parcel.readInt()
      if (context!!.containsKey(identity)) {
        // A reserved identity ends decoding with a ParcelerRuntimeException instead of returning
        // an instance.
        if (context.isReserved(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        } else {
          return context.get(identity) as ActionModelAction?
        }
      }
      // The empty instance is registered under a newly reserved number before any field is read,
      // and under its written identity only once every field is set; the no-argument constructor
      // exists because every ActionModelAction parameter has a default.
      val nextId = context.reserve()
      val actionModelAction = ActionModelAction()
      context.put(nextId, actionModelAction)
      // Fields are set by name through InjectionUtil because the data class exposes them only as
      // read-only properties.
      org.parceler.InjectionUtil.setField(ActionModelAction::class.java, actionModelAction, "pushNotificationEntity", `PushNotificationEntity$$Parcelable`.read(parcel, context))
      org.parceler.InjectionUtil.setField(ActionModelAction::class.java, actionModelAction, "actionModel", `ActionModel$$Parcelable`.read(parcel, context))
      org.parceler.InjectionUtil.setField(ActionModelAction::class.java, actionModelAction, "pushActionId", parcel.readString())
      org.parceler.InjectionUtil.setField(ActionModelAction::class.java, actionModelAction, "label", parcel.readString())
      // Reads a nullable Boolean: a first int below zero means null and no second int follows;
      // otherwise a second int of 1 means true and any other value false. Example: -1 gives null,
      // and 1 then 0 gives false.
      org.parceler.InjectionUtil.setField(ActionModelAction::class.java, actionModelAction, "foreground", if (parcel.readInt() < 0) null else if (parcel.readInt() == 1) true else false)
      org.parceler.InjectionUtil.setField(ActionModelAction::class.java, actionModelAction, "type", parcel.readString())
      context.put(identity, actionModelAction)
      return actionModelAction
    }

    @JvmStatic
    fun write(actionModelAction: ActionModelAction?, parcel: Parcel, flags: Int, context: org.parceler.IdentityCollection?) {
      val identity = context!!.getKey(actionModelAction)
      // getKey returns -1 for an object not yet written; any other value is written alone as a
      // back-reference that read resolves to the earlier instance.
      if (identity != -1) {
        parcel.writeInt(identity)
      } else {
        // put assigns the new identity, which is written before the fields so that read finds it
        // first.
        parcel.writeInt(context.put(actionModelAction))
        `PushNotificationEntity$$Parcelable`.write(org.parceler.InjectionUtil.getField(PushNotificationEntity::class.java, ActionModelAction::class.java, actionModelAction, "pushNotificationEntity"), parcel, flags, context)
        `ActionModel$$Parcelable`.write(org.parceler.InjectionUtil.getField(ActionModel::class.java, ActionModelAction::class.java, actionModelAction, "actionModel"), parcel, flags, context)
        parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, ActionModelAction::class.java, actionModelAction, "pushActionId"))
        parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, ActionModelAction::class.java, actionModelAction, "label"))
        // A marker int tells null apart from false. Example: true writes 1 then 1, false writes 1
        // then 0, and null writes only -1.
        if (org.parceler.InjectionUtil.getField(Boolean::class.javaObjectType, ActionModelAction::class.java, actionModelAction, "foreground") == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(if (org.parceler.InjectionUtil.getField(Boolean::class.javaObjectType, ActionModelAction::class.java, actionModelAction, "foreground")) 1 else 0)
        }
        parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, ActionModelAction::class.java, actionModelAction, "type"))
      }
    }
  }
}
