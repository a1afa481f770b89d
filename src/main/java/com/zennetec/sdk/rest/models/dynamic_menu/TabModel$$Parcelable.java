/*
 * Turns a TabModel into Android parcel data and back. The static write and read take an
 * IdentityCollection, so other parcel forms can embed a tab in their own stream and share one
 * identity map with it. A tab met again in the same stream is written only as its identity key,
 * and read returns the instance already built for that key, so shared references survive the round
 * trip.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.IconModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of TabModel. A tab of a subclass is written as 1 and then through the wrapper of its
 * own class; a plain TabModel is written as 0 and then its identity, icon, type and title.
 */
public class TabModel$$Parcelable
    implements Parcelable, ParcelWrapper<TabModel>
{

    private TabModel tabModel$$0;

    public static final Parcelable.Creator<TabModel$$Parcelable> CREATOR = new Parcelable.Creator<TabModel$$Parcelable>() {


        @Override
        public TabModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read starts a fresh identity map, so keys from one parcel never
            // resolve against another.
            return new TabModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public TabModel$$Parcelable[] newArray(int size) {
            return new TabModel$$Parcelable[size] ;
        }

    } ;

    public TabModel$$Parcelable(TabModel tabModel$$2) {
        tabModel$$0 = tabModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tabModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TabModel tabModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // The exact class test sends every subclass, such as StaticTabModel, through the wrapper
        // Parcels finds for its own class; only a plain TabModel is written field by field here.
        if (tabModel$$1 != null && tabModel$$1.getClass() != TabModel.class) {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeParcelable(Parcels.wrap(tabModel$$1), flags);
            return;
        }
        parcel$$2 .writeInt(0);
        // getKey gives -1 for an instance not yet written in this stream.
        int identity = identityMap$$0 .getKey(tabModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(tabModel$$1));
            parcel$$2 .writeParcelable(tabModel$$1.icon, flags);
            // The type goes in by constant name and comes back through Enum.valueOf, so renaming a
            // TabType constant makes parcels holding the old name fail to read.
            parcel$$2 .writeString((tabModel$$1.type != null?tabModel$$1.type.name() : null));
            parcel$$2 .writeString(tabModel$$1.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TabModel getParcel() {
        return tabModel$$0;
    }

    public static TabModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        if (parcel$$3 .readInt() == 1) {
            return Parcels.unwrap(parcel$$3 .readParcelable(TabModel$$Parcelable.class.getClassLoader()));
        }
        TabModel tabModel$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A reserved key belongs to an instance whose fields are still being read, so meeting
            // it again means the stream refers back into an unfinished object.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            tabModel$$3 = ((TabModel) identityMap$$1 .get(identity));
        } else {
            // The slot is reserved and filled before the fields are read. The tab is then stored
            // again under the key read from the stream so later references find it. Fields come
            // back in the order write produced them: icon, type, title.
            int i = identityMap$$1 .reserve();
            tabModel$$3 = new TabModel();
            identityMap$$1 .put(i, tabModel$$3);
            tabModel$$3.icon = ((IconModel) parcel$$3 .readParcelable(TabModel$$Parcelable.class.getClassLoader()));
            TabType _heap = null;
            String heap_type_name = parcel$$3 .readString();
            if (heap_type_name != null) {
                _heap = Enum.valueOf(TabType.class, heap_type_name);
            }
            tabModel$$3.type = _heap;
            tabModel$$3.title = parcel$$3 .readString();
            identityMap$$1 .put(identity, tabModel$$3);
        }
        return tabModel$$3;
    }

}
