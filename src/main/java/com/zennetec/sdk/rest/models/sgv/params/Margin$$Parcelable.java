/*
 * Writes a Margin's four ints into a Parcel and rebuilds a new Margin from them. The static write
 * and read share an IdentityCollection with the caller, so a Margin used by several views in one
 * pass is written once and read back as one instance. writeToParcel and CREATOR start their own
 * collection when a Margin is parcelled alone.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Margin. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Margin$$Parcelable
    implements Parcelable, ParcelWrapper<Margin>
{

    /**
     * The Margin carried by this wrapper, returned by getParcel.
     */
    private Margin margin$$0;

    public static final Parcelable.Creator<Margin$$Parcelable> CREATOR = new Parcelable.Creator<Margin$$Parcelable>() {


        @Override
        public Margin$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Margin$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Margin$$Parcelable[] newArray(int size) {
            return new Margin$$Parcelable[size] ;
        }

    } ;

    public Margin$$Parcelable(Margin margin$$2) {
        margin$$0 = margin$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(margin$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Margin margin$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 from getKey means this Margin has not yet been written in this pass.
        int identity = identityMap$$0 .getKey(margin$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(margin$$1));
            // The sides go in left, top, right, bottom order, and read takes them in that same
            // order. Reordering one side without the other would assign the values to the wrong
            // edges.
            parcel$$2 .writeInt(margin$$1.left);
            parcel$$2 .writeInt(margin$$1.top);
            parcel$$2 .writeInt(margin$$1.right);
            parcel$$2 .writeInt(margin$$1.bottom);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Margin getParcel() {
        return margin$$0;
    }

    public static Margin read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Margin margin$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            margin$$3 = ((Margin) identityMap$$1 .get(identity));
        } else {
            // The new Margin is put under a reserved number before its ints are read, so a
            // back-reference met in this pass resolves to this object.
            int i = identityMap$$1 .reserve();
            margin$$3 = new Margin();
            identityMap$$1 .put(i, margin$$3);
            margin$$3.left = parcel$$3 .readInt();
            margin$$3.top = parcel$$3 .readInt();
            margin$$3.right = parcel$$3 .readInt();
            margin$$3.bottom = parcel$$3 .readInt();
            // Binds the Margin under the number read from the parcel, so later back-references
            // carrying it return this instance.
            identityMap$$1 .put(identity, margin$$3);
        }
        return margin$$3;
    }

}
