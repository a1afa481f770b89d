/*
 * Moves a Footer.Dependency, which is a button id with a list of cell ids, through an Android
 * Parcel using Parceler's IdentityCollection. write emits an integer key and, only the first time
 * it meets the object, the button id followed by the cell id list. read takes the key and either
 * returns the instance already built for it or reads those two fields in the same order.
 * Footer$$Parcelable calls the static write and read with its own map, so keys are shared with the
 * enclosing footer.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Footer.Dependency. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Footer$Dependency$$Parcelable
    implements Parcelable, ParcelWrapper<Footer.Dependency>
{

    private Footer.Dependency dependency$$0;

    public static final Parcelable.Creator<Footer$Dependency$$Parcelable> CREATOR = new Parcelable.Creator<Footer$Dependency$$Parcelable>() {


        @Override
        public Footer$Dependency$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A standalone read starts a fresh map, as writeToParcel does for write.
            return new Footer$Dependency$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Footer$Dependency$$Parcelable[] newArray(int size) {
            return new Footer$Dependency$$Parcelable[size] ;
        }

    } ;

    public Footer$Dependency$$Parcelable(Footer.Dependency dependency$$2) {
        dependency$$0 = dependency$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dependency$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Footer.Dependency dependency$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this dependency has not been seen yet. Any other key means it is already in the
        // parcel.
        int identity = identityMap$$0 .getKey(dependency$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(dependency$$1));
            parcel$$2 .writeString(dependency$$1.buttonId);
            // The list is written as -1 for null, or as its size followed by each id. Two ids, for
            // example, write 2 and then the two strings.
            if (dependency$$1.cellIds == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(dependency$$1.cellIds.size());
                for (String _item$$1 : dependency$$1.cellIds) {
                    // writeString accepts null, so a null id inside the list is kept as null.
                    parcel$$2 .writeString(_item$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Footer.Dependency getParcel() {
        return dependency$$0;
    }

    public static Footer.Dependency read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Footer.Dependency dependency$$3;
        // Every record starts with the key, whether write sent the full fields or the key alone.
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A known key that is still reserved has no object to return, so reading stops here.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dependency$$3 = ((Footer.Dependency) identityMap$$1 .get(identity));
        } else {
            // The empty dependency fills the reserved slot before its fields are read.
            int i = identityMap$$1 .reserve();
            dependency$$3 = new Footer.Dependency();
            identityMap$$1 .put(i, dependency$$3);
            dependency$$3.buttonId = parcel$$3 .readString();
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<String> _collection$$1;
            // A negative size is the null marker, so null and empty lists come back distinct.
            if (_size$$1 < 0) {
                _collection$$1 = null;
            } else {
                _collection$$1 = new ArrayList<String>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    _collection$$1 .add(parcel$$3 .readString());
                }
            }
            dependency$$3.cellIds = _collection$$1;
            // Stores the finished dependency under the key that write assigned.
            identityMap$$1 .put(identity, dependency$$3);
        }
        return dependency$$3;
    }

}
