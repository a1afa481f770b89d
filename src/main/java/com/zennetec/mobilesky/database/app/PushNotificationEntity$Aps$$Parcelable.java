/*
 * Moves a PushNotificationEntity.Aps, which holds two strings, sound and category, into and out of
 * a Parcel. write emits an identity from the shared IdentityCollection and, the first time an
 * instance is seen, its two strings. read takes that identity and returns the already-built
 * instance, or builds a new one and reads the two strings in the same order. The outer entity
 * wrapper calls these static methods with its own map, and CREATOR uses a fresh map for a
 * standalone parcel.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntity$Aps$$Parcelable
    implements Parcelable, ParcelWrapper<PushNotificationEntity.Aps> {
  private PushNotificationEntity.Aps aps;

  @SuppressWarnings("unchecked")
  public PushNotificationEntity$Aps$$Parcelable(PushNotificationEntity.Aps aps) {
    this.aps = aps;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(aps, parcel, flags, new IdentityCollection());
  }

  public static void write(
      final PushNotificationEntity.Aps aps,
      final Parcel parcel,
      final int flags,
      final IdentityCollection identityMap) {
    // A result other than -1 means this Aps was written earlier in the same pass, so only its
    // number is needed.
    int identity = identityMap.getKey(aps);

    // An instance written before is stored as its identity only
    if(identity != -1) {
      parcel.writeInt(identity);

    } else {
      // Recording before writing makes the assigned number the one read will later see first.
      identity = identityMap.put(aps);

      parcel.writeInt(identity);


      // sound precedes category; read must keep this order or the two strings swap.
      parcel.writeString(aps.sound);
      parcel.writeString(aps.category);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PushNotificationEntity.Aps getParcel() {
    return aps;
  }

  public static final Parcelable.Creator<PushNotificationEntity$Aps$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntity$Aps$$Parcelable>() {
    @Override
    public PushNotificationEntity$Aps$$Parcelable createFromParcel(Parcel parcel) {
      return new PushNotificationEntity$Aps$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PushNotificationEntity$Aps$$Parcelable[] newArray(int size) {
      return new PushNotificationEntity$Aps$$Parcelable[size];
    }
  };

  public static PushNotificationEntity.Aps read(Parcel parcel, final IdentityCollection identityMap) {
    // The identity int always comes first, whether or not the strings follow.
    int identity = parcel.readInt();
    // A known identity refers back to an instance read before
    if(identityMap.containsKey(identity)) {
      // A reserved identity signals a reference back into an instance still being built, which
      // reading cannot satisfy.
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PushNotificationEntity.Aps) identityMap.get(identity);
    }
    // Registering under a reserved key keeps the map's numbering in step with the identities
    // assigned during write.
    int reservedIdentity = identityMap.reserve();
    PushNotificationEntity.Aps aps = new PushNotificationEntity.Aps();
    identityMap.put(reservedIdentity, aps);
    

    aps.sound = parcel.readString();
    aps.category = parcel.readString();
    // Once both strings are set, the instance is stored under the parcel identity for any later
    // back-reference.
    identityMap.put(identity, aps);
    return aps;
  }
}
