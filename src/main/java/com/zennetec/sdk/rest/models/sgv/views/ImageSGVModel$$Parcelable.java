/*
 * Writes an ImageSGVModel into a Parcel and rebuilds a new one from it, keeping the field order
 * fixed on both sides. The only nested model is a Margin, passed through Margin$$Parcelable with
 * the same IdentityCollection, so a margin reused in one pass is written once. CREATOR and
 * writeToParcel start a fresh collection for each standalone parcel.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of ImageSGVModel, in the form of TextSGVModel$$Parcelable: its own fields, then
 * SGVModel's fields. read must follow exactly the same order.
 */
public class ImageSGVModel$$Parcelable implements Parcelable, ParcelWrapper<ImageSGVModel> {

    /**
     * The image model this wrapper carries, returned by getParcel.
     */
    private ImageSGVModel imageSGVModel;

    public static final Creator<ImageSGVModel$$Parcelable> CREATOR = new Creator<ImageSGVModel$$Parcelable>() {

        @Override
        public ImageSGVModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageSGVModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageSGVModel$$Parcelable[] newArray(int size) {
            return new ImageSGVModel$$Parcelable[size];
        }
    };

    public ImageSGVModel$$Parcelable(ImageSGVModel model) {
        imageSGVModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageSGVModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ImageSGVModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 from getKey means this model has not yet been written in this pass.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            parcel.writeString(model.cellId);
            // The scaling goes out as its constant name, or as a null string when it is unset.
            parcel.writeString(model.scaling == null ? null : model.scaling.name());
            // The boolean is written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.focusOnFaces ? 1 : 0);
            parcel.writeString(model.id);
            parcel.writeString(model.type);
            parcel.writeDouble(model.width);
            parcel.writeDouble(model.height);
            parcel.writeInt(model.cornerRadius);
            parcel.writeInt(model.borderWidth);
            parcel.writeString(model.borderColor);
            parcel.writeString(model.backgrounColor);
            // A Margin already written in this pass is sent as its number only, and read returns
            // that same instance.
            Margin$$Parcelable.write(model.margin, parcel, flags, identityMap);
            parcel.writeInt(model.isHidden ? 1 : 0);
        }
    }

    /**
     * A known identity returns the instance already read. A reserved identity means a loop and
     * throws.
     */
    public static ImageSGVModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageSGVModel) identityMap.get(identity);
        }
        // The empty model is registered under a reserved number before its fields are read, so
        // nested reads that point back to it get this object.
        int reservation = identityMap.reserve();
        ImageSGVModel model = new ImageSGVModel();
        identityMap.put(reservation, model);
        model.cellId = parcel.readString();
        String scaling = parcel.readString();
        // Scaling.valueOf throws IllegalArgumentException for a name the enum does not have, while
        // a null string restores null.
        model.scaling = scaling == null ? null : ImageSGVModel.Scaling.valueOf(scaling);
        model.focusOnFaces = parcel.readInt() == 1;
        model.id = parcel.readString();
        model.type = parcel.readString();
        model.width = parcel.readDouble();
        model.height = parcel.readDouble();
        model.cornerRadius = parcel.readInt();
        model.borderWidth = parcel.readInt();
        model.borderColor = parcel.readString();
        model.backgrounColor = parcel.readString();
        model.margin = Margin$$Parcelable.read(parcel, identityMap);
        model.isHidden = parcel.readInt() == 1;
        // Binds the model under the identity read from the parcel, so later back-references in
        // this pass resolve to it.
        identityMap.put(identity, model);
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ImageSGVModel getParcel() {
        return imageSGVModel;
    }
}
