/*
 * Stores a Location.Coordinates in an Android Parcel as an int identity key followed by latitude,
 * longitude and accuracy as doubles. For example, 51.5, -0.12 and 10.0 become one int and then
 * three doubles, and read gets the same values back in that order. Because the fields are
 * primitives, nothing can be null except the Coordinates reference itself, which the identity key
 * handles.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Location.Coordinates. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Location$Coordinates$$Parcelable
    implements Parcelable, ParcelWrapper<Location.Coordinates>
{

    private Location.Coordinates coordinates$$0;

    public static final Parcelable.Creator<Location$Coordinates$$Parcelable> CREATOR = new Parcelable.Creator<Location$Coordinates$$Parcelable>() {


        @Override
        public Location$Coordinates$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Location$Coordinates$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Location$Coordinates$$Parcelable[] newArray(int size) {
            return new Location$Coordinates$$Parcelable[size] ;
        }

    } ;

    public Location$Coordinates$$Parcelable(Location.Coordinates coordinates$$2) {
        coordinates$$0 = coordinates$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(coordinates$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Location.Coordinates coordinates$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(coordinates$$1);
        // A key other than -1 means these coordinates were already written in this pass, for
        // example when two Locations share one Coordinates object, so only the key is repeated.
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(coordinates$$1));
            // writeDouble keeps the full double value, so a latitude read back compares == to the
            // one written, which Coordinates.equals relies on.
            parcel$$2 .writeDouble(coordinates$$1.latitude);
            parcel$$2 .writeDouble(coordinates$$1.longitude);
            parcel$$2 .writeDouble(coordinates$$1.accuracy);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Location.Coordinates getParcel() {
        return coordinates$$0;
    }

    public static Location.Coordinates read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Location.Coordinates coordinates$$3;
        int identity = parcel$$3 .readInt();
        // A key already in the map returns the earlier object, so two Locations that shared one
        // Coordinates before writing share it again after reading.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            coordinates$$3 = ((Location.Coordinates) identityMap$$1 .get(identity));
        } else {
            // The reserved slot receives the new Coordinates before the three doubles are read, so
            // the number of keys handed out stays equal to the number write assigned.
            int i = identityMap$$1 .reserve();
            coordinates$$3 = new Location.Coordinates();
            identityMap$$1 .put(i, coordinates$$3);
            coordinates$$3.latitude = parcel$$3 .readDouble();
            coordinates$$3.longitude = parcel$$3 .readDouble();
            coordinates$$3.accuracy = parcel$$3 .readDouble();
            identityMap$$1 .put(identity, coordinates$$3);
        }
        return coordinates$$3;
    }

}
