/*
 * Converts a DecimalParamValue to and from an Android Parcel. The wrapper's own entry points open
 * a fresh IdentityCollection, while the static read and write also accept a shared one. write
 * records each instance once, as an identity followed by its fields, and later occurrences as the
 * identity alone. read mirrors that order exactly. The two nullable Doubles are each prefixed with
 * a marker int.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DecimalParamValue$$Parcelable
        implements Parcelable, ParcelWrapper<DecimalParamValue> {
    private DecimalParamValue decimalParamValue;
    /**
     * Android reads this field by name. Each createFromParcel call decodes one decimal value with
     * a new identity map.
     */
    public static final Parcelable.Creator<DecimalParamValue$$Parcelable> CREATOR = new Parcelable.Creator<DecimalParamValue$$Parcelable>() {
        public DecimalParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new DecimalParamValue$$Parcelable(DecimalParamValue$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        public DecimalParamValue$$Parcelable[] newArray(int size) {
            return new DecimalParamValue$$Parcelable[size];
        }
    };

    public DecimalParamValue$$Parcelable(DecimalParamValue decimalParamValue) {
        this.decimalParamValue = decimalParamValue;
    }

    public int describeContents() {
        return 0;
    }

    public static DecimalParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        DecimalParamValue decimalParamValue;
        // The identity was seen before in this parcel. A still-reserved slot means the object is
        // only partly built, so decoding stops instead of returning it.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DecimalParamValue) identityMap.get(identity);
        }
        // Reserving and registering the bare object first marks it as in progress until all its
        // fields are read.
        int reservation = identityMap.reserve();
        decimalParamValue = new DecimalParamValue();
        identityMap.put(reservation, decimalParamValue);

        decimalParamValue.displayValue = parcel.readString();

        int filterValueMarker;
        filterValueMarker = parcel.readInt();
        Double filterValue;
        // A negative marker means a null Double. Otherwise the double follows. Example: 2.5 is
        // written as 1 then 2.5, and null as -1 alone.
        if (filterValueMarker < 0) {
            filterValue = null;
        } else {
            filterValue = parcel.readDouble();
        }
        decimalParamValue.filterValue = filterValue;
        decimalParamValue.encryptionField = parcel.readString();

        int categoriesSize;
        categoriesSize = parcel.readInt();
        ArrayList filterCategories;
        // Size -1 decodes to null. Any size n ≥ 0 reads n strings, so an empty list survives as
        // empty.
        if (categoriesSize < 0) {
            filterCategories = null;
        } else {
            filterCategories = new ArrayList(categoriesSize);
            for (int i = 0; i < categoriesSize; i++) {
                String category = parcel.readString();
                filterCategories.add(category);
            }
        }
        decimalParamValue.filterCategories = filterCategories;
        decimalParamValue.encryptionTable = parcel.readString();
        decimalParamValue.id = parcel.readString();

        int valueMarker;
        valueMarker = parcel.readInt();
        Double value;
        if (valueMarker < 0) {
            value = null;
        } else {
            value = parcel.readDouble();
        }
        decimalParamValue.value = value;
        // Stored under the parcel's identity so a later reference to this instance in the same
        // parcel returns this object.
        identityMap.put(identity, decimalParamValue);
        return decimalParamValue;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.decimalParamValue, parcel, flags, new IdentityCollection());
    }

    public static void write(DecimalParamValue decimalParamValue, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written with this collection yet. Any other key is
        // written alone as a back-reference.
        int identity = identityMap.getKey(decimalParamValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The freshly assigned identity precedes the fields, matching the first readInt in
            // read.
            parcel.writeInt(identityMap.put(decimalParamValue));

            // The order from here must stay in step with read. Reordering either side shifts every
            // later field.
            parcel.writeString(decimalParamValue.displayValue);

            if (decimalParamValue.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(decimalParamValue.filterValue);
            }
            parcel.writeString(decimalParamValue.encryptionField);

            if (decimalParamValue.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(decimalParamValue.filterCategories.size());
                for (String category : decimalParamValue.filterCategories) {
                    parcel.writeString(category);
                }
            }
            parcel.writeString(decimalParamValue.encryptionTable);
            parcel.writeString(decimalParamValue.id);

            if (decimalParamValue.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(decimalParamValue.value);
            }
        }
    }

    /**
     * Returns the wrapped value, either the one passed in or the one decoded by CREATOR.
     */
    public DecimalParamValue getParcel() {
        return this.decimalParamValue;
    }
}
