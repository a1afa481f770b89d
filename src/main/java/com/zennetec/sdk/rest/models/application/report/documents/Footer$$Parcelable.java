/*
 * Moves a Footer through an Android Parcel with Parceler's IdentityCollection, writing each object
 * once under an integer key and any repeat as the key alone. write emits the buttons list and then
 * the dependencies list, each as -1 for null or as a size followed by its items, and read consumes
 * them in the same order. Buttons are plain Parcelables. Each Dependency goes through
 * Footer$Dependency$$Parcelable with the same map, so a Dependency listed twice comes back as one
 * shared instance.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Footer. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Footer$$Parcelable
    implements Parcelable, ParcelWrapper<Footer>
{

    private Footer footer$$0;

    public static final Parcelable.Creator<Footer$$Parcelable> CREATOR = new Parcelable.Creator<Footer$$Parcelable>() {


        @Override
        public Footer$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A fresh map for each top-level read, matching the fresh map that writeToParcel uses
            // for write.
            return new Footer$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Footer$$Parcelable[] newArray(int size) {
            return new Footer$$Parcelable[size] ;
        }

    } ;

    public Footer$$Parcelable(Footer footer$$2) {
        footer$$0 = footer$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(footer$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Footer footer$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this footer is new to the map. Any other value is the key it was given when it
        // was first written.
        int identity = identityMap$$0 .getKey(footer$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // Registering the footer before its lists means a reference back to it inside them is
            // written as a key only.
            parcel$$2 .writeInt(identityMap$$0 .put(footer$$1));
            if (footer$$1.buttons == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(footer$$1.buttons.size());
                for (ActionButtonModel _item$$0 : footer$$1.buttons) {
                    parcel$$2 .writeParcelable(_item$$0, flags);
                }
            }
            // Two dependencies, for example, write 2, then each Dependency's key and, the first
            // time each one is met, its fields.
            if (footer$$1.dependencies == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(footer$$1.dependencies.size());
                for (Footer.Dependency _item$$1 : footer$$1.dependencies) {
                    // Sharing identityMap$$0 lets a Dependency already written anywhere in this
                    // parcel go out as its key alone.
                    Footer$Dependency$$Parcelable.write(_item$$1, parcel$$2, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Footer getParcel() {
        return footer$$0;
    }

    public static Footer read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Footer footer$$3;
        int identity = parcel$$3 .readInt();
        // For a known key, write emitted nothing else, so the stored instance is returned without
        // reading any fields.
        if (identityMap$$1 .containsKey(identity)) {
            // A key that is reserved but has no object yet has nothing built to hand back, so
            // reading stops here.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            footer$$3 = ((Footer) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            footer$$3 = new Footer();
            // Filling the reserved slot first lets nested reads of this key get this footer.
            identityMap$$1 .put(i, footer$$3);
            int _size$$0 = parcel$$3 .readInt();
            ArrayList<ActionButtonModel> _collection$$0;
            // A negative size is write's null marker, so a null list stays null and an empty list
            // stays empty.
            if (_size$$0 < 0) {
                _collection$$0 = null;
            } else {
                _collection$$0 = new ArrayList<ActionButtonModel>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0 ++) {
                    _collection$$0 .add(((ActionButtonModel) parcel$$3 .readParcelable(Footer$$Parcelable.class.getClassLoader())));
                }
            }
            footer$$3.buttons = _collection$$0;
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<Footer.Dependency> _collection$$1;
            if (_size$$1 < 0) {
                _collection$$1 = null;
            } else {
                _collection$$1 = new ArrayList<Footer.Dependency>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    // Each item starts with its own key, so this nested read may return an
                    // instance built earlier.
                    _collection$$1 .add(Footer$Dependency$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            footer$$3.dependencies = _collection$$1;
            // Stores the complete footer under the key that write assigned.
            identityMap$$1 .put(identity, footer$$3);
        }
        return footer$$3;
    }

}
