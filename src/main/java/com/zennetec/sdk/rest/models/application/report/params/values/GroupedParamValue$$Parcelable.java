/*
 * Converts a GroupedParamValue to and from an Android Parcel, including its child parameter
 * values. Both child lists, filterValue and value, are written and read through
 * ParamValue$$Parcelable with the same IdentityCollection as the group. A child object appearing
 * more than once in the parcel is therefore stored once and read back as one shared instance. As
 * in the other wrappers, each instance is written as an identity followed by its fields in a fixed
 * order, and read must consume that order exactly.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class GroupedParamValue$$Parcelable
        implements Parcelable, ParcelWrapper<GroupedParamValue> {
    private GroupedParamValue groupedParamValue;
    /**
     * Android finds this field by name. Each call decodes one group, with its whole child tree,
     * under a fresh identity map.
     */
    public static final Parcelable.Creator<GroupedParamValue$$Parcelable> CREATOR = new Parcelable.Creator<GroupedParamValue$$Parcelable>() {
        public GroupedParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new GroupedParamValue$$Parcelable(GroupedParamValue$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        public GroupedParamValue$$Parcelable[] newArray(int size) {
            return new GroupedParamValue$$Parcelable[size];
        }
    };

    public GroupedParamValue$$Parcelable(GroupedParamValue groupedParamValue) {
        this.groupedParamValue = groupedParamValue;
    }

    public int describeContents() {
        return 0;
    }

    public static GroupedParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        GroupedParamValue groupedParamValue;
        // The identity was decoded earlier. If the slot is still reserved, that object is still
        // being built, so decoding cannot continue.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GroupedParamValue) identityMap.get(identity);
        }
        // The group is registered before its children are read, so a reference to it met while
        // reading them hits the reserved check above.
        int reservation = identityMap.reserve();
        groupedParamValue = new GroupedParamValue();
        identityMap.put(reservation, groupedParamValue);

        groupedParamValue.displayValue = parcel.readString();

        int filterValueSize;
        filterValueSize = parcel.readInt();
        ArrayList filterValues;
        // A negative size means a null list. Otherwise exactly that many children are decoded in
        // order, each through ParamValue$$Parcelable.read with the shared map.
        if (filterValueSize < 0) {
            filterValues = null;
        } else {
            filterValues = new ArrayList(filterValueSize);
            for (int i = 0; i < filterValueSize; i++) {
                ParamValue paramValue = (ParamValue) ParamValue$$Parcelable.read(parcel,
                        identityMap);
                filterValues.add(paramValue);
            }
        }
        groupedParamValue.filterValue = filterValues;
        groupedParamValue.encryptionField = parcel.readString();

        int categoriesSize;
        categoriesSize = parcel.readInt();
        ArrayList filterCategories;
        if (categoriesSize < 0) {
            filterCategories = null;
        } else {
            filterCategories = new ArrayList(categoriesSize);
            for (int i = 0; i < categoriesSize; i++) {
                String category = parcel.readString();
                filterCategories.add(category);
            }
        }
        groupedParamValue.filterCategories = filterCategories;
        groupedParamValue.encryptionTable = parcel.readString();
        groupedParamValue.id = parcel.readString();

        int valueSize;
        valueSize = parcel.readInt();
        ArrayList values;
        if (valueSize < 0) {
            values = null;
        } else {
            // Children here share the identity map with filterValue. A child already decoded there
            // comes back as the same object, not a copy.
            values = new ArrayList(valueSize);
            for (int i = 0; i < valueSize; i++) {
                ParamValue paramValue = (ParamValue) ParamValue$$Parcelable.read(parcel,
                        identityMap);
                values.add(paramValue);
            }
        }
        groupedParamValue.value = values;
        // The group is stored under its written identity once fully read, replacing its
        // in-progress state for later lookups.
        identityMap.put(identity, groupedParamValue);
        return groupedParamValue;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.groupedParamValue, parcel, flags, new IdentityCollection());
    }

    public static void write(GroupedParamValue groupedParamValue, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the group is new to this collection. Otherwise only its identity is written, as
        // a back-reference.
        int identity = identityMap.getKey(groupedParamValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The assigned identity goes first so the reader can register the group before its
            // children.
            parcel.writeInt(identityMap.put(groupedParamValue));

            parcel.writeString(groupedParamValue.displayValue);

            if (groupedParamValue.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                // The count precedes the children so the reader knows how many to decode. -1 above
                // marks a null list.
                parcel.writeInt(groupedParamValue.filterValue.size());
                for (ParamValue paramValue : groupedParamValue.filterValue) {
                    ParamValue$$Parcelable.write(paramValue, parcel,
                            flags, identityMap);
                }
            }
            parcel.writeString(groupedParamValue.encryptionField);

            if (groupedParamValue.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedParamValue.filterCategories.size());
                for (String category : groupedParamValue.filterCategories) {
                    parcel.writeString(category);
                }
            }
            parcel.writeString(groupedParamValue.encryptionTable);
            parcel.writeString(groupedParamValue.id);

            if (groupedParamValue.value == null) {
                parcel.writeInt(-1);
            } else {
                // Passing the same identity map means a child already written in filterValue is
                // emitted here as its identity only.
                parcel.writeInt(groupedParamValue.value.size());
                for (ParamValue paramValue : groupedParamValue.value) {
                    ParamValue$$Parcelable.write(paramValue, parcel,
                            flags, identityMap);
                }
            }
        }
    }

    /**
     * Returns the wrapped group, either the one passed in or the one decoded by CREATOR.
     */
    public GroupedParamValue getParcel() {
        return this.groupedParamValue;
    }
}
