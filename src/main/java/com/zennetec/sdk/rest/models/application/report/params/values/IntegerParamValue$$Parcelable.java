/*
 * Writes an IntegerParamValue to an Android Parcel and reads it back, and wraps it as a
 * Parcelable. The boxed Long fields filterValue and value are each sent as an int flag, followed
 * by a long only when the field is present. filterCategories uses a size-prefixed string list. The
 * identity key goes out first, so an instance already sent in the same pass becomes a reference.
 * The order of fields in write must stay the same as in read.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class IntegerParamValue$$Parcelable
    implements Parcelable, ParcelWrapper<IntegerParamValue>
{
    private IntegerParamValue paramValue;

    public IntegerParamValue$$Parcelable(IntegerParamValue paramValue) {
        this.paramValue = paramValue;
    }

    @Override
    public IntegerParamValue getParcel() {
        return paramValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paramValue, parcel, flags, new IdentityCollection());
    }

    public static void write(IntegerParamValue param, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(param);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(param));
            parcel.writeString(param.displayValue);
            if (param.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                // A present Long writes the marker 1 and then the long itself. For example, 42L
                // becomes writeInt(1) and then writeLong(42). A null writes only -1, and no long
                // follows.
                parcel.writeInt(1);
                parcel.writeLong(param.filterValue);
            }
            parcel.writeString(param.encryptionField);
            // Categories are written as a count and then each string, or as -1 when the list is
            // null. So an empty list stays empty rather than becoming null.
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
            // value uses the same flag-and-long encoding as filterValue. It is written last, so
            // read also handles it last.
            if (param.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(param.value);
            }
        }
    }

    public static final Creator<IntegerParamValue$$Parcelable> CREATOR = new Creator<IntegerParamValue$$Parcelable>() {
        @Override
        public IntegerParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new IntegerParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public IntegerParamValue$$Parcelable[] newArray(int size) {
            return new IntegerParamValue$$Parcelable[size];
        }
    };

    public static IntegerParamValue read(Parcel parcel, IdentityCollection identityMap) {
        IntegerParamValue result;
        int identity0 = parcel.readInt();
        if (identityMap.containsKey(identity0)) {
            // A reserved key signals a cycle in the object being read, and the read fails rather
            // than returning a half-built instance.
            if (identityMap.isReserved(identity0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (IntegerParamValue) identityMap.get(identity0);
        } else {
            // The instance is put in the map before its fields are read. It is stored under the
            // key from the parcel once value has been set.
            int identity1 = identityMap.reserve();
            result = new IntegerParamValue();
            identityMap.put(identity1, result);
            result.displayValue = parcel.readString();
            int filterValueFlag = parcel.readInt();
            java.lang.Long filterValue;
            // Any negative flag means null, and then no long is read. Any non-negative flag is
            // followed by exactly one long, which is why write uses -1 and 1.
            if (filterValueFlag < 0) {
                filterValue = null;
            } else {
                filterValue = parcel.readLong();
            }
            result.filterValue = filterValue;
            result.encryptionField = parcel.readString();
            int categoryCount = parcel.readInt();
            ArrayList<String> list0;
            if (categoryCount < 0) {
                list0 = null;
            } else {
                list0 = new ArrayList<String>(categoryCount);
                for (int i = 0; i < categoryCount; i++) {
                    list0.add(parcel.readString());
                }
            }
            result.filterCategories = list0;
            result.encryptionTable = parcel.readString();
            result.id = parcel.readString();
            // Reading the value flag only works if all earlier fields were read in the order write
            // used.
            int valueFlag = parcel.readInt();
            java.lang.Long value;
            if (valueFlag < 0) {
                value = null;
            } else {
                value = parcel.readLong();
            }
            result.value = value;
            identityMap.put(identity0, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0, which marks no file descriptors in the parcelled contents.
        return 0;
    }
}
