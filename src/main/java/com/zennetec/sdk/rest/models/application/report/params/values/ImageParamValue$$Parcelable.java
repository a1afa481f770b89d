/*
 * Turns an ImageParamValue into a flat Parcel stream and back, and wraps it as a Parcelable. The
 * filterValue and value lists hold ImageParamValue.ImageData items, and each item is passed to
 * ImageParamValue$ImageData$$Parcelable with the same IdentityCollection. In write, the identity
 * key comes first, then displayValue, filterValue, encryptionField, filterCategories,
 * encryptionTable, id and value. read takes them back in exactly that order, and any mismatch
 * moves every later read onto the wrong bytes.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ImageParamValue$$Parcelable
    implements Parcelable, ParcelWrapper<ImageParamValue>
{
    private ImageParamValue paramValue;

    public ImageParamValue$$Parcelable(ImageParamValue paramValue) {
        this.paramValue = paramValue;
    }

    @Override
    public ImageParamValue getParcel() {
        return paramValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every top-level write starts with an empty IdentityCollection. Keys from one parcel are
        // never reused for another.
        write(paramValue, parcel, flags, new IdentityCollection());
    }

    public static void write(ImageParamValue param, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result other than -1 means this object was already written earlier in the pass. Only
        // its key is sent, and the fields are left out.
        int identity = identityMap.getKey(param);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(param));
            parcel.writeString(param.displayValue);
            // A size prefix of -1 stands for a null list. An empty list writes 0 and has no items
            // after it.
            if (param.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(param.filterValue.size());
                // The same ImageData placed in both lists is written once in full. At its second
                // place it appears only as its key, because the identityMap is shared.
                for (ImageParamValue.ImageData imageData : param.filterValue) {
                    ImageParamValue$ImageData$$Parcelable.write(imageData, parcel, flags, identityMap);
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
                for (ImageParamValue.ImageData imageData : param.value) {
                    ImageParamValue$ImageData$$Parcelable.write(imageData, parcel, flags, identityMap);
                }
            }
        }
    }

    /**
     * Android reads this static CREATOR to unmarshal the wrapper. Each createFromParcel call
     * decodes with its own new IdentityCollection.
     */
    public static final Creator<ImageParamValue$$Parcelable> CREATOR = new Creator<ImageParamValue$$Parcelable>() {
        @Override
        public ImageParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageParamValue$$Parcelable[] newArray(int size) {
            return new ImageParamValue$$Parcelable[size];
        }
    };

    public static ImageParamValue read(Parcel parcel, IdentityCollection identityMap) {
        ImageParamValue result;
        int identity0 = parcel.readInt();
        if (identityMap.containsKey(identity0)) {
            // The instance behind this key is still being read higher up the call chain, so
            // deserialization cannot go on and throws.
            if (identityMap.isReserved(identity0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A known key that is not reserved points to an instance already finished in this
            // read. It is returned without reading more data.
            result = (ImageParamValue) identityMap.get(identity0);
        } else {
            // The object is registered before its nested ImageData items are read. When all fields
            // are set it is stored again under the key from the parcel.
            int identity1 = identityMap.reserve();
            result = new ImageParamValue();
            identityMap.put(identity1, result);
            result.displayValue = parcel.readString();
            int count0 = parcel.readInt();
            ArrayList<ImageParamValue.ImageData> list0;
            // A negative count gives a null list. A count of 3, for example, presizes the list and
            // reads three ImageData records.
            if (count0 < 0) {
                list0 = null;
            } else {
                list0 = new ArrayList<ImageParamValue.ImageData>(count0);
                for (int i = 0; i < count0; i++) {
                    list0.add(ImageParamValue$ImageData$$Parcelable.read(parcel, identityMap));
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
            ArrayList<ImageParamValue.ImageData> list2;
            if (count2 < 0) {
                list2 = null;
            } else {
                list2 = new ArrayList<ImageParamValue.ImageData>(count2);
                for (int i = 0; i < count2; i++) {
                    list2.add(ImageParamValue$ImageData$$Parcelable.read(parcel, identityMap));
                }
            }
            result.value = list2;
            identityMap.put(identity0, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are marked in the contents.
        return 0;
    }
}
