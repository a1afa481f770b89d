/*
 * Turns a Sign into Parcel values and back. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those two methods are public, so a
 * caller can pass in a collection it shares across several objects. write puts an identity int
 * before the fields, so an instance already written in the same pass is sent as that int alone.
 * read uses the int either to return the instance it already built or to build a new one.
 */
package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Sign. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Sign$$Parcelable
    implements Parcelable, ParcelWrapper<Sign>
{

    private Sign sign$$0;

    public static final Parcelable.Creator<Sign$$Parcelable> CREATOR = new Parcelable.Creator<Sign$$Parcelable>() {


        @Override
        public Sign$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Sign$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Sign$$Parcelable[] newArray(int size) {
            return new Sign$$Parcelable[size] ;
        }

    } ;

    public Sign$$Parcelable(Sign sign$$2) {
        sign$$0 = sign$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own collection, so identities never carry over between
        // parcels.
        write(sign$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Sign sign$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(sign$$1);
        if (identity != (-1)) {
            // Already written in this pass: only the identity goes out, and read hands back the
            // same object.
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(sign$$1));
            // The enum travels as its constant name, with null kept as null.
            parcel$$2 .writeString((sign$$1.type != null?sign$$1.type.name() : null));
            parcel$$2 .writeString(sign$$1.title);
            parcel$$2 .writeString(sign$$1.text);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Sign getParcel() {
        return sign$$0;
    }

    public static Sign read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Sign sign$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // An identity that is known but still reserved belongs to an object whose read has not
            // finished, so there is no instance to return yet.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            sign$$3 = ((Sign) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            // The empty instance is put under its reserved key before any field is read.
            sign$$3 = new Sign();
            identityMap$$1 .put(i, sign$$3);
            SignType _heap$$0 = null;
            String _name$$0 = parcel$$3 .readString();
            if (_name$$0 != null) {
                // Enum.valueOf throws IllegalArgumentException for a name that is not a SignType
                // constant, so constant names are part of the parcel format.
                _heap$$0 = Enum.valueOf(SignType.class, _name$$0);
            }
            sign$$3.type = _heap$$0;
            sign$$3.title = parcel$$3 .readString();
            sign$$3.text = parcel$$3 .readString();
            identityMap$$1 .put(identity, sign$$3);
        }
        return sign$$3;
    }

}
