/*
 * Parcels a PushNotificationEntity.Layout.Details.Style, which holds two strings, backgroundColor
 * and fontColor. write emits an identity from the shared IdentityCollection and, the first time an
 * instance is seen, both strings. read takes the identity and either returns the instance already
 * rebuilt for it or creates a new one and reads the strings in that same order. The Details
 * wrapper calls these methods, so a Style shared by several Details crosses the parcel once.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntity$Layout$Details$Style$$Parcelable
    implements Parcelable, ParcelWrapper<PushNotificationEntity.Layout.Details.Style> {
  private PushNotificationEntity.Layout.Details.Style style;

  @SuppressWarnings("unchecked")
  public PushNotificationEntity$Layout$Details$Style$$Parcelable(PushNotificationEntity.Layout.Details.Style style) {
    this.style = style;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(style, parcel, flags, new IdentityCollection());
  }

  public static void write(
      final PushNotificationEntity.Layout.Details.Style style,
      final Parcel parcel,
      final int flags,
      final IdentityCollection identityMap) {
    // -1 means this Style has not been written under the current map.
    int identity = identityMap.getKey(style);

    // An instance written before is stored as its identity only
    if(identity != -1) {
      parcel.writeInt(identity);

    } else {
      // The identity is written first so read can tell a full record from a back-reference.
      identity = identityMap.put(style);

      parcel.writeInt(identity);


      // backgroundColor precedes fontColor; read must keep this order or the colours swap.
      parcel.writeString(style.backgroundColor);
      parcel.writeString(style.fontColor);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PushNotificationEntity.Layout.Details.Style getParcel() {
    return style;
  }

  public static final Parcelable.Creator<PushNotificationEntity$Layout$Details$Style$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntity$Layout$Details$Style$$Parcelable>() {
    @Override
    public PushNotificationEntity$Layout$Details$Style$$Parcelable createFromParcel(Parcel parcel) {
      return new PushNotificationEntity$Layout$Details$Style$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PushNotificationEntity$Layout$Details$Style$$Parcelable[] newArray(int size) {
      return new PushNotificationEntity$Layout$Details$Style$$Parcelable[size];
    }
  };

  public static PushNotificationEntity.Layout.Details.Style read(Parcel parcel, final IdentityCollection identityMap) {
    // The identity int always leads the record.
    int identity = parcel.readInt();
    // A known identity refers back to an instance read before
    if(identityMap.containsKey(identity)) {
      // A reserved identity indicates a reference into a Style still being built, which cannot be
      // resolved.
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PushNotificationEntity.Layout.Details.Style) identityMap.get(identity);
    }
    // Reserving and registering before reading keeps identity numbering in step with write.
    int reservedIdentity = identityMap.reserve();
    PushNotificationEntity.Layout.Details.Style style = new PushNotificationEntity.Layout.Details.Style();
    identityMap.put(reservedIdentity, style);
    

    style.backgroundColor = parcel.readString();
    style.fontColor = parcel.readString();
    // Stored under the parcel identity so later references resolve to this instance.
    identityMap.put(identity, style);
    return style;
  }
}
