/*
 * Wraps a ListParamValue as a Parcelable with the same key-then-fields layout as the filter
 * wrapper. Its list elements are ParamListItem objects, written through the platform's
 * writeParcelable and read back with readParcelable. The IdentityCollection is new for each
 * top-level writeToParcel or createFromParcel and tracks only the ListParamValue itself. The items
 * serialise themselves and are not shared by key. The field order in write is the wire format, and
 * read must follow it exactly.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ListParamValue$$Parcelable implements Parcelable, ParcelWrapper<ListParamValue> {
    /**
     * The wrapped value, returned as is by getParcel.
     */
    private ListParamValue listParamValue$$0;

    public ListParamValue$$Parcelable(ListParamValue listParamValue$$2) {
        listParamValue$$0 = listParamValue$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        ListParamValue$$Parcelable.write(listParamValue$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(
            ListParamValue listParamValue$$1, Parcel parcel$$3, int flags,
            IdentityCollection identityCollection$$1
    ) {
        // The branch below relies on getKey returning -1 when the instance has not been written in
        // this operation.
        int identity$$0 = identityCollection$$1.getKey(listParamValue$$1);
        if (identity$$0 != -1) {
            // Repeat occurrence: the key alone lets read return the instance it already built.
            parcel$$3.writeInt(identity$$0);
        } else {
            parcel$$3.writeInt(identityCollection$$1.put(listParamValue$$1));
            parcel$$3.writeString(listParamValue$$1.displayValue);
            // -1 encodes a null filterValue and 0 an empty list, so the two survive the round trip
            // as distinct states.
            if (listParamValue$$1.filterValue == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(listParamValue$$1.filterValue.size());
                for (ParamListItem aCollection$$0 : listParamValue$$1.filterValue) {
                    // writeParcelable records each item's class name followed by its own contents,
                    // so items are rebuilt by their own CREATOR, and a null item comes back as
                    // null. The identity collection is not passed down, so one item held in both
                    // filterValue and value is written twice and restored as two objects.
                    parcel$$3.writeParcelable(aCollection$$0, flags);
                }
            }
            parcel$$3.writeString(listParamValue$$1.encryptionField);
            if (listParamValue$$1.filterCategories == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(listParamValue$$1.filterCategories.size());
                // Categories are plain strings written one after another after their count.
                for (String jCollection$$0 : listParamValue$$1.filterCategories) {
                    parcel$$3.writeString(jCollection$$0);
                }
            }
            parcel$$3.writeString(listParamValue$$1.encryptionTable);
            parcel$$3.writeString(listParamValue$$1.id);
            if (listParamValue$$1.value == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(listParamValue$$1.value.size());
                // value uses the same count-then-items layout as filterValue.
                for (ParamListItem aCollection$$1 : listParamValue$$1.value) {
                    parcel$$3.writeParcelable(aCollection$$1, flags);
                }
            }
        }
    }

    /**
     * Reads the record produced by write, or returns the instance already rebuilt for a repeated
     * key.
     */
    public static ListParamValue read(Parcel parcel$$0,
            IdentityCollection identityCollection$$0
    ) {
        ArrayList<ParamListItem> aCollection$$3;
        int int$$0 = parcel$$0.readInt();
        if (identityCollection$$0.containsKey(int$$0)) {
            // A reserved key marks an instance still under construction, so a reference back into
            // it cannot be satisfied.
            if (identityCollection$$0.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamValue) identityCollection$$0.get(int$$0);
        }

        // Reserving and filling the slot first keeps the reader's key numbering in step with
        // write.
        int identity$$1 = identityCollection$$0.reserve();
        ListParamValue listParamValue$$3 = new ListParamValue();
        identityCollection$$0.put(identity$$1, listParamValue$$3);
        listParamValue$$3.displayValue = parcel$$0.readString();

        int int$$1 = parcel$$0.readInt();
        // A negative count restores null; for example -1 yields a null filterValue while 0 yields
        // an empty ArrayList.
        if (int$$1 < 0) {
            aCollection$$3 = null;
        } else {
            aCollection$$3 = new ArrayList<>(int$$1);
            for (int i$$0 = 0; i$$0 < int$$1; i$$0++) {
                // The class loader of this wrapper class resolves each item's recorded class name.
                aCollection$$3.add(parcel$$0.readParcelable(
                        ListParamValue$$Parcelable.class.getClassLoader()));
            }
        }
        listParamValue$$3.filterValue = aCollection$$3;
        listParamValue$$3.encryptionField = parcel$$0.readString();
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
        listParamValue$$3.filterCategories = jCollection$$1;
        listParamValue$$3.encryptionTable = parcel$$0.readString();
        listParamValue$$3.id = parcel$$0.readString();

        int int$$3 = parcel$$0.readInt();
        if (int$$3 < 0) {
            aCollection$$3 = null;
        } else {
            aCollection$$3 = new ArrayList<>(int$$3);
            for (int i$$2 = 0; i$$2 < int$$3; i$$2++) {
                aCollection$$3.add(parcel$$0.readParcelable(
                        ListParamValue$$Parcelable.class.getClassLoader()));
            }
        }
        listParamValue$$3.value = aCollection$$3;
        // Registers the finished instance under the key from the parcel for any later
        // back-reference.
        identityCollection$$0.put(int$$0, listParamValue$$3);
        return listParamValue$$3;
    }

    public static final Parcelable.Creator<ListParamValue$$Parcelable> CREATOR = new Parcelable.Creator<ListParamValue$$Parcelable>() {
        @Override
        public ListParamValue$$Parcelable createFromParcel(Parcel source$$3) {
            // Each top-level unparcel starts a new IdentityCollection, matching the fresh one in
            // writeToParcel.
            return new ListParamValue$$Parcelable(ListParamValue$$Parcelable.read(source$$3,
                    new IdentityCollection()));
        }

        @Override
        public ListParamValue$$Parcelable[] newArray(int size$$0) {
            // Allocates an empty array whose entries stay null.
            return new ListParamValue$$Parcelable[size$$0];
        }
    };

    @Override
    public ListParamValue getParcel() {
        return listParamValue$$0;
    }
}
