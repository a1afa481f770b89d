/*
 * Wraps a TextSGVModel so it can be passed as an Android Parcelable. writeToParcel and CREATOR
 * hand off to the static write and read methods, which must handle fields in exactly the same
 * order. An IdentityCollection is shared across one write or one read and maps each model instance
 * to an integer key. An instance met a second time is written only as its key. The nested Font and
 * Margin values go through their own wrappers using the same collection.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.params.Font$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TextSGVModel$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.views.TextSGVModel> {

    private com.zennetec.sdk.rest.models.sgv.views.TextSGVModel textSGVModel;

    public TextSGVModel$$Parcelable(com.zennetec.sdk.rest.models.sgv.views.TextSGVModel textSGVModel) {
        this.textSGVModel = textSGVModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so repeated instances are only
        // detected within this one parcel write.
        TextSGVModel$$Parcelable.write(textSGVModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.sgv.views.TextSGVModel textSGVModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when the instance has not been written yet. Otherwise only its key is
        // written: a model already stored under key 3 becomes the single int 3, and read() then
        // returns the instance held under 3.
        int parentID = identityMap.getKey(textSGVModel);
        if (parentID != -1) {
            parcel.writeInt(parentID);
        } else {
            // put records the instance and returns its new key. The key goes before the fields so
            // read() can tell a full record from a back-reference.
            parcel.writeInt(identityMap.put(textSGVModel));

            // This field order is the wire format. read() takes the same 17 values in the same
            // order, so adding or moving a field needs the matching change there.
            parcel.writeString(textSGVModel.textAlignment);
            parcel.writeParcelable(textSGVModel.icon, flags);
            parcel.writeInt(textSGVModel.maxLines);
            parcel.writeString(textSGVModel.text);
            parcel.writeString(textSGVModel.cellId);
            parcel.writeString(textSGVModel.textColor);
            // Font and Margin share identityMap, so instances they meet that were already written
            // in this pass are also reduced to keys.
            Font$$Parcelable.write(textSGVModel.font, parcel, flags, identityMap);
            parcel.writeString(textSGVModel.borderColor);
            Margin$$Parcelable.write(textSGVModel.margin, parcel, flags, identityMap);
            parcel.writeInt(textSGVModel.borderWidth);
            parcel.writeDouble(textSGVModel.width);
            parcel.writeString(textSGVModel.id);
            parcel.writeString(textSGVModel.type);
            parcel.writeString(textSGVModel.backgrounColor);
            parcel.writeInt(textSGVModel.cornerRadius);
            parcel.writeDouble(textSGVModel.height);
            // The boolean is stored as 1 for true and 0 for false.
            parcel.writeInt(textSGVModel.isHidden ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.zennetec.sdk.rest.models.sgv.views.TextSGVModel getParcel() {
        return textSGVModel;
    }

    public static com.zennetec.sdk.rest.models.sgv.views.TextSGVModel read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is either a key already seen in this read or the key of a record whose
        // fields follow.
        int parentID = parcel.readInt();

        if (identityMap.containsKey(parentID)) {
            // A key that is reserved but not yet filled belongs to an object still being built.
            // Reaching it again means a reference cycle that cannot be resolved.
            if (identityMap.isReserved(parentID)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.zennetec.sdk.rest.models.sgv.views.TextSGVModel) identityMap.get(parentID);
        }

        // The instance is created and registered under a reserved key before its fields are read.
        // That way nested Font or Margin reads that point back to it find this object.
        int id = identityMap.reserve();

        com.zennetec.sdk.rest.models.sgv.views.TextSGVModel textSGVModel = new com.zennetec.sdk.rest.models.sgv.views.TextSGVModel();
        identityMap.put(id, textSGVModel);

        textSGVModel.textAlignment = parcel.readString();
        // The icon is read with this class's loader so the IconModel class can be found while
        // unparcelling.
        textSGVModel.icon = (IconModel) parcel.readParcelable(TextSGVModel$$Parcelable.class.getClassLoader());
        textSGVModel.maxLines = parcel.readInt();
        textSGVModel.text = parcel.readString();
        textSGVModel.cellId = parcel.readString();
        textSGVModel.textColor = parcel.readString();
        textSGVModel.font = Font$$Parcelable.read(parcel, identityMap);
        textSGVModel.borderColor = parcel.readString();
        textSGVModel.margin = Margin$$Parcelable.read(parcel, identityMap);
        textSGVModel.borderWidth = parcel.readInt();
        textSGVModel.width = parcel.readDouble();
        textSGVModel.id = parcel.readString();
        textSGVModel.type = parcel.readString();
        textSGVModel.backgrounColor = parcel.readString();
        textSGVModel.cornerRadius = parcel.readInt();
        textSGVModel.height = parcel.readDouble();
        // Any stored value other than 1 reads as false.
        textSGVModel.isHidden = (parcel.readInt() == 1);

        // The instance is also stored under the key taken from the parcel, so later
        // back-references carrying parentID resolve to it.
        identityMap.put(parentID, textSGVModel);

        return textSGVModel;
    }

    public static final Creator<TextSGVModel$$Parcelable> CREATOR = new Creator<TextSGVModel$$Parcelable>() {

        @Override
        public TextSGVModel$$Parcelable createFromParcel(Parcel parcel) {
            // Every unparcel starts with an empty IdentityCollection, matching the fresh one used
            // by writeToParcel.
            return new TextSGVModel$$Parcelable(TextSGVModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TextSGVModel$$Parcelable[] newArray(int i) {
            return new TextSGVModel$$Parcelable[i];
        }
    };
}
