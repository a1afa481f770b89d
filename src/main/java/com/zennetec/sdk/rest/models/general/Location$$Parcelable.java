/*
 * Flattens a Location into an Android Parcel as an identity key, the address string and then the
 * coordinates. The coordinates go through Location$Coordinates$$Parcelable with the same
 * IdentityCollection, so a Coordinates object shared within one pass is written once. read mirrors
 * write: it takes the key, the address and then the nested coordinates.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Location. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Location$$Parcelable
    implements Parcelable, ParcelWrapper<Location>
{

    private Location location$$0;

    public static final Parcelable.Creator<Location$$Parcelable> CREATOR = new Parcelable.Creator<Location$$Parcelable>() {


        @Override
        public Location$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Location$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size] ;
        }

    } ;

    public Location$$Parcelable(Location location$$2) {
        location$$0 = location$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(location$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Location location$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 from getKey means this Location is new to the current pass. Any other value is a key
        // assigned earlier, and writing it alone lets read hand back the earlier instance.
        int identity = identityMap$$0 .getKey(location$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(location$$1));
            parcel$$2 .writeString(location$$1.address);
            // The identityMap is passed on instead of a new one, so keys for the coordinates
            // continue the same numbering as the Location's own key.
            Location$Coordinates$$Parcelable.write(location$$1.coordinates, parcel$$2, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Location getParcel() {
        return location$$0;
    }

    public static Location read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Location location$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            location$$3 = ((Location) identityMap$$1 .get(identity));
        } else {
            // Registering the Location before reading its coordinates keeps its key slot ahead of
            // the nested one, matching the order in which write called put for the Location and
            // then for its coordinates.
            int i = identityMap$$1 .reserve();
            location$$3 = new Location();
            identityMap$$1 .put(i, location$$3);
            location$$3.address = parcel$$3 .readString();
            location$$3.coordinates = Location$Coordinates$$Parcelable.read(parcel$$3, identityMap$$1);
            identityMap$$1 .put(identity, location$$3);
        }
        return location$$3;
    }

}
