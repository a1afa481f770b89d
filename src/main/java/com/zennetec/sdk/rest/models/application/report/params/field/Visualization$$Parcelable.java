/*
 * Flattens a Visualization's title and placeholder into an Android Parcel and rebuilds it. A
 * shared IdentityCollection means an instance met twice is written once and read back as the same
 * object. write and read must keep the same order: key, title, placeholder.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Visualization. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Visualization$$Parcelable
    implements Parcelable, ParcelWrapper<Visualization>
{

    private Visualization visualization$$0;

    public static final Parcelable.Creator<Visualization$$Parcelable> CREATOR = new Parcelable.Creator<Visualization$$Parcelable>() {


        @Override
        public Visualization$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel is decoded with a fresh identity collection, since keys are meaningful
            // only within one parcel.
            return new Visualization$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Visualization$$Parcelable[] newArray(int size) {
            return new Visualization$$Parcelable[size] ;
        }

    } ;

    public Visualization$$Parcelable(Visualization visualization$$2) {
        visualization$$0 = visualization$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(visualization$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Visualization visualization$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means not yet written in this parcel, so a new key and both strings follow; any other
        // value is the earlier key, written alone.
        int identity = identityMap$$0 .getKey(visualization$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(visualization$$1));
            parcel$$2 .writeString(visualization$$1.title);
            parcel$$2 .writeString(visualization$$1.placeholder);
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors in the parcel.
        return 0;
    }

    @Override
    public Visualization getParcel() {
        return visualization$$0;
    }

    public static Visualization read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Visualization visualization$$3;
        int identity = parcel$$3 .readInt();
        // A known key returns the instance already built; a key that is still only reserved means
        // a loop and raises an exception.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            visualization$$3 = ((Visualization) identityMap$$1 .get(identity));
        } else {
            // The instance is registered before its strings are read, then filed again under the
            // key from the parcel.
            int i = identityMap$$1 .reserve();
            visualization$$3 = new Visualization();
            identityMap$$1 .put(i, visualization$$3);
            visualization$$3.title = parcel$$3 .readString();
            visualization$$3.placeholder = parcel$$3 .readString();
            identityMap$$1 .put(identity, visualization$$3);
        }
        return visualization$$3;
    }

}
