/*
 * Moves an Email through an Android Parcel as an identity key followed by the strings to, subject,
 * body and label. writeToParcel and CREATOR each begin with a new IdentityCollection, so repeated
 * references collapse only within one top-level write or read. describeContents returns 0 because
 * only an int and strings are written.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Email. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Email$$Parcelable
    implements Parcelable, ParcelWrapper<Email>
{

    private Email email$$0;

    public static final Parcelable.Creator<Email$$Parcelable> CREATOR = new Parcelable.Creator<Email$$Parcelable>() {


        @Override
        public Email$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Email$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Email$$Parcelable[] newArray(int size) {
            return new Email$$Parcelable[size] ;
        }

    } ;

    public Email$$Parcelable(Email email$$2) {
        email$$0 = email$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(email$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Email email$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(email$$1);
        // A key other than -1 means this Email already went into the parcel during this pass. The
        // key alone then stands for it, and read maps that key back to the same instance.
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(email$$1));
            parcel$$2 .writeString(email$$1.to);
            parcel$$2 .writeString(email$$1.subject);
            parcel$$2 .writeString(email$$1.body);
            parcel$$2 .writeString(email$$1.label);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Email getParcel() {
        return email$$0;
    }

    public static Email read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Email email$$3;
        int identity = parcel$$3 .readInt();
        // A key whose slot is still only reserved has no finished object behind it, so read throws
        // ParcelerRuntimeException instead of returning one.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            email$$3 = ((Email) identityMap$$1 .get(identity));
        } else {
            // The new Email is registered before its strings are read and is stored again under
            // the parcel's key at the end. A later key equal to this one then returns this same
            // object instead of a copy.
            int i = identityMap$$1 .reserve();
            email$$3 = new Email();
            identityMap$$1 .put(i, email$$3);
            email$$3.to = parcel$$3 .readString();
            email$$3.subject = parcel$$3 .readString();
            email$$3.body = parcel$$3 .readString();
            email$$3.label = parcel$$3 .readString();
            identityMap$$1 .put(identity, email$$3);
        }
        return email$$3;
    }

}
