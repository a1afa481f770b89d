/*
 * Wraps a Phone so it can be put in an Android Parcel and rebuilt from one. writeToParcel and
 * CREATOR hand off to the static write and read, which share an IdentityCollection for one parcel,
 * so an instance met twice is written once and later referenced by its integer key.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Phone. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Phone$$Parcelable
    implements Parcelable, ParcelWrapper<Phone>
{

    private Phone phone$$0;

    public static final Parcelable.Creator<Phone$$Parcelable> CREATOR = new Parcelable.Creator<Phone$$Parcelable>() {


        @Override
        public Phone$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Phone$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Phone$$Parcelable[] newArray(int size) {
            return new Phone$$Parcelable[size] ;
        }

    } ;

    public Phone$$Parcelable(Phone phone$$2) {
        phone$$0 = phone$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(phone$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Phone phone$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // A key other than -1 means this instance was already written to this parcel, so only its
        // key goes out and no fields follow it.
        int identity = identityMap$$0 .getKey(phone$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // The new key is written before the fields so that read can register the rebuilt
            // object under that same key.
            parcel$$2 .writeInt(identityMap$$0 .put(phone$$1));
            parcel$$2 .writeString(phone$$1.number);
            // The enum travels as its constant name, or null when unset; read turns it back with
            // Enum.valueOf.
            parcel$$2 .writeString((phone$$1.type != null?phone$$1.type.name() : null));
            parcel$$2 .writeString(phone$$1.sms);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Phone getParcel() {
        return phone$$0;
    }

    public static Phone read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Phone phone$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A reserved key belongs to an object that is still being built, so reaching it again
            // is an instance loop and reading stops.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            phone$$3 = ((Phone) identityMap$$1 .get(identity));
        } else {
            // The empty Phone is registered before its fields are read, so any reference to it met
            // while reading resolves to this instance.
            int i = identityMap$$1 .reserve();
            phone$$3 = new Phone();
            identityMap$$1 .put(i, phone$$3);
            phone$$3.number = parcel$$3 .readString();
            Phone.Type _heap$$1 = null;
            String _name$$1 = parcel$$3 .readString();
            if (_name$$1 != null) {
                _heap$$1 = Enum.valueOf(Phone.Type.class, _name$$1);
            }
            phone$$3.type = _heap$$1;
            phone$$3.sms = parcel$$3 .readString();
            // Registering under the written key makes later key-only entries in the same parcel
            // return this instance.
            identityMap$$1 .put(identity, phone$$3);
        }
        return phone$$3;
    }

}
