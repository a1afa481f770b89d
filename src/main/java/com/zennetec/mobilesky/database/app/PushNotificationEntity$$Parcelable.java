/*
 * Flattens a PushNotificationEntity into an Android Parcel and rebuilds it from one, using
 * Parceler's IdentityCollection so that an object reachable twice is written in full once and as a
 * bare integer identity after that. write emits the identity and then each field in a fixed order,
 * handing the nested Aps, Layout, Redirection and each Actions element to their own wrappers with
 * the same identity map. read consumes values in exactly that order. A wrapper instance holds one
 * entity for writeToParcel and getParcel, and CREATOR rebuilds one through read with a fresh map.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntity$$Parcelable
    implements Parcelable, ParcelWrapper<PushNotificationEntity> {
  private PushNotificationEntity pushNotificationEntity;

  @SuppressWarnings("unchecked")
  public PushNotificationEntity$$Parcelable(PushNotificationEntity entity) {
    pushNotificationEntity = entity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts an empty identity map, so deduplication only spans the objects
    // reached from this one entity.
    write(pushNotificationEntity, parcel, flags, new IdentityCollection());
  }

  public static void write(
      final PushNotificationEntity entity,
      final Parcel parcel,
      final int flags,
      final IdentityCollection identityMap) {
    // getKey answers -1 for an instance not yet recorded in this map; any other value means its
    // fields are already in the parcel.
    int identity = identityMap.getKey(entity);

    // An instance written before is stored as its identity only
    if(identity != -1) {
      parcel.writeInt(identity);

    } else {
      // The identity is recorded and written before the fields, so nested writers that reach this
      // same entity again emit only the number.
      identity = identityMap.put(entity);

      parcel.writeInt(identity);


      // Parcel data is positional: this sequence must match read field for field, or every later
      // value is read into the wrong field.
      parcel.writeString(entity.instanceName);
      PushNotificationEntity$Aps$$Parcelable.write(entity.aps, parcel, flags, identityMap);
      parcel.writeString(entity.link);
      parcel.writeString(entity.message);
      parcel.writeString(entity.type);
      // Booleans travel as int 1 or 0; read treats only 1 as true.
      parcel.writeInt(entity.isUnread ? 1 : 0);
      PushNotificationEntity$Layout$$Parcelable.write(entity.layout, parcel, flags, identityMap);
      parcel.writeString(entity.screenId);
      parcel.writeString(entity.pushId);
      parcel.writeString(entity.instanceId);
      parcel.writeLong(entity.dateReceived);
      parcel.writeInt(entity.notificationId);
      Redirection$$Parcelable.write(entity.redirection, parcel, flags, identityMap);
      // actions is private, so it is reached by reflection through its field name; renaming the
      // field breaks this string lookup at run time, not at compile time.
      if(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PushNotificationEntity.Actions>>(), PushNotificationEntity.class, entity, "actions") == null) {
        // A count of -1 marks a null list, which keeps it distinct from an empty list written as
        // count 0.
        parcel.writeInt(-1);
      } else {
        // Example: two actions write the count 2, then two nested Actions records, each starting
        // with its own identity.
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PushNotificationEntity.Actions>>(), PushNotificationEntity.class, entity, "actions").size());
        for(com.zennetec.mobilesky.database.app.PushNotificationEntity.Actions actions : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<PushNotificationEntity.Actions>>(), PushNotificationEntity.class, entity, "actions")) {
          PushNotificationEntity$Actions$$Parcelable.write(actions, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PushNotificationEntity getParcel() {
    return pushNotificationEntity;
  }

  public static final Parcelable.Creator<PushNotificationEntity$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntity$$Parcelable>() {
    @Override
    public PushNotificationEntity$$Parcelable createFromParcel(Parcel parcel) {
      // Reading starts with an empty map, matching the fresh map that writeToParcel uses.
      return new PushNotificationEntity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PushNotificationEntity$$Parcelable[] newArray(int size) {
      return new PushNotificationEntity$$Parcelable[size];
    }
  };

  public static PushNotificationEntity read(Parcel parcel, final IdentityCollection identityMap) {
    // The first int is always the identity written by write, whether or not the fields follow.
    int identity = parcel.readInt();
    // A known identity refers back to an instance read before
    if(identityMap.containsKey(identity)) {
      // A reserved identity belongs to an instance still being built further up the stack; that
      // loop cannot be resolved, so reading stops with an exception.
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PushNotificationEntity) identityMap.get(identity);
    }
    // The new entity is registered under a reserved key before any nested value is read, so nested
    // readers that meet this identity see it as under construction.
    int reservedIdentity = identityMap.reserve();
    PushNotificationEntity entity = new PushNotificationEntity();
    identityMap.put(reservedIdentity, entity);
    

    entity.instanceName = parcel.readString();
    entity.aps = PushNotificationEntity$Aps$$Parcelable.read(parcel, identityMap);
    entity.link = parcel.readString();
    entity.message = parcel.readString();
    entity.type = parcel.readString();
    entity.isUnread = parcel.readInt() == 1;
    entity.layout = PushNotificationEntity$Layout$$Parcelable.read(parcel, identityMap);
    entity.screenId = parcel.readString();
    entity.pushId = parcel.readString();
    entity.instanceId = parcel.readString();
    entity.dateReceived = parcel.readLong();
    entity.notificationId = parcel.readInt();
    entity.redirection = Redirection$$Parcelable.read(parcel, identityMap);
    java.util.List<com.zennetec.mobilesky.database.app.PushNotificationEntity.Actions> list;
    // A negative count restores null and 0 restores an empty list, mirroring the two cases in
    // write.
    int count = parcel.readInt();
    if (count < 0) {
      list = null;
    } else {
      list = new ArrayList<com.zennetec.mobilesky.database.app.PushNotificationEntity.Actions>(count);
      for (int i = 0; i < count; i++) {
        list.add(PushNotificationEntity$Actions$$Parcelable.read(parcel, identityMap));
      }
    }
    // Set by reflection because the field is private, matching the getField calls in write.
    InjectionUtil.setField(PushNotificationEntity.class, entity, "actions", list);
    // Registering under the parcel's identity lets later back-references to this number return
    // this same object.
    identityMap.put(identity, entity);
    return entity;
  }
}
