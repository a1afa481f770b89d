/*
 * Writes a single ImageParamValue.ImageData, its fileKey, contentType and uniqueId, to a Parcel
 * and reads it back. It also wraps the object as a Parcelable. Both the image value lists and
 * standalone use call the static write and read with an IdentityCollection, so the same image
 * record is only sent once per pass.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ImageParamValue$ImageData$$Parcelable
    implements Parcelable, ParcelWrapper<ImageParamValue.ImageData>
{
    private ImageParamValue.ImageData imageData;

    public ImageParamValue$ImageData$$Parcelable(ImageParamValue.ImageData imageData) {
        this.imageData = imageData;
    }

    @Override
    public ImageParamValue.ImageData getParcel() {
        return imageData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageData, parcel, flags, new IdentityCollection());
    }

    public static void write(ImageParamValue.ImageData param, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An object already recorded in identityMap is sent only as its earlier key, and the three
        // strings are not repeated.
        int identity = identityMap.getKey(param);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(param));
            // Parcel.writeString accepts null, so each of the three fields may be null. read must
            // take them in this same order.
            parcel.writeString(param.fileKey);
            parcel.writeString(param.contentType);
            parcel.writeString(param.uniqueId);
        }
    }

    public static final Creator<ImageParamValue$ImageData$$Parcelable> CREATOR = new Creator<ImageParamValue$ImageData$$Parcelable>() {
        @Override
        public ImageParamValue$ImageData$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageParamValue$ImageData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageParamValue$ImageData$$Parcelable[] newArray(int size) {
            return new ImageParamValue$ImageData$$Parcelable[size];
        }
    };

    public static ImageParamValue.ImageData read(Parcel parcel, IdentityCollection identityMap) {
        ImageParamValue.ImageData result;
        int identity0 = parcel.readInt();
        if (identityMap.containsKey(identity0)) {
            // A reserved key means this record is still being built further up the current read,
            // which is treated as an instance loop.
            if (identityMap.isReserved(identity0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (ImageParamValue.ImageData) identityMap.get(identity0);
        } else {
            // A slot is reserved and filled before the strings are read. After the last string,
            // the finished object is stored under the key read from the parcel.
            int identity1 = identityMap.reserve();
            result = new ImageParamValue.ImageData();
            identityMap.put(identity1, result);
            result.fileKey = parcel.readString();
            result.contentType = parcel.readString();
            result.uniqueId = parcel.readString();
            identityMap.put(identity0, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
