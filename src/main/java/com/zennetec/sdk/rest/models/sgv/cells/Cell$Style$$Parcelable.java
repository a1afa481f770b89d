/*
 * Turns a Cell.Style, which holds a font colour and a background colour as strings, into Parcel
 * values and back. Cell parcel wrappers call the static write and read with their own
 * IdentityCollection. One Style object shared by several values in a pass is therefore written
 * once and rebuilt as one object. writeToParcel and CREATOR start a fresh collection.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Cell.Style. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Cell$Style$$Parcelable
    implements Parcelable, ParcelWrapper<Cell.Style>
{

    private Cell.Style style$$0;

    public static final Parcelable.Creator<Cell$Style$$Parcelable> CREATOR = new Parcelable.Creator<Cell$Style$$Parcelable>() {


        @Override
        public Cell$Style$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Cell$Style$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Cell$Style$$Parcelable[] newArray(int size) {
            return new Cell$Style$$Parcelable[size] ;
        }

    } ;

    public Cell$Style$$Parcelable(Cell.Style style$$2) {
        style$$0 = style$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(style$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Cell.Style style$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(style$$1);
        if (identity != (-1)) {
            // Already written in this pass: only the identity goes out.
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(style$$1));
            // Both colours go as strings exactly as held, and a null colour reads back as null.
            parcel$$2 .writeString(style$$1.fontColor);
            parcel$$2 .writeString(style$$1.backgroundColor);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Cell.Style getParcel() {
        return style$$0;
    }

    public static Cell.Style read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Cell.Style style$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // An identity that is still reserved belongs to a Style whose read has not finished,
            // so there is nothing to share yet.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            style$$3 = ((Cell.Style) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            // The style is built with its no-argument constructor and registered before its fields
            // are read.
            style$$3 = new Cell.Style();
            identityMap$$1 .put(i, style$$3);
            style$$3.fontColor = parcel$$3 .readString();
            style$$3.backgroundColor = parcel$$3 .readString();
            // The style is also stored under the identity read from the parcel, which later
            // repeats look up.
            identityMap$$1 .put(identity, style$$3);
        }
        return style$$3;
    }

}
