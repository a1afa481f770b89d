/*
 * Wraps ListParamFilterValue.FilterConditions as a Parcelable and supplies the static write/read
 * pair that ListParamFilterValue$$Parcelable calls for each condition. A record is an identity
 * key. For a first occurrence it is followed by EncryptionContext through JsonParcelConverter,
 * then the Id string, then the Operations list. Each operation is handed to
 * ListParamFilterValue$Operations$$Parcelable with the same IdentityCollection. read must consume
 * the fields in that exact order, and a key seen earlier in the same operation yields the instance
 * already built.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.utils.JsonParcelConverter;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ListParamFilterValue$FilterConditions$$Parcelable
        implements Parcelable, ParcelWrapper<ListParamFilterValue.FilterConditions> {
    /**
     * The wrapped condition, returned unchanged by getParcel.
     */
    private ListParamFilterValue.FilterConditions filterConditions$$0;

    public ListParamFilterValue$FilterConditions$$Parcelable(
            ListParamFilterValue.FilterConditions filterConditions$$2
    ) {
        filterConditions$$0 = filterConditions$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A standalone write starts its own IdentityCollection; nested writes from the parent
        // wrapper reuse the parent's instead.
        ListParamFilterValue$FilterConditions$$Parcelable
                .write(filterConditions$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(
            ListParamFilterValue.FilterConditions filterConditions$$1,
            Parcel parcel$$3,
            int flags,
            IdentityCollection identityCollection$$1
    ) {
        int identity$$0 = identityCollection$$1
                .getKey(filterConditions$$1);
        // A previously written instance is emitted as its key alone.
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            // The key is taken before the nested operations are written, giving this condition a
            // lower key than its operations.
            parcel$$3.writeInt(identityCollection$$1
                    .put(filterConditions$$1));
            // EncryptionContext is written in JsonParcelConverter's own format, which read must
            // consume at the same position.
            new JsonParcelConverter()
                    .toParcel(filterConditions$$1.EncryptionContext,
                            parcel$$3);
            parcel$$3.writeString(filterConditions$$1.Id);
            // -1 stands for a null Operations list and 0 for an empty one.
            if (filterConditions$$1.Operations == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(filterConditions$$1.Operations.size());
                // Operations share the identity collection, so the same Operations object in two
                // conditions is written once and then referenced by key.
                for (ListParamFilterValue.Operations aCollection$$0 : filterConditions$$1.Operations) {
                    ListParamFilterValue$Operations$$Parcelable
                            .write(aCollection$$0, parcel$$3, flags, identityCollection$$1);
                }
            }
        }
    }

    /**
     * Reads one condition record, or resolves a back-reference key to the instance read earlier in
     * this operation.
     */
    public static ListParamFilterValue.FilterConditions read(
            Parcel parcel$$0, IdentityCollection identityCollection$$0
    ) {
        ArrayList<ListParamFilterValue.Operations> aCollection$$1;
        int int$$0 = parcel$$0.readInt();
        if (identityCollection$$0.containsKey(int$$0)) {
            // A reserved key marks a condition still under construction; reaching it again means a
            // record refers back into an unfinished instance.
            if (identityCollection$$0.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue.FilterConditions) identityCollection$$0
                    .get(int$$0);
        }

        // The slot is reserved and filled before the nested operations are read, so their keys
        // follow this one as they did in write.
        int identity$$1 = identityCollection$$0.reserve();
        ListParamFilterValue.FilterConditions filterConditions$$3 = new ListParamFilterValue.FilterConditions();
        identityCollection$$0.put(identity$$1, filterConditions$$3);
        // A fresh converter reads the JSON context at the same point where write called toParcel.
        filterConditions$$3.EncryptionContext = new JsonParcelConverter()
                .fromParcel(parcel$$0);

        filterConditions$$3.Id = parcel$$0.readString();
        int int$$1 = parcel$$0.readInt();
        // A negative count means the list was null when written.
        if (int$$1 < 0) {
            aCollection$$1 = null;
        } else {
            aCollection$$1 = new ArrayList<>(int$$1);
            for (int i$$0 = 0; i$$0 < int$$1; i$$0++) {
                aCollection$$1.add(ListParamFilterValue$Operations$$Parcelable
                        .read(parcel$$0, identityCollection$$0));
            }
        }
        filterConditions$$3.Operations = aCollection$$1;
        // Stores the finished condition under the key read from the parcel for later
        // back-references.
        identityCollection$$0.put(int$$0, filterConditions$$3);
        return filterConditions$$3;
    }

    public static final Parcelable.Creator<ListParamFilterValue$FilterConditions$$Parcelable> CREATOR = new Parcelable.Creator<ListParamFilterValue$FilterConditions$$Parcelable>() {
        @Override
        public ListParamFilterValue$FilterConditions$$Parcelable createFromParcel(
                Parcel source$$3
        ) {
            // A top-level read begins with an empty IdentityCollection.
            return new ListParamFilterValue$FilterConditions$$Parcelable(ListParamFilterValue$FilterConditions$$Parcelable
                    .read(source$$3, new IdentityCollection()));
        }

        @Override
        public ListParamFilterValue$FilterConditions$$Parcelable[] newArray(int size$$0) {
            return new ListParamFilterValue$FilterConditions$$Parcelable[size$$0];
        }
    };

    @Override
    public ListParamFilterValue.FilterConditions getParcel() {
        return filterConditions$$0;
    }
}
