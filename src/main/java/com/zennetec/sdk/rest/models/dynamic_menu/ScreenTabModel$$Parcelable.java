/*
 * Packs a ScreenTabModel into an Android Parcel and rebuilds it. write emits an identity key, then
 * the redirection, the offline flag, icon, type and title, and read consumes them in the same
 * order. The Redirection is delegated to Redirection$$Parcelable with the same IdentityCollection,
 * so a redirection shared with another object in this pass is written once and read back as the
 * same instance. A model met a second time in one pass is written and read as its key alone.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScreenTabModel$$Parcelable implements Parcelable, ParcelWrapper<ScreenTabModel> {
  private ScreenTabModel screenTabModel;

  public static final Parcelable.Creator<ScreenTabModel$$Parcelable> CREATOR = new Parcelable.Creator<ScreenTabModel$$Parcelable>() {
    @Override
    public ScreenTabModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ScreenTabModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ScreenTabModel$$Parcelable[] newArray(int size) {
      return new ScreenTabModel$$Parcelable[size];
    }
  };

  public ScreenTabModel$$Parcelable(ScreenTabModel model) {
    screenTabModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(screenTabModel, parcel, flags, new IdentityCollection());
  }

  public static void write(ScreenTabModel screenTabModel, Parcel parcel, int flags,
      org.parceler.IdentityCollection identityCollection) {
    // -1 means this model is new in this pass; otherwise only its key is written, and read returns
    // the instance it already built for that key.
    int identity = identityCollection.getKey(screenTabModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(screenTabModel));
      // Passing the shared collection lets Redirection$$Parcelable write a redirection seen
      // earlier in this pass as only its key.
      Redirection$$Parcelable.write(screenTabModel.redirection, parcel, flags, identityCollection);
      // The boolean travels as an int, 1 for true and 0 for false.
      parcel.writeInt(screenTabModel.isOfflineSupported ? 1 : 0);
      parcel.writeParcelable(screenTabModel.icon, flags);
      com.zennetec.sdk.rest.models.dynamic_menu.TabType type = screenTabModel.type;
      // A null type is written as a null string, which read turns back into null.
      parcel.writeString(type == null ? null : type.name());
      parcel.writeString(screenTabModel.title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ScreenTabModel getParcel() {
    return screenTabModel;
  }

  public static ScreenTabModel read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key means the object was already rebuilt in this read, so it is returned as is and
    // none of its fields are read.
    if (identityCollection.containsKey(identity)) {
      // A known but still-reserved key belongs to an object that is only partly built, so reading
      // aborts with ParcelerRuntimeException.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ScreenTabModel) identityCollection.get(identity);
    }
    // The blank model is registered under a reservation before any field is read, so a redirection
    // that points back to it gets this instance.
    int reservation = identityCollection.reserve();
    ScreenTabModel screenTabModel = new ScreenTabModel();
    identityCollection.put(reservation, screenTabModel);

    screenTabModel.redirection = Redirection$$Parcelable.read(parcel, identityCollection);
    // Only the value 1 reads as true; any other int gives false.
    screenTabModel.isOfflineSupported = parcel.readInt() == 1;

    screenTabModel.icon = parcel.readParcelable(ScreenTabModel$$Parcelable.class.getClassLoader());
    com.zennetec.sdk.rest.models.dynamic_menu.TabType type = null;
    String typeName = parcel.readString();
    if (typeName != null) {
      // valueOf throws IllegalArgumentException when the name is not a TabType constant.
      type = com.zennetec.sdk.rest.models.dynamic_menu.TabType.valueOf(typeName);
    }
    screenTabModel.type = type;
    screenTabModel.title = parcel.readString();
    // The model is also keyed by the identity read at the start, so later back-references to it
    // resolve here.
    identityCollection.put(identity, screenTabModel);
    return screenTabModel;
  }
}
