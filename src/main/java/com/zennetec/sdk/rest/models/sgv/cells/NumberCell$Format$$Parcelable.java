/*
 * Wraps NumberCell.Format for Android Parcel transport with the same identity scheme as the cell
 * wrappers: a Format met again in one pass is written as its identity only. Each nullable Integer
 * is written as a marker int, -1 for null or 1 followed by the value, and read takes the value
 * only when the marker is not negative. Example: minimum 2, maximum null and grouping on write
 * identity, 1, 2, -1, 1.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of NumberCell.Format. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class NumberCell$Format$$Parcelable
    implements Parcelable, ParcelWrapper<NumberCell.Format>
{

    private NumberCell.Format format$$0;

    /**
     * Android finds this static field by name; each top-level read starts with a fresh identity
     * map.
     */
    public static final Parcelable.Creator<NumberCell$Format$$Parcelable> CREATOR = new Parcelable.Creator<NumberCell$Format$$Parcelable>() {


        @Override
        public NumberCell$Format$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new NumberCell$Format$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public NumberCell$Format$$Parcelable[] newArray(int size) {
            return new NumberCell$Format$$Parcelable[size] ;
        }

    } ;

    public NumberCell$Format$$Parcelable(NumberCell.Format format$$2) {
        format$$0 = format$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(format$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(NumberCell.Format format$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for a Format not yet written in this pass.
        int identity = identityMap$$0 .getKey(format$$1);
        if (identity != (-1)) {
            // Back-reference: only the identity is written, and none of the fields.
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(format$$1));
            if (format$$1.minimumFractionDigits == null) {
                // Only the marker is written for null, so read must not take a value int after a
                // negative marker.
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                // The value is unboxed only on this branch, where the null check has passed.
                parcel$$2 .writeInt(format$$1.minimumFractionDigits);
            }
            if (format$$1.maximumFractionDigits == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(format$$1.maximumFractionDigits);
            }
            // Written as 1 or 0; read treats only 1 as true.
            parcel$$2 .writeInt((format$$1.groupingUsed?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NumberCell.Format getParcel() {
        return format$$0;
    }

    public static NumberCell.Format read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        NumberCell.Format format$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            format$$3 = ((NumberCell.Format) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            // The constructor sets groupingUsed to true, but the parcel value read below replaces
            // it.
            format$$3 = new NumberCell.Format();
            identityMap$$1 .put(i, format$$3);
            Integer _value$$0 = null;
            // A negative marker leaves the value null and reads nothing more; marker 1 is followed
            // by the value. Example: ints 1, 3 give minimumFractionDigits 3.
            if (parcel$$3 .readInt() >= 0) {
                _value$$0 = parcel$$3 .readInt();
            }
            format$$3.minimumFractionDigits = _value$$0;
            Integer _value$$1 = null;
            if (parcel$$3 .readInt() >= 0) {
                _value$$1 = parcel$$3 .readInt();
            }
            format$$3.maximumFractionDigits = _value$$1;
            // Must stay the last value read, matching write's order.
            format$$3.groupingUsed = (parcel$$3 .readInt() == 1);
            // Registers under the parcel identity so later back-references in this read return the
            // same Format.
            identityMap$$1 .put(identity, format$$3);
        }
        return format$$3;
    }

}
