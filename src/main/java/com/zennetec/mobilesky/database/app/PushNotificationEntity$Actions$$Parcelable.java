/*
 * Writes one PushNotificationEntity.Actions into a Parcel and reads it back, sharing the caller's
 * IdentityCollection so that an Actions object already written appears only as its identity
 * number. Nested ActionModel and ContextRecord values go through their own wrappers with the same
 * map, and strings and the optional foreground flag are written inline. write and read must walk
 * the fields in the same order, because the parcel carries no field names. CREATOR rebuilds a
 * standalone wrapper with a fresh map.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.bodies.ContextRecord$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntity$Actions$$Parcelable
    implements Parcelable, ParcelWrapper<PushNotificationEntity.Actions> {
  private PushNotificationEntity.Actions actions;

  @SuppressWarnings("unchecked")
  public PushNotificationEntity$Actions$$Parcelable(PushNotificationEntity.Actions actions) {
    this.actions = actions;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(actions, parcel, flags, new IdentityCollection());
  }

  public static void write(
      final PushNotificationEntity.Actions actions,
      final Parcel parcel,
      final int flags,
      final IdentityCollection identityMap) {
    // -1 here means this Actions has not been written yet within the current map.
    int identity = identityMap.getKey(actions);

    // An instance written before is stored as its identity only
    if(identity != -1) {
      parcel.writeInt(identity);

    } else {
      identity = identityMap.put(actions);

      parcel.writeInt(identity);


      // This order (responseType, actionModel, pushActionId, context, label, foreground,
      // placeHolderText, type) is the exact order read expects.
      parcel.writeString(actions.responseType);
      ActionModel$$Parcelable.write(actions.actionModel, parcel, flags, identityMap);
      parcel.writeString(actions.pushActionId);
      ContextRecord$$Parcelable.write(actions.context, parcel, flags, identityMap);
      parcel.writeString(actions.label);
      // foreground is a Boolean with three states, so a presence flag comes first: -1 for null,
      // otherwise 1 followed by 1 or 0. Example: FALSE writes 1 then 0.
      if(actions.foreground == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(actions.foreground ? 1 : 0);
      }
      parcel.writeString(actions.placeHolderText);
      parcel.writeString(actions.type);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PushNotificationEntity.Actions getParcel() {
    return actions;
  }

  public static final Parcelable.Creator<PushNotificationEntity$Actions$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntity$Actions$$Parcelable>() {
    @Override
    public PushNotificationEntity$Actions$$Parcelable createFromParcel(Parcel parcel) {
      return new PushNotificationEntity$Actions$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PushNotificationEntity$Actions$$Parcelable[] newArray(int size) {
      return new PushNotificationEntity$Actions$$Parcelable[size];
    }
  };

  public static PushNotificationEntity.Actions read(Parcel parcel, final IdentityCollection identityMap) {
    // Reads the identity that write placed before the fields.
    int identity = parcel.readInt();
    // A known identity refers back to an instance read before
    if(identityMap.containsKey(identity)) {
      // Meeting a reserved identity means this Actions is still being built higher up, so the
      // instance loop cannot be broken and reading aborts.
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PushNotificationEntity.Actions) identityMap.get(identity);
    }
    // Registering the new instance before reading nested ActionModel and ContextRecord lets
    // references back to it be detected.
    int reservedIdentity = identityMap.reserve();
    PushNotificationEntity.Actions actions = new PushNotificationEntity.Actions();
    identityMap.put(reservedIdentity, actions);
    

    actions.responseType = parcel.readString();
    actions.actionModel = ActionModel$$Parcelable.read(parcel, identityMap);
    actions.pushActionId = parcel.readString();
    actions.context = ContextRecord$$Parcelable.read(parcel, identityMap);
    actions.label = parcel.readString();
    // The second int is read only when the flag is present; reading it in every case would shift
    // placeHolderText and type by one value.
    if (parcel.readInt() < 0) {
      actions.foreground = null;
    } else {
      actions.foreground = parcel.readInt() == 1;
    }
    actions.placeHolderText = parcel.readString();
    actions.type = parcel.readString();
    // Stored under the parcel identity so later references to it resolve to this object.
    identityMap.put(identity, actions);
    return actions;
  }
}
