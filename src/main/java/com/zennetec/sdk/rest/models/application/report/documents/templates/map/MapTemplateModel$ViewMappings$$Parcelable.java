/*
 * Writes a MapTemplateModel.ViewMappings into an Android Parcel and rebuilds it through Parceler's
 * IdentityCollection. On the wire it is an identity int followed, on first occurrence only, by the
 * card view id and then the pin view id strings. writeToParcel and CREATOR each start a fresh
 * collection. The static write and read take one as a parameter, so a parent parcelable can pass
 * its own and share identities across nested objects.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of MapTemplateModel.ViewMappings: the card's view id, then the pin's. read must follow
 * the same order.
 */
public class MapTemplateModel$ViewMappings$$Parcelable implements Parcelable, ParcelWrapper<MapTemplateModel.ViewMappings> {

    private MapTemplateModel.ViewMappings viewMappings;

    public static final Parcelable.Creator<MapTemplateModel$ViewMappings$$Parcelable> CREATOR = new Creator<MapTemplateModel$ViewMappings$$Parcelable>() {

        public MapTemplateModel$ViewMappings$$Parcelable createFromParcel(Parcel parcel) {
            return new MapTemplateModel$ViewMappings$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MapTemplateModel$ViewMappings$$Parcelable[] newArray(int size) {
            return new MapTemplateModel$ViewMappings$$Parcelable[size];
        }
    };

    public MapTemplateModel$ViewMappings$$Parcelable(MapTemplateModel.ViewMappings mappings) {
        viewMappings = mappings;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(viewMappings, parcel, flags, new IdentityCollection());
    }

    public static void write(MapTemplateModel.ViewMappings mappings, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass.
        int identity = identityMap.getKey(mappings);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new identity. The reader finds that
            // identity absent from its own collection and so reads the strings that follow.
            parcel.writeInt(identityMap.put(mappings));
            // writeString accepts null, and readString on the reading side gives null back.
            parcel.writeString(mappings.cardViewId);
            parcel.writeString(mappings.pinViewId);
        }
    }

    /**
     * A known identity returns the instance already read. A reserved identity means a loop and
     * throws.
     */
    public static MapTemplateModel.ViewMappings read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MapTemplateModel.ViewMappings) identityMap.get(identity));
        }
        // The bare instance is registered before its strings are read. At the end it is also
        // stored under the parcel's identity, where later references look it up.
        int reservation = identityMap.reserve();
        MapTemplateModel.ViewMappings mappings = new MapTemplateModel.ViewMappings();
        identityMap.put(reservation, mappings);
        mappings.cardViewId = parcel.readString();
        mappings.pinViewId = parcel.readString();
        identityMap.put(identity, mappings);
        return mappings;
    }

    public int describeContents() {
        return 0;
    }

    public MapTemplateModel.ViewMappings getParcel() {
        return viewMappings;
    }
}
