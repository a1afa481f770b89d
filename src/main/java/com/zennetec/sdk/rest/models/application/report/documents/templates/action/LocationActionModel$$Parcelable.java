/*
 * Converts a LocationActionModel to and from an Android Parcel, tracking each model by an identity
 * number in Parceler's IdentityCollection so that repeated references are written as a number
 * only. write and read must keep one field order: identity, nested Location, offline script count
 * and scripts, offline flag, action type name. A new identity map is made for each top-level write
 * or CREATOR read and handed to Location$$Parcelable, so the location shares the same numbering.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Location$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<LocationActionModel>
{

    private LocationActionModel locationActionModel$$0;

    public static final Parcelable.Creator<LocationActionModel$$Parcelable> CREATOR = new Parcelable.Creator<LocationActionModel$$Parcelable>() {


        @Override
        public LocationActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // The read gets its own identity map, so keys from other parcels are never matched.
            return new LocationActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public LocationActionModel$$Parcelable[] newArray(int size) {
            return new LocationActionModel$$Parcelable[size] ;
        }

    } ;

    public LocationActionModel$$Parcelable(LocationActionModel locationActionModel$$2) {
        locationActionModel$$0 = locationActionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(locationActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(LocationActionModel locationActionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 from getKey means this pass has not written the model yet; any other value is written
        // alone as a back-reference.
        int identity = identityMap$$0 .getKey(locationActionModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // put assigns the next key, which the reader gets back when it reads the same slot.
            parcel$$2 .writeInt(identityMap$$0 .put(locationActionModel$$1));
            Location$$Parcelable.write(locationActionModel$$1.location, parcel$$2, flags, identityMap$$0);
            // Count -1 marks a null list, 0 an empty one; read rebuilds them as null and as an
            // empty ArrayList respectively.
            if (locationActionModel$$1.offlineScripts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(locationActionModel$$1 .offlineScripts.size());
                for (OfflineScript offlineScript$$0 : locationActionModel$$1 .offlineScripts) {
                    parcel$$2 .writeParcelable(offlineScript$$0, flags);
                }
            }
            // Boolean as int: true becomes 1, and read gives true only for 1.
            parcel$$2 .writeInt((locationActionModel$$1.isAvailableOffline?1 : 0));
            // The enum is written by name or as a null string; read returns null for null and
            // otherwise maps the name back with Enum.valueOf.
            parcel$$2 .writeString((locationActionModel$$1.type != null?locationActionModel$$1.type.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LocationActionModel getParcel() {
        return locationActionModel$$0;
    }

    public static LocationActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        LocationActionModel locationActionModel$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A reserved key means the object with that identity is still being built, so the loop
            // cannot be resolved and ParcelerRuntimeException ends the read.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            locationActionModel$$3 = ((LocationActionModel) identityMap$$1 .get(identity));
        } else {
            // Puts the new empty model in the map before reading its fields so nested
            // back-references to it resolve to this instance.
            int i = identityMap$$1 .reserve();
            locationActionModel$$3 = new LocationActionModel();
            identityMap$$1 .put(i, locationActionModel$$3);
            locationActionModel$$3.location = Location$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$0 = parcel$$3 .readInt();
            ArrayList<OfflineScript> _collection$$0;
            if (_size$$0 < 0) {
                _collection$$0 = null;
            } else {
                _collection$$0 = new ArrayList<OfflineScript>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0 ++) {
                    // Scripts are found through this wrapper's class loader.
                    _collection$$0 .add(((OfflineScript) parcel$$3 .readParcelable((LocationActionModel$$Parcelable.class.getClassLoader()))));
                }
            }
            locationActionModel$$3.offlineScripts = _collection$$0;
            locationActionModel$$3.isAvailableOffline = (parcel$$3 .readInt() == 1);
            ActionType _heap = null;
            String heap_type_name = parcel$$3 .readString();
            if (heap_type_name != null) {
                _heap = Enum.valueOf(ActionType.class, heap_type_name);
            }
            locationActionModel$$3.type = _heap;
            // The finished model is stored under the identity read from the parcel, so later
            // references to that key return it.
            identityMap$$1 .put(identity, locationActionModel$$3);
        }
        return locationActionModel$$3;
    }

}
