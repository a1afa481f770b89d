/*
 * Carries an IconResource through an Android Parcel as an int identity key and then the name,
 * fontName, value and color strings. The key lets an icon shared by several parents in one write
 * come back as one shared instance. Each top-level write or createFromParcel starts its own
 * IdentityCollection.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of IconResource. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class IconResource$$Parcelable
    implements Parcelable, ParcelWrapper<IconResource>
{

    private IconResource iconResource$$0;

    public static final Parcelable.Creator<IconResource$$Parcelable> CREATOR = new Parcelable.Creator<IconResource$$Parcelable>() {


        @Override
        public IconResource$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new IconResource$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public IconResource$$Parcelable[] newArray(int size) {
            return new IconResource$$Parcelable[size] ;
        }

    } ;

    public IconResource$$Parcelable(IconResource iconResource$$2) {
        iconResource$$0 = iconResource$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(iconResource$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(IconResource iconResource$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey answers -1 for an icon not yet seen in this pass. In that case put hands out a
        // fresh key, and the four strings follow it; otherwise the existing key is written by
        // itself.
        int identity = identityMap$$0 .getKey(iconResource$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(iconResource$$1));
            // Parcel.writeString accepts null and readString returns null for it, so a missing
            // font name or colour round-trips as null and not as an empty string.
            parcel$$2 .writeString(iconResource$$1.name);
            parcel$$2 .writeString(iconResource$$1.fontName);
            parcel$$2 .writeString(iconResource$$1.value);
            parcel$$2 .writeString(iconResource$$1.color);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public IconResource getParcel() {
        return iconResource$$0;
    }

    public static IconResource read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        IconResource iconResource$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            iconResource$$3 = ((IconResource) identityMap$$1 .get(identity));
        } else {
            // Reserving a slot and filling it with the empty IconResource before reading the
            // strings keeps the key sequence in step with write, which called put once for this
            // object. The final put files the object under the key the parcel carried.
            int i = identityMap$$1 .reserve();
            iconResource$$3 = new IconResource();
            identityMap$$1 .put(i, iconResource$$3);
            iconResource$$3.name = parcel$$3 .readString();
            iconResource$$3.fontName = parcel$$3 .readString();
            iconResource$$3.value = parcel$$3 .readString();
            iconResource$$3.color = parcel$$3 .readString();
            identityMap$$1 .put(identity, iconResource$$3);
        }
        return iconResource$$3;
    }

}
