/*
 * Flattens a LocationParamValue into an Android Parcel and rebuilds it, wrapping the instance so
 * it can travel as a Parcelable. write and read mirror each other: they must handle the fields in
 * exactly the same order. Both Location fields are handed to the Location wrapper along with the
 * same IdentityCollection. That shared collection lets an object already written in the current
 * pass be emitted as just its integer identity, and lets read return the earlier instance for it.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class LocationParamValue$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue>
{

  private com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue locationParamValue;

  public LocationParamValue$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue locationParamValue) {
    this.locationParamValue = locationParamValue;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per call means identities are shared only within this one parcel
    // write.
    write(locationParamValue, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue paramValue, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet seen in this pass. Any other value means only a
    // back-reference is written, so a param value reached twice is stored once.
    int identity = identityMap.getKey(paramValue);
    if ( identity != -1 ) {
      parcel .writeInt( identity );
    } else {
        // put registers the object and returns its new identity, which is written ahead of the
        // fields so read can tell new objects from back-references.
        parcel.writeInt(identityMap.put(paramValue));
        parcel.writeString(paramValue.displayValue);
        com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable.write(paramValue.filterValue, parcel, flags, identityMap);
        parcel.writeString(paramValue.encryptionField);
        // A null list is encoded as size -1, while an empty list is 0 followed by nothing, so read
        // can tell the two apart.
        if (paramValue.filterCategories == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(paramValue.filterCategories.size());
          for (String category : paramValue.filterCategories) {
            parcel.writeString(category);
          }
        }
        parcel.writeString(paramValue.encryptionTable);
        parcel.writeString(paramValue.id);
        // If value is the same Location instance as filterValue, this second call writes only its
        // identity.
        com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable.write(paramValue.value, parcel, flags, identityMap);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue getParcel() {
    return locationParamValue;
  }

  /**
   * Android calls CREATOR to rebuild the wrapper from a parcel, and each read starts with its own
   * empty IdentityCollection.
   */
  public static final Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$$Parcelable>() {
    public com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$$Parcelable[size];
    }
  };

  public static com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means the object was read earlier in this pass. If that identity is still
    // only reserved, the object is an ancestor still being built, so the cycle cannot be completed
    // and reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue) identityMap.get((int) identity));
    }
    com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue paramValue;
    // The blank instance is registered under a reserved key before its fields are read, so nested
    // reads that refer back to it can find it.
    int key = identityMap.reserve();
    paramValue = new com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue();
    identityMap.put(key, paramValue);
    paramValue.displayValue = parcel.readString();
    paramValue.filterValue = com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable.read(parcel, identityMap);
    paramValue.encryptionField = parcel.readString();
    ArrayList<String> categories = null;
    int size = parcel.readInt();
    // A negative size is the -1 null marker from write. For example, size 2 reads two strings into
    // a new list.
    if (size < 0) {
      categories = null;
    } else {
      categories = new ArrayList<String>(size);
      for (int i = 0; i < size; i++) {
        categories.add(((String) parcel.readString()));
      }
    }
    paramValue.filterCategories = categories;
    paramValue.encryptionTable = parcel.readString();
    paramValue.id = parcel.readString();
    paramValue.value = com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable.read(parcel, identityMap);
    // Registers the finished instance under the identity taken from the parcel, so later
    // back-references resolve to it.
    identityMap.put(identity, paramValue);
    return paramValue;
  }

}
