/*
 * Writes a ParamList into a Parcel and rebuilds it, as the item list followed by the three counts
 * and the message, which read takes back in that exact order. Items are not walked field by field:
 * each is written with writeParcelable, so ParamListItem must itself be Parcelable, and it is read
 * with this class's class loader. An IdentityCollection makes a list reached twice in one map come
 * back as one instance.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of ParamList. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class ParamList$$Parcelable
    implements Parcelable, ParcelWrapper<ParamList>
{

    private ParamList paramList$$0;

    public static final Parcelable.Creator<ParamList$$Parcelable> CREATOR = new Parcelable.Creator<ParamList$$Parcelable>() {


        @Override
        public ParamList$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ParamList$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public ParamList$$Parcelable[] newArray(int size) {
            return new ParamList$$Parcelable[size] ;
        }

    } ;

    public ParamList$$Parcelable(ParamList paramList$$2) {
        paramList$$0 = paramList$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(paramList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ParamList paramList$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this list has not yet been written in this map; otherwise only its key is
        // written.
        int identity = identityMap$$0 .getKey(paramList$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(paramList$$1));
            // A null item list writes -1 and an empty one writes 0, so read restores null and
            // empty separately.
            if (paramList$$1.items == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(paramList$$1.items.size());
                for (ParamListItem _item$$0 : paramList$$1.items) {
                    // Items are outside this identity map; writeParcelable also records each
                    // item's class name, which readParcelable uses to find its creator.
                    parcel$$2 .writeParcelable(_item$$0, flags);
                }
            }
            // The counts are primitive ints and need no null marker, but their order here must
            // match the three readInt calls in read.
            parcel$$2 .writeInt(paramList$$1.totalCount);
            parcel$$2 .writeInt(paramList$$1.countSent);
            parcel$$2 .writeInt(paramList$$1.inaccessibleCount);
            parcel$$2 .writeString(paramList$$1.message);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ParamList getParcel() {
        return paramList$$0;
    }

    public static ParamList read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        ParamList paramList$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A reused key returns the list built earlier, and a key still reserved makes read
            // throw ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            paramList$$3 = ((ParamList) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            paramList$$3 = new ParamList();
            // The list is registered before its contents are read, as in the other Parcel
            // wrappers.
            identityMap$$1 .put(i, paramList$$3);
            int _size$$0 = parcel$$3 .readInt();
            ArrayList<ParamListItem> _collection$$0;
            if (_size$$0 < 0) {
                _collection$$0 = null;
            } else {
                _collection$$0 = new ArrayList<ParamListItem>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0 ++) {
                    // This wrapper's class loader is used to find the item's Parcelable class, and
                    // a null entry is written and read back as null.
                    _collection$$0 .add(((ParamListItem) parcel$$3 .readParcelable(ParamList$$Parcelable.class.getClassLoader())));
                }
            }
            paramList$$3.items = _collection$$0;
            paramList$$3.totalCount = parcel$$3 .readInt();
            paramList$$3.countSent = parcel$$3 .readInt();
            paramList$$3.inaccessibleCount = parcel$$3 .readInt();
            paramList$$3.message = parcel$$3 .readString();
            identityMap$$1 .put(identity, paramList$$3);
        }
        return paramList$$3;
    }

}
