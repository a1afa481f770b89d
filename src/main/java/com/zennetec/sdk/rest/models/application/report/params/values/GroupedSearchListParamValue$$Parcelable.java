/*
 * Moves a GroupedSearchListParamValue into an Android Parcel and rebuilds it from one, so the
 * model can travel as a Parcelable. write sends an identity key and then each field in a fixed
 * order. It passes every SearchListValue in filterValue and value to SearchListValue$$Parcelable.
 * read takes back the same sequence and sets the fields directly. Both directions share one
 * IdentityCollection per top-level pass, so any change to the field order in write must be matched
 * in read.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class GroupedSearchListParamValue$$Parcelable
    implements Parcelable, ParcelWrapper<GroupedSearchListParamValue>
{
    private GroupedSearchListParamValue paramValue;

    public GroupedSearchListParamValue$$Parcelable(GroupedSearchListParamValue paramValue) {
        this.paramValue = paramValue;
    }

    @Override
    public GroupedSearchListParamValue getParcel() {
        return paramValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write means the keys only have meaning
        // inside this one parcel, in step with the empty collection that createFromParcel starts
        // with.
        write(paramValue, parcel, flags, new IdentityCollection());
    }

    public static void write(GroupedSearchListParamValue param, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass. For an object already
        // written, only its key goes out and no fields follow, which is how read tells a
        // back-reference apart.
        int identity = identityMap.getKey(param);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(param));
            parcel.writeString(param.displayValue);
            // A list goes out as its size and then its items, or as -1 for null. So a null list
            // and an empty list (size 0) come back as different values.
            if (param.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(param.filterValue.size());
                // The elements use the caller's identityMap. A SearchListValue found in both
                // filterValue and value is written in full once and as a bare key the second time.
                for (SearchListValue searchListValue : param.filterValue) {
                    SearchListValue$$Parcelable.write(searchListValue, parcel, flags, identityMap);
                }
            }
            parcel.writeString(param.encryptionField);
            if (param.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(param.filterCategories.size());
                for (String category : param.filterCategories) {
                    parcel.writeString(category);
                }
            }
            parcel.writeString(param.encryptionTable);
            parcel.writeString(param.id);
            if (param.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(param.value.size());
                for (SearchListValue searchListValue : param.value) {
                    SearchListValue$$Parcelable.write(searchListValue, parcel, flags, identityMap);
                }
            }
        }
    }

    public static final Creator<GroupedSearchListParamValue$$Parcelable> CREATOR = new Creator<GroupedSearchListParamValue$$Parcelable>() {
        @Override
        public GroupedSearchListParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new GroupedSearchListParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public GroupedSearchListParamValue$$Parcelable[] newArray(int size) {
            return new GroupedSearchListParamValue$$Parcelable[size];
        }
    };

    public static GroupedSearchListParamValue read(Parcel parcel, IdentityCollection identityMap) {
        GroupedSearchListParamValue result;
        int identity0 = parcel.readInt();
        if (identityMap.containsKey(identity0)) {
            // A key that is still reserved belongs to an instance being built further up this same
            // read, so following it would loop. Reading stops with an exception instead.
            if (identityMap.isReserved(identity0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (GroupedSearchListParamValue) identityMap.get(identity0);
        } else {
            // The new instance goes into the map before its fields are read. After the last field
            // it is also stored under the key taken from the parcel, so later back-references with
            // that key return this same object.
            int identity1 = identityMap.reserve();
            result = new GroupedSearchListParamValue();
            identityMap.put(identity1, result);
            result.displayValue = parcel.readString();
            int count0 = parcel.readInt();
            ArrayList<SearchListValue> list0;
            // A negative count reads as null, to match the -1 that write uses. For example, a
            // stored 2 reads two SearchListValue records in turn, and 0 gives an empty list.
            if (count0 < 0) {
                list0 = null;
            } else {
                list0 = new ArrayList<SearchListValue>(count0);
                for (int i = 0; i < count0; i++) {
                    list0.add(SearchListValue$$Parcelable.read(parcel, identityMap));
                }
            }
            result.filterValue = list0;
            result.encryptionField = parcel.readString();
            int count1 = parcel.readInt();
            ArrayList<String> list1;
            if (count1 < 0) {
                list1 = null;
            } else {
                list1 = new ArrayList<String>(count1);
                for (int i = 0; i < count1; i++) {
                    list1.add(parcel.readString());
                }
            }
            result.filterCategories = list1;
            result.encryptionTable = parcel.readString();
            result.id = parcel.readString();
            int count2 = parcel.readInt();
            ArrayList<SearchListValue> list2;
            if (count2 < 0) {
                list2 = null;
            } else {
                list2 = new ArrayList<SearchListValue>(count2);
                for (int i = 0; i < count2; i++) {
                    list2.add(SearchListValue$$Parcelable.read(parcel, identityMap));
                }
            }
            result.value = list2;
            identityMap.put(identity0, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special content such as file descriptors is flagged.
        return 0;
    }
}
