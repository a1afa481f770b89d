/*
 * Moves a LocationParamValue.Location, a pair of latitude and longitude strings, into and out of
 * an Android Parcel. The LocationParamValue wrapper calls the static write and read directly and
 * passes its shared IdentityCollection. writeToParcel and CREATOR instead start a fresh collection
 * for a standalone Location. Each record is an identity integer, followed by latitude and then
 * longitude the first time an instance is seen.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class LocationParamValue$Location$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location>
{

  private com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location location;

  public LocationParamValue$Location$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location location) {
    this.location = location;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(location, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location location, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(location);
    // An instance already written in this pass is reduced to its identity, so a Location shared by
    // two fields costs one int the second time.
    if ( identity != -1 ) {
      parcel .writeInt( identity );
    } else {
        parcel.writeInt(identityMap.put(location));
        // Latitude is written before longitude, and read must keep that order; swapping one side
        // would silently exchange the coordinates.
        parcel.writeString(location.latitude);
        parcel.writeString(location.longitude);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location getParcel() {
    return location;
  }

  public static final Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable>() {
    public com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue$Location$$Parcelable[size];
    }
  };

  public static com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity seen before and already complete returns the same instance, so shared references
    // survive the round trip. An identity that is still only reserved belongs to an object under
    // construction, which is treated as a loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location) identityMap.get((int) identity));
    }
    com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location location;
    // The empty Location is registered under a reserved key before its two strings are read,
    // following the same protocol as the parent reader for nested references.
    int key = identityMap.reserve();
    location = new com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue.Location();
    identityMap.put(key, location);
    location.latitude = parcel.readString();
    location.longitude = parcel.readString();
    identityMap.put(identity, location);
    return location;
  }

}
