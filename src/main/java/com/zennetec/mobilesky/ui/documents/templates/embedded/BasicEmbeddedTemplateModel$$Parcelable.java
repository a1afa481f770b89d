/*
 * Writes a BasicEmbeddedTemplateModel's item id and title into an Android Parcel and builds it
 * again, using Parceler's IdentityCollection so an instance shared within one parcel is written
 * once and read back as one object. writeToParcel and the CREATOR each start a fresh identity map
 * and hand off to the static write and read, which other wrappers can call with a map they share.
 * read must take values in exactly the order write put them.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BasicEmbeddedTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<BasicEmbeddedTemplateModel> {

    private BasicEmbeddedTemplateModel basicEmbeddedTemplateModel;

    // Parcelable Creator
    public static final Creator<BasicEmbeddedTemplateModel$$Parcelable> CREATOR = new Creator<BasicEmbeddedTemplateModel$$Parcelable>() {
        @Override
        public BasicEmbeddedTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BasicEmbeddedTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BasicEmbeddedTemplateModel$$Parcelable[] newArray(int size) {
            return new BasicEmbeddedTemplateModel$$Parcelable[size];
        }
    };

    public BasicEmbeddedTemplateModel$$Parcelable(BasicEmbeddedTemplateModel model) {
        basicEmbeddedTemplateModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(basicEmbeddedTemplateModel, parcel, flags, new IdentityCollection());
    }

    public static void write(final BasicEmbeddedTemplateModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        // -1 means this instance has not been written with this map yet; any other value is the
        // key from its earlier write, and only that key goes out, so a second reference costs one
        // int.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // Field order here (itemId, then title) must match the reads in read().
            parcel.writeString(model.itemId);
            parcel.writeString(model.title);
        }
    }

    public static BasicEmbeddedTemplateModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Per the exception text, a reserved key belongs to an instance still being built, so
            // meeting it means a loop that cannot be resolved and reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key seen before returns the instance already built, so shared references stay
            // shared after reading.
            return (BasicEmbeddedTemplateModel) identityMap.get(identity);
        }
        int key;
        key = identityMap.reserve();
        // Reserved for when readParcelable is invoked for this instance, a recursive reference
        final BasicEmbeddedTemplateModel basicEmbeddedTemplateModel = new BasicEmbeddedTemplateModel();
        // The object is made with the no-arg constructor and only then filled field by field.
        identityMap.put(key, basicEmbeddedTemplateModel);
        basicEmbeddedTemplateModel.itemId = parcel.readString();
        basicEmbeddedTemplateModel.title = parcel.readString();
        // Registering under the key read from the parcel makes later uses of that key in the same
        // parcel resolve to this object.
        identityMap.put(identity, basicEmbeddedTemplateModel);
        return basicEmbeddedTemplateModel;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public BasicEmbeddedTemplateModel getParcel() {
        // Returns the model passed to the constructor or built by the CREATOR.
        return basicEmbeddedTemplateModel;
    }

}
