/*
 * Parcels a PushNotificationEntity.Layout, whose four slots identifier, additionalInfo,
 * description and status each hold a Layout.Details. write emits an identity from the shared
 * IdentityCollection and then hands each of the four slots, in a fixed order, to the Details
 * wrapper with the same map. read reverses this in that same order. Because the map is shared, one
 * Details object placed in two slots is written once and comes back as a single shared instance.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntity$Layout$$Parcelable
    implements Parcelable, ParcelWrapper<PushNotificationEntity.Layout> {
  private PushNotificationEntity.Layout layout;

  @SuppressWarnings("unchecked")
  public PushNotificationEntity$Layout$$Parcelable(PushNotificationEntity.Layout layout) {
    this.layout = layout;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(layout, parcel, flags, new IdentityCollection());
  }

  public static void write(
      final PushNotificationEntity.Layout layout,
      final Parcel parcel,
      final int flags,
      final IdentityCollection identityMap) {
    // -1 means this Layout has not been written under the current map.
    int identity = identityMap.getKey(layout);

    // An instance written before is stored as its identity only
    if(identity != -1) {
      parcel.writeInt(identity);

    } else {
      // The identity is assigned before the nested Details are written, so each of them gets a
      // later number.
      identity = identityMap.put(layout);

      parcel.writeInt(identity);


      // Slot order here (identifier, additionalInfo, description, status) must match read.
      // Example: if identifier and status are the same Details object, status is written as its
      // identity only.
      PushNotificationEntity$Layout$Details$$Parcelable.write(layout.identifier, parcel, flags, identityMap);
      PushNotificationEntity$Layout$Details$$Parcelable.write(layout.additionalInfo, parcel, flags, identityMap);
      PushNotificationEntity$Layout$Details$$Parcelable.write(layout.description, parcel, flags, identityMap);
      PushNotificationEntity$Layout$Details$$Parcelable.write(layout.status, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PushNotificationEntity.Layout getParcel() {
    return layout;
  }

  public static final Parcelable.Creator<PushNotificationEntity$Layout$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntity$Layout$$Parcelable>() {
    @Override
    public PushNotificationEntity$Layout$$Parcelable createFromParcel(Parcel parcel) {
      return new PushNotificationEntity$Layout$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PushNotificationEntity$Layout$$Parcelable[] newArray(int size) {
      return new PushNotificationEntity$Layout$$Parcelable[size];
    }
  };

  public static PushNotificationEntity.Layout read(Parcel parcel, final IdentityCollection identityMap) {
    // The identity written by write comes first.
    int identity = parcel.readInt();
    // A known identity refers back to an instance read before
    if(identityMap.containsKey(identity)) {
      // A reserved identity means a Details further down has pointed back at a Layout still being
      // filled, so reading aborts.
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PushNotificationEntity.Layout) identityMap.get(identity);
    }
    // Registering the Layout before its Details are read lets any reference back to it be
    // recognised as a loop.
    int reservedIdentity = identityMap.reserve();
    PushNotificationEntity.Layout layout = new PushNotificationEntity.Layout();
    identityMap.put(reservedIdentity, layout);
    

    // Each read consumes the same identity-plus-fields block that the matching write produced, so
    // the four calls must stay in write's order.
    layout.identifier = PushNotificationEntity$Layout$Details$$Parcelable.read(parcel, identityMap);
    layout.additionalInfo = PushNotificationEntity$Layout$Details$$Parcelable.read(parcel, identityMap);
    layout.description = PushNotificationEntity$Layout$Details$$Parcelable.read(parcel, identityMap);
    layout.status = PushNotificationEntity$Layout$Details$$Parcelable.read(parcel, identityMap);
    // Stored under the parcel identity so repeated references share this instance.
    identityMap.put(identity, layout);
    return layout;
  }
}
