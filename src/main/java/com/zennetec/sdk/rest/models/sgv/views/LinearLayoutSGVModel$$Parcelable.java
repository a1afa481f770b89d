/*
 * Writes a LinearLayoutSGVModel to an Android Parcel and reads it back. Its own fields come first,
 * then each child, then the SGVModel fields. The IdentityCollection lets a model that was already
 * written be sent again as just its key. The CREATOR starts reading with a fresh map, and
 * writeToParcel starts writing with one. Reading must consume values in exactly the order that
 * write produces them, or every later field is misread.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of LinearLayoutSGVModel, in the form of TextSGVModel$$Parcelable: its own fields, each
 * child as its own wrapper, then SGVModel's fields. read must follow exactly the same order.
 */
public class LinearLayoutSGVModel$$Parcelable implements Parcelable, ParcelWrapper<LinearLayoutSGVModel> {

    private LinearLayoutSGVModel linearLayoutSGVModel;

    public static final Creator<LinearLayoutSGVModel$$Parcelable> CREATOR = new Creator<LinearLayoutSGVModel$$Parcelable>() {

        @Override
        public LinearLayoutSGVModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LinearLayoutSGVModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LinearLayoutSGVModel$$Parcelable[] newArray(int size) {
            return new LinearLayoutSGVModel$$Parcelable[size];
        }
    };

    public LinearLayoutSGVModel$$Parcelable(LinearLayoutSGVModel model) {
        linearLayoutSGVModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(linearLayoutSGVModel, parcel, flags, new IdentityCollection());
    }

    public static void write(LinearLayoutSGVModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Returns -1 for a model that is not yet in the map; any other value means this same
        // instance was written earlier in this parcel.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // Only the key is written; read finds that key in its own map and returns the instance
            // it already built.
            parcel.writeInt(identity);
        } else {
            // The first write of an instance stores it and writes its new key ahead of its fields.
            parcel.writeInt(identityMap.put(model));
            // Enums travel as their constant names, and null travels as a null string; read turns
            // each name back with valueOf.
            parcel.writeString(model.orientation == null ? null : model.orientation.name());
            parcel.writeString(model.distribution == null ? null : model.distribution.name());
            parcel.writeString(model.alignment == null ? null : model.alignment.name());
            // Booleans are written as ints, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel.writeInt(model.stretchLayout ? 1 : 0);
            if (model.children == null) {
                // -1 marks a null list, so read can tell it apart from an empty list, which is
                // written as 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.children.size());
                for (SGVModel child : model.children) {
                    // Each child is wrapped by Parcels according to its own class, and
                    // writeParcelable records which wrapper class to create when reading.
                    parcel.writeParcelable(Parcels.wrap(child), flags);
                }
            }
            parcel.writeString(model.id);
            parcel.writeString(model.type);
            parcel.writeDouble(model.width);
            parcel.writeDouble(model.height);
            parcel.writeInt(model.cornerRadius);
            parcel.writeInt(model.borderWidth);
            parcel.writeString(model.borderColor);
            parcel.writeString(model.backgrounColor);
            // The margin shares this identity map, so a margin instance that was already written
            // becomes a key here too.
            Margin$$Parcelable.write(model.margin, parcel, flags, identityMap);
            parcel.writeInt(model.isHidden ? 1 : 0);
        }
    }

    /**
     * A known identity returns the instance already read. A reserved identity means a loop and
     * throws.
     */
    public static LinearLayoutSGVModel read(Parcel parcel, IdentityCollection identityMap) {
        // This is the key that write put in front of the fields, or the whole entry when the
        // instance was already written.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LinearLayoutSGVModel) identityMap.get(identity);
        }
        // The new model is placed in the map before its fields are read, so the nested margin read
        // works on a map that already holds this instance.
        int reservation = identityMap.reserve();
        LinearLayoutSGVModel model = new LinearLayoutSGVModel();
        identityMap.put(reservation, model);
        String orientation = parcel.readString();
        model.orientation = orientation == null ? null : LinearLayoutSGVModel.Orientation.valueOf(orientation);
        String distribution = parcel.readString();
        model.distribution = distribution == null ? null : LinearLayoutSGVModel.Distribution.valueOf(distribution);
        String alignment = parcel.readString();
        model.alignment = alignment == null ? null : LinearLayoutSGVModel.Alignment.valueOf(alignment);
        model.stretchLayout = parcel.readInt() == 1;
        int count = parcel.readInt();
        // A count of -1 skips the loop, so children keeps its default null; a count of 0 gives an
        // empty list.
        if (count >= 0) {
            List<SGVModel> children = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                // The class loader is used to find each child's wrapper class by the name that
                // writeParcelable stored.
                children.add(Parcels.unwrap(parcel.readParcelable(LinearLayoutSGVModel$$Parcelable.class.getClassLoader())));
            }
            model.children = children;
        }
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
        // The model is also filed under the key it was written with, so a later entry that is only
        // this key returns this same instance.
        identityMap.put(identity, model);
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LinearLayoutSGVModel getParcel() {
        return linearLayoutSGVModel;
    }
}
