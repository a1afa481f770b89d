/*
 * Converts a DateParamValue to and from an Android Parcel. The wrapper's entry points create a
 * fresh IdentityCollection and delegate to the static read and write, which share one wire layout.
 * The layout is an identity int, then for a first-seen instance its input type name, display text,
 * nullable filter time, encryption field, category list, encryption table, id and nullable time.
 * An instance already written in the same pass is emitted as its identity only, so the reader
 * returns the same object.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.field.Input;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DateParamValue$$Parcelable
        implements Parcelable, ParcelWrapper<DateParamValue> {
    private DateParamValue dateParamValue;
    /**
     * Looked up by Android under this name. Each createFromParcel call decodes one date value with
     * its own identity map.
     */
    public static final Creator<DateParamValue$$Parcelable> CREATOR = new Creator<DateParamValue$$Parcelable>() {
        public DateParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new DateParamValue$$Parcelable(DateParamValue$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DateParamValue$$Parcelable[] newArray(int size) {
            return new DateParamValue$$Parcelable[size];
        }
    };

    public DateParamValue$$Parcelable(DateParamValue dateParamValue) {
        this.dateParamValue = dateParamValue;
    }

    public int describeContents() {
        return 0;
    }

    public static DateParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        DateParamValue dateParamValue;
        // A known identity refers to an object decoded earlier from this parcel. A reserved but
        // unfinished one means decoding came back to an object still being built, which is
        // rejected.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DateParamValue) identityMap.get(identity);
        }
        // Register the new object under a reserved slot before any field is read, so a nested
        // reference to it is caught by the check above.
        int reservation = identityMap.reserve();
        dateParamValue = new DateParamValue();
        identityMap.put(reservation, dateParamValue);

        String inputTypeName = parcel.readString();
        // The input type travels as its enum constant name, or null for no type. Enum.valueOf
        // throws IllegalArgumentException when the name matches no InputType constant, so renaming
        // a constant breaks parcels written with the old name.
        dateParamValue.inputType = ((inputTypeName == null) ? (null) : (Enum.valueOf(com.zennetec.sdk.rest.models.application.report.params.field.Input.InputType.class, inputTypeName)));

        dateParamValue.displayValue = parcel.readString();

        int filterValueMarker;
        filterValueMarker = parcel.readInt();
        Long filterValue;
        // For a nullable Long, a negative marker means null, and otherwise a long follows.
        // Example: 1500 is written as 1 then 1500, while null is just -1, so the reader consumes
        // one value or two.
        if (filterValueMarker < 0) {
            filterValue = null;
        } else {
            filterValue = parcel.readLong();
        }
        dateParamValue.filterValue = filterValue;
        dateParamValue.encryptionField = parcel.readString();

        int categoriesSize;
        categoriesSize = parcel.readInt();
        ArrayList filterCategories;
        // A negative size decodes to a null list. Size 0 gives an empty list, and n reads n
        // strings in order.
        if (categoriesSize < 0) {
            filterCategories = null;
        } else {
            filterCategories = new ArrayList(categoriesSize);
            for (int i = 0; i < categoriesSize; i++) {
                String category = parcel.readString();
                filterCategories.add(category);
            }
        }
        dateParamValue.filterCategories = filterCategories;
        dateParamValue.encryptionTable = parcel.readString();
        dateParamValue.id = parcel.readString();

        int valueMarker;
        valueMarker = parcel.readInt();
        Long value;
        if (valueMarker < 0) {
            value = null;
        } else {
            value = parcel.readLong();
        }
        dateParamValue.value = value;
        // The finished object is stored under the identity read at the start, so later references
        // in this parcel resolve to it.
        identityMap.put(identity, dateParamValue);
        return dateParamValue;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.dateParamValue, parcel, flags, new IdentityCollection());
    }

    public static void write(DateParamValue dateParamValue, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An identity other than -1 means this object was already written with this collection, so
        // only that number is emitted.
        int identity = identityMap.getKey(dateParamValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity comes before the fields so the reader can register the object
            // first.
            parcel.writeInt(identityMap.put(dateParamValue));

            // Written as the constant's name so read can look it up with Enum.valueOf.
            parcel.writeString(((dateParamValue.inputType == null) ? (null) : (dateParamValue.inputType.name())));

            parcel.writeString(dateParamValue.displayValue);

            if (dateParamValue.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(dateParamValue.filterValue);
            }
            parcel.writeString(dateParamValue.encryptionField);

            if (dateParamValue.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dateParamValue.filterCategories.size());
                for (String category : dateParamValue.filterCategories) {
                    parcel.writeString(category);
                }
            }
            parcel.writeString(dateParamValue.encryptionTable);
            parcel.writeString(dateParamValue.id);

            if (dateParamValue.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(dateParamValue.value);
            }
        }
    }

    /**
     * Returns the wrapped value, either the one passed in or the one decoded by CREATOR.
     */
    public DateParamValue getParcel() {
        return this.dateParamValue;
    }
}
