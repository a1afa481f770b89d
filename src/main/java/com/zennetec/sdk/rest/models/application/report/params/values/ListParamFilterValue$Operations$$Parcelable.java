/*
 * Wraps ListParamFilterValue.Operations as a Parcelable, using the same key-then-fields layout as
 * the other filter wrappers. A first occurrence writes its key, OperatorName, and Value through
 * JsonElementItemConverter, while a repeat writes only its key. read mirrors that order and
 * returns the earlier instance for a repeated key. As a result, one Operations object shared by
 * two conditions is restored as a single object.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.utils.JsonElementItemConverter;

import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ListParamFilterValue$Operations$$Parcelable
        implements Parcelable, ParcelWrapper<ListParamFilterValue.Operations> {
    private ListParamFilterValue.Operations operations$$0;

    public ListParamFilterValue$Operations$$Parcelable(
            ListParamFilterValue.Operations operations$$2
    ) {
        operations$$0 = operations$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        ListParamFilterValue$Operations$$Parcelable
                .write(operations$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(
            ListParamFilterValue.Operations operations$$1,
            Parcel parcel$$3,
            int flags,
            IdentityCollection identityCollection$$1
    ) {
        int identity$$0 = identityCollection$$1.getKey(operations$$1);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            // The new key is written before the fields so read can register the instance under it.
            parcel$$3.writeInt(identityCollection$$1.put(operations$$1));
            parcel$$3.writeString(operations$$1.OperatorName);
            // Value goes through JsonElementItemConverter, and read must call fromParcel at the
            // same point, right after OperatorName.
            new JsonElementItemConverter()
                    .toParcel(operations$$1.Value, parcel$$3);
        }
    }

    /**
     * Reads one operation record, or resolves a repeated key to the instance already read in this
     * operation.
     */
    public static ListParamFilterValue.Operations read(
            Parcel parcel$$0, IdentityCollection identityCollection$$0
    ) {
        int int$$0 = parcel$$0.readInt();
        if (identityCollection$$0.containsKey(int$$0)) {
            // A reserved key means the instance is still being built, so the parcel refers back
            // into it.
            if (identityCollection$$0.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue.Operations) identityCollection$$0.get(int$$0);
        }

        // Reserving the slot before reading keeps the reader's key numbering in step with the
        // writer.
        int identity$$1 = identityCollection$$0.reserve();
        ListParamFilterValue.Operations operations$$3 = new ListParamFilterValue.Operations();
        identityCollection$$0.put(identity$$1, operations$$3);
        operations$$3.OperatorName = parcel$$0.readString();
        // The converter's result is cast to a raw List; any other type would fail here with a
        // ClassCastException.
        operations$$3.Value = (List) new JsonElementItemConverter()
                .fromParcel(parcel$$0);
        // Registers the completed instance under the key from the parcel.
        identityCollection$$0.put(int$$0, operations$$3);
        return operations$$3;
    }

    public static final Parcelable.Creator<ListParamFilterValue$Operations$$Parcelable> CREATOR = new Parcelable.Creator<ListParamFilterValue$Operations$$Parcelable>() {
        @Override
        public ListParamFilterValue$Operations$$Parcelable createFromParcel(Parcel source$$3) {
            // Each top-level unparcel starts with an empty IdentityCollection, so keys never carry
            // over between parcels.
            return new ListParamFilterValue$Operations$$Parcelable(ListParamFilterValue$Operations$$Parcelable
                    .read(source$$3, new IdentityCollection()));
        }

        @Override
        public ListParamFilterValue$Operations$$Parcelable[] newArray(int size$$0) {
            return new ListParamFilterValue$Operations$$Parcelable[size$$0];
        }
    };

    @Override
    public ListParamFilterValue.Operations getParcel() {
        // Returns the wrapped instance itself.
        return operations$$0;
    }
}
