/*
 * Wraps a ListParamFilterValue as an Android Parcelable using Parceler's identity-tracking scheme.
 * The static write serialises the object's inherited fields in a fixed order and hands each
 * FilterConditions element to ListParamFilterValue$FilterConditions$$Parcelable.write with the
 * same IdentityCollection. The static read consumes the fields in exactly that order. The
 * IdentityCollection is created fresh for each top-level writeToParcel or createFromParcel. It
 * maps each instance to an integer key, so an instance met twice is written once and restored as
 * the same object. Any change to the field order in write must be mirrored in read.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ListParamFilterValue$$Parcelable
        implements Parcelable, ParcelWrapper<ListParamFilterValue> {
    /**
     * The wrapped value; writeToParcel serialises it and getParcel hands it back unchanged.
     */
    private ListParamFilterValue listParamFilterValue$$0;

    public ListParamFilterValue$$Parcelable(ListParamFilterValue listParamFilterValue$$2) {
        listParamFilterValue$$0 = listParamFilterValue$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new IdentityCollection for each top-level write means back-references only reach
        // across this one parcel operation.
        ListParamFilterValue$$Parcelable.write(listParamFilterValue$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(
            ListParamFilterValue listParamFilterValue$$1, Parcel parcel$$3, int flags,
            IdentityCollection identityCollection$$1
    ) {
        // The branch below relies on getKey returning -1 when this instance has not yet been
        // written in the current operation.
        int identity$$0 = identityCollection$$1
                .getKey(listParamFilterValue$$1);
        if (identity$$0 != -1) {
            // Repeat occurrence: only the key goes out, and read returns the instance it already
            // built for that key.
            parcel$$3.writeInt(identity$$0);
        } else {
            // The key is assigned before any nested element is written, so this instance gets a
            // lower key than its children; read reserves its slot first to keep the same
            // numbering.
            parcel$$3.writeInt(identityCollection$$1
                    .put(listParamFilterValue$$1));
            parcel$$3.writeString(listParamFilterValue$$1.displayValue);
            // A count of -1 marks a null list while 0 marks an empty one, so read can tell the two
            // apart.
            if (listParamFilterValue$$1.filterValue == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(listParamFilterValue$$1.filterValue.size());
                // Elements share the identity collection, so a FilterConditions instance held in
                // both filterValue and value is written in full the first time and as a bare key
                // the second.
                for (ListParamFilterValue.FilterConditions aCollection$$0 : listParamFilterValue$$1.filterValue) {
                    ListParamFilterValue$FilterConditions$$Parcelable
                            .write(aCollection$$0, parcel$$3, flags, identityCollection$$1);
                }
            }
            parcel$$3.writeString(listParamFilterValue$$1.encryptionField);
            if (listParamFilterValue$$1.filterCategories == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(listParamFilterValue$$1.filterCategories.size());
                // Category strings are written inline after their count, without identity
                // tracking.
                for (String jCollection$$0 : listParamFilterValue$$1.filterCategories) {
                    parcel$$3.writeString(jCollection$$0);
                }
            }
            parcel$$3.writeString(listParamFilterValue$$1.encryptionTable);
            parcel$$3.writeString(listParamFilterValue$$1.id);
            if (listParamFilterValue$$1.value == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(listParamFilterValue$$1.value.size());
                for (ListParamFilterValue.FilterConditions aCollection$$0 : listParamFilterValue$$1.value) {
                    ListParamFilterValue$FilterConditions$$Parcelable
                            .write(aCollection$$0, parcel$$3, flags, identityCollection$$1);
                }
            }
        }
    }

    /**
     * Rebuilds an instance from the record write produced, field for field in the same order, or
     * returns the instance already built for a repeated key, so shared references come back
     * shared.
     */
    public static ListParamFilterValue read(Parcel parcel$$0,
            IdentityCollection identityCollection$$0) {
        ArrayList<ListParamFilterValue.FilterConditions> aCollection$$1;
        int int$$0 = parcel$$0.readInt();
        // A known key means this record is a back-reference rather than a full record.
        if (identityCollection$$0.containsKey(int$$0)) {
            // A key that is still reserved belongs to an instance whose reading has not finished,
            // so returning it would hand out a half-built object.
            if (identityCollection$$0.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue) identityCollection$$0.get(int$$0);
        }

        // Reserving and filling the slot before the nested lists are read keeps this instance's
        // key ahead of its children's, as in write.
        int identity$$1 = identityCollection$$0.reserve();
        ListParamFilterValue listParamFilterValue$$3 = new ListParamFilterValue();
        identityCollection$$0.put(identity$$1, listParamFilterValue$$3);
        listParamFilterValue$$3.displayValue = parcel$$0.readString();

        int int$$1 = parcel$$0.readInt();
        // A negative count restores null; for example -1 gives a null filterValue while 0 gives an
        // empty ArrayList.
        if (int$$1 < 0) {
            aCollection$$1 = null;
        } else {
            aCollection$$1 = new ArrayList<>(int$$1);
            for (int i$$0 = 0; i$$0 < int$$1; i$$0++) {
                aCollection$$1.add(ListParamFilterValue$FilterConditions$$Parcelable
                        .read(parcel$$0, identityCollection$$0));
            }
        }
        listParamFilterValue$$3.filterValue = aCollection$$1;
        listParamFilterValue$$3.encryptionField = parcel$$0.readString();
        int int$$2 = parcel$$0.readInt();
        ArrayList<String> jCollection$$1;
        if (int$$2 < 0) {
            jCollection$$1 = null;
        } else {
            jCollection$$1 = new ArrayList<>(int$$2);
            for (int i$$1 = 0; i$$1 < int$$2; i$$1++) {
                jCollection$$1.add(parcel$$0.readString());
            }
        }
        listParamFilterValue$$3.filterCategories = jCollection$$1;
        listParamFilterValue$$3.encryptionTable = parcel$$0.readString();
        listParamFilterValue$$3.id = parcel$$0.readString();

        // The value list uses the same count-then-elements layout and the same FilterConditions
        // reader as filterValue.
        int int$$3 = parcel$$0.readInt();
        if (int$$3 < 0) {
            aCollection$$1 = null;
        } else {
            aCollection$$1 = new ArrayList<>(int$$3);
            for (int i$$2 = 0; i$$2 < int$$3; i$$2++) {
                aCollection$$1.add(ListParamFilterValue$FilterConditions$$Parcelable
                        .read(parcel$$0, identityCollection$$0));
            }
        }
        listParamFilterValue$$3.value = aCollection$$1;
        // Registers the finished instance under the key read from the parcel so later
        // back-references to that key resolve to it.
        identityCollection$$0.put(int$$0, listParamFilterValue$$3);
        return listParamFilterValue$$3;
    }

    /**
     * Android calls CREATOR to rebuild the wrapper; each call starts a fresh IdentityCollection,
     * matching writeToParcel.
     */
    public static final Parcelable.Creator<ListParamFilterValue$$Parcelable> CREATOR = new Parcelable.Creator<ListParamFilterValue$$Parcelable>() {
        @Override
        public ListParamFilterValue$$Parcelable createFromParcel(Parcel source$$3) {
            return new ListParamFilterValue$$Parcelable(ListParamFilterValue$$Parcelable.read(source$$3,
                    new IdentityCollection()));
        }

        @Override
        public ListParamFilterValue$$Parcelable[] newArray(int size$$0) {
            // Only allocates the array; its slots stay null.
            return new ListParamFilterValue$$Parcelable[size$$0];
        }
    };

    /**
     * Returns the wrapped object itself, not a copy.
     */
    @Override
    public ListParamFilterValue getParcel() {
        return listParamFilterValue$$0;
    }
}
