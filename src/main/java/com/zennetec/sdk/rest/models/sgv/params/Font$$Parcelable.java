/*
 * Writes a Font's name, style, size and minimum size into a Parcel and rebuilds a new Font from
 * it. The static write and read take an IdentityCollection from the caller, such as
 * ButtonSGVModel$$Parcelable, so a Font shared by several views is written once per pass.
 * writeToParcel and CREATOR start their own collection when a Font is parcelled alone.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Font. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Font$$Parcelable
    implements Parcelable, ParcelWrapper<Font>
{

    /**
     * The Font carried by this wrapper, returned by getParcel.
     */
    private Font font$$0;

    public static final Parcelable.Creator<Font$$Parcelable> CREATOR = new Parcelable.Creator<Font$$Parcelable>() {


        @Override
        public Font$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Font$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Font$$Parcelable[] newArray(int size) {
            return new Font$$Parcelable[size] ;
        }

    } ;

    public Font$$Parcelable(Font font$$2) {
        font$$0 = font$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(font$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Font font$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 from getKey means this Font has not yet been written in this pass, so its full record
        // follows.
        int identity = identityMap$$0 .getKey(font$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(font$$1));
            parcel$$2 .writeString(font$$1.name);
            // The style goes out as its constant name, such as BOLD, not the JSON name "Bold". A
            // null style is written as a null string, so read can restore null.
            parcel$$2 .writeString((font$$1.style != null?font$$1.style.name() : null));
            parcel$$2 .writeInt(font$$1.size);
            parcel$$2 .writeInt(font$$1.minSize);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Font getParcel() {
        return font$$0;
    }

    public static Font read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Font font$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            font$$3 = ((Font) identityMap$$1 .get(identity));
        } else {
            // The new Font is put under a reserved number before its fields are read, so any
            // back-reference to it made while reading resolves to this object.
            int i = identityMap$$1 .reserve();
            font$$3 = new Font();
            identityMap$$1 .put(i, font$$3);
            font$$3.name = parcel$$3 .readString();
            Font.Style _heap$$0 = null;
            String _name$$0 = parcel$$3 .readString();
            if (_name$$0 != null) {
                // Enum.valueOf throws IllegalArgumentException for a name that Font.Style does not
                // have.
                _heap$$0 = Enum.valueOf(Font.Style.class, _name$$0);
            }
            font$$3.style = _heap$$0;
            font$$3.size = parcel$$3 .readInt();
            font$$3.minSize = parcel$$3 .readInt();
            // Binds the Font under the identity read from the parcel, so later references carrying
            // that number get this instance.
            identityMap$$1 .put(identity, font$$3);
        }
        return font$$3;
    }

}
