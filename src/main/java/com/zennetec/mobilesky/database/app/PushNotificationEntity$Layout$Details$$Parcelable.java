/*
 * Parcels a PushNotificationEntity.Layout.Details, which pairs a label string with a nested Style.
 * write emits an identity from the shared IdentityCollection and, for a Details not seen before,
 * the Style through its own wrapper followed by the label. read consumes them in that same order
 * and rebuilds the object. The Layout wrapper calls these static methods for each of its four
 * slots, so a Details shared between slots is written once and read back as one instance.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntity$Layout$Details$$Parcelable
    implements Parcelable, ParcelWrapper<PushNotificationEntity.Layout.Details> {
  private PushNotificationEntity.Layout.Details details;

  @SuppressWarnings("unchecked")
  public PushNotificationEntity$Layout$Details$$Parcelable(PushNotificationEntity.Layout.Details details) {
    this.details = details;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(details, parcel, flags, new IdentityCollection());
  }

  public static void write(
      final PushNotificationEntity.Layout.Details details,
      final Parcel parcel,
      final int flags,
      final IdentityCollection identityMap) {
    // A value other than -1 means an earlier slot already wrote this Details, so only its number
    // goes into the parcel.
    int identity = identityMap.getKey(details);

    // An instance written before is stored as its identity only
    if(identity != -1) {
      parcel.writeInt(identity);

    } else {
      // Recording the Details before its Style gives the Details the lower identity, which read
      // relies on to number instances in the same sequence.
      identity = identityMap.put(details);

      parcel.writeInt(identity);


      // Style is written before label; read follows the same order, and swapping them would feed a
      // Style identity into the label string.
      PushNotificationEntity$Layout$Details$Style$$Parcelable.write(details.style, parcel, flags, identityMap);
      parcel.writeString(details.label);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PushNotificationEntity.Layout.Details getParcel() {
    return details;
  }

  public static final Parcelable.Creator<PushNotificationEntity$Layout$Details$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntity$Layout$Details$$Parcelable>() {
    @Override
    public PushNotificationEntity$Layout$Details$$Parcelable createFromParcel(Parcel parcel) {
      return new PushNotificationEntity$Layout$Details$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PushNotificationEntity$Layout$Details$$Parcelable[] newArray(int size) {
      return new PushNotificationEntity$Layout$Details$$Parcelable[size];
    }
  };

  public static PushNotificationEntity.Layout.Details read(Parcel parcel, final IdentityCollection identityMap) {
    // Reads the identity that precedes the fields.
    int identity = parcel.readInt();
    // A known identity refers back to an instance read before
    if(identityMap.containsKey(identity)) {
      // A reserved identity refers to a Details still under construction, which cannot be returned
      // yet.
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PushNotificationEntity.Layout.Details) identityMap.get(identity);
    }
    // Registering before reading the Style keeps the identity sequence aligned with write.
    int reservedIdentity = identityMap.reserve();
    PushNotificationEntity.Layout.Details details = new PushNotificationEntity.Layout.Details();
    identityMap.put(reservedIdentity, details);
    

    // Style comes first, matching write.
    details.style = PushNotificationEntity$Layout$Details$Style$$Parcelable.read(parcel, identityMap);
    details.label = parcel.readString();
    // Stored under the parcel identity so a second slot pointing to this number gets the same
    // object.
    identityMap.put(identity, details);
    return details;
  }
}
