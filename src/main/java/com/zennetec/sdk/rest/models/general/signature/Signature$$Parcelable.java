/*
 * Turns a Signature into Parcel values and back: an identity int, then the two field ids, then the
 * fields inherited from Sign. The static write and read take an IdentityCollection, so a Signature
 * met twice in one pass is written once and comes back as one shared object. writeToParcel and
 * CREATOR each start a fresh collection.
 */
package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Signature. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Signature$$Parcelable
    implements Parcelable, ParcelWrapper<Signature>
{

    private Signature signature$$0;

    public static final Parcelable.Creator<Signature$$Parcelable> CREATOR = new Parcelable.Creator<Signature$$Parcelable>() {


        @Override
        public Signature$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Signature$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Signature$$Parcelable[] newArray(int size) {
            return new Signature$$Parcelable[size] ;
        }

    } ;

    public Signature$$Parcelable(Signature signature$$2) {
        signature$$0 = signature$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(signature$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Signature signature$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(signature$$1);
        // A repeat within this pass: the identity alone stands for the whole object.
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // The subclass fields go ahead of the inherited ones, and read below keeps that same
            // order.
            parcel$$2 .writeInt(identityMap$$0 .put(signature$$1));
            parcel$$2 .writeString(signature$$1.signatureFieldId);
            parcel$$2 .writeString(signature$$1.typedNameFieldId);
            // The type is written by its constant name, or as null when unset.
            parcel$$2 .writeString((signature$$1.type != null?signature$$1.type.name() : null));
            parcel$$2 .writeString(signature$$1.title);
            parcel$$2 .writeString(signature$$1.text);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Signature getParcel() {
        return signature$$0;
    }

    public static Signature read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Signature signature$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // Known but still reserved means this object's read is still under way, so no built
            // instance exists to share.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            signature$$3 = ((Signature) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            signature$$3 = new Signature();
            // The instance is registered under the reserved key before its fields are read.
            identityMap$$1 .put(i, signature$$3);
            signature$$3.signatureFieldId = parcel$$3 .readString();
            signature$$3.typedNameFieldId = parcel$$3 .readString();
            SignType _heap$$2 = null;
            String _name$$2 = parcel$$3 .readString();
            if (_name$$2 != null) {
                // Throws IllegalArgumentException if the name is not a SignType constant.
                _heap$$2 = Enum.valueOf(SignType.class, _name$$2);
            }
            signature$$3.type = _heap$$2;
            signature$$3.title = parcel$$3 .readString();
            signature$$3.text = parcel$$3 .readString();
            // The instance is also stored under the identity read from the parcel, which later
            // repeats of that identity look up.
            identityMap$$1 .put(identity, signature$$3);
        }
        return signature$$3;
    }

}
