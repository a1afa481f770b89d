/*
 * Turns a Param into an Android Parcel and rebuilds it, so Param can travel inside bundles and
 * intents. write and read handle the fields in one fixed order. Both share an IdentityCollection
 * with the nested ParamFieldModel and ParamValue helpers, so an object met twice is written once
 * and afterwards referenced by its integer id. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection. The static write and read let other wrappers embed a Param inside a larger
 * object graph.
 */
package com.zennetec.mobilesky.ui.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated code by Parceler
 */
public class Param$$Parcelable
    implements Parcelable, ParcelWrapper<Param> {

  private Param param;

  public Param$$Parcelable(Param param) {
    this.param = param;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Param$$Parcelable.write(param, parcel, flags, new IdentityCollection());
  }

  public static void write(Param param, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey gives -1 for an instance not yet written. Otherwise only its id goes out, and read
    // resolves that id back to the instance it already rebuilt.
    int identityOfParam = identity.getKey(param);
    if (identityOfParam != -1) {
      parcel.writeInt(identityOfParam);
    } else {
      parcel.writeInt(identity.put(param));
      ParamFieldModel$$Parcelable.write(param.paramField, parcel, flags, identity);
      // Booleans are written as 1 or 0 ints. read must consume paramField, isLoading, isActive,
      // isMandatory, isCameraIconShown and paramValue in exactly this order.
      parcel.writeInt((param.isLoading) ? 1 : 0);
      parcel.writeInt((param.isActive) ? 1 : 0);
      parcel.writeInt((param.isMandatory) ? 1 : 0);
      parcel.writeParcelable(param.isCameraIconShown, flags);
      ParamValue$$Parcelable.write(param.paramValue, parcel, flags, identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Param getParcel() {
    return param;
  }

  public static final Parcelable.Creator<Param$$Parcelable> CREATOR = new Creator<Param$$Parcelable>() {


    @Override
    public Param$$Parcelable createFromParcel(Parcel parcel) {
      return new Param$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Param$$Parcelable[] newArray(int size) {
      return new Param$$Parcelable[size];
    }
  };

  public static Param read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Param) identity.get(id);
    } else {
      // The empty Param is registered before its nested fields are read, so back-references met
      // during those reads resolve to this same instance.
      int key = identity.reserve();
      Param param = new Param();
      identity.put(key, param);
      param.paramField = ParamFieldModel$$Parcelable.read(parcel, identity);
      param.isLoading = parcel.readInt() == 1;
      param.isActive = parcel.readInt() == 1;
      param.isMandatory = parcel.readInt() == 1;
      param.isCameraIconShown = ((ObservableBoolean) parcel.readParcelable(Param$$Parcelable.class.getClassLoader()));
      param.paramValue = ParamValue$$Parcelable.read(parcel, identity);
      identity.put(id, param);
      return param;
    }
  }
}
