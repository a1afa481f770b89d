/*
 * Packs an AlpTabModel into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so a model already handled in the same pass goes across as just its integer key. write emits
 * that key followed by alp, icon, type and title, and read must take them back in exactly that
 * order, so a field added to one method has to go in at the same place in the other. CREATOR and
 * writeToParcel each start a new IdentityCollection, so shared instances are recognised only
 * within one parcel operation.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlpTabModel$$Parcelable implements Parcelable, ParcelWrapper<AlpTabModel> {
  private AlpTabModel alpTabModel;

  public static final Parcelable.Creator<AlpTabModel$$Parcelable> CREATOR = new Parcelable.Creator<AlpTabModel$$Parcelable>() {
    @Override
    public AlpTabModel$$Parcelable createFromParcel(Parcel parcel) {
      return new AlpTabModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AlpTabModel$$Parcelable[] newArray(int size) {
      return new AlpTabModel$$Parcelable[size];
    }
  };

  public AlpTabModel$$Parcelable(AlpTabModel model) {
    alpTabModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(alpTabModel, parcel, flags, new IdentityCollection());
  }

  public static void write(AlpTabModel alpTabModel, Parcel parcel, int flags,
      org.parceler.IdentityCollection identityCollection) {
    // getKey returns -1 when this model has not yet been written in this pass; otherwise only the
    // earlier key is written and the fields are skipped.
    int identity = identityCollection.getKey(alpTabModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the model and returns its new key, which is written ahead of the fields so
      // read can tell a full record from a back-reference.
      parcel.writeInt(identityCollection.put(alpTabModel));
      // AlpModel goes through the Parcelable protocol, and read loads it with this wrapper's class
      // loader.
      parcel.writeParcelable(alpTabModel.alp, flags);
      parcel.writeParcelable(alpTabModel.icon, flags);
      com.zennetec.sdk.rest.models.dynamic_menu.TabType type = alpTabModel.type;
      // The enum is stored as its constant name, and a null type is stored as a null string so
      // read can restore null.
      parcel.writeString(type == null ? null : type.name());
      parcel.writeString(alpTabModel.title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public AlpTabModel getParcel() {
    return alpTabModel;
  }

  public static AlpTabModel read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A key already in the collection means this model was built earlier in the same read, so the
    // existing instance is returned and no fields are consumed.
    if (identityCollection.containsKey(identity)) {
      // A key that is known but only reserved belongs to an object still being built, and
      // deserialization stops with ParcelerRuntimeException.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AlpTabModel) identityCollection.get(identity);
    }
    // The empty model is placed under a reserved key before its fields are read, so nested reads
    // that refer back to it resolve to this instance.
    int reservation = identityCollection.reserve();
    AlpTabModel alpTabModel = new AlpTabModel();
    identityCollection.put(reservation, alpTabModel);

    alpTabModel.alp = parcel.readParcelable(AlpTabModel$$Parcelable.class.getClassLoader());

    alpTabModel.icon = parcel.readParcelable(AlpTabModel$$Parcelable.class.getClassLoader());
    com.zennetec.sdk.rest.models.dynamic_menu.TabType type = null;
    String typeName = parcel.readString();
    if (typeName != null) {
      // valueOf throws IllegalArgumentException if the stored name is not a TabType constant.
      type = com.zennetec.sdk.rest.models.dynamic_menu.TabType.valueOf(typeName);
    }
    alpTabModel.type = type;
    alpTabModel.title = parcel.readString();
    // The model is also stored under the key read from the parcel, so a later back-reference with
    // that key returns this same object.
    identityCollection.put(identity, alpTabModel);
    return alpTabModel;
  }
}
