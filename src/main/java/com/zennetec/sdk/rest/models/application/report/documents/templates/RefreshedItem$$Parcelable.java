/*
 * Writes a RefreshedItem into a Parcel and reads it back in one fixed order: item id, cells item,
 * removed flag, group id, document id. The cells item goes through CellsItem.Converter, which
 * writes its type string and then its own wrapped parcelable. The IdentityCollection makes a
 * RefreshedItem met twice in one pass travel as just its identity number.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RefreshedItem$$Parcelable
        implements Parcelable, ParcelWrapper<RefreshedItem>
{

    private RefreshedItem refreshedItem;

    public RefreshedItem$$Parcelable(RefreshedItem refreshedItem)
    {
        this.refreshedItem = refreshedItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(refreshedItem, parcel, flags, new IdentityCollection());
    }

    public static void write(RefreshedItem item, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(item);
        // A known item writes only its number, which read resolves to the instance it already
        // built.
        if (identity != -1)
        {
            parcel.writeInt(identity);
        }
        else
        {
            parcel.writeInt(identityMap.put(item));
            parcel.writeString(item.itemId);
            // Must sit between the item id and the removed flag, matching where read calls
            // fromParcel.
            new CellsItem.Converter().toParcel(item.item, parcel);
            parcel.writeInt(item.isRemoved ? 1 : 0);
            parcel.writeString(item.groupId);
            parcel.writeString(item.documentId);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override public RefreshedItem getParcel()
    {
        return refreshedItem;
    }

    public static final Creator<RefreshedItem$$Parcelable> CREATOR = new Creator<RefreshedItem$$Parcelable>()
    {


        @Override
        public RefreshedItem$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RefreshedItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RefreshedItem$$Parcelable[] newArray(int size)
        {
            return new RefreshedItem$$Parcelable[size];
        }
    };

    public static RefreshedItem read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity that is still only reserved means the item is wanted while it is being
        // built, which ends reading with an exception.
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RefreshedItem) identityMap.get(identity);
        }

        int reservation = identityMap.reserve();
        RefreshedItem item = new RefreshedItem();

        // Registered before the fields are read, then stored again under the parcel's identity at
        // the end, so later references return it.
        identityMap.put(reservation, item);

        item.itemId = parcel.readString();
        item.item = new CellsItem.Converter().fromParcel(parcel);
        boolean booleanVal = parcel.readInt() == 1;
        item.isRemoved = booleanVal;
        item.groupId = parcel.readString();
        item.documentId = parcel.readString();
        identityMap.put(identity, item);
        return item;
    }
}
