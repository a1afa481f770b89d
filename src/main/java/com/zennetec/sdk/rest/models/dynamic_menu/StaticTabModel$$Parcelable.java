/*
 * Packs a StaticTabModel into an Android Parcel and rebuilds it, carrying only the inherited icon,
 * type and title after an identity key. write and read handle the fields in the same order, and a
 * model seen earlier in the same IdentityCollection pass travels as its key alone. CREATOR and
 * writeToParcel each start a fresh collection, so this sharing lasts for one parcel operation
 * only.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StaticTabModel$$Parcelable implements Parcelable, ParcelWrapper<StaticTabModel> {
  private StaticTabModel staticTabModel;

  public static final Parcelable.Creator<StaticTabModel$$Parcelable> CREATOR = new Parcelable.Creator<StaticTabModel$$Parcelable>() {
    @Override
    public StaticTabModel$$Parcelable createFromParcel(Parcel parcel) {
      return new StaticTabModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public StaticTabModel$$Parcelable[] newArray(int size) {
      return new StaticTabModel$$Parcelable[size];
    }
  };

  public StaticTabModel$$Parcelable(StaticTabModel model) {
    staticTabModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(staticTabModel, parcel, flags, new IdentityCollection());
  }

  public static void write(StaticTabModel staticTabModel, Parcel parcel, int flags,
      org.parceler.IdentityCollection identityCollection) {
    // getKey gives -1 for a model not yet written in this pass; a known model is written as its
    // key only, with no fields after it.
    int identity = identityCollection.getKey(staticTabModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The key from put is written first so read can tell a full record from a back-reference.
      parcel.writeInt(identityCollection.put(staticTabModel));
      // The icon goes through the Parcelable protocol, and read loads it with this wrapper's class
      // loader.
      parcel.writeParcelable(staticTabModel.icon, flags);
      com.zennetec.sdk.rest.models.dynamic_menu.TabType type = staticTabModel.type;
      // The type is stored by constant name, with null written as a null string so it reads back
      // as null.
      parcel.writeString(type == null ? null : type.name());
      parcel.writeString(staticTabModel.title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public StaticTabModel getParcel() {
    return staticTabModel;
  }

  public static StaticTabModel read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A key already in the collection means the model was rebuilt earlier in this read, so that
    // instance is returned and no fields are consumed.
    if (identityCollection.containsKey(identity)) {
      // A known key that is only reserved means the object is still under construction, and
      // reading fails with ParcelerRuntimeException.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StaticTabModel) identityCollection.get(identity);
    }
    // The new model is registered under a reservation before its fields are read, so nested
    // references back to it resolve to this object.
    int reservation = identityCollection.reserve();
    StaticTabModel staticTabModel = new StaticTabModel();
    identityCollection.put(reservation, staticTabModel);

    staticTabModel.icon = parcel.readParcelable(StaticTabModel$$Parcelable.class.getClassLoader());
    com.zennetec.sdk.rest.models.dynamic_menu.TabType type = null;
    String typeName = parcel.readString();
    if (typeName != null) {
      // valueOf throws IllegalArgumentException if the stored name is not a TabType constant.
      type = com.zennetec.sdk.rest.models.dynamic_menu.TabType.valueOf(typeName);
    }
    staticTabModel.type = type;
    staticTabModel.title = parcel.readString();
    // The model is also stored under the key read from the parcel, so later back-references return
    // this object.
    identityCollection.put(identity, staticTabModel);
    return staticTabModel;
  }
}
