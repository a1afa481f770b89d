/*
 * Lets a Redirection.Destination travel inside an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to the static write
 * and read. Those two methods take the collection as a parameter, so a caller serializing a larger
 * graph can share one collection across nested objects. The first time an instance is seen it goes
 * out as an int identity followed by its four strings; a repeat is written as the identity alone.
 * read then returns the object it already built for that identity, so shared references come back
 * as one object.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Redirection.Destination. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Redirection$Destination$$Parcelable
    implements Parcelable, ParcelWrapper<Redirection.Destination>
{

    /**
     * The wrapped value, set by the constructor and returned unchanged by getParcel.
     */
    private Redirection.Destination destination$$0;

    public static final Parcelable.Creator<Redirection$Destination$$Parcelable> CREATOR = new Parcelable.Creator<Redirection$Destination$$Parcelable>() {


        @Override
        public Redirection$Destination$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level unparcel gets its own identity collection, so ids from one parcel
            // never resolve against objects from another.
            return new Redirection$Destination$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Redirection$Destination$$Parcelable[] newArray(int size) {
            return new Redirection$Destination$$Parcelable[size] ;
        }

    } ;

    public Redirection$Destination$$Parcelable(Redirection.Destination destination$$2) {
        destination$$0 = destination$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(destination$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Redirection.Destination destination$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this instance has not yet been written in the current pass.
        int identity = identityMap$$0 .getKey(destination$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // The identity goes out before the fields, because read decides from it alone whether
            // any field strings follow.
            parcel$$2 .writeInt(identityMap$$0 .put(destination$$1));
            // Field order here is documentId, alpId, itemId, actionId, and read must assign in the
            // same order.
            parcel$$2 .writeString(destination$$1.documentId);
            parcel$$2 .writeString(destination$$1.alpId);
            parcel$$2 .writeString(destination$$1.itemId);
            parcel$$2 .writeString(destination$$1.actionId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Redirection.Destination getParcel() {
        return destination$$0;
    }

    public static Redirection.Destination read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Redirection.Destination destination$$3;
        int identity = parcel$$3 .readInt();
        // A known identity means the fields were written only once, earlier, so nothing more is
        // read for this occurrence.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                // A reserved identity belongs to an object whose read has not finished, so its
                // fields cannot be filled in yet.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            destination$$3 = ((Redirection.Destination) identityMap$$1 .get(identity));
        } else {
            // The slot is reserved and filled with the new object before any field is read, so a
            // back-reference met during the read resolves to this instance.
            int i = identityMap$$1 .reserve();
            destination$$3 = new Redirection.Destination();
            identityMap$$1 .put(i, destination$$3);
            destination$$3.documentId = parcel$$3 .readString();
            destination$$3.alpId = parcel$$3 .readString();
            destination$$3.itemId = parcel$$3 .readString();
            destination$$3.actionId = parcel$$3 .readString();
            // Registering under the parcel's identity lets later repeats of that id return this
            // same object.
            identityMap$$1 .put(identity, destination$$3);
        }
        return destination$$3;
    }

}
