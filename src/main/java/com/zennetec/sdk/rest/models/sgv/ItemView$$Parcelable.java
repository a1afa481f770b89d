/*
 * Turns an ItemView into Parcel values and back: an identity int, the id, then the root view. The
 * root view does not go through the shared IdentityCollection. Parcels.wrap puts it in its own
 * Parcelable, so its class name goes into the parcel and its contents are matched for identity
 * apart from the item. writeToParcel and CREATOR each begin with a new collection.
 */
package com.zennetec.sdk.rest.models.sgv;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of ItemView. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class ItemView$$Parcelable
    implements Parcelable, ParcelWrapper<ItemView>
{

    private ItemView itemView$$0;

    public static final Parcelable.Creator<ItemView$$Parcelable> CREATOR = new Parcelable.Creator<ItemView$$Parcelable>() {


        @Override
        public ItemView$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ItemView$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public ItemView$$Parcelable[] newArray(int size) {
            return new ItemView$$Parcelable[size] ;
        }

    } ;

    public ItemView$$Parcelable(ItemView itemView$$2) {
        itemView$$0 = itemView$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(itemView$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ItemView itemView$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(itemView$$1);
        // Seen before in this pass: only the identity is written.
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(itemView$$1));
            parcel$$2 .writeString(itemView$$1.id);
            // writeParcelable stores the wrapper's class name ahead of its contents, and
            // readParcelable needs a class loader to find that class again.
            parcel$$2 .writeParcelable(Parcels.wrap(itemView$$1.rootView), flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ItemView getParcel() {
        return itemView$$0;
    }

    public static ItemView read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        ItemView itemView$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                // A still-reserved identity marks an item that is being read and cannot be handed
                // out yet.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            itemView$$3 = ((ItemView) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            itemView$$3 = new ItemView();
            // The item is registered under the key that reserve returned before its fields are
            // read.
            identityMap$$1 .put(i, itemView$$3);
            itemView$$3.id = parcel$$3 .readString();
            // Parcels.unwrap takes the model back out of the wrapper that readParcelable rebuilt,
            // typed by the rootView field.
            itemView$$3.rootView = Parcels.unwrap(parcel$$3 .readParcelable(ItemView$$Parcelable.class.getClassLoader()));
            identityMap$$1 .put(identity, itemView$$3);
        }
        return itemView$$3;
    }

}
