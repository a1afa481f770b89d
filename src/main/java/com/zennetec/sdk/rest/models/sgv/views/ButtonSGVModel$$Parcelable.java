/*
 * Writes a ButtonSGVModel, with its nested Font and Margin, into a Parcel and rebuilds a new one
 * from it. write and read share an IdentityCollection with Font$$Parcelable and
 * Margin$$Parcelable, so a font or margin object reused in one pass goes out once and comes back
 * as one instance. CREATOR and writeToParcel each begin a pass with a fresh collection.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel;
import com.zennetec.sdk.rest.models.sgv.params.Font$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of ButtonSGVModel, in the form of TextSGVModel$$Parcelable: its own fields (the
 * context menu as its own Parcelable), then TextSGVModel's and SGVModel's fields in the order
 * TextSGVModel$$Parcelable writes them. read must follow exactly the same order.
 */
public class ButtonSGVModel$$Parcelable implements Parcelable, ParcelWrapper<ButtonSGVModel> {

    /**
     * The button model this wrapper carries, returned by getParcel.
     */
    private ButtonSGVModel buttonSGVModel;

    public static final Creator<ButtonSGVModel$$Parcelable> CREATOR = new Creator<ButtonSGVModel$$Parcelable>() {

        @Override
        public ButtonSGVModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ButtonSGVModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ButtonSGVModel$$Parcelable[] newArray(int size) {
            return new ButtonSGVModel$$Parcelable[size];
        }
    };

    public ButtonSGVModel$$Parcelable(ButtonSGVModel model) {
        buttonSGVModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(buttonSGVModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ButtonSGVModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 from getKey means this model has not yet been written in this pass.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.isDisabled ? 1 : 0);
            // contextMenu and icon go through writeParcelable, which records their type and takes
            // no identityMap, so they are not numbered as part of this pass.
            parcel.writeParcelable(model.contextMenu, flags);
            parcel.writeString(model.textAlignment);
            parcel.writeParcelable(model.icon, flags);
            parcel.writeInt(model.maxLines);
            parcel.writeString(model.text);
            parcel.writeString(model.cellId);
            parcel.writeString(model.textColor);
            // font and margin share identityMap. If that Font or Margin was already written in
            // this pass, only its number goes out, and read hands back the same instance.
            Font$$Parcelable.write(model.font, parcel, flags, identityMap);
            parcel.writeString(model.borderColor);
            Margin$$Parcelable.write(model.margin, parcel, flags, identityMap);
            parcel.writeInt(model.borderWidth);
            // width and height are doubles on both sides. An int read or write here would shift
            // every value after it.
            parcel.writeDouble(model.width);
            parcel.writeString(model.id);
            parcel.writeString(model.type);
            parcel.writeString(model.backgrounColor);
            parcel.writeInt(model.cornerRadius);
            parcel.writeDouble(model.height);
            parcel.writeInt(model.isHidden ? 1 : 0);
        }
    }

    /**
     * A known identity returns the instance already read. A reserved identity means a loop and
     * throws.
     */
    public static ButtonSGVModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ButtonSGVModel) identityMap.get(identity);
        }
        // The empty model is put under a reserved number before its fields are read, so a
        // back-reference to it met while reading resolves to this object.
        int reservation = identityMap.reserve();
        ButtonSGVModel model = new ButtonSGVModel();
        identityMap.put(reservation, model);
        // readParcelable uses this loader to find the CREATOR for contextMenu and icon.
        ClassLoader loader = ButtonSGVModel$$Parcelable.class.getClassLoader();
        model.isDisabled = parcel.readInt() == 1;
        model.contextMenu = parcel.readParcelable(loader);
        model.textAlignment = parcel.readString();
        model.icon = (IconModel) parcel.readParcelable(loader);
        model.maxLines = parcel.readInt();
        model.text = parcel.readString();
        model.cellId = parcel.readString();
        model.textColor = parcel.readString();
        model.font = Font$$Parcelable.read(parcel, identityMap);
        model.borderColor = parcel.readString();
        model.margin = Margin$$Parcelable.read(parcel, identityMap);
        model.borderWidth = parcel.readInt();
        model.width = parcel.readDouble();
        model.id = parcel.readString();
        model.type = parcel.readString();
        model.backgrounColor = parcel.readString();
        model.cornerRadius = parcel.readInt();
        model.height = parcel.readDouble();
        model.isHidden = parcel.readInt() == 1;
        // Binds the model under the identity read from the parcel, which is the number later
        // back-references carry.
        identityMap.put(identity, model);
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ButtonSGVModel getParcel() {
        return buttonSGVModel;
    }
}
