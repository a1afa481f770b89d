/*
 * Converts a BooleanParamValue to and from an Android Parcel so it can travel inside a Parcelable.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Outer serializers can also call write and read directly with a shared collection.
 * write emits an identity int and, the first time it meets an instance, that instance's fields in
 * a fixed order. read consumes that same order, so the two methods must be changed together. An
 * instance met again is written as its identity alone and read back as the same object.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BooleanParamValue$$Parcelable
        implements Parcelable, ParcelWrapper<BooleanParamValue> {
    private BooleanParamValue booleanParamValue;
    /**
     * Android finds this static field by name to rebuild the wrapper. Each call decodes one value
     * with its own new identity map.
     */
    public static final Parcelable.Creator<BooleanParamValue$$Parcelable> CREATOR = new Parcelable.Creator<BooleanParamValue$$Parcelable>() {
        public BooleanParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new BooleanParamValue$$Parcelable(BooleanParamValue$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        public BooleanParamValue$$Parcelable[] newArray(int size) {
            return new BooleanParamValue$$Parcelable[size];
        }
    };

    public BooleanParamValue$$Parcelable(BooleanParamValue booleanParamValue) {
        this.booleanParamValue = booleanParamValue;
    }

    public int describeContents() {
        return 0;
    }

    public static BooleanParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        BooleanParamValue booleanParamValue;
        // A known identity means this instance was already decoded from the same parcel. If its
        // slot is still only reserved, the object is still being built, so reading stops with an
        // exception rather than returning a half-read value.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BooleanParamValue) identityMap.get(identity);
        }
        // The empty object is registered under a reserved slot before its fields are read, which
        // marks it as in progress for the check above.
        int reservation = identityMap.reserve();
        booleanParamValue = new BooleanParamValue();
        identityMap.put(reservation, booleanParamValue);

        booleanParamValue.displayValue = parcel.readString();

        int filterValueMarker;
        filterValueMarker = parcel.readInt();
        Boolean filterValue;
        // A negative marker means null. Otherwise a second int follows, and only 1 reads as true.
        // Example: null is written as -1, true as 1 then 1, and false as 1 then 0.
        if (filterValueMarker < 0) {
            filterValue = null;
        } else {
            filterValue = parcel.readInt() == 1;
        }
        booleanParamValue.filterValue = filterValue;
        booleanParamValue.encryptionField = parcel.readString();

        int categoriesSize;
        categoriesSize = parcel.readInt();
        ArrayList filterCategories;
        // A size of -1 stands for a null list, so an empty list (size 0) and null stay distinct
        // after the round trip.
        if (categoriesSize < 0) {
            filterCategories = null;
        } else {
            filterCategories = new ArrayList(categoriesSize);
            for (int i = 0; i < categoriesSize; i++) {
                String category = parcel.readString();
                filterCategories.add(category);
            }
        }
        booleanParamValue.filterCategories = filterCategories;
        booleanParamValue.encryptionTable = parcel.readString();
        booleanParamValue.id = parcel.readString();

        int valueMarker;
        valueMarker = parcel.readInt();
        Boolean value;
        if (valueMarker < 0) {
            value = null;
        } else {
            value = parcel.readInt() == 1;
        }
        booleanParamValue.value = value;
        // Registering the finished object under the identity written by write lets later
        // references in the same parcel resolve to this instance.
        identityMap.put(identity, booleanParamValue);
        return booleanParamValue;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.booleanParamValue, parcel, flags, new IdentityCollection());
    }

    public static void write(BooleanParamValue booleanParamValue, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written with this collection. For any other
        // instance only its identity is written, and the reader maps that identity back to the
        // same object.
        int identity = identityMap.getKey(booleanParamValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity and returns it. It is written first so the reader can
            // register the object before reading its fields.
            parcel.writeInt(identityMap.put(booleanParamValue));

            // From here on, each field must appear in the same order that read consumes it. A null
            // string is written as null and read back as null.
            parcel.writeString(booleanParamValue.displayValue);

            if (booleanParamValue.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(booleanParamValue.filterValue ? 1 : 0);
            }
            parcel.writeString(booleanParamValue.encryptionField);

            if (booleanParamValue.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(booleanParamValue.filterCategories.size());
                for (String category : booleanParamValue.filterCategories) {
                    parcel.writeString(category);
                }
            }
            parcel.writeString(booleanParamValue.encryptionTable);
            parcel.writeString(booleanParamValue.id);

            if (booleanParamValue.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(booleanParamValue.value ? 1 : 0);
            }
        }
    }

    /**
     * Returns the wrapped value: the one given to the constructor, or the one decoded by CREATOR.
     */
    public BooleanParamValue getParcel() {
        return this.booleanParamValue;
    }
}
