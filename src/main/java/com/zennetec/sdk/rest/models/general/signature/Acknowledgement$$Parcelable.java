/*
 * Lets an Acknowledgement travel inside an Android Parcel, including the type, title and text
 * fields it inherits from Sign as well as its own buttonLabel. writeToParcel and
 * CREATOR.createFromParcel start a fresh IdentityCollection and delegate to the static write and
 * read. The first occurrence of an instance writes its identity and then four strings; the enum is
 * stored as its constant name. A repeated instance writes only the identity, and read returns the
 * object it already built for that identity.
 */
package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Acknowledgement. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Acknowledgement$$Parcelable
    implements Parcelable, ParcelWrapper<Acknowledgement>
{

    /**
     * The wrapped value, set by the constructor and returned unchanged by getParcel.
     */
    private Acknowledgement acknowledgement$$0;

    public static final Parcelable.Creator<Acknowledgement$$Parcelable> CREATOR = new Parcelable.Creator<Acknowledgement$$Parcelable>() {


        @Override
        public Acknowledgement$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level unparcel has its own identity collection.
            return new Acknowledgement$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Acknowledgement$$Parcelable[] newArray(int size) {
            return new Acknowledgement$$Parcelable[size] ;
        }

    } ;

    public Acknowledgement$$Parcelable(Acknowledgement acknowledgement$$2) {
        acknowledgement$$0 = acknowledgement$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(acknowledgement$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Acknowledgement acknowledgement$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this instance has not yet been written in this pass.
        int identity = identityMap$$0 .getKey(acknowledgement$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // The identity precedes the fields so read can tell a first occurrence from a repeat.
            parcel$$2 .writeInt(identityMap$$0 .put(acknowledgement$$1));
            // The enum goes out as its constant name, with a null string for a null type, so read
            // can restore null without a separate flag.
            parcel$$2 .writeString((acknowledgement$$1.type != null?acknowledgement$$1.type.name() : null));
            // Order is type, title, text, buttonLabel, and read must follow it exactly.
            parcel$$2 .writeString(acknowledgement$$1.title);
            parcel$$2 .writeString(acknowledgement$$1.text);
            parcel$$2 .writeString(acknowledgement$$1.buttonLabel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Acknowledgement getParcel() {
        return acknowledgement$$0;
    }

    public static Acknowledgement read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Acknowledgement acknowledgement$$3;
        int identity = parcel$$3 .readInt();
        // A known identity means the fields were written only once, earlier, so nothing more is
        // read here.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                // A reserved identity belongs to an object whose read is still in progress.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            acknowledgement$$3 = ((Acknowledgement) identityMap$$1 .get(identity));
        } else {
            // The new object is registered under a reserved slot before its fields are read.
            int i = identityMap$$1 .reserve();
            acknowledgement$$3 = new Acknowledgement();
            identityMap$$1 .put(i, acknowledgement$$3);
            SignType _heap$$0 = null;
            String _name$$0 = parcel$$3 .readString();
            if (_name$$0 != null) {
                // Enum.valueOf throws IllegalArgumentException if the name matches no SignType
                // constant.
                _heap$$0 = Enum.valueOf(SignType.class, _name$$0);
            }
            acknowledgement$$3.type = _heap$$0;
            acknowledgement$$3.title = parcel$$3 .readString();
            acknowledgement$$3.text = parcel$$3 .readString();
            acknowledgement$$3.buttonLabel = parcel$$3 .readString();
            // Later repeats of this identity return this same object.
            identityMap$$1 .put(identity, acknowledgement$$3);
        }
        return acknowledgement$$3;
    }

}
